/*
 * Converts ApplicationResponse to and from a JSON object that holds one "application" key, and
 * hands the nested value to an Application adapter obtained from Moshi. Reading throws when that
 * key is null or absent. Writing refuses a null root value.
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApplicationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApplicationResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("application")

    private val applicationAdapter: JsonAdapter<ApplicationResponse.Application> =
        moshi.adapter(ApplicationResponse.Application::class.java, emptySet(), "application")

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("ApplicationResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApplicationResponse {
        var application: ApplicationResponse.Application? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName gives 0 for "application" and -1 for any other key.
            when (reader.selectName(options)) {
                0 -> application = applicationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "application",
                        "application",
                        reader,
                    )

                -1 -> {
                    // Skipping both the name and the value ignores unknown fields, so
                    // {"x":1,"application":{...}} reads only application. If the key appears
                    // twice, the last value wins.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If the key never appeared, application is still null here and missingProperty throws.
        return ApplicationResponse(
            application = application
                ?: throw Util.missingProperty("application", "application", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApplicationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The "application" key is written every time, because the field cannot be null.
        writer.beginObject()
        writer.name("application")
        applicationAdapter.toJson(writer, value_.application)
        writer.endObject()
    }
}
