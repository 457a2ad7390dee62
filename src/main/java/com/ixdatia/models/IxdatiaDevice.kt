/*
 * Public device view holding a subset of StoredDevice's fields; userData values are never null.
 */
package com.ixdatia.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class IxdatiaDevice(
    val id: String,
    val userId: String?,
    val userName: String?,
    val timeZoneOffset: Double,
    val dnd: IxdatiaDoNotDisturb?,
    val userData: Map<String, String>,
)
