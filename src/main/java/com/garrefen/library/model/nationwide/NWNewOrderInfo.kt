/*
 * Bundles an order request: a list of NWRecipientInfo path entries, a service id, an optional
 * promo code, a payment method and a token. writeToParcel emits a presence flag, the path count
 * and each entry, then the four strings, and the Parcel constructor reads them back in that exact
 * order.
 */
package com.garrefen.library.model.nationwide

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NWNewOrderInfo(
    val path: List<NWRecipientInfo>?,
    val serviceId: String = "",
    val promoCode: String? = null,
    @SerializedName("payment_method")
    val paymentMethod: String,
    val token: String = ""
): Parcelable{

    /**
     * Joins each path entry's text, then serviceId and promoCode, with no separators;
     * paymentMethod and token are left out, and a null promoCode is appended as the text "null".
     */
    override fun toString(): String{
        var stringResult = ""
        path?.forEach {
            stringResult += it.toString()
        }
        stringResult += serviceId
        stringResult += promoCode
        return stringResult
    }

    /**
     * The non-null assertions on serviceId, paymentMethod and token throw if the parcel holds null
     * there; writeToParcel writes these fields from non-null properties.
     */
    constructor(parcel: Parcel): this(
        if(parcel.readInt() == 0){
            null
        }else{
            val listSize = parcel.readInt()
            val path = mutableListOf<NWRecipientInfo>()
            for (i in 0 until listSize){
                path.add(NWRecipientInfo.CREATOR.createFromParcel(parcel))
            }
            path
        },
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (path == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(path.size)
            path.forEach { l -> l.writeToParcel(dest, flags) }
        }
        dest.writeString(serviceId)
        dest.writeString(promoCode)
        dest.writeString(paymentMethod)
        dest.writeString(token)
    }

    companion object CREATOR : Parcelable.Creator<NWNewOrderInfo> {
        override fun createFromParcel(parcel: Parcel): NWNewOrderInfo {
            return NWNewOrderInfo(parcel)
        }

        override fun newArray(size: Int): Array<NWNewOrderInfo?> {
            return arrayOfNulls(size)
        }
    }
}
