/*
 * Pairs a coordinates string with a type string and passes both through an Android parcel in that
 * order.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

data class Geometry(
    val coordinates: String = "",
    val type: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coordinates)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * readString()!! throws on a null string, but writeToParcel only ever writes the two non-null
     * properties, so its own output reads back intact.
     */
    companion object CREATOR : Parcelable.Creator<Geometry> {
        override fun createFromParcel(parcel: Parcel): Geometry {
            return Geometry(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Geometry?> {
            return arrayOfNulls(size)
        }
    }
}
