/*
 * Carries a fee quote from a JSON response, read by Gson through the SerializedName keys, and
 * offers the discounted subtotal and a balance string with a currency symbol in front. It is also
 * Parcelable: every nullable Double or Boolean is written as an int flag (0 for null, 1 for
 * present) followed by its value, while nullable Strings go straight through writeString.
 * createFromParcel rebuilds the object by position in the exact write order. Any new field
 * therefore has to take the same place in the constructor, the writer and the reader.
 */
package com.garrefen.library.model.nationwide

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Currency
import app.util.NumberFormatter

data class NWFeeResponse(
    @SerializedName("total_pay")
    val totalPay: Double = 0.0,
    val distanceFee: Double = 0.0,
    val onlinePay: Double = 0.0,
    val stopFee: Double = 0.0,
    val vatFee: Double = 0.0,
    val requestFee: Double = 0.0,
    @SerializedName("subtotal_price")
    val totalPrice: Double = 0.0,
    val discount: Double = 0.0,
    val paymentMethod: String? = null,
    @SerializedName("total_balance")
    val totalBalance: Double? = 0.0,
    @SerializedName("total_business_account_balance")
    val totalBusinessBalance: Double? = 0.0,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("is_postpaid")
    val isPostpaid: Boolean?,
    @SerializedName("is_child_account")
    val isChildAccount: Boolean?,
    @SerializedName("total_fee")
    val totalFee: Double? = 0.0,
    @SerializedName("promo_error_message")
    val promoErrorMessage: String? = null
) : Parcelable {
    /**
     * Uses the subtotal, not totalPay or totalFee, and does not clamp the result. A subtotal of
     * 50000 with a discount of 10000 gives 40000, while a discount above the subtotal gives a
     * negative value.
     */
    fun totalPayAfterDiscount(): Double {
        return totalPrice - discount
    }

    fun getCurrencySymbol(): String {
        // A null currency gives an empty string. Otherwise Currency.getInstance needs a valid ISO
        // 4217 code and throws IllegalArgumentException for anything else, and the symbol it
        // returns depends on the default locale.
        return currency?.let { Currency.getInstance(currency).symbol }.orEmpty()
    }

    /**
     * A null balance is formatted as 0.0, and the symbol is put in front with no space.
     */
    fun getTotalBalanceWithCurrency() = "${getCurrencySymbol()}${NumberFormatter.formatSmart(totalBalance ?: 0.0)}"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeDouble(totalPay)
            writeDouble(distanceFee)
            writeDouble(onlinePay)
            writeDouble(stopFee)
            writeDouble(vatFee)
            writeDouble(requestFee)
            writeDouble(totalPrice)
            writeDouble(discount)
            writeString(paymentMethod)
            if (totalBalance == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(totalBalance)
            }
            if(totalBusinessBalance == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(totalBusinessBalance)
            }
            writeString(currency)
            if (isPostpaid == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Each Boolean takes two ints: the presence flag, then 1 for true or 0 for false.
                writeInt(if (isPostpaid) 1 else 0)
            }
            if (isChildAccount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isChildAccount) 1 else 0)
            }
            if (totalFee == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(totalFee)
            }
            writeString(promoErrorMessage)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NWFeeResponse> {
            // For each nullable value, the reader first reads its flag and reads the value only
            // when the flag is nonzero, mirroring the writer.
            override fun createFromParcel(source: Parcel): NWFeeResponse = with(source) {
                NWFeeResponse(
                    readDouble(),
                    readDouble(),
                    readDouble(),
                    readDouble(),
                    readDouble(),
                    readDouble(),
                    readDouble(),
                    readDouble(),
                    readString(),
                    if (readInt() == 0) null else readDouble(),
                    if (readInt() == 0) null else readDouble(),
                    readString(),
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readDouble(),
                    readString()
                )
            }

            override fun newArray(size: Int): Array<NWFeeResponse?> = arrayOfNulls(size)
        }
    }
}
