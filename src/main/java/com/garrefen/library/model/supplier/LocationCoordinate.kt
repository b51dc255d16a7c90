/*
 * Parcelable list of coordinate values with a type string, written and read in one fixed order: a
 * presence flag, then the size and values, then the type.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

data class LocationCoordinate(
    val coordinates: List<Double>?,
    val type: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // A leading 0 marks a null list, otherwise the size and the values follow
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readDouble() },
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as the flag 0 alone, so the reader reads no size and no values.
        if (coordinates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the values so the reader knows how many doubles to read; for
            // example, [105.8, 21.0] is written as 1, 2, 105.8, 21.0.
            parcel.writeInt(coordinates.size)
            for (value in coordinates) {
                parcel.writeDouble(value)
            }
        }
        // It is read back with readString()!!, which holds because type is a non-null String.
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationCoordinate> {
        override fun createFromParcel(parcel: Parcel): LocationCoordinate {
            return LocationCoordinate(parcel)
        }

        override fun newArray(size: Int): Array<LocationCoordinate?> {
            return arrayOfNulls(size)
        }
    }
}
