/*
 * Holds one card payment method, filled by Gson from the JSON keys named in its annotations, and
 * made Parcelable so it can be placed in Intents and Bundles. writeToParcel and CREATOR form a
 * pair: the four strings are written and read in the same fixed order. toPayment converts the card
 * into a Payment, reusing the title for every name.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.library.model.payment.Payment
import com.google.gson.annotations.SerializedName

data class CardPaymentDetail(
    @SerializedName("icon_url") var iconUrl: String? = null,
    @SerializedName("method_title") var methodTitle: String? = null,
    @SerializedName("method_id") var methodId: String? = null,
    @SerializedName("method_type") var methodType: String? = null
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order is iconUrl, methodTitle, methodId, methodType; createFromParcel reads by position,
        // so reordering either side swaps field values.
        dest.writeString(this.iconUrl)
        dest.writeString(this.methodTitle)
        dest.writeString(this.methodId)
        dest.writeString(this.methodType)
    }

    /**
     * The title fills both names and both short names. code is the lowercased title, for example
     * "Visa" gives "visa", or empty when the title is null.
     */
    fun toPayment(): Payment {
        // Descriptions become empty strings and index 0, because the card has no fields for them.
        return Payment(
            nameVi = this.methodTitle,
            nameEn = this.methodTitle,
            code = this.methodTitle?.lowercase() ?: "",
            iconUrl = this.iconUrl,
            descriptionVi = "",
            descriptionEn = "",
            index = 0,
            shortNameVi = this.methodTitle,
            shortNameEn = this.methodTitle,
            methodType = this.methodType,
            methodId = this.methodId,
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardPaymentDetail> =
            object : Parcelable.Creator<CardPaymentDetail> {
                override fun createFromParcel(source: Parcel): CardPaymentDetail {
                    // Arguments follow constructor order, which matches the write order; null
                    // strings come back as null.
                    return CardPaymentDetail(
                        source.readString(), source.readString(),
                        source.readString(), source.readString()
                    )
                }

                override fun newArray(size: Int): Array<CardPaymentDetail?> {
                    // Backs typed-array creation for Parcelable arrays; every slot starts null.
                    return arrayOfNulls(size)
                }
            }
    }
}
