/*
 * Decodes the POST /push reply; createDevice keeps device.deviceID as the device's id.
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateDeviceResponse(
    val device: Device,
) {

    @JsonClass(generateAdapter = true)
    data class Device(
        @Json(name = "deviceID") val deviceId: String,
    )
}
