/*
 * Wraps one required target string, is parcelable on Android, and converts to and from org.json
 * objects by passing their text through an adapter taken once from the shared Moshi instance.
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
public data class IxdatiaDynamicLink (
    val target: String,
) : Parcelable {

    public companion object {
        private val adapter = Ixdatia.getMoshi().adapter(IxdatiaDynamicLink::class.java)

        public fun fromJson(json: JSONObject): IxdatiaDynamicLink {
            return requireNotNull(adapter.fromJson(json.toString()))
        }
    }

    public fun toJson(): JSONObject = JSONObject(adapter.toJson(this))
}
