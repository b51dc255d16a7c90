/*
 * Holds one payment option as read from JSON by Gson, with "payment" and "description_vi_vn"
 * mapped to their properties, and carries it between Android components as a Parcel. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order: method, order,
 * description, Vietnamese description, then the availability flag.
 */
package com.garrefen.library.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentInfo(
        @SerializedName("payment")
        var paymentMethod: PaymentMethod,
        var order: Int,
        var description: String?,
        @SerializedName("description_vi_vn")
        var descriptionVi: String?,
        var isAvailable: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum writes its own constant name first, so the creator must read it back through
        // PaymentMethod.CREATOR before reading order.
        paymentMethod.writeToParcel(parcel, flags)
        parcel.writeInt(order)
        parcel.writeString(description)
        parcel.writeString(descriptionVi)
        // The Boolean is stored as an int, and any nonzero int reads back as true.
        parcel.writeInt(if (isAvailable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInfo> = object : Parcelable.Creator<PaymentInfo> {
            override fun createFromParcel(parcel: Parcel): PaymentInfo {
                // These arguments follow the write order exactly, so reordering either side would
                // misread every field.
                return PaymentInfo(
                        PaymentMethod.CREATOR.createFromParcel(parcel),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<PaymentInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
