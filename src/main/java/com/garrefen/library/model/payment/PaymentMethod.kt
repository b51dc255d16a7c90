/*
 * Lists the payment methods, each with a lowercase string value, and makes them Parcelable so that
 * PaymentInfo can embed one.
 */
package com.garrefen.library.model.payment

import android.os.Parcel
import android.os.Parcelable

enum class PaymentMethod(var value: String) : Parcelable {
    CASH("cash"),
    CASH_BY_RECIPIENT("cash_by_recipient"),
    BALANCE("balance"),
    MOMO("momo"),
    ZALOPAY("zalopay"),
    VNPAY("vnpay"),
    SMARTPAY("smartpay"),
    VIETTELPAY("viettelpay"),
    SHOPEEPAY("shopeepay"),
    PAYME("payme"),
    ZENTATIX_PREPAID("zentatix_prepaid"),
    BANKTRANSFER("banktransfer"),
    BANK("bank"),
    CARD("card"),
    MBBANK("mbbank"),
    BUSINESS_ACCOUNT("business_account");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This writes the constant name, not value, so CASH_BY_RECIPIENT is written as
        // "CASH_BY_RECIPIENT". Because value is a var that is never parcelled, any change to it is
        // lost when the enum is read back.
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = object : Parcelable.Creator<PaymentMethod> {
            override fun createFromParcel(parcel: Parcel): PaymentMethod {
                // The !! throws on a null string, and valueOf throws IllegalArgumentException for
                // any name that no constant has.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PaymentMethod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
