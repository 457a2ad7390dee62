/*
 * Converts CreateDeviceResponse to and from a JSON object whose one known key, "device", holds a
 * nested object. fromJson walks the object's keys, hands the "device" value to the Moshi-supplied
 * adapter for CreateDeviceResponse.Device and skips every other key. It builds the response only
 * after endObject. toJson writes the same single key back, so reading and writing use matching
 * names.
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class CreateDeviceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateDeviceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device")
    private val deviceAdapter: JsonAdapter<CreateDeviceResponse.Device> = moshi.adapter(CreateDeviceResponse.Device::class.java, emptySet(), "device")

    override fun toString(): String = "GeneratedJsonAdapter(CreateDeviceResponse)"

    override fun fromJson(reader: JsonReader): CreateDeviceResponse {
        var device: CreateDeviceResponse.Device? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "device" and -1 for any other key. A repeated "device" key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> device = deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreateDeviceResponse(
            device = device ?: throw Util.missingProperty("device", "device", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateDeviceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device")
        deviceAdapter.toJson(writer, value_.device)
        writer.endObject()
    }
}
