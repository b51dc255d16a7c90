/*
 * Carries an optional price parsed from the JSON price field and parcels it as a flagged double.
 */
package com.garrefen.usercore.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ValidateSubscriptionRes (
    @SerializedName("price")
    val price: Double? = null
): Parcelable{
    // The price is preceded by a presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
    ) {
    }

    /**
     * Because price is a val, the null check smart-casts it directly. For example, 4.99 writes
     * flag 1 then 4.99, while null writes only 0, which the constructor reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateSubscriptionRes> {
        override fun createFromParcel(parcel: Parcel): ValidateSubscriptionRes {
            return ValidateSubscriptionRes(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the Parcel framework to fill.
         */
        override fun newArray(size: Int): Array<ValidateSubscriptionRes?> {
            return arrayOfNulls(size)
        }
    }

}
