/*
 * Holds one money-movement record that Gson fills from JSON, renaming two fields through
 * SerializedName, and that Android passes between components as a Parcelable. writeToParcel writes
 * the fields in constructor order, and Creator.createFromParcel reads them back positionally in
 * that same order, so the two must always change together. The optional method detail is preceded
 * by a 0/1 presence flag so that null survives the round trip. The companion object also holds
 * string constants grouped by prefix into status values and type values.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Currency

data class Transaction(
    var supplier_id:String? = null,
    var user_id:String? = null,
    var amount:Double = 0.0,
    var time:Double = 0.0,
    var note:String? = null,
    var currency:String? = null,
    var _id:String? = null,
    var type:String? = null,
    var orderId:String? = null,
    var status:String? = null,
    var title:String? = null,
    @SerializedName("payment_provider_log_id")
    var paymentProviderLogId:String? = null,
    @SerializedName("method_details")
    var methodDetail: MethodDetail? = null
):Parcelable{

companion object {
       /**
        * JvmField exposes this as a static CREATOR field, which is where the Android Parcelable
        * machinery looks for the factory.
        */
       @JvmField val CREATOR: Parcelable.Creator<Transaction> = Creator()
        const val STATUS_REFUND = "REFUND"
        const val STATUS_CANCELLED = "CANCELLED"
        const val STATUS_FAILED = "FAILED"
        const val STATUS_PENDING = "PENDING"
        const val STATUS_TRANSFERRED = "TRANSFERRED"

        const val TYPE_COD_PAYMENT         = "COD_PAYMENT"
        const val TYPE_CLAIM_INSURANCE      = "CLAIM_INSURANCE"
        const val TYPE_PAY_INSURANCE       = "PAY_INSURANCE"
        const val TYPE_PAY_LOAN            = "PAY_LOAN"
        const val TYPE_COMMISSION           = "ORDER_COMMISSION"
        const val TYPE_DEPOSIT              = "DEPOSIT"
        const val TYPE_INCENTIVE            = "ORDER_INCENTIVE"
        const val TYPE_ORDER_RECEIVABLE     = "ORDER_RECEIVABLE"
        const val TYPE_ORDER_PAYMENT        = "ORDER_PAYMENT"
        const val TYPE_ORDER_TIP            = "ORDER_TIP"
        const val TYPE_ORDER_TIP_PIT        = "ORDER_TIP_PIT"
        const val TYPE_ORDER_CANCEL         = "ORDER_CANCEL"
        const val TYPE_COD_REFUND           = "COD_REFUND"
        const val TYPE_ORDER_REIMBURSEMENT  = "ORDER_REIMBURSEMENT"
        const val TYPE_LOAN_DISBURSEMENT    = "DISBURSEMENT_LOAN"
        const val TYPE_REFUND_COD           = "REFUND_COD"
        const val TYPE_REFUND_INSURANCE     = "REFUND_INSURANCE"
        const val TYPE_REWARD               = "REWARD"
        const val TYPE_SUBSCRIPTION         = "SUBSCRIPTION"
        const val TYPE_TRANSFER_COD         = "TRANSFER_COD"
        const val TYPE_WITHDRAWAL           = "WITHDRAWAL"
        const val TYPE_WITHDRAWAL_COD       = "WITHDRAWAL_COD"
        const val TYPE_WITHDRAWAL_DEPOSIT   = "WITHDRAWAL_DEPOSIT"
        const val TYPE_REFERRAL             = "REFERRAL"
        const val TYPE_RECALL               = "RECALL"
        const val TYPE_REFILL               = "REFILL"
        const val TYPE_ORDER_CREATE        = "ORDER_CREATE"
        const val TYPE_ORDER_COD_DISCREPANCY_PAYMENT    = "ORDER_COD_DISCREPANCY_PAYMENT"
        const val TYPE_ORDER_UPDATE      = "ORDER_UPDATE"
        const val TYPE_ORDER_UPDATE_REFUND = "ORDER_UPDATE_REFUND"
        const val TYPE_ORDER_FAIL          = "ORDER_FAIL"
    }

    /**
     * Returns formatted currency symbol from this object's currency
     * Stick with VND if failed to parse the object's currency
     */
    fun getCurrencySymbol() = try {
        // Currency.getInstance throws on a null currency and on a code that is not ISO 4217, and
        // both cases fall through to the catch. For a valid code such as "USD", the symbol it
        // returns depends on the device's default locale.
        Currency.getInstance(currency).symbol
    } catch (e: Exception) {
        "đ"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(supplier_id)
            writeString(user_id)
            writeDouble(amount)
            writeDouble(time)
            writeString(note)
            writeString(currency)
            writeString(_id)
            writeString(type)
            writeString(orderId)
            writeString(status)
            writeString(title)
            writeString(paymentProviderLogId)
            // Presence flag: 0 means null, while 1 means the nested MethodDetail data follows.
            // createFromParcel reads this int to decide whether to read the nested data.
            if(methodDetail == null){
                writeInt(0)
            } else{
                writeInt(1)
                // The !! is needed because methodDetail is a mutable property, so Kotlin cannot
                // smart-cast it after the null check above.
                methodDetail!!.writeToParcel(this,flags)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Transaction> {
        /**
         * The arguments are read by position: strings for the two ids, then the doubles amount and
         * time, then the remaining nine strings, then the flagged method detail. If one read is
         * moved, every later field picks up the wrong value.
         */
        override fun createFromParcel(parcel: Parcel): Transaction = Transaction(
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MethodDetail.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Transaction?> = arrayOfNulls(size)
    }
}
