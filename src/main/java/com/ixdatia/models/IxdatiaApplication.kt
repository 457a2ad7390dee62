/*
 * Holds the public application models. Only ActionCategory has fields, while InboxConfig,
 * RegionConfig and UserDataField are empty classes.
 */
package com.ixdatia.models

import com.squareup.moshi.JsonClass

public class IxdatiaApplication {

    @JsonClass(generateAdapter = true)
    public data class ActionCategory(
        val type: String,
        val name: String,
        val description: String?,
        val actions: List<IxdatiaNotification.Action>,
    )

    public class InboxConfig

    public class RegionConfig

    public class UserDataField
}
