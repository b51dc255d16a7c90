/*
 * Describes an entrance by its full name, short name and an optional coordinate list.
 */
package com.garrefen.library.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Entrance(
        val name: String? = null,
        @SerializedName("short_name")
        val shortName: String? = null,
        @SerializedName("coordinate")
        val coordinate: List<Double>? = null
) : Parcelable {

    fun getLocation(): GeoLocation? {
        // [10.7, 106.6] gives GeoLocation(10.7, 106.6). A one-element list passes the same value
        // twice, and a null or empty list gives null.
        return if (coordinate != null && !coordinate.isEmpty()) {
            GeoLocation(coordinate.first(), coordinate.last())
        } else {
            null
        }
    }
}
