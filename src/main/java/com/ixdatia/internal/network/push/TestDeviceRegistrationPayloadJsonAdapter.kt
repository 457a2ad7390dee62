/*
 * Converts TestDeviceRegistrationPayload to and from a JSON object whose single key is "deviceID",
 * while the Kotlin property is deviceId. Reading walks the object's names, decodes a match with
 * the String adapter from Moshi, skips any other key, and builds the payload once the object
 * closes. Writing emits that one key and its string.
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TestDeviceRegistrationPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<TestDeviceRegistrationPayload>() {
    private val options = JsonReader.Options.of("deviceID")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "deviceId")

    override fun toString(): String = "GeneratedJsonAdapter(TestDeviceRegistrationPayload)"

    override fun fromJson(reader: JsonReader): TestDeviceRegistrationPayload {
        var deviceId: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here rather than being stored, because deviceId is non-null.
                // If the key is repeated, the last value wins.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deviceId",
                    "deviceID",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If the key never appeared, deviceId is still null, and construction fails with a
        // missing-property error naming both spellings.
        return TestDeviceRegistrationPayload(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceID", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TestDeviceRegistrationPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deviceID")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.endObject()
    }
}
