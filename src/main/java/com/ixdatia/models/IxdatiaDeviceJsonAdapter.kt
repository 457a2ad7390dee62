/*
 * Converts IxdatiaDevice to and from a JSON object with Moshi's streaming reader and writer,
 * handing each field to an adapter looked up once from the Moshi instance passed in. Reading
 * gathers values into nullable locals and builds the device only after the closing brace. So id,
 * timeZoneOffset and userData fail when absent or null, while userId, userName and dnd may be left
 * out. Writing emits all six keys in one fixed order.
 */
package com.ixdatia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class IxdatiaDeviceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IxdatiaDevice>() {

    /**
     * selectName returns a name's index in this list, and the branches in fromJson rely on it: 0
     * is id through 5 is userData, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "userId",
        "userName",
        "timeZoneOffset",
        "dnd",
        "userData",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Shared by userId and userName; a JSON null comes back as Kotlin null and is stored as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userId",
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "timeZoneOffset",
    )

    private val nullableIxdatiaDoNotDisturbAdapter: JsonAdapter<IxdatiaDoNotDisturb?> = moshi.adapter(
        IxdatiaDoNotDisturb::class.java,
        emptySet(),
        "dnd",
    )

    /**
     * Built as a map type with String keys and String values, so userData must be a flat JSON
     * object whose values are not nested objects or arrays.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            String::class.java,
        ),
        emptySet(),
        "userData",
    )


    /**
     * The capacity is 35, which is 21 for "GeneratedJsonAdapter(", 13 for "IxdatiaDevice" and 1 for
     * ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
            .append("IxdatiaDevice")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): IxdatiaDevice {
        // A local still null after the loop means the key never appeared, because a present null
        // for a required field throws inside the loop.
        var id: String? = null
        var userId: String? = null
        var userName: String? = null
        var timeZoneOffset: Double? = null
        var dnd: IxdatiaDoNotDisturb? = null
        var userData: Map<String, String>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested or not, so
                    // the reader stays positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // If a key repeats, the later value overwrites the earlier one.
                1 -> userId = nullableStringAdapter.fromJson(reader)
                2 -> userName = nullableStringAdapter.fromJson(reader)
                3 -> timeZoneOffset = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZoneOffset", "timeZoneOffset", reader)
                4 -> dnd = nullableIxdatiaDoNotDisturbAdapter.fromJson(reader)
                5 -> userData = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userData", "userData", reader)
            }
        }

        reader.endObject()

        // Required fields are checked only here, after the object is consumed:
        // {"id":"a","userData":{}} throws missingProperty for timeZoneOffset.
        return IxdatiaDevice(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            userId = userId,
            userName = userName,
            timeZoneOffset = timeZoneOffset ?: throw Util.missingProperty("timeZoneOffset", "timeZoneOffset", reader),
            dnd = dnd,
            userData = userData ?: throw Util.missingProperty("userData", "userData", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: IxdatiaDevice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("userId")
        // Whether a null userId, userName or dnd appears as an explicit null or is dropped depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.userId)

        writer.name("userName")
        nullableStringAdapter.toJson(writer, value.userName)

        writer.name("timeZoneOffset")
        doubleAdapter.toJson(writer, value.timeZoneOffset)

        writer.name("dnd")
        nullableIxdatiaDoNotDisturbAdapter.toJson(writer, value.dnd)

        writer.name("userData")
        mapOfStringStringAdapter.toJson(writer, value.userData)

        writer.endObject()
    }
}
