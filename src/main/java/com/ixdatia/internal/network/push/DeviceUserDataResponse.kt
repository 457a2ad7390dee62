/*
 * Response body holding an optional map of string keys to nullable string values.
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DeviceUserDataResponse(
    val userData: Map<String, String?>?,
)
