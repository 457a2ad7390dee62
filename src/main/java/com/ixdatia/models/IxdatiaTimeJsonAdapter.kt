/*
 * Converts IxdatiaTime to and from a JSON object with required integer keys "hours" and "minutes".
 * fromJson reads both keys into nullable locals and skips any other key. It builds the object only
 * after the closing brace, so a missing key is reported at that point. toJson writes both fields
 * back.
 */
package com.ixdatia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IxdatiaTimeJsonAdapter(moshi: Moshi) : JsonAdapter<IxdatiaTime>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hours", "minutes")
    /**
     * This adapter is for the primitive int type and is shared by both keys. It rejects
     * non-integer numbers such as 9.5 with a JsonDataException.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "hours")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("IxdatiaTime").append(')')
    }

    override fun fromJson(reader: JsonReader): IxdatiaTime {
        var hours: Int? = null
        var minutes: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "hours" or "minutes" key keeps only its last value.
                0 -> hours = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hours", "hours", reader)
                1 -> minutes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minutes", "minutes", reader)
                -1 -> {
                    // Unknown keys are skipped, so {"hours":9,"minutes":5,"tz":"UTC"} reads as
                    // 09:05.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Range checks happen in IxdatiaTime's init, so {"hours":24,"minutes":0} throws
        // IllegalArgumentException rather than a Moshi data exception.
        return IxdatiaTime(
            hours = hours ?: throw Util.missingProperty("hours", "hours", reader),
            minutes = minutes ?: throw Util.missingProperty("minutes", "minutes", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: IxdatiaTime?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("hours")
        // The values come from a constructed IxdatiaTime, which init has already kept in range, so
        // output written here reads back through fromJson with the same values.
        intAdapter.toJson(writer, value_.hours)
        writer.name("minutes")
        intAdapter.toJson(writer, value_.minutes)
        writer.endObject()
    }
}
