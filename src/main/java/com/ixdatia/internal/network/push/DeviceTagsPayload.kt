/*
 * Body of addtags requests: an object with a tags array.
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DeviceTagsPayload(
    val tags: List<String>,
)
