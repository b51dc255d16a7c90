package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

class CreateOrderInfo(): Parcelable {

    var token: String? = null
    var serviceIDs: ArrayList<String>? = null
    var path: ArrayList<RouteStop>? = null
    var requests: ArrayList<ServiceRequest>? = null
    var paymentMethod: String? = null
    var orderTime: Long = 0

    override fun describeContents(): Int = 0

    /**
     * Writes one int only, which createFromParcel reads and discards; no field is written, so the
     * rebuilt object holds its defaults.
     */
    override fun writeToParcel(out: Parcel, flags: Int){
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<CreateOrderInfo> {
        override fun createFromParcel(parcel: Parcel): CreateOrderInfo {
            parcel.readInt()
            return CreateOrderInfo()
        }

        override fun newArray(size: Int): Array<CreateOrderInfo?> = arrayOfNulls(size)
    }
}
