/*
 * Converts the JSON form of a push notification to NotificationResponse.Notification and back,
 * handing each field to an adapter that the Moshi instance supplies at construction. Reading walks
 * the object's keys once, stores each recognised value in a local and records in a bitmask which
 * properties with defaults arrived. It then calls either the constructor directly, when every such
 * property was present, or a synthetic constructor found by reflection, which fills the missing
 * ones from their declared defaults. Writing emits all eleven keys in a fixed order.
 */
package com.ixdatia.internal.network.push

import com.ixdatia.models.IxdatiaNotification
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

internal class NotificationResponse_NotificationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationResponse.Notification>() {
    /**
     * The key order fixes the indices that selectName returns in fromJson, and the wire key "_id"
     * maps to the id property, so reordering this list means renumbering every branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "partial", "type",
        "time", "title", "subtitle", "message", "content", "actions", "attachments", "extra")

    /**
     * Shared by id, type and message, whose JSON nulls fromJson rejects.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "partial")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "time")

    /**
     * Used for title and subtitle, the only notification strings that may be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val listOfContentAdapter: JsonAdapter<List<IxdatiaNotification.Content>> = moshi.adapter(Types.newParameterizedType(List::class.java, IxdatiaNotification.Content::class.java), emptySet(), "content")

    private val listOfActionAdapter: JsonAdapter<List<NotificationResponse.Notification.Action>> = moshi.adapter(Types.newParameterizedType(List::class.java, NotificationResponse.Notification.Action::class.java), emptySet(), "actions")

    private val listOfAttachmentAdapter: JsonAdapter<List<IxdatiaNotification.Attachment>> = moshi.adapter(Types.newParameterizedType(List::class.java, IxdatiaNotification.Attachment::class.java), emptySet(), "attachments")

    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "extra")

    @Volatile
    private var constructorRef: Constructor<NotificationResponse.Notification>? = null

    /**
     * Labels the adapter in debugging output; 55 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("NotificationResponse.Notification").append(')')
    }

    /**
     * Required properties are id, type, time and message. An explicit JSON null for one of them
     * throws through unexpectedNull, and a missing one throws through missingProperty after the
     * object is read. Unknown keys are skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): NotificationResponse.Notification {
        var id: String? = null
        var partial: Boolean? = false
        var type: String? = null
        var time: Date? = null
        var title: String? = null
        var subtitle: String? = null
        var message: String? = null
        var content: List<IxdatiaNotification.Content>? = null
        var actions: List<NotificationResponse.Notification.Action>? = null
        var attachments: List<IxdatiaNotification.Attachment>? = null
        var extra: Map<String, Any>? = null
        // Bit i matches constructor parameter i and starts set, meaning "use the default"; a
        // branch clears the bit of a defaultable property once that property is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                        reader)
                }
                1 -> {
                    partial = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partial",
                        "partial", reader)
                    // Bit 1 is the position of partial among the constructor parameters.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }
                3 -> {
                    time = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
                        reader)
                }
                4 -> title = nullableStringAdapter.fromJson(reader)
                5 -> subtitle = nullableStringAdapter.fromJson(reader)
                6 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                }
                7 -> {
                    content = listOfContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "content", reader)
                    // Bits 7 to 10 cover content, actions, attachments and extra, the last four
                    // parameters.
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    actions = listOfActionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actions",
                        "actions", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    attachments = listOfAttachmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachments",
                        "attachments", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    extra = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extra",
                        "extra", reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff87d is -1 with bits 1, 7, 8, 9 and 10 cleared (mask 0x782), so equality means all
        // five defaultable properties were read. For example, if only partial and content arrive,
        // mask0 is 0xffffff7d, and the reflective branch runs with the bits for actions,
        // attachments and extra still set.
        if (mask0 == 0xfffff87d.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return NotificationResponse.Notification(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                partial = partial ?: false,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                time = time ?: throw Util.missingProperty("time", "time", reader),
                title = title,
                subtitle = subtitle,
                message = message ?: throw Util.missingProperty("message", "message", reader),
                content = content!!,
                actions = actions!!,
                attachments = attachments!!,
                extra = extra!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NotificationResponse.Notification> = this.constructorRef
                ?: NotificationResponse.Notification::class.java.getDeclaredConstructor(String::class.java,
                        Boolean::class.javaPrimitiveType, String::class.java, Date::class.java, String::class.java,
                        String::class.java, String::class.java, List::class.java, List::class.java, List::class.java,
                        Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // The synthetic constructor takes the eleven values, then mask0 and a null marker. A
            // null content, actions, attachments or extra reaches it only while its bit is still
            // set, so the constructor puts in the default instead, and the same applies to an
            // absent partial passed as its initial false.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "_id", reader),
                partial,
                type ?: throw Util.missingProperty("type", "type", reader),
                time ?: throw Util.missingProperty("time", "time", reader),
                title,
                subtitle,
                message ?: throw Util.missingProperty("message", "message", reader),
                content,
                actions,
                attachments,
                extra,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * A null value throws NullPointerException, so nullable uses need a nullSafe wrapper.
     * Otherwise every property is written under its wire key, with id going out as "_id" to match
     * the read side.
     */
    override fun toJson(writer: JsonWriter, value: NotificationResponse.Notification?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("partial")
        booleanAdapter.toJson(writer, value.partial)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("time")
        dateAdapter.toJson(writer, value.time)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("content")
        listOfContentAdapter.toJson(writer, value.content)
        writer.name("actions")
        listOfActionAdapter.toJson(writer, value.actions)
        writer.name("attachments")
        listOfAttachmentAdapter.toJson(writer, value.attachments)
        writer.name("extra")
        mapOfStringAnyAdapter.toJson(writer, value.extra)
        writer.endObject()
    }
}
