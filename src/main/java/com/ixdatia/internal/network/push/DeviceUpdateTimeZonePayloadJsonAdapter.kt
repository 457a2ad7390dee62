/*
 * Converts DeviceUpdateTimeZonePayload to and from a JSON object with the keys language, region
 * and timeZoneOffset. fromJson reads the object once, matches each key against the options table
 * and hands the value to the string or double adapter. It builds the payload only after endObject,
 * so all three keys must appear with non-null values. toJson writes the same keys in a fixed
 * order.
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
internal class DeviceUpdateTimeZonePayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeviceUpdateTimeZonePayload>() {

    /**
     * The index order drives the when branches in fromJson: 0 is language, 1 is region and 2 is
     * timeZoneOffset.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("language", "region",
        "timeZoneOffset")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "language")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "timeZoneOffset")

    /**
     * The capacity of 49 is the exact result length: 20 for GeneratedJsonAdapter, 27 for the class
     * name and 2 for the parentheses.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter").append('(').append("DeviceUpdateTimeZonePayload").append(')')
    }

    override fun fromJson(reader: JsonReader): DeviceUpdateTimeZonePayload {
        var language: String? = null
        var region: String? = null
        var timeZoneOffset: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options give -1 and are dropped along with their values, so
                    // extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once, and a repeated key overwrites the earlier
                // value.
                0 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                    "language", reader)
                1 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
                    "region", reader)
                2 -> timeZoneOffset = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timeZoneOffset", "timeZoneOffset", reader)
                else -> {
                    // Nothing!
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws a missing-property error
        // naming that key.
        return DeviceUpdateTimeZonePayload(
            language = language ?: throw Util.missingProperty("language", "language", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader),
            timeZoneOffset = timeZoneOffset ?: throw Util.missingProperty("timeZoneOffset",
                "timeZoneOffset", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceUpdateTimeZonePayload?) {
        // Null is refused here; wrap the adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.name("timeZoneOffset")
        doubleAdapter.toJson(writer, value_.timeZoneOffset)
        writer.endObject()
    }
}
