/*
 * Request body holding an amount and a payment provider, which can also be passed between Android
 * components as a Parcelable.
 */
package com.garrefen.usercore.api.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AmountBody(
        @SerializedName("amount")
        val amount: Long,
        @SerializedName("payment_provider")
        val paymentProvider: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmountBody> = Creator()
    }

    class Creator : Parcelable.Creator<AmountBody> {
        /**
         * Reads the amount first and then the provider, matching writeToParcel's order; reordering
         * either side breaks the round trip.
         */
        override fun createFromParcel(parcel: Parcel) = AmountBody(
            parcel.readLong(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<AmountBody?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(amount)
        parcel.writeString(paymentProvider)
    }
}
