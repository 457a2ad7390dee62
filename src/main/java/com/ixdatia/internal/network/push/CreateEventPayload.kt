/*
 * Holds one event to be sent as JSON. Moshi generates its adapter, and the @Json names give the
 * wire keys that differ from the property names.
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateEventPayload(
    val type: String,
    val timestamp: Long,
    @Json(name = "deviceID")
    val deviceId: String,
    @Json(name = "sessionID")
    val sessionId: String?,
    @Json(name = "notification")
    val notificationId: String?,
    @Json(name = "userID")
    val userId: String?,
    val data: Map<String, Any?>?,
)
