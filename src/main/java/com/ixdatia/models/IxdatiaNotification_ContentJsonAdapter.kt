/*
 * Converts IxdatiaNotification.Content to and from a JSON object with a required "type" string and
 * a required "data" value that may have any JSON shape. fromJson rejects explicit nulls as they
 * arrive and absent keys after the object ends; toJson writes both keys back in a fixed order.
 */
package com.ixdatia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IxdatiaNotification_ContentJsonAdapter(moshi: Moshi) : JsonAdapter<IxdatiaNotification.Content>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")
    /**
     * With Any as the target type, Moshi reads objects as Map, arrays as List and every number as
     * Double, so {"data":3} yields the Double 3.0.
     */
    private val anyAdapter = moshi.adapter<Any>(Any::class.java, emptySet(), "data")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("IxdatiaNotification.Content").append(')')
    }

    override fun fromJson(reader: JsonReader): IxdatiaNotification.Content {
        var type: String? = null
        var data: Any? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> data = anyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IxdatiaNotification.Content(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IxdatiaNotification.Content?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        // Moshi picks the adapter for this value by its runtime class, so data held as a Map,
        // List, String, number or boolean round-trips to the same JSON shape it was read from.
        anyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
