/*
 * Converts the JSON form of a notification action to NotificationResponse.Notification.Action and
 * back with Moshi. Each recognised key is read into a local by an adapter obtained from the Moshi
 * instance. The action is then built by a plain constructor call because no property relies on a
 * default.
 */
package com.ixdatia.internal.network.push

import com.ixdatia.models.IxdatiaNotification
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NotificationResponse_Notification_ActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationResponse.Notification.Action>() {
    /**
     * Indices returned by selectName follow this order, so the when branches in fromJson must be
     * renumbered if keys are added or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "label", "target",
        "camera", "keyboard", "destructive", "icon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "label")

    /**
     * Uses the boxed Boolean type so camera, keyboard and destructive can hold null for absent or
     * explicitly null values.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "camera")

    /**
     * Icon conversion goes to whatever adapter Moshi registers for that type, and null stands for
     * an absent icon.
     */
    private val nullableIconAdapter: JsonAdapter<IxdatiaNotification.Action.Icon?> =
        moshi.adapter(IxdatiaNotification.Action.Icon::class.java, emptySet(), "icon")

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("NotificationResponse.Notification.Action").append(')')
    }

    /**
     * Only type is required: a JSON null for it throws through unexpectedNull, and its absence
     * throws through missingProperty after endObject. All other properties stay null when absent,
     * unknown keys are skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): NotificationResponse.Notification.Action {
        var type: String? = null
        var label: String? = null
        var target: String? = null
        var camera: Boolean? = null
        var keyboard: Boolean? = null
        var destructive: Boolean? = null
        var icon: IxdatiaNotification.Action.Icon? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }
                1 -> label = nullableStringAdapter.fromJson(reader)
                2 -> target = nullableStringAdapter.fromJson(reader)
                3 -> camera = nullableBooleanAdapter.fromJson(reader)
                4 -> keyboard = nullableBooleanAdapter.fromJson(reader)
                5 -> destructive = nullableBooleanAdapter.fromJson(reader)
                6 -> icon = nullableIconAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NotificationResponse.Notification.Action(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            label = label,
            target = target,
            camera = camera,
            keyboard = keyboard,
            destructive = destructive,
            icon = icon
        )
    }

    /**
     * Rejects a null action with NullPointerException and otherwise writes all seven keys in the
     * same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value: NotificationResponse.Notification.Action?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("target")
        nullableStringAdapter.toJson(writer, value.target)
        writer.name("camera")
        nullableBooleanAdapter.toJson(writer, value.camera)
        writer.name("keyboard")
        nullableBooleanAdapter.toJson(writer, value.keyboard)
        writer.name("destructive")
        nullableBooleanAdapter.toJson(writer, value.destructive)
        writer.name("icon")
        nullableIconAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}
