/*
 * Holds a do-not-disturb window as a start and an end IxdatiaTime, is parcelable on Android, and
 * converts to and from org.json objects by passing their text through an adapter taken once from
 * the shared Moshi instance.
 */
package com.ixdatia.models

import android.os.Parcelable
import com.ixdatia.Ixdatia
import com.ixdatia.internal.getMoshi
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
@JsonClass(generateAdapter = true)
public data class IxdatiaDoNotDisturb(
    /**
     * The start time.
     */
    val start: IxdatiaTime,

    /**
     * The end time.
     */
    val end: IxdatiaTime,
) : Parcelable {

    public companion object {
        private val adapter = Ixdatia.getMoshi().adapter(IxdatiaDoNotDisturb::class.java)

        public fun fromJson(json: JSONObject): IxdatiaDoNotDisturb {
            return requireNotNull(adapter.fromJson(json.toString()))
        }
    }

    public fun toJson(): JSONObject = JSONObject(adapter.toJson(this))
}
