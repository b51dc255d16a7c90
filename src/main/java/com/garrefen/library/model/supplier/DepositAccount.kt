package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A driver's (supplier's) deposit balance, per currency (VND).
 */
class DepositAccount(
    @SerializedName("VND") var vnd: Double = 0.0,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(vnd)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositAccount> = object : Parcelable.Creator<DepositAccount> {
            override fun createFromParcel(parcel: Parcel) = DepositAccount(parcel.readDouble())
            override fun newArray(size: Int): Array<DepositAccount?> = arrayOfNulls(size)
        }
    }
}
