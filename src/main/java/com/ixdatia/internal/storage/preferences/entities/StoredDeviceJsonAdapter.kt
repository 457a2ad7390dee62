/*
 * Converts `StoredDevice` objects to and from JSON objects for the Moshi library. `fromJson`
 * matches each key against a fixed name table and reads its value with a sub-adapter obtained from
 * the `Moshi` instance in the constructor. A bit mask records which of the three defaulted
 * properties appeared. That mask decides whether the object is built by a direct constructor call
 * or through a cached reflective call to Kotlin's synthetic defaults constructor. `toJson` writes
 * the fifteen properties back in the same fixed order.
 */
package com.ixdatia.internal.storage.preferences.entities

import com.ixdatia.models.IxdatiaDoNotDisturb
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every sub-adapter is resolved once, at construction, from the given `Moshi`, so any custom
 * adapters for these types must already be registered on it.
 */
public class StoredDeviceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoredDevice>() {
    /**
     * The position of each name is the index that `selectName` returns, and the `when` branches in
     * `fromJson` depend on it. Reordering or inserting a name here without renumbering those
     * branches would assign values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "userId", "userName",
            "timeZoneOffset", "osVersion", "sdkVersion", "appVersion", "deviceString", "language",
            "region", "transport", "dnd", "userData", "framework", "frameworkVersion")

    /**
     * One adapter serves all eight non-null string properties. The "id" argument only labels the
     * adapter in Moshi's messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * It is looked up with the primitive double type because `timeZoneOffset` is a non-null
     * `Double` on the model.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "timeZoneOffset")

    private val nullableIxdatiaDoNotDisturbAdapter: JsonAdapter<IxdatiaDoNotDisturb?>
            = moshi.adapter(IxdatiaDoNotDisturb::class.java, emptySet(), "dnd")

    /**
     * It is built as a parameterized `Map<String, String>` type, so Moshi checks that every key
     * and every value is a string.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "userData")

    @Volatile
    private var constructorRef: Constructor<StoredDevice>? = null

    override fun toString(): String {
        // The capacity of 34 is exactly the length of "GeneratedJsonAdapter(StoredDevice)", which
        // is 21 + 12 + 1 characters.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("StoredDevice").append(')')
        }
    }

    override fun fromJson(reader: JsonReader):
            StoredDevice {
        // Every local starts as null so that a key absent from the JSON can later be told apart
        // from one that was read.
        var id: String? = null
        var userId: String? = null
        var userName: String? = null
        var timeZoneOffset: Double? = null
        var osVersion: String? = null
        var sdkVersion: String? = null
        var appVersion: String? = null
        var deviceString: String? = null
        var language: String? = null
        var region: String? = null
        var transport: String? = null
        var dnd: IxdatiaDoNotDisturb? = null
        var userData: Map<String, String>? = null
        var framework: String? = null
        var frameworkVersion: String? = null
        // All bits start set. Reading `transport`, `framework` or `frameworkVersion` clears bit
        // 10, 13 or 14, which match those parameters' positions in the constructor. A set bit
        // tells the synthetic constructor to use that parameter's default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in
                    // stored JSON never cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a non-null property fails at once with
                // `unexpectedNull`. A missing key is reported later by `missingProperty`. If a key
                // appears twice, the later value overwrites the earlier one.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                // Nullable properties without a mask bit accept null or absence alike, and both
                // cases are passed on as null.
                1 -> userId = nullableStringAdapter.fromJson(reader)
                2 -> userName = nullableStringAdapter.fromJson(reader)
                3 -> timeZoneOffset = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("timeZoneOffset", "timeZoneOffset", reader)
                4 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion",
                    "osVersion", reader)
                5 -> sdkVersion = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sdkVersion", "sdkVersion", reader)
                6 -> appVersion = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("appVersion", "appVersion", reader)
                7 -> deviceString = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deviceString", "deviceString", reader)
                8 -> language = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("language", "language", reader)
                9 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
                    "region", reader)
                10 -> {
                    transport = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // overrides the default rather than falling back to it.
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> dnd = nullableIxdatiaDoNotDisturbAdapter.fromJson(reader)
                12 -> userData = mapOfStringStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userData", "userData", reader)
                13 -> {
                    framework = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    frameworkVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // -25601 is -1 with bits 0x400, 0x2000 and 0x4000 cleared (-1 - 1024 - 8192 - 16384). That
        // means all three defaulted keys were present, so no defaults are needed.
        if (mask0 == -25601) {
            // All parameters with defaults are set, invoke the constructor directly
            return StoredDevice(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    userId = userId,
                    userName = userName,
                    timeZoneOffset = timeZoneOffset ?: throw Util.missingProperty("timeZoneOffset",
                    "timeZoneOffset", reader),
                    osVersion = osVersion ?: throw Util.missingProperty("osVersion", "osVersion",
                    reader),
                    sdkVersion = sdkVersion ?: throw Util.missingProperty("sdkVersion",
                    "sdkVersion", reader),
                    appVersion = appVersion ?: throw Util.missingProperty("appVersion",
                    "appVersion", reader),
                    deviceString = deviceString ?: throw Util.missingProperty("deviceString",
                    "deviceString", reader),
                    language = language ?: throw Util.missingProperty("language", "language",
                    reader),
                    region = region ?: throw Util.missingProperty("region", "region", reader),
                    transport = transport,
                    dnd = dnd,
                    userData = userData ?: throw Util.missingProperty("userData", "userData",
                    reader),
                    framework = framework,
                    frameworkVersion = frameworkVersion
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<StoredDevice> = this.constructorRef ?:
                    StoredDevice::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Double::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    IxdatiaDoNotDisturb::class.java, Map::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the declared parameter order, then the mask. The final null
            // fills the marker parameter that the synthetic constructor requires. Required
            // properties still throw `missingProperty` when their keys were absent.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                    userId, userName, timeZoneOffset ?: throw Util.missingProperty("timeZoneOffset",
                    "timeZoneOffset", reader), osVersion ?: throw Util.missingProperty("osVersion",
                    "osVersion", reader),
                    sdkVersion ?: throw Util.missingProperty("sdkVersion", "sdkVersion", reader),
                    appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
                    deviceString ?: throw Util.missingProperty("deviceString", "deviceString",
                    reader), language ?: throw Util.missingProperty("language", "language", reader),
                    region ?: throw Util.missingProperty("region", "region", reader), transport, dnd,
                    userData ?: throw Util.missingProperty("userData", "userData", reader),
                    framework, frameworkVersion, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: StoredDevice?) {
        // Null is rejected here rather than written out; callers that need null support wrap this
        // adapter with `nullSafe()`.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property name is written each time, in the same order as the options table.
        // Whether null-valued pairs actually appear in the output depends on the writer's
        // `serializeNulls` setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("userName")
        nullableStringAdapter.toJson(writer, value_.userName)
        writer.name("timeZoneOffset")
        doubleAdapter.toJson(writer, value_.timeZoneOffset)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("sdkVersion")
        stringAdapter.toJson(writer, value_.sdkVersion)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.name("deviceString")
        stringAdapter.toJson(writer, value_.deviceString)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.name("transport")
        nullableStringAdapter.toJson(writer, value_.transport)
        writer.name("dnd")
        nullableIxdatiaDoNotDisturbAdapter.toJson(writer, value_.dnd)
        writer.name("userData")
        // `userData` is non-null, so an empty map is written as an empty JSON object, not omitted.
        mapOfStringStringAdapter.toJson(writer, value_.userData)
        writer.name("framework")
        nullableStringAdapter.toJson(writer, value_.framework)
        writer.name("frameworkVersion")
        nullableStringAdapter.toJson(writer, value_.frameworkVersion)
        writer.endObject()
    }
}
