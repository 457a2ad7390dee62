/*
 * Converts DeviceTagsPayload to and from a JSON object holding one "tags" string list. The name
 * options and list adapter are built once per instance from the given Moshi, and every fromJson
 * and toJson call reuses them. Reading keeps the list in a local and builds the payload only after
 * the object closes.
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DeviceTagsPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceTagsPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tags")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "tags",
    )

    /**
     * The capacity of 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(
        capacity = 39,
    ) {
        append("GeneratedJsonAdapter(").append("DeviceTagsPayload").append(')')
    }

    public override fun fromJson(reader: JsonReader): DeviceTagsPayload {
        var tags: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for tags throws here. If the key appears twice, the later
                // value overwrites the earlier one.
                0 -> tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
                        "tags", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped, or the next hasNext and
                    // selectName calls would start in the middle of a value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A "tags" key that never appeared is reported only here, after endObject has consumed the
        // whole object.
        return DeviceTagsPayload(
            tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DeviceTagsPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
