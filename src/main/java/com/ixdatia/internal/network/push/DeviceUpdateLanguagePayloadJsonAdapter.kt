/*
 * Maps DeviceUpdateLanguagePayload to and from a JSON object with string properties "language" and
 * "region". The two option names are indexed 0 and 1, and selectName routes each key to its local
 * variable. A single string adapter serves both fields. Unknown keys are skipped, and both values
 * must be present and non-null before the payload is built.
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeviceUpdateLanguagePayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceUpdateLanguagePayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("language", "region")

    /**
     * One adapter is shared by both fields because each field is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "language",
    )

    public override fun toString(): String = buildString(
        capacity = 49,
    ) {
        // The capacity of 49 is 21 for the prefix, 27 for the class name and 1 for the closing
        // parenthesis.
        append("GeneratedJsonAdapter(").append("DeviceUpdateLanguagePayload").append(')')
    }

    public override fun fromJson(reader: JsonReader): DeviceUpdateLanguagePayload {
        var language: String? = null
        var region: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                        "language", reader)
                // Index 1 matches "region", the second name given to JsonReader.Options.of.
                1 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
                        "region", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The language check runs first, so when both keys are missing the error names "language".
        return DeviceUpdateLanguagePayload(
            language = language ?: throw Util.missingProperty("language", "language", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DeviceUpdateLanguagePayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written in a fixed order, language first and then region, no matter what order
        // the input had.
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.endObject()
    }
}
