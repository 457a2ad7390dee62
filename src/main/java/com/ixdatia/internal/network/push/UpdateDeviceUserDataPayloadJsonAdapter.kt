/*
 * Converts UpdateDeviceUserDataPayload to and from a JSON object with a single userData key
 * holding a string-keyed map. fromJson skips unknown keys, rejects a null map and requires the key
 * to be present. toJson always writes exactly that one key.
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class UpdateDeviceUserDataPayloadJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateDeviceUserDataPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userData")

    /**
     * The runtime type is Map<String, String>, because the Java type cannot carry Kotlin's
     * nullable marker on the values.
     */
    private val mapOfStringNullableStringAdapter: JsonAdapter<Map<String, String?>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "userData")

    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("UpdateDeviceUserDataPayload").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UpdateDeviceUserDataPayload {
        var userData: Map<String, String?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only the map itself must be non-null. For example, {"userData": null} throws,
                // while {"userData": {}} gives an empty map.
                0 -> userData = mapOfStringNullableStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userData", "userData", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If userData never appeared, this throws, so an empty object {} is rejected.
        return UpdateDeviceUserDataPayload(
            userData = userData ?: throw Util.missingProperty("userData", "userData", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateDeviceUserDataPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userData")
        mapOfStringNullableStringAdapter.toJson(writer, value_.userData)
        writer.endObject()
    }
}
