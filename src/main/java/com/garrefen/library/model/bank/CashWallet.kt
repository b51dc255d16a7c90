/*
 * Wraps optional PayMe details and parcels them as a presence flag followed by the PayMeInfo
 * fields.
 */
package com.garrefen.library.model.bank

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CashWallet(
    @SerializedName("payme") val payme: PayMeInfo?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CashWallet> {
        override fun createFromParcel(parcel: Parcel): CashWallet {
            return CashWallet(parcel)
        }

        override fun newArray(size: Int): Array<CashWallet?> {
            return arrayOfNulls(size)
        }
    }

    fun hasPayMeInfo(): Boolean {
        // Elvis binds tighter than the comparison, so this is (length ?: 0) > 0. A null payme or
        // accountId counts as 0, and only a non-empty account id returns true.
        return payme?.accountId?.length ?: 0 > 0
    }

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PayMeInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (payme == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payme.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
