/*
 * Converts UpgradeToLongLivedDevicePayload to and from a JSON object with Moshi. fromJson collects
 * each known key into a nullable local and checks the required ones only after the whole object is
 * read, so key order in the input does not matter. toJson writes all thirteen keys in one fixed
 * order. The constructor builds three delegate adapters once, and both directions share them for
 * every value.
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpgradeToLongLivedDevicePayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpgradeToLongLivedDevicePayload>() {
    /**
     * Each name's position here is the index selectName returns. The when branches in fromJson
     * depend on this exact order, so inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceID",
            "transport", "subscriptionId", "language", "region", "platform", "osVersion",
            "sdkVersion", "appVersion", "deviceString", "timeZoneOffset", "framework",
            "frameworkVersion")

    /**
     * This one non-null String adapter serves all nine required string fields. The "deviceId"
     * argument only labels errors from looking the adapter up.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "deviceId")

    /**
     * Serves subscriptionId, framework and frameworkVersion, which may be JSON null. It differs
     * from stringAdapter only in lacking the non-null check that fromJson adds at each required
     * call site.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "subscriptionId")

    /**
     * Reads the offset as a JSON number, so a fractional value such as 5.5 is kept rather than
     * truncated.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "timeZoneOffset")

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("UpgradeToLongLivedDevicePayload").append(')')
    }

    override fun fromJson(reader: JsonReader): UpgradeToLongLivedDevicePayload {
        // The locals start null so that, after the loop, null means the key never appeared. A
        // duplicate key simply overwrites the earlier value.
        var deviceId: String? = null
        var transport: String? = null
        var subscriptionId: String? = null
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
            // selectName matches the next key against options and returns its index; for example,
            // "transport" gives 1 and any unlisted key gives -1.
            when (reader.selectName(options)) {
                // An explicit null for a required field throws here at once, naming both the
                // property and the JSON key. An absent key is caught only after the loop.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                        "deviceID", reader)
                1 -> transport = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transport",
                        "transport", reader)
                // Optional fields accept null, and an absent key also leaves them null, so
                // afterwards the two cases look the same.
                2 -> subscriptionId = nullableStringAdapter.fromJson(reader)
                3 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                        "language", reader)
                4 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
                        "region", reader)
                5 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                        "platform", reader)
                6 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion",
                        "osVersion", reader)
                7 -> sdkVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkVersion",
                        "sdkVersion", reader)
                8 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion",
                        "appVersion", reader)
                9 -> deviceString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deviceString", "deviceString", reader)
                10 -> timeZoneOffset = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timeZoneOffset", "timeZoneOffset", reader)
                11 -> framework = nullableStringAdapter.fromJson(reader)
                12 -> frameworkVersion = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // On -1, selectName leaves the name unconsumed, so skipName has to run first.
                    // skipValue then drops the whole value, including any nested object or array,
                    // and leaves the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, and any still-null required local raises
        // missingProperty. For example, an object lacking both "deviceID" and "region" fails
        // naming deviceId, because that check runs first.
        return UpgradeToLongLivedDevicePayload(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceID", reader),
            transport = transport ?: throw Util.missingProperty("transport", "transport", reader),
            subscriptionId = subscriptionId,
            language = language ?: throw Util.missingProperty("language", "language", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
            osVersion = osVersion ?: throw Util.missingProperty("osVersion", "osVersion", reader),
            sdkVersion = sdkVersion ?: throw Util.missingProperty("sdkVersion", "sdkVersion", reader),
            appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
            deviceString = deviceString ?: throw Util.missingProperty("deviceString", "deviceString",
                    reader),
            timeZoneOffset = timeZoneOffset ?: throw Util.missingProperty("timeZoneOffset",
                    "timeZoneOffset", reader),
            framework = framework,
            frameworkVersion = frameworkVersion
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpgradeToLongLivedDevicePayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceID")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("transport")
        stringAdapter.toJson(writer, value_.transport)
        writer.name("subscriptionId")
        // A null optional value is written through nullValue, so the writer's serializeNulls
        // setting decides whether the key appears at all. The same holds for framework and
        // frameworkVersion.
        nullableStringAdapter.toJson(writer, value_.subscriptionId)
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
        // A NaN or infinite offset makes a non-lenient writer throw instead of emitting a number.
        doubleAdapter.toJson(writer, value_.timeZoneOffset)
        writer.name("framework")
        nullableStringAdapter.toJson(writer, value_.framework)
        writer.name("frameworkVersion")
        nullableStringAdapter.toJson(writer, value_.frameworkVersion)
        writer.endObject()
    }
}
