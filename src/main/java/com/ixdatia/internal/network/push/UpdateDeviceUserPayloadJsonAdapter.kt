/*
 * Converts UpdateDeviceUserPayload to and from JSON, mapping the Kotlin property userId to the key
 * userID. Both fields are optional: a missing key or an explicit null leaves the value null.
 * Nothing is checked after the object closes.
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UpdateDeviceUserPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDeviceUserPayload>() {
    /**
     * The keys must be spelled exactly as here, because matching is case-sensitive. A key spelled
     * userId is treated as unknown and skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userID", "userName")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "userId")

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("UpdateDeviceUserPayload").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UpdateDeviceUserPayload {
        var userId: String? = null
        var userName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = nullableStringAdapter.fromJson(reader)
                1 -> userName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing is required, so {} produces a payload with both fields null.
        return UpdateDeviceUserPayload(
            userId = userId,
            userName = userName
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateDeviceUserPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The property userId is written out under the key userID.
        writer.name("userID")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("userName")
        nullableStringAdapter.toJson(writer, value_.userName)
        writer.endObject()
    }
}
