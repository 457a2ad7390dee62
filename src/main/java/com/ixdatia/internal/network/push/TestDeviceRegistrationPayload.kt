/*
 * Holds a device identifier that Moshi writes under the JSON key "deviceID".
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TestDeviceRegistrationPayload(
    @Json(name = "deviceID") val deviceId: String,
)
