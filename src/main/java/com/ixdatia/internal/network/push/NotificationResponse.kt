/*
 * Decodes a response wrapping one notification, with id taken from the _id key and time read as
 * RFC 3339 by the SDK's Moshi. It matches IxdatiaNotification, except that Action here allows a
 * null label, camera and keyboard, which the public Action requires, so copying actions across
 * needs values for those. Absent partial, content, actions, attachments and extra default to false
 * or empty.
 */
package com.ixdatia.internal.network.push

import com.ixdatia.models.IxdatiaNotification
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class NotificationResponse(
    val notification: Notification,
) {

    @JsonClass(generateAdapter = true)
    public data class Notification(
        @Json(name = "_id") val id: String,
        val partial: Boolean = false,
        val type: String,
        val time: Date,
        val title: String?,
        val subtitle: String?,
        val message: String,
        val content: List<IxdatiaNotification.Content> = listOf(),
        val actions: List<Action> = listOf(),
        val attachments: List<IxdatiaNotification.Attachment> = listOf(),
        val extra: Map<String, Any> = mapOf(),
    ) {

        @JsonClass(generateAdapter = true)
        public data class Action(
            val type: String,
            val label: String?,
            val target: String?,
            val camera: Boolean?,
            val keyboard: Boolean?,
            val destructive: Boolean?,
            val icon: IxdatiaNotification.Action.Icon?,
        )
    }
}
