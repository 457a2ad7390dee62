/*
 * Holds the device fields that Moshi serializes for this payload. deviceId travels under the JSON
 * key "deviceID", and only subscriptionId, framework and frameworkVersion may be null.
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UpgradeToLongLivedDevicePayload(
    @Json(name = "deviceID") val deviceId: String,
    val transport: String,
    val subscriptionId: String?,
    val language: String,
    val region: String,
    val platform: String,
    val osVersion: String,
    val sdkVersion: String,
    val appVersion: String,
    val deviceString: String,
    val timeZoneOffset: Double,
    val framework: String?,
    val frameworkVersion: String?,
)
