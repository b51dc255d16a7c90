/*
 * Wraps one waiting_fee integer read by Gson and parcels it as a single int, which the Parcel
 * constructor reads back.
 */
package com.garrefen.library.model.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WaitingFee(
    @SerializedName("waiting_fee")
    val waitingFee: Int
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    ) {
    }

    /**
     * Writes only the int, with no presence flag, because waitingFee is non-nullable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(waitingFee)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WaitingFee> {
        override fun createFromParcel(parcel: Parcel): WaitingFee {
            return WaitingFee(parcel)
        }

        override fun newArray(size: Int): Array<WaitingFee?> {
            return arrayOfNulls(size)
        }
    }
}
