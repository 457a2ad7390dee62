/*
 * Carries a string-keyed map whose values may be null, sent as userData.
 */
package com.ixdatia.internal.network.push

import com.ixdatia.utilities.moshi.EncodeNulls
import com.squareup.moshi.JsonClass

@EncodeNulls
@JsonClass(generateAdapter = true)
internal data class UpdateDeviceUserDataPayload(
    val userData: Map<String, String?>,
)
