/*
 * Converts DeviceUserDataResponse to and from a JSON object whose only recognised key is userData,
 * a map of string keys to string values. A missing or null userData is accepted and gives a
 * response whose userData is null. Any other key is skipped.
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("UNCHECKED_CAST")
internal class DeviceUserDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeviceUserDataResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("userData")

    private val nullableMapOfStringNullableStringAdapter: JsonAdapter<Map<String, String?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "userData")

    /**
     * 44 = 20 for GeneratedJsonAdapter + 22 for DeviceUserDataResponse + 2 parentheses.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter").append('(').append("DeviceUserDataResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DeviceUserDataResponse {
        var userData: Map<String, String?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is skipped with its value, so
                    // {"userData":{"a":"b"},"x":1} parses to a map holding a -> b.
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check here, so an explicit null or a repeated key simply
                // replaces the current value.
                0 -> userData = nullableMapOfStringNullableStringAdapter.fromJson(reader)
                else -> {
                    // Nothing!
                }
            }
        }
        reader.endObject()
        // A missing key is not an error: an empty object {} gives DeviceUserDataResponse(userData
        // = null).
        return DeviceUserDataResponse(
            userData = userData
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceUserDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userData")
        nullableMapOfStringNullableStringAdapter.toJson(writer, value_.userData)
        writer.endObject()
    }
}
