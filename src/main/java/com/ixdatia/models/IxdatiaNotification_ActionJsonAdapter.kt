/*
 * Converts IxdatiaNotification.Action objects to and from JSON objects with seven fields, each
 * value handled by a Moshi adapter for its type. fromJson collects the fields into nullable local
 * variables in whatever order they arrive, skips unknown names, and calls the Action constructor
 * once the object ends. type, label, camera and keyboard are required, while target, destructive
 * and icon may be absent or null. toJson writes all seven names in the order they appear in
 * options.
 */
package com.ixdatia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IxdatiaNotification_ActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IxdatiaNotification.Action>() {
    /**
     * The index of each name is the value selectName returns, and it must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "label",
        "target",
        "camera",
        "keyboard",
        "destructive",
        "icon"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "target")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "camera")

    /**
     * Uses the boxed Boolean type so destructive can hold null, unlike booleanAdapter, which
     * serves camera and keyboard.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "destructive")

    private val nullableIconAdapter: JsonAdapter<IxdatiaNotification.Action.Icon?> =
        moshi.adapter(IxdatiaNotification.Action.Icon::class.java, emptySet(), "icon")

    /**
     * Capacity 48 is the exact length of "GeneratedJsonAdapter(IxdatiaNotification.Action)": 21 +
     * 26 + 1.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("IxdatiaNotification.Action").append(')')
    }

    /**
     * There is no bitmask or reflective constructor here: every constructor argument is passed
     * explicitly, so this reader never uses any parameter defaults Action may declare.
     */
    override fun fromJson(reader: JsonReader): IxdatiaNotification.Action {
        var type: String? = null
        var label: String? = null
        var target: String? = null
        // camera and keyboard are held as Boolean? rather than starting at false, so a missing key
        // can be told apart from an explicit false and reported by missingProperty.
        var camera: Boolean? = null
        var keyboard: Boolean? = null
        var destructive: Boolean? = null
        var icon: IxdatiaNotification.Action.Icon? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for type, label, camera or keyboard throws immediately through
                // unexpectedNull, which names the field and the reader path.
                0 -> type = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                1 -> label = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("label", "label", reader)
                2 -> target = this.nullableStringAdapter.fromJson(reader)
                3 -> camera = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("camera", "camera", reader)
                4 -> keyboard = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("keyboard", "keyboard", reader)
                5 -> destructive = this.nullableBooleanAdapter.fromJson(reader)
                // icon is read by whatever adapter Moshi supplies for Action.Icon; a JSON null
                // leaves it null.
                6 -> icon = this.nullableIconAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The required fields are checked only here, after endObject, and in argument order. For
        // input {"label":"Ok"}, the whole object is consumed first, and then missingProperty
        // reports type, since it is checked before camera and keyboard.
        return IxdatiaNotification.Action(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            target = target,
            camera = camera ?: throw Util.missingProperty("camera", "camera", reader),
            keyboard = keyboard ?: throw Util.missingProperty("keyboard", "keyboard", reader),
            destructive = destructive,
            icon = icon
        )
    }

    override fun toJson(writer: JsonWriter, value_: IxdatiaNotification.Action?) {
        // A null Action is refused directly; nullable Actions must be written through the adapter
        // returned by nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("label")
        this.stringAdapter.toJson(writer, value_.label)
        writer.name("target")
        this.nullableStringAdapter.toJson(writer, value_.target)
        writer.name("camera")
        this.booleanAdapter.toJson(writer, value_.camera)
        writer.name("keyboard")
        this.booleanAdapter.toJson(writer, value_.keyboard)
        writer.name("destructive")
        this.nullableBooleanAdapter.toJson(writer, value_.destructive)
        writer.name("icon")
        this.nullableIconAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
