/*
 * Request body describing the device's locale, platform, OS, SDK and app versions, and time-zone
 * offset. Only framework and frameworkVersion may be null.
 */
package com.ixdatia.internal.network.push

import com.ixdatia.utilities.moshi.EncodeNulls
import com.squareup.moshi.JsonClass

@EncodeNulls
@JsonClass(generateAdapter = true)
internal data class UpdateDevicePayload(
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
