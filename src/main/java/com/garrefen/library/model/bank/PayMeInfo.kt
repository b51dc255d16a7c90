/*
 * Carries the PayMe status, account id and name, mapped from JSON keys of the same meaning and
 * parcelled as three strings.
 */
package com.garrefen.library.model.bank

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayMeInfo(
    @SerializedName("status") val status: String? = null,
    @SerializedName("account_id") var accountId: String? = null,
    @SerializedName("name") var name: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PayMeInfo> {
        override fun createFromParcel(parcel: Parcel): PayMeInfo {
            return PayMeInfo(parcel)
        }

        override fun newArray(size: Int): Array<PayMeInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads status, accountId, then name, the order writeToParcel uses. Because all three are
     * strings, changing the order on one side only would swap values silently.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(accountId)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

}
