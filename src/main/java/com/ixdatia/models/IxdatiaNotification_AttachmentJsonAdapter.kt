/*
 * Converts IxdatiaNotification.Attachment to and from a JSON object whose "mimeType" and "uri"
 * keys are both required non-null strings. fromJson collects the values in nullable locals and
 * checks that both were seen only after the object closes; toJson writes both keys in a fixed
 * order.
 */
package com.ixdatia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IxdatiaNotification_AttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<IxdatiaNotification.Attachment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mimeType", "uri")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "mimeType")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("IxdatiaNotification.Attachment").append(')')
    }

    override fun fromJson(reader: JsonReader): IxdatiaNotification.Attachment {
        var mimeType: String? = null
        var uri: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while a key that never
                // appears fails later with missingProperty. Both raise JsonDataException.
                0 -> mimeType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mimeType", "mimeType", reader)
                1 -> uri = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uri", "uri", reader)
                -1 -> {
                    // Unknown keys are dropped, so {"mimeType":"image/png","uri":"a","size":3}
                    // reads as if "size" were absent.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mimeType is checked first, so {} reports the missing mimeType rather than the missing
        // uri.
        return IxdatiaNotification.Attachment(
            mimeType = mimeType ?: throw Util.missingProperty("mimeType", "mimeType", reader),
            uri = uri ?: throw Util.missingProperty("uri", "uri", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IxdatiaNotification.Attachment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("mimeType")
        stringAdapter.toJson(writer, value_.mimeType)
        writer.name("uri")
        stringAdapter.toJson(writer, value_.uri)
        writer.endObject()
    }
}
