/*
 * Decodes a response holding one application: its id from the _id key, name, category, services as
 * a map of names to booleans, configs, user data fields and action categories. Fields without ?
 * must be present, or the generated adapter throws. enforceTagRestrictions and
 * enforceEventNameRestrictions may be null; enforceSizeLimit may not.
 */
package com.ixdatia.internal.network.push

import com.ixdatia.models.IxdatiaApplication
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApplicationResponse(
    val application: Application,
) {

    @JsonClass(generateAdapter = true)
    internal data class Application(
        @Json(name = "_id") val id: String,
        val name: String,
        val category: String,
        val services: Map<String, Boolean>,
        val inboxConfig: IxdatiaApplication.InboxConfig?,
        val regionConfig: IxdatiaApplication.RegionConfig?,
        val userDataFields: List<IxdatiaApplication.UserDataField>,
        val actionCategories: List<ActionCategory>,
        val enforceSizeLimit: Boolean,
        val enforceTagRestrictions: Boolean?,
        val enforceEventNameRestrictions: Boolean?,
    ) {

        @JsonClass(generateAdapter = true)
        internal data class ActionCategory(
            val type: String,
            val name: String,
            val description: String?,
            val actions: List<NotificationResponse.Notification.Action>,
        )
    }
}
