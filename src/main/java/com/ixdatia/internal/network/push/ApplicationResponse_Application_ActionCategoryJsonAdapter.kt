/*
 * Converts between JSON objects and ApplicationResponse.Application.ActionCategory values using
 * Moshi, including the nested list of NotificationResponse.Notification.Action items. fromJson
 * collects the four fields into locals, skipping unknown keys, and validates the required ones
 * only after the object closes; toJson writes all four keys in a fixed order through the delegates
 * resolved in the constructor.
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ApplicationResponse_Application_ActionCategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApplicationResponse.Application.ActionCategory>() {

    /**
     * The when branches in fromJson rely on these positions: "type" is 0 and "actions" is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "name",
        "description",
        "actions",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    /**
     * Used only for description, the one field that may be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description",
    )

    private val listOfActionAdapter = moshi.adapter<List<NotificationResponse.Notification.Action>>(
        Types.newParameterizedType(List::class.java, NotificationResponse.Notification.Action::class.java),
        emptySet(),
        "actions",
    )

    override fun toString(): String {
        // 68 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 46 for the
        // class name and 1 for the parenthesis.
        return buildString(68) {
            append("GeneratedJsonAdapter(").append("ApplicationResponse.Application.ActionCategory").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApplicationResponse.Application.ActionCategory {
        var type: String? = null
        var name: String? = null
        var description: String? = null
        var actions: List<NotificationResponse.Notification.Action>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for type, name or actions fails here, before the rest of the object
                // is read.
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> description = nullableStringAdapter.fromJson(reader)

                3 -> actions = listOfActionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("actions", "actions", reader)
            }
        }
        reader.endObject()

        // Example: an object with type, name and actions but no description builds a category
        // whose description is null; leaving out actions instead throws missingProperty.
        return ApplicationResponse.Application.ActionCategory(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description, // property type is nullable
            actions = actions ?: throw Util.missingProperty("actions", "actions", reader),
        )
    }

    /**
     * A null value throws rather than writing JSON null, and description is written even when it
     * is null.
     */
    override fun toJson(writer: JsonWriter, value_: ApplicationResponse.Application.ActionCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("actions")
        listOfActionAdapter.toJson(writer, value_.actions)

        writer.endObject()
    }
}
