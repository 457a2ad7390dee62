/*
 * Public notification models, decoded by generated adapters through the SDK's Moshi, which reads
 * time as RFC 3339. JSON missing an action's label, camera or keyboard fails to decode here,
 * unlike in NotificationResponse.
 */
package com.ixdatia.models

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A notification as the SDK hands it to the app. partial, content, actions, attachments and extra
 * default when their keys are absent.
 */
@JsonClass(generateAdapter = true)
public data class IxdatiaNotification(
    val id: String,
    val partial: Boolean = false,
    val type: String,
    val time: Date,
    val title: String?,
    val subtitle: String?,
    val message: String,
    val content: List<Content> = listOf(),
    val actions: List<Action> = listOf(),
    val attachments: List<Attachment> = listOf(),
    val extra: Map<String, Any> = mapOf(),
) {

    /**
     * data is Any, so Moshi yields maps, lists, strings, booleans or Double numbers for it.
     */
    @JsonClass(generateAdapter = true)
    public data class Content(
        val type: String,
        val data: Any,
    )

    @JsonClass(generateAdapter = true)
    public data class Action(
        val type: String,
        val label: String,
        val target: String?,
        val camera: Boolean,
        val keyboard: Boolean,
        val destructive: Boolean?,
        val icon: Icon?,
    ) {

        /**
         * One icon name per platform; each may be null.
         */
        @JsonClass(generateAdapter = true)
        public data class Icon(
            val android: String?,
            val ios: String?,
            val web: String?,
        )
    }

    /**
     * Both fields are required.
     */
    @JsonClass(generateAdapter = true)
    public data class Attachment(
        val mimeType: String,
        val uri: String,
    )
}
