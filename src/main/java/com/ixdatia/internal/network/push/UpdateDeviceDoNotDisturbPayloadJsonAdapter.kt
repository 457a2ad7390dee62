/*
 * Reads and writes UpdateDeviceDoNotDisturbPayload as a JSON object with the single key "dnd",
 * passing the value to a nullable IxdatiaDoNotDisturb adapter from Moshi. Unlike a required field,
 * a missing "dnd" key produces a payload whose dnd is null, and any unknown key is skipped.
 */
package com.ixdatia.internal.network.push

import com.ixdatia.models.IxdatiaDoNotDisturb
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UpdateDeviceDoNotDisturbPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDeviceDoNotDisturbPayload>() {
    private val options = JsonReader.Options.of("dnd")
    private val nullableIxdatiaDoNotDisturbAdapter = moshi.adapter<IxdatiaDoNotDisturb?>(IxdatiaDoNotDisturb::class.java, emptySet(), "dnd")

    override fun toString(): String = "GeneratedJsonAdapter(UpdateDeviceDoNotDisturbPayload)"

    override fun fromJson(reader: JsonReader): UpdateDeviceDoNotDisturbPayload {
        var dnd: IxdatiaDoNotDisturb? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is accepted here because the target is nullable. If the key is
                // repeated, the later value overwrites the earlier one.
                0 -> dnd = nullableIxdatiaDoNotDisturbAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UpdateDeviceDoNotDisturbPayload(
            dnd = dnd,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateDeviceDoNotDisturbPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The name is written even when dnd is null. Whether the name and null then appear in the
        // output depends on the writer's serializeNulls setting.
        writer.name("dnd")
        nullableIxdatiaDoNotDisturbAdapter.toJson(writer, value_.dnd)
        writer.endObject()
    }
}
