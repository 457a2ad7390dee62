/*
 * Request body carrying a required language and region, both strings, with a generated JSON
 * adapter.
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DeviceUpdateLanguagePayload(
    val language: String,
    val region: String,
)
