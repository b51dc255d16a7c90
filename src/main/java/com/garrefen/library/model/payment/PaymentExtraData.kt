/*
 * Carries the details of a linked card or bank account for a payment. Gson maps it from JSON using
 * the serialized names, and it is parcelled between Android components. Each nullable boolean is
 * parcelled as a presence int followed by a 0/1 value. The parcel constructor reads the fourteen
 * fields in the same order that writeToParcel writes them. The two card-number methods build
 * masked strings from cardNumber.
 */
package com.garrefen.library.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentExtraData(
    @SerializedName("is_linked")
    val isLinked: Boolean? = false,
    @SerializedName("card_type")
    val cardType: String? = null,
    @SerializedName("card_number")
    val cardNumber: String? = null,
    @SerializedName("pay_token")
    val payToken: String? = null,
    @SerializedName("ref_id")
    val refId: String? = null,

    @SerializedName("account_name")
    val accountName: String? = null,
    @SerializedName("account_number")
    val accountNumber: String? = null,
    @SerializedName("account_type")
    val accountType: String? = null,
    @SerializedName("bank_code")
    val bankCode: String? = null,
    @SerializedName("bank_name_en_us")
    val bankNameEnUs: String? = null,
    @SerializedName("bank_name_vi_vn")
    val bankNameViVn: String? = null,
    @SerializedName("bank_id")
    val bankId: String? = null,
    @SerializedName("_id")
    val _id: String? = null,
    @SerializedName("is_account_holder")
    val isAccountHolder: Boolean? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
    )

    /**
     * Keeps the first four digits, the next two digits and the last four, and masks the rest, so
     * "1234567890123456" becomes "1234 56** **** 3456". A number shorter than six characters makes
     * substring throw, and the raw or empty number is returned instead.
     */
    fun getFormattedCardNumber(): String {
        return try {
            cardNumber.orEmpty().take(4) + " ${cardNumber.orEmpty().substring(4, 6)}** **** ${cardNumber.orEmpty().takeLast(4)}"
        } catch (e: Exception) {
            cardNumber.orEmpty()
        }
    }

    fun getShortCardNumber(): String {
        // A null card number gives an empty string; otherwise "1234567890123456" becomes
        // "***3456".
        return cardNumber?.let { "***${it.takeLast(4)}" }.orEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 0 for null, or 1 followed by the value as 0/1, which matches the takeIf reads in
        // the parcel constructor.
        if (isLinked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((if (isLinked) 1 else 0).toInt())
        }
        parcel.writeString(cardType)
        parcel.writeString(cardNumber)
        parcel.writeString(payToken)
        parcel.writeString(refId)
        parcel.writeString(accountName)
        parcel.writeString(accountNumber)
        parcel.writeString(accountType)
        parcel.writeString(bankCode)
        parcel.writeString(bankNameEnUs)
        parcel.writeString(bankNameViVn)
        parcel.writeString(bankId)
        parcel.writeString(_id)
        if (isAccountHolder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((if (isAccountHolder) 1 else 0).toInt())
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentExtraData> {
        override fun createFromParcel(parcel: Parcel): PaymentExtraData {
            return PaymentExtraData(parcel)
        }

        override fun newArray(size: Int): Array<PaymentExtraData?> {
            return arrayOfNulls(size)
        }

        /**
         * Constant codes for the local and international card types that cardType can hold.
         */
        const val CARD_TYPE_LOCAL = "01"
        const val CARD_TYPE_INTERNATIONAL = "02"
    }
}
