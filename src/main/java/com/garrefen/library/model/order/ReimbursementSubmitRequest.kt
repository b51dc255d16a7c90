/*
 * Bundles an order id with its reimbursement requests for submission, with Gson names for JSON and
 * a Parcel layout for passing between components. The requests are written as a count, then each
 * one inline through ReimbursementRequest.writeToParcel. The reader takes that count and calls
 * ReimbursementRequest.CREATOR the same number of times.
 */
package com.garrefen.library.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReimbursementSubmitRequest(
    @SerializedName("order_id") val orderId: String,
    @SerializedName("requests") val requests: List<ReimbursementRequest>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        // No null flag is needed because requests is non-null. An empty list writes 0 and reads
        // back as an empty list.
        out.writeInt(requests.size)
        for (request in requests) {
            request.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReimbursementSubmitRequest> =
            object : Parcelable.Creator<ReimbursementSubmitRequest> {
                override fun createFromParcel(parcel: Parcel): ReimbursementSubmitRequest {
                    val orderId = parcel.readString()!!
                    val size = parcel.readInt()
                    // The capacity comes from the parcelled count, so the list does not grow while
                    // it is being filled.
                    val requests = ArrayList<ReimbursementRequest>(size)
                    for (i in 0 until size) {
                        requests.add(ReimbursementRequest.CREATOR.createFromParcel(parcel))
                    }
                    return ReimbursementSubmitRequest(
                        orderId = orderId,
                        requests = requests
                    )
                }

                override fun newArray(size: Int): Array<ReimbursementSubmitRequest?> =
                    arrayOfNulls(size)
            }
    }
}
