package com.ixdatia.internal.storage.preferences.entities

import com.ixdatia.models.IxdatiaDoNotDisturb
import com.squareup.moshi.JsonClass

/**
 * The registered device as the SDK keeps it in SharedPreferences, written and read through
 * StoredDeviceJsonAdapter.
 */
@JsonClass(generateAdapter = true)
public data class StoredDevice(
    val id: String,
    val userId: String?,
    val userName: String?,
    val timeZoneOffset: Double,
    val osVersion: String,
    val sdkVersion: String,
    val appVersion: String,
    val deviceString: String,
    val language: String,
    val region: String,
    val transport: String? = null,
    val dnd: IxdatiaDoNotDisturb?,
    val userData: Map<String, String>,
    val framework: String? = null,
    val frameworkVersion: String? = null,
)
