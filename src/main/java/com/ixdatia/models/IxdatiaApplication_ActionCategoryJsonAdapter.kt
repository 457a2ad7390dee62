/*
 * Converts ActionCategory values to and from JSON objects with Moshi. fromJson matches each key
 * against the options table by index and hands its value to a field adapter. Unknown keys are
 * skipped, and the object is built only after endObject, so absent required fields are caught
 * there. toJson writes all four keys in a fixed order.
 */
package com.ixdatia.models

import com.ixdatia.models.IxdatiaApplication.ActionCategory
import com.ixdatia.models.IxdatiaNotification.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class IxdatiaApplication_ActionCategoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActionCategory>() {
    /**
     * selectName returns the position of the matched key in this list, so the when branches 0 to 3
     * in fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "description",
            "actions")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "description")

    /**
     * A parameterized type makes Moshi resolve an adapter for List of Action rather than a raw
     * List.
     */
    private val listOfActionAdapter: JsonAdapter<List<Action>> =
            moshi.adapter<List<Action>>(Types.newParameterizedType(List::class.java, Action::class.java), emptySet(), "actions")

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("IxdatiaApplication.ActionCategory").append(')')
    }

    override fun fromJson(reader: JsonReader): ActionCategory {
        var type: String? = null
        var name: String? = null
        var description: String? = null
        var actions: List<Action>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for type or name throws at once, while a key that is
                // absent entirely is detected only after the loop.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                // A repeated key simply overwrites the earlier value, here and in every other
                // branch.
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> actions =
                        listOfActionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actions",
                        "actions", reader)
            }
        }
        reader.endObject()
        // For example, {"name":"x","actions":[]} reaches this point with type still null and
        // throws missingProperty for type.
        return ActionCategory(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description,
            actions = actions ?: throw Util.missingProperty("actions", "actions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActionCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        // The key is always emitted; whether a null description appears in the output depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("actions")
        listOfActionAdapter.toJson(writer, value_.actions)
        writer.endObject()
    }
}
