/*
 * Parcels a nearby-destination assignment setting together with its Destination. Fields are
 * written and read in the same order: flag, timestamp, nested destination, cod amount, then
 * sequence.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

data class AssignOrderNearbyDestination(
    val enable: Boolean = false,
    val lastUpdate: Double = 0.toDouble(),
    val destination: Destination,
    val cod: Double = 0.toDouble(),
    val seq: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as the int 1 or 0, and createFromParcel treats any non-zero int as
        // true.
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeDouble(lastUpdate)
        destination.writeToParcel(parcel, flags)
        parcel.writeDouble(cod)
        parcel.writeInt(seq)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AssignOrderNearbyDestination> {
        override fun createFromParcel(parcel: Parcel): AssignOrderNearbyDestination {
            // Destination.CREATOR reads the destination inline between the two doubles, so it must
            // consume exactly what destination.writeToParcel wrote.
            return AssignOrderNearbyDestination(
                parcel.readInt() != 0,
                parcel.readDouble(),
                Destination.CREATOR.createFromParcel(parcel),
                parcel.readDouble(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AssignOrderNearbyDestination?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssignOrderNearbyDestination> = Creator()
    }
}
