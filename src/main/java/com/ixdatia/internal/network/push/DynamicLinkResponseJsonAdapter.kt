/*
 * Converts DynamicLinkResponse to and from a JSON object with one required key, link. Moshi's
 * adapter for IxdatiaDynamicLink reads and writes the nested value. Parsing fails if link is
 * missing or null, and other keys are skipped.
 */
package com.ixdatia.internal.network.push

import com.ixdatia.models.IxdatiaDynamicLink
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DynamicLinkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DynamicLinkResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("link")

    private val ixdatiaDynamicLinkAdapter: JsonAdapter<IxdatiaDynamicLink> =
        moshi.adapter(IxdatiaDynamicLink::class.java, emptySet(), "link")

    /**
     * 41 = 20 for GeneratedJsonAdapter + 19 for DynamicLinkResponse + 2 parentheses.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter").append('(').append("DynamicLinkResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DynamicLinkResponse {
        var link: IxdatiaDynamicLink? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The delegate adapter parses the whole nested object; a JSON null here throws at
                // once.
                0 -> link = ixdatiaDynamicLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link",
                    "link", reader)
                else -> {}
            }
        }
        reader.endObject()
        // This runs only after endObject, so an object without link, such as {}, throws a
        // missing-property error instead of building a response.
        return DynamicLinkResponse(
            link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DynamicLinkResponse?) {
        // Null input is refused; wrap the adapter with nullSafe to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        ixdatiaDynamicLinkAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
