/*
 * Holds a tracker record keyed by imei, with defaults of empty strings and 0.0, and parcels its
 * four fields in declaration order.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

data class Tracker(
        val imei: String = "",
        val time: Double = 0.0,
        val type: String = "",
        val push: String = ""
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel, or values land in the
     * wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imei)
        parcel.writeDouble(time)
        parcel.writeString(type)
        parcel.writeString(push)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Tracker> {
        /**
         * readString()!! throws if a null string was parcelled.
         */
        override fun createFromParcel(parcel: Parcel): Tracker {
            return Tracker(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Tracker?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tracker> = Creator()
    }
}
