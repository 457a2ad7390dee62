/*
 * Converts UpdateDevicePayload to and from a JSON object with ten named fields, using Moshi.
 * fromJson walks the keys in whatever order they arrive, matches each one against options by
 * index, and parses its value with the adapter for its type. The payload is built only after the
 * object closes, so missing fields are reported at the end, not as keys are read. Eight fields are
 * required and reject JSON null. framework and frameworkVersion may be absent or null. toJson
 * writes all ten names in a fixed order, whatever order they were read in.
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpdateDevicePayloadJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDevicePayload>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson depend on that order. A new field must be appended here and given a matching
     * branch. Names not listed come back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("language",
        "region", "platform", "osVersion", "sdkVersion", "appVersion", "deviceString",
        "timeZoneOffset", "framework", "frameworkVersion")

    /**
     * One instance serves all seven required string fields, even though it is requested under the
     * name language.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "language")

    /**
     * Holds the boxed Double, so a read can yield null. fromJson turns that null into an error.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "timeZoneOffset")

    /**
     * Same String type as stringAdapter, but its results go into fields that may stay null, so a
     * JSON null is kept instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "framework")

    /**
     * 41 is the exact length of the label built below (21 + 19 + 1 characters), so the builder
     * never has to grow.
     */
    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("UpdateDevicePayload").append(')')
        }
    }

    /**
     * Each local stays null until its key is seen. If a key repeats, the later value overwrites
     * the earlier one.
     */
    override fun fromJson(reader: JsonReader): UpdateDevicePayload {
        var language: String? = null
        var region: String? = null
        var platform: String? = null
        var osVersion: String? = null
        var sdkVersion: String? = null
        var appVersion: String? = null
        var deviceString: String? = null
        var timeZoneOffset: Double? = null
        var framework: String? = null
        var frameworkVersion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once with a
                // JsonDataException that carries the reader's path. This happens before the object
                // is finished.
                0 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "language", "language", reader)
                1 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "region", "region", reader)
                2 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "platform", "platform", reader)
                3 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "osVersion", "osVersion", reader)
                4 -> sdkVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sdkVersion", "sdkVersion", reader)
                5 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "appVersion", "appVersion", reader)
                6 -> deviceString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deviceString", "deviceString", reader)
                7 -> timeZoneOffset = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timeZoneOffset", "timeZoneOffset", reader)
                // A null or missing framework is allowed and simply leaves the local null.
                8 -> framework = nullableStringAdapter.fromJson(reader)
                9 -> frameworkVersion = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the unknown key, and skipValue drops
                    // its whole value. For example, "extra": {"a": [1, 2]} is skipped in one step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so the first absent required field is the
        // one reported. For example, {"region":"US"} fails on language.
        return UpdateDevicePayload(
            language = language ?: throw Util.missingProperty("language", "language", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
            osVersion = osVersion ?: throw Util.missingProperty("osVersion", "osVersion", reader),
            sdkVersion = sdkVersion ?: throw Util.missingProperty("sdkVersion", "sdkVersion",
                    reader),
            appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion",
                    reader),
            deviceString = deviceString ?: throw Util.missingProperty("deviceString",
                "deviceString", reader),
            timeZoneOffset = timeZoneOffset ?: throw Util.missingProperty("timeZoneOffset",
                "timeZoneOffset", reader),
            framework = framework,
            frameworkVersion = frameworkVersion
        )
    }

    /**
     * A null payload is rejected here. Callers that need to write null must use a nullSafe()
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateDevicePayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("sdkVersion")
        stringAdapter.toJson(writer, value_.sdkVersion)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.name("deviceString")
        stringAdapter.toJson(writer, value_.deviceString)
        writer.name("timeZoneOffset")
        doubleAdapter.toJson(writer, value_.timeZoneOffset)
        writer.name("framework")
        // A null framework is passed on to the writer, and the writer's serializeNulls setting
        // decides whether the pair appears.
        nullableStringAdapter.toJson(writer, value_.framework)
        writer.name("frameworkVersion")
        nullableStringAdapter.toJson(writer, value_.frameworkVersion)
        writer.endObject()
    }
}
