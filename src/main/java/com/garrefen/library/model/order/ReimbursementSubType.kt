package com.garrefen.library.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One kind of cost inside a reimbursement (additional fee) of an order.
 */
class ReimbursementSubType(
    @SerializedName("type") var type: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReimbursementSubType> =
            object : Parcelable.Creator<ReimbursementSubType> {
                override fun createFromParcel(parcel: Parcel) = ReimbursementSubType(parcel.readString())
                override fun newArray(size: Int): Array<ReimbursementSubType?> = arrayOfNulls(size)
            }
    }
}
