/*
 * Converts CreateDeviceResponse.Device to and from a JSON object, mapping the JSON key "deviceID"
 * to the Kotlin property deviceId. The same name pair is used in fromJson, toJson and the error
 * calls, so changing the key means changing it in all of them.
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class CreateDeviceResponse_DeviceJsonAdapter(moshi: Moshi) : JsonAdapter<CreateDeviceResponse.Device>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceID")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")

    override fun toString(): String = "GeneratedJsonAdapter(CreateDeviceResponse.Device)"

    override fun fromJson(reader: JsonReader): CreateDeviceResponse.Device {
        var deviceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once, while an absent key fails only after the object
                // is closed. For example, {"deviceID":"x","extra":1} gives Device(deviceId = "x")
                // and "extra" is skipped.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceID", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreateDeviceResponse.Device(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceID", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateDeviceResponse.Device?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceID")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.endObject()
    }
}
