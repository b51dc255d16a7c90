/*
 * Holds the reimbursement requests of an order together with their status, total fee and payment
 * information. Gson fills it from JSON, and it moves between components as a Parcel. The status
 * Int is exposed to callers as two boolean properties. Writing and reading follow one shared
 * order, and the nested Reimbursement and OrderPaymentDetails records are written inline in their
 * own formats, so a change to either nested format also changes this one.
 */
package com.garrefen.library.model.order

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.garrefen.library.model.OrderPaymentDetails
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class ReimbursementData(
    @SerializedName("requests") val requests: List<Reimbursement>? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("total_fee") val totalFee: Int? = null,
    @SerializedName("payment_method") var paymentMethod: String?,
    @SerializedName("payment_details") var paymentDetails: OrderPaymentDetails? = null
) : Parcelable {
    /**
     * Status 1 means requested and 2 means purchased; a null or any other status makes both
     * properties false.
     */
    val isRequested: Boolean
        get() = status != null && status == 1

    val isPurchased: Boolean
        get() = status != null && status == 2

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReimbursementData> {
            override fun createFromParcel(parcel: Parcel): ReimbursementData {
                // Requests are read as a flag, a count, then each Reimbursement in full, and these
                // reads must match the writes in writeToParcel exactly.
                val requests: ArrayList<Reimbursement>? =
                    if (parcel.readInt() == 0) null else ArrayList<Reimbursement>().apply {
                        val sz = parcel.readInt()
                        for (i in 0 until sz) {
                            add(Reimbursement.CREATOR.createFromParcel(parcel))
                        }
                    }
                val status = if (parcel.readInt() == 0) null else parcel.readInt()
                val totalFee = if (parcel.readInt() == 0) null else parcel.readInt()
                // paymentMethod has no flag because readString returns null for a null that
                // writeString wrote.
                val paymentMethod =  parcel.readString()
                val paymentDetails = if (parcel.readInt() == 0) null else OrderPaymentDetails.CREATOR.createFromParcel(parcel)
                return ReimbursementData(
                    requests,
                    status,
                    totalFee,
                    paymentMethod,
                    paymentDetails
                )
            }

            override fun newArray(size: Int): Array<ReimbursementData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in the order createFromParcel reads: requests, status, totalFee, paymentMethod, then
     * paymentDetails.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (requests == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(requests.size)
            for (r in requests) {
                r.writeToParcel(dest, flags)
            }
        }
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status!!)
        }
        if (totalFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalFee!!)
        }
        dest.writeString(paymentMethod)
        if (paymentDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paymentDetails!!.writeToParcel(dest, flags)
        }
    }
}
