/*
 * Converts IxdatiaNotification.Action.Icon to and from a JSON object with three optional string
 * keys, "android", "ios" and "web". fromJson walks the object once, leaving any absent or null key
 * as null, and toJson writes all three keys back in a fixed order.
 */
package com.ixdatia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IxdatiaNotification_Action_IconJsonAdapter(moshi: Moshi) : JsonAdapter<IxdatiaNotification.Action.Icon>() {
    /**
     * The index order here matches the when branches in fromJson: 0 is android, 1 is ios and 2 is
     * web.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("android", "ios", "web")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "android")

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("IxdatiaNotification.Action.Icon").append(')')
    }

    override fun fromJson(reader: JsonReader): IxdatiaNotification.Action.Icon {
        var android: String? = null
        var ios: String? = null
        var web: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that name and its value are
            // skipped. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> android = nullableStringAdapter.fromJson(reader)
                1 -> ios = nullableStringAdapter.fromJson(reader)
                2 -> web = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IxdatiaNotification.Action.Icon(android, ios, web)
    }

    override fun toJson(writer: JsonWriter, value_: IxdatiaNotification.Action.Icon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("android")
        // A null field still has its name written; whether the null appears in the output depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.android)
        writer.name("ios")
        nullableStringAdapter.toJson(writer, value_.ios)
        writer.name("web")
        nullableStringAdapter.toJson(writer, value_.web)
        writer.endObject()
    }
}
