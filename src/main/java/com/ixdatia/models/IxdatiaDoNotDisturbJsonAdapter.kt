/*
 * Reads and writes IxdatiaDoNotDisturb as a JSON object with the keys start and end, both decoded
 * by one IxdatiaTime adapter from the given Moshi instance. Both keys are required: a null value
 * throws as soon as it is read, while a missing key throws only after the closing brace. Any other
 * key is skipped.
 */
package com.ixdatia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IxdatiaDoNotDisturbJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IxdatiaDoNotDisturb>() {

    /**
     * Index 0 maps to start and 1 to end in the branches of fromJson, so the order here must match
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "start",
        "end",
    )

    private val ixdatiaTimeAdapter: JsonAdapter<IxdatiaTime> = moshi.adapter(
        IxdatiaTime::class.java,
        emptySet(),
        "start",
    )


    /**
     * The capacity is 41, which is 21 for "GeneratedJsonAdapter(", 19 for "IxdatiaDoNotDisturb" and
     * 1 for ")".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
            .append("IxdatiaDoNotDisturb")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): IxdatiaDoNotDisturb {
        var start: IxdatiaTime? = null
        var end: IxdatiaTime? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned even when the
                    // unknown value is a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> start = ixdatiaTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                // If start or end repeats, the last value read is the one kept.
                1 -> end = ixdatiaTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
            }
        }

        reader.endObject()

        // An object holding only start passes the loop and fails here with missingProperty for
        // end.
        return IxdatiaDoNotDisturb(
            start = start ?: throw Util.missingProperty("start", "start", reader),
            end = end ?: throw Util.missingProperty("end", "end", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: IxdatiaDoNotDisturb?) {
        if (value == null) {
            // Null values are refused; writing a nullable window needs the nullSafe wrapper around
            // this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("start")
        ixdatiaTimeAdapter.toJson(writer, value.start)

        writer.name("end")
        ixdatiaTimeAdapter.toJson(writer, value.end)

        writer.endObject()
    }
}
