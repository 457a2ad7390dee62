/*
 * Reads and writes IxdatiaDynamicLink as a JSON object whose only recognised key is target,
 * decoded with the String adapter from the given Moshi instance; every other key is skipped
 * together with its value.
 */
package com.ixdatia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class IxdatiaDynamicLinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IxdatiaDynamicLink>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "target",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "target",
    )


    /**
     * The capacity is 40, which is 21 for "GeneratedJsonAdapter(", 18 for "IxdatiaDynamicLink" and
     * 1 for ")".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
            .append("IxdatiaDynamicLink")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): IxdatiaDynamicLink {
        var target: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for target throws right away; if target repeats, the last value
                // wins.
                0 -> target = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target", reader)
            }
        }

        reader.endObject()

        // Reaching here with target still null means the key was absent, so {} or {"url":"x"}
        // throws missingProperty.
        return IxdatiaDynamicLink(
            target = target ?: throw Util.missingProperty("target", "target", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: IxdatiaDynamicLink?) {
        if (value == null) {
            // Null values are refused; writing a nullable link needs the nullSafe wrapper around
            // this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("target")
        stringAdapter.toJson(writer, value.target)

        writer.endObject()
    }
}
