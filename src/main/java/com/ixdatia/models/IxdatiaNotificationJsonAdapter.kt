/*
 * Converts IxdatiaNotification objects to and from JSON objects with eleven named fields, handing
 * each field's value to a Moshi adapter chosen by its declared type. fromJson reads the object
 * once, matching each name against the options table. It stores each value in a local variable and
 * records in a bitmask which parameters with defaults were present. It then builds the object
 * either through the normal constructor or through a reflectively found constructor that fills in
 * the defaults. toJson writes the fields back in the same fixed order that options lists them.
 */
package com.ixdatia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class IxdatiaNotificationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IxdatiaNotification>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this order; inserting or reordering a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "partial",
        "type",
        "time",
        "title",
        "subtitle",
        "message",
        "content",
        "actions",
        "attachments",
        "extra"
    )

    /**
     * id, type and message all share this adapter; when it yields null for any of them, fromJson
     * throws instead of storing the value.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "partial")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "time")

    /**
     * This looks up the same String type as stringAdapter but is typed as nullable, so title and
     * subtitle can hold a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val listOfContentAdapter: JsonAdapter<List<IxdatiaNotification.Content>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IxdatiaNotification.Content::class.java),
            emptySet(), "content")

    private val listOfActionAdapter: JsonAdapter<List<IxdatiaNotification.Action>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IxdatiaNotification.Action::class.java),
            emptySet(), "actions")

    private val listOfAttachmentAdapter: JsonAdapter<List<IxdatiaNotification.Attachment>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IxdatiaNotification.Attachment::class.java),
            emptySet(), "attachments")

    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "extra")

    @Volatile
    private var constructorRef: Constructor<IxdatiaNotification>? = null

    /**
     * Capacity 41 is the exact length of "GeneratedJsonAdapter(IxdatiaNotification)": 21 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("IxdatiaNotification").append(')')
    }

    /**
     * A JSON null for a non-nullable field throws at once through Util.unexpectedNull. A required
     * field that is absent throws through Util.missingProperty, but only after the whole object
     * has been consumed.
     */
    override fun fromJson(reader: JsonReader): IxdatiaNotification {
        var id: String? = null
        // false is only a placeholder: while bit 1 of mask0 stays set, the defaults constructor
        // ignores this argument and uses the declared default.
        var partial: Boolean = false
        var type: String? = null
        var time: Date? = null
        var title: String? = null
        var subtitle: String? = null
        var message: String? = null
        var content: List<IxdatiaNotification.Content>? = null
        var actions: List<IxdatiaNotification.Action>? = null
        var attachments: List<IxdatiaNotification.Attachment>? = null
        var extra: Map<String, Any>? = null
        // All 32 bits start set. Each branch for a parameter with a default clears the bit at that
        // parameter's position: 1 for partial, and 7 to 10 for content, actions, attachments and
        // extra. A bit still set means "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName followed by skipValue discards an unrecognised key together with
                    // its entire value, including nested objects or arrays, so unknown fields do
                    // not cause a parse error.
                    reader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    partial = this.booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("partial", "partial", reader)
                    // (1 shl 1).inv() is every bit except 0x2, so this clears only the partial
                    // bit.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> type = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                3 -> time = this.dateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("time", "time", reader)
                // title and subtitle are nullable and have no default, so both an absent key and a
                // JSON null leave them null.
                4 -> title = this.nullableStringAdapter.fromJson(reader)
                5 -> subtitle = this.nullableStringAdapter.fromJson(reader)
                6 -> message = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "message", reader)
                7 -> {
                    content = this.listOfContentAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("content", "content", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    actions = this.listOfActionAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("actions", "actions", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    attachments = this.listOfAttachmentAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("attachments", "attachments", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    extra = this.mapOfStringAnyAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("extra", "extra", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff87d is -1 with bits 1, 7, 8, 9 and 10 cleared: 0xffffffff minus 0x2, 0x80, 0x100,
        // 0x200 and 0x400. Equality therefore means all five defaulted fields were present. For
        // example, JSON without "partial" leaves bit 1 set, so mask0 is 0xfffff87f and the
        // reflective branch runs.
        if (mask0 == 0xfffff87d.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return IxdatiaNotification(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                partial = partial,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                time = time ?: throw Util.missingProperty("time", "time", reader),
                title = title,
                subtitle = subtitle,
                message = message ?: throw Util.missingProperty("message", "message", reader),
                content = content as List<IxdatiaNotification.Content>,
                actions = actions as List<IxdatiaNotification.Action>,
                attachments = attachments as List<IxdatiaNotification.Attachment>,
                extra = extra as Map<String, Any>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<IxdatiaNotification> = this.constructorRef ?:
                    IxdatiaNotification::class.java.getDeclaredConstructor(String::class.java,
                        Boolean::class.javaPrimitiveType, String::class.java, Date::class.java,
                        String::class.java, String::class.java, String::class.java, List::class.java,
                        List::class.java, List::class.java, Map::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The argument order must match the parameter types given to getDeclaredConstructor,
            // and the trailing null fills the marker parameter. mask0 tells the constructor which
            // parameters to replace with their defaults, so a null still sitting in content or
            // extra is ignored when its bit is set.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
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
                null
            )
        }
    }

    /**
     * A null value is rejected outright; to write null Notifications, callers must use the adapter
     * returned by nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: IxdatiaNotification?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as options. Whether a null title or subtitle appears
        // in the output depends on the writer's null-serialization setting.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("partial")
        this.booleanAdapter.toJson(writer, value_.partial)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("time")
        this.dateAdapter.toJson(writer, value_.time)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        this.nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)
        writer.name("content")
        this.listOfContentAdapter.toJson(writer, value_.content)
        writer.name("actions")
        this.listOfActionAdapter.toJson(writer, value_.actions)
        writer.name("attachments")
        this.listOfAttachmentAdapter.toJson(writer, value_.attachments)
        writer.name("extra")
        this.mapOfStringAnyAdapter.toJson(writer, value_.extra)
        writer.endObject()
    }
}
