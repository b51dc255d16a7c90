/*
 * Carries the result of creating an order: status text, numeric status code, tracking number,
 * order id and an optional error. The Parcel constructor reads the five fields in the exact order
 * writeToParcel writes them.
 */
package com.garrefen.library.model.nationwide

import android.os.Parcel
import android.os.Parcelable

data class NWOrderCreateResponse(
    val orderStatus: String? = "",
    val statusCode: Int = 0,
    val trackingNumber: String = "",
    val orderId: String = "",
    val error: String? = null
): Parcelable {
    /**
     * The assertions on trackingNumber and orderId throw if the parcel holds null there, while
     * orderStatus and error may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderStatus)
        parcel.writeInt(statusCode)
        parcel.writeString(trackingNumber)
        parcel.writeString(orderId)
        parcel.writeString(error)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NWOrderCreateResponse> {
        override fun createFromParcel(parcel: Parcel): NWOrderCreateResponse {
            return NWOrderCreateResponse(parcel)
        }

        override fun newArray(size: Int): Array<NWOrderCreateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
