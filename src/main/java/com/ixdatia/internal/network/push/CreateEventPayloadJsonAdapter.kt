/*
 * Reads and writes CreateEventPayload as a flat JSON object. fromJson collects each known key into
 * a local nullable variable and skips unknown keys. After endObject it requires type, timestamp
 * and deviceID, and passes the four optional fields through as found. toJson names all seven keys
 * in the same order as the options list. The adapters are fetched from Moshi once, at
 * construction, and shared by the read and write paths.
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class CreateEventPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<CreateEventPayload>() {
    /**
     * Order matters here: selectName returns the position of the matched name, and the when
     * branches in fromJson rely on these indexes 0 to 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "timestamp",
        "deviceID",
        "sessionID",
        "notification",
        "userID",
        "data"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timestamp")
    /**
     * Shared by sessionID, notification and userID. Unlike stringAdapter, its results may be null
     * without an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sessionId")
    /**
     * Built for Map<String, Any>, so the map's values are decoded by whatever adapter Moshi
     * supplies for Any.
     */
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "data"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CreateEventPayload)"

    override fun fromJson(reader: JsonReader): CreateEventPayload {
        var type: String? = null
        var timestamp: Long? = null
        var deviceId: String? = null
        var sessionId: String? = null
        var notificationId: String? = null
        var userId: String? = null
        var data: Map<String, Any?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                2 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceID", reader)
                // For these optional fields, a JSON null and an absent key both end up as null, so
                // the two cases cannot be told apart afterwards.
                3 -> sessionId = nullableStringAdapter.fromJson(reader)
                4 -> notificationId = nullableStringAdapter.fromJson(reader)
                5 -> userId = nullableStringAdapter.fromJson(reader)
                6 -> data = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"type":"open","timestamp":42,"deviceID":"d1"} yields a payload with
        // sessionId, notificationId, userId and data all null. Leaving out "timestamp" instead
        // throws here.
        return CreateEventPayload(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceID", reader),
            sessionId = sessionId, notificationId = notificationId, userId = userId, data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateEventPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("deviceID")
        stringAdapter.toJson(writer, value_.deviceId)
        // For a null value, the writer's serializeNulls setting decides whether this name is
        // written with null or left out.
        writer.name("sessionID")
        nullableStringAdapter.toJson(writer, value_.sessionId)
        writer.name("notification")
        nullableStringAdapter.toJson(writer, value_.notificationId)
        writer.name("userID")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("data")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
