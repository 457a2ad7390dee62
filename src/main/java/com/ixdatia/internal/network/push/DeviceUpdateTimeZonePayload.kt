/*
 * Request body holding a language, a region and a Double time zone offset.
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DeviceUpdateTimeZonePayload(
    val language: String,
    val region: String,
    val timeZoneOffset: Double,
)
