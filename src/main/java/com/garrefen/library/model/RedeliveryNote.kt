/*
 * Holds a redelivery address with its coordinates, a from/to time window, a note and a fee, and
 * makes it Parcelable so it can be written to and rebuilt from an Android Parcel. The parcel
 * carries no field names, so writeToParcel and CREATOR.createFromParcel must use the same field
 * order.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

data class RedeliveryNote(
    var address: String? = null,
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var from_time: Double = 0.0,
    var to_time: Double = 0.0,
    var note: String? = null,
    var fee: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeDouble(from_time)
        parcel.writeDouble(to_time)
        parcel.writeString(note)
        parcel.writeString(fee)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedeliveryNote> {
        override fun createFromParcel(parcel: Parcel): RedeliveryNote {
            // Reads back in exactly the order writeToParcel wrote: address, lat, lng, from_time,
            // to_time, note, fee.
            return RedeliveryNote(
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RedeliveryNote?> {
            return arrayOfNulls(size)
        }
    }
}
