/*
 * Wraps one identification flag as a Parcelable and stores the Boolean as an int.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

data class Momo(
    val isDentified: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt()!=0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 for true and 0 for false. The parcel constructor reads any nonzero int back as
        // true.
        parcel.writeInt(if(isDentified)1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Momo> {
        override fun createFromParcel(parcel: Parcel): Momo {
            return Momo(parcel)
        }

        override fun newArray(size: Int): Array<Momo?> {
            return arrayOfNulls(size)
        }
    }

}
