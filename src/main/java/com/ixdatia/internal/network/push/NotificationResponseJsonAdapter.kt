/*
 * Converts a NotificationResponse to and from a JSON object keyed by "notification", handing the
 * nested value to the adapter Moshi supplies for Notification. Reading fails when that key is
 * missing or null, and it skips unknown keys.
 */
package com.ixdatia.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NotificationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationResponse>() {
  /**
   * selectName returns 0 for "notification" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("notification")

  private val notificationAdapter: JsonAdapter<NotificationResponse.Notification> =
      moshi.adapter<NotificationResponse.Notification>(NotificationResponse.Notification::class.java,
      emptySet(), "notification")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NotificationResponse").append(')') }

  public override fun fromJson(reader: JsonReader): NotificationResponse {
    var notification: NotificationResponse.Notification? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> notification =
            notificationAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("notification", "notification", reader)
        -1 -> {
          // Skipping both the name and its value keeps the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "notification" appears twice, the last value read wins.
    return NotificationResponse(
        notification = notification ?:
            throw Util.missingProperty("notification", "notification", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NotificationResponse?) {
    // A null response can be written only through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notification")
    notificationAdapter.toJson(writer, value_.notification)
    writer.endObject()
  }
}
