/*
 * Converts between JSON objects and ApplicationResponse.Application values using Moshi. The
 * constructor resolves one delegate adapter per property type, and both directions route each
 * field through its delegate while handling braces and key names here. fromJson matches keys by
 * position in a fixed option list, keeps each value in a local until the object closes, then
 * validates and builds the result; toJson writes every key in a fixed order.
 */
package com.ixdatia.internal.network.push

import com.ixdatia.models.IxdatiaApplication
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ApplicationResponse_ApplicationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApplicationResponse.Application>() {

    /**
     * selectName returns a name's position in this list, so "_id" is 0 and
     * "enforceEventNameRestrictions" is 10; reordering or inserting a name without renumbering the
     * when branches in fromJson would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "name",
        "category",
        "services",
        "inboxConfig",
        "regionConfig",
        "userDataFields",
        "actionCategories",
        "enforceSizeLimit",
        "enforceTagRestrictions",
        "enforceEventNameRestrictions",
    )

    /**
     * Shared by the _id, name and category fields; the last argument is only the field name Moshi
     * uses when reporting a lookup failure.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * The map's value type uses the boxed Boolean class because a type argument of a parameterized
     * Java type cannot be primitive.
     */
    private val mapOfStringBooleanAdapter = moshi.adapter<Map<String, Boolean>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Boolean::class.javaObjectType),
        emptySet(),
        "services",
    )

    private val nullableInboxConfigAdapter = moshi.adapter<IxdatiaApplication.InboxConfig?>(
        IxdatiaApplication.InboxConfig::class.java,
        emptySet(),
        "inboxConfig",
    )

    private val nullableRegionConfigAdapter = moshi.adapter<IxdatiaApplication.RegionConfig?>(
        IxdatiaApplication.RegionConfig::class.java,
        emptySet(),
        "regionConfig",
    )

    private val listOfUserDataFieldAdapter = moshi.adapter<List<IxdatiaApplication.UserDataField>>(
        Types.newParameterizedType(List::class.java, IxdatiaApplication.UserDataField::class.java),
        emptySet(),
        "userDataFields",
    )

    private val listOfActionCategoryAdapter = moshi.adapter<List<ApplicationResponse.Application.ActionCategory>>(
        Types.newParameterizedType(List::class.java, ApplicationResponse.Application.ActionCategory::class.java),
        emptySet(),
        "actionCategories",
    )

    /**
     * Serves only the required enforceSizeLimit; the two optional flags go through
     * nullableBooleanAdapter instead.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "enforceSizeLimit",
    )

    /**
     * The boxed class lets this adapter return null for a JSON null; it is shared by
     * enforceTagRestrictions and enforceEventNameRestrictions.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "enforceTagRestrictions",
    )

    override fun toString(): String {
        // 53 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 31 for the
        // class name and 1 for the parenthesis.
        return buildString(53) {
            append("GeneratedJsonAdapter(").append("ApplicationResponse.Application").append(')')
        }
    }

    /**
     * A required field fails at once when it is read as JSON null (unexpectedNull), but only after
     * the whole object is consumed when it is absent (missingProperty); both errors carry the
     * property name, the JSON key and the reader's path.
     */
    override fun fromJson(reader: JsonReader): ApplicationResponse.Application {
        // Every local starts as null so the final step can detect required keys that never
        // appeared; for nullable fields an absent key and an explicit null give the same result.
        var id: String? = null
        var name: String? = null
        var category: String? = null
        var services: Map<String, Boolean>? = null
        var inboxConfig: IxdatiaApplication.InboxConfig? = null
        var regionConfig: IxdatiaApplication.RegionConfig? = null
        var userDataFields: List<IxdatiaApplication.UserDataField>? = null
        var actionCategories: List<ApplicationResponse.Application.ActionCategory>? = null
        var enforceSizeLimit: Boolean? = null
        var enforceTagRestrictions: Boolean? = null
        var enforceEventNameRestrictions: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the local, so its last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their whole value, nested structures included,
                    // so extra payload fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "_id", reader)

                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> category = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader)

                3 -> services = mapOfStringBooleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("services", "services", reader)

                // No null check: inboxConfig, regionConfig and both optional flags accept JSON
                // null.
                4 -> inboxConfig = nullableInboxConfigAdapter.fromJson(reader)

                5 -> regionConfig = nullableRegionConfigAdapter.fromJson(reader)

                6 -> userDataFields = listOfUserDataFieldAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userDataFields", "userDataFields", reader)

                7 -> actionCategories = listOfActionCategoryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("actionCategories", "actionCategories", reader)

                8 -> enforceSizeLimit = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enforceSizeLimit", "enforceSizeLimit", reader)

                9 -> enforceTagRestrictions = nullableBooleanAdapter.fromJson(reader)

                10 -> enforceEventNameRestrictions = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Example: an object with every key except enforceSizeLimit passes the loop and the checks
        // for id through actionCategories, then throws missingProperty at the enforceSizeLimit
        // check.
        return ApplicationResponse.Application(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            category = category ?: throw Util.missingProperty("category", "category", reader),
            services = services ?: throw Util.missingProperty("services", "services", reader),
            inboxConfig = inboxConfig, // property type is nullable
            regionConfig = regionConfig, // property type is nullable
            userDataFields = userDataFields
                ?: throw Util.missingProperty("userDataFields", "userDataFields", reader),
            actionCategories = actionCategories
                ?: throw Util.missingProperty("actionCategories", "actionCategories", reader),
            enforceSizeLimit = enforceSizeLimit
                ?: throw Util.missingProperty("enforceSizeLimit", "enforceSizeLimit", reader),
            enforceTagRestrictions = enforceTagRestrictions, // property type is nullable
            enforceEventNameRestrictions = enforceEventNameRestrictions, // property type is nullable
        )
    }

    /**
     * A null top-level value throws instead of writing JSON null; otherwise all eleven keys are
     * written in option-list order, with the four nullable values passed to their delegates as
     * they are.
     */
    override fun toJson(writer: JsonWriter, value_: ApplicationResponse.Application?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("category")
        stringAdapter.toJson(writer, value_.category)

        writer.name("services")
        mapOfStringBooleanAdapter.toJson(writer, value_.services)

        writer.name("inboxConfig")
        nullableInboxConfigAdapter.toJson(writer, value_.inboxConfig)

        writer.name("regionConfig")
        nullableRegionConfigAdapter.toJson(writer, value_.regionConfig)

        writer.name("userDataFields")
        listOfUserDataFieldAdapter.toJson(writer, value_.userDataFields)

        writer.name("actionCategories")
        listOfActionCategoryAdapter.toJson(writer, value_.actionCategories)

        writer.name("enforceSizeLimit")
        booleanAdapter.toJson(writer, value_.enforceSizeLimit)

        writer.name("enforceTagRestrictions")
        nullableBooleanAdapter.toJson(writer, value_.enforceTagRestrictions)

        writer.name("enforceEventNameRestrictions")
        nullableBooleanAdapter.toJson(writer, value_.enforceEventNameRestrictions)

        writer.endObject()
    }
}
