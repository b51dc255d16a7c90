/*
 * Carries an on/off flag and an optional payment provider name, mapped from JSON keys by Gson and
 * passable through Parcels.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AutoTransferCOD(
    @SerializedName("enable") var enable: Boolean,
    @SerializedName("payment_provider") var paymentProvider: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AutoTransferCOD> {
            override fun createFromParcel(parcel: Parcel): AutoTransferCOD {
                // The Boolean travels as an Int: writeToParcel stores 1 for true and 0 for false,
                // and any non-zero value reads back as true; the int is read before the string to
                // match the write order.
                return AutoTransferCOD(parcel.readInt() != 0, parcel.readString())
            }

            override fun newArray(size: Int): Array<AutoTransferCOD?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enable) 1 else 0)
        dest.writeString(paymentProvider)
    }
}
