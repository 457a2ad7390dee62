/*
 * Request body holding one optional do-not-disturb value, read and written under the key "dnd".
 */
package com.ixdatia.internal.network.push

import com.ixdatia.models.IxdatiaDoNotDisturb
import com.ixdatia.utilities.moshi.EncodeNulls
import com.squareup.moshi.JsonClass

@EncodeNulls
@JsonClass(generateAdapter = true)
internal data class UpdateDeviceDoNotDisturbPayload(
    val dnd: IxdatiaDoNotDisturb?,
)
