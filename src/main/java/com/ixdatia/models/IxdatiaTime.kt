/*
 * Holds a time of day as hours and minutes, built either directly or from an "HH:mm" string, and
 * formats it back to zero-padded text. Every construction is range-checked, and the class can
 * travel in Android Parcels and be read from JSON.
 */
package com.ixdatia.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Locale

@JsonClass(generateAdapter = true)
@Parcelize
public data class IxdatiaTime(
    public val hours: Int,
    public val minutes: Int,
) : Parcelable {

    /**
     * This constructor splits timeStr through parse and then runs the primary constructor's init,
     * so "7:30" gives (7, 30), while "24:00" parses but is rejected.
     */
    public constructor(
        timeStr: String
    ) : this(
        parse(timeStr).first,
        parse(timeStr).second
    )

    init {
        require(hours in (0 until 24) && minutes in (0 until 60)) { "Invalid time '$hours:$minutes'." }
    }

    public fun format(): String {
        // Pads to two digits, so IxdatiaTime(9, 5) formats as "09:05".
        return String.format(Locale.US, "%02d:%02d", hours, minutes)
    }

    internal companion object {

        // Expects "HH:mm"; both parts must be integers.
        private fun parse(timeStr: String): Pair<Int, Int> {
            val parts = timeStr.split(":")

            // "12:30:00" splits into three parts and "1230" into one, so both are rejected here.
            if (parts.size != 2)
                throw IllegalArgumentException("Invalid time string.")

            val hours = parts[0].toIntOrNull()
            // toIntOrNull accepts a sign but no spaces, so " 9:05" fails here, while "-1:00"
            // passes here and fails in init.
            val minutes = parts[1].toIntOrNull()

            return if (hours != null && minutes != null) {
                Pair(hours, minutes)
            } else {
                throw IllegalArgumentException("Invalid time string.")
            }
        }
    }
}
