/*
 * Holds one payment's text, amount, and item and order ids. Gson reads it from JSON using the
 * serialized field names, and it is passed between Android components as a Parcelable. The parcel
 * constructor must read the fields in exactly the order that writeToParcel writes them.
 */
package com.garrefen.library.model.payment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentData(
    val data: String? = null,
    val description: String? = null,
    val title: String? = null,
    val amount: Int? = null,
    @SerializedName("item_id")
    val itemId: String? = null,
    @SerializedName("order_id")
    val orderId: String? = null,
    @Transient
    val showDescription: Boolean = true,
) : Parcelable {
    /**
     * The amount is read as a presence flag and then a value, so a flag of 0 gives null and the
     * second int is never read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    /**
     * Uses title when description is null or empty, so a description of "" with title "Fee"
     * returns "Fee".
     */
    fun paymentInfo() = if (description?.isNotEmpty() == true) description else title

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
        parcel.writeString(description)
        parcel.writeString(title)
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
        parcel.writeString(itemId)
        parcel.writeString(orderId)
        parcel.writeInt(if (showDescription) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentData> {
        override fun createFromParcel(parcel: Parcel): PaymentData {
            return PaymentData(parcel)
        }

        override fun newArray(size: Int): Array<PaymentData?> {
            return arrayOfNulls(size)
        }
    }
}
