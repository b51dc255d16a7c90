/*
 * Account balance holding one vnd amount, carried through a Parcel as a single double that the
 * Parcel constructor reads back; CREATOR builds instances and arrays from that.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

data class MainAccount(
    val vnd: Double = 0.0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(vnd)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainAccount> {
        override fun createFromParcel(parcel: Parcel): MainAccount {
            return MainAccount(parcel)
        }

        override fun newArray(size: Int): Array<MainAccount?> {
            return arrayOfNulls(size)
        }
    }
}
