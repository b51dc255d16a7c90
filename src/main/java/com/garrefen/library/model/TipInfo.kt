/*
 * Wraps a single tip amount so that it can travel through an Android Parcel.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Tip information.
 *
 * @param amount tip amount.
 */
class TipInfo(var amount: Double = 0.0) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The amount is the only value written, so createFromParcel reads exactly one double back;
        // an amount left at its default travels as 0.0.
        parcel.writeDouble(amount)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TipInfo> = Creator()
    }

    class Creator : Parcelable.Creator<TipInfo> {
        override fun createFromParcel(parcel: Parcel): TipInfo {
            return TipInfo(parcel.readDouble())
        }

        override fun newArray(size: Int): Array<TipInfo?> {
            return arrayOfNulls(size)
        }
    }
}
