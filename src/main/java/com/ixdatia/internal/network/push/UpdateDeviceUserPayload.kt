/*
 * Carries an optional user ID and name. The ID travels under the JSON key userID.
 */
package com.ixdatia.internal.network.push

import com.ixdatia.utilities.moshi.EncodeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@EncodeNulls
@JsonClass(generateAdapter = true)
internal data class UpdateDeviceUserPayload(
    @Json(name = "userID") val userId: String?,
    val userName: String?,
)
