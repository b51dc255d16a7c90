/*
 * Holds the icon, name and short name of one bank and parcels them as three strings in declaration
 * order.
 */
package com.garrefen.library.model.bank

import android.os.Parcel
import android.os.Parcelable

data class Metadata(
    val icon: String,
    val name: String,
    val short_name: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Metadata> {
        override fun createFromParcel(parcel: Parcel): Metadata {
            return Metadata(parcel)
        }

        override fun newArray(size: Int): Array<Metadata?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each read is forced non-null with !!. A null string in the parcel therefore throws
     * NullPointerException instead of building an object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeString(short_name)
    }

    override fun describeContents(): Int {
        return 0
    }

}
