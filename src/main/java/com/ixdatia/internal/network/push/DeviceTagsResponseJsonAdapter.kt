/*
 * Reads and writes DeviceTagsResponse as a JSON object whose only property is "tags". fromJson
 * walks every key, keeps the last "tags" list, skips other keys and fails when the list is null or
 * absent. toJson refuses a null response, so a caller that needs JSON null must wrap this adapter
 * with nullSafe.
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DeviceTagsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceTagsResponse>() {
    /**
     * selectName returns 0 for "tags" and -1 for any other key, which is why the when below
     * handles only those two results.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tags")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "tags",
    )

    public override fun toString(): String = buildString(
        capacity = 40,
    ) {
        // The capacity of 40 is 21 for the prefix, 18 for the class name and 1 for the closing
        // parenthesis.
        append("GeneratedJsonAdapter(").append("DeviceTagsResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): DeviceTagsResponse {
        var tags: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
                        "tags", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The null check happens after endObject, so a response lacking "tags" is still read to
        // its end before it fails.
        return DeviceTagsResponse(
            tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DeviceTagsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        // The list goes through the same list adapter used for reading, so each element is written
        // as a JSON string.
        listOfStringAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
