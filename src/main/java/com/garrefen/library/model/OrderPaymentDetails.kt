/*
 * Holds the payment method chosen for an order (icon, title, id and type) as strings mapped by
 * Gson, and makes them parcelable. It can be built from a Payment and turned back into one. Going
 * from Payment to this class and back is lossy: only the result of name() is kept, as methodTitle,
 * so the rebuilt Payment has one title in every name field and no descriptions.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.library.model.payment.Payment
import com.google.gson.annotations.SerializedName

/**
 * @suppress
 */
data class OrderPaymentDetails(
        @SerializedName("icon_url")
        var  iconUrl: String?= null,
        @SerializedName("method_title")
        var  methodTitle: String? = null,
        @SerializedName("method_id")
        var  methodId: String? = null,
        @SerializedName("method_type")
        var  methodType: String? = null


) : Parcelable {
    /**
     * The fields are written in this order because CREATOR.createFromParcel reads them in the same
     * order as constructor arguments; reordering either side swaps values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl)
        parcel.writeString(methodTitle)
        parcel.writeString(methodId)
        parcel.writeString(methodType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderPaymentDetails> {
            override fun createFromParcel(parcel: Parcel) = OrderPaymentDetails(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
            override fun newArray(size: Int): Array<OrderPaymentDetails?> = arrayOfNulls(size)
        }
    }

    /**
     * this() runs first, so every field starts null. A null payment leaves all four fields null,
     * because each read goes through a safe call.
     */
    constructor(payment: Payment?) : this() {
        this.iconUrl = payment?.iconUrl
        // name() is called here rather than a stored name field being copied, so whatever text it
        // returns at construction time becomes the single title.
        this.methodTitle = payment?.name()
        this.methodId =  payment?.methodId
        this.methodType = payment?.methodType
    }

    /**
     * methodTitle fills both names and both short names, so every language shows the same text.
     * The descriptions are empty, and code comes from the caller because this class does not keep
     * it.
     */
    fun toMapToPayment(code: String): Payment{
        return Payment(
                nameVi = this.methodTitle,
                nameEn = this.methodTitle,
                code = code,
                iconUrl = this.iconUrl,
                descriptionVi = "",
                descriptionEn = "",
                methodId = this.methodId,
                shortNameVi = this.methodTitle,
                shortNameEn = this.methodTitle,
                methodType = this.methodType
        )
    }
}
