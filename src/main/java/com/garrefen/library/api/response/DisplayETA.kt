/*
 * Describes one displayed ETA entry, made of a status code, display text and a minutes value, that
 * Gson reads from snake_case keys. As a Parcelable, writeToParcel and Creator must keep the same
 * order: status, content, eta.
 */
package com.garrefen.library.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DisplayETA(
    @SerializedName("status")
    val status: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("eta_mins")
    val eta: Double
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = Creator()

        /**
         * Status values that callers can compare against status; nothing in this class checks
         * status against them.
         */
        const val DELIVERED   = "DELIVERED"
        const val FAILED      = "FAILED"
        const val NOT_MOVING  = "NOT_MOVING"
        const val SHIPPING    = "SHIPPING"
        const val ARRIVING    = "ARRIVING"
        const val ARRIVED     = "ARRIVED"
        const val PICKING_UP  = "PICKING_UP"
        const val PICKED_UP   = "PICKED_UP"
        const val WRONG_PATH_ORDER = "WRONG_PATH_ORDER"
    }

    class Creator : Parcelable.Creator<DisplayETA> {
        override fun createFromParcel(parcel: Parcel): DisplayETA {
            // Reads in the order writeToParcel writes; if either string was null, !! throws.
            return DisplayETA(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<DisplayETA?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(content)
        parcel.writeDouble(eta)
    }

    override fun describeContents(): Int {
        return 0
    }
}
