/*
 * Holds one package's weight, three dimensions, quantity and optional name, and flattens them to a
 * Parcel as four doubles, an int and a string. The parcel constructor reads them back in that same
 * sequence, so reordering either side alone would shift every value.
 */
package com.garrefen.library.model.nationwide

import android.os.Parcel
import android.os.Parcelable

data class IntercityOrderPackageDetail(
    val weight: Double,
    val height: Double,
    val width: Double,
    val length: Double,
    val quantity: Int,
    val name: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(weight)
        parcel.writeDouble(height)
        parcel.writeDouble(width)
        parcel.writeDouble(length)
        parcel.writeInt(quantity)
        // Written last, a null name is stored and restored as null because readString accepts
        // null.
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntercityOrderPackageDetail> {
        override fun createFromParcel(parcel: Parcel): IntercityOrderPackageDetail {
            return IntercityOrderPackageDetail(parcel)
        }

        override fun newArray(size: Int): Array<IntercityOrderPackageDetail?> {
            return arrayOfNulls(size)
        }
    }
}
