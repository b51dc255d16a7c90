/*
 * Holds an order draft in mutable fields (token, service IDs, route stops, requests, payment
 * method and time) and makes it Parcelable. writeToParcel and createFromParcel must handle the
 * fields in the same order. A field added to one must get its matching write or read in the other,
 * or every later value is read from the wrong position.
 */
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
     * Writes one int, which createFromParcel reads and discards, then the fields in order.
     */
    override fun writeToParcel(out: Parcel, flags: Int){
        out.writeInt(1)
        out.writeString(token)
        // writeStringList pairs with createStringArrayList below, and a null list comes back as
        // null.
        out.writeStringList(serviceIDs)
        // writeList records the type of each element, so RouteStop and ServiceRequest items are
        // rebuilt through the class loaders passed to readArrayList.
        out.writeList(path)
        out.writeList(requests)
        out.writeString(paymentMethod)
        out.writeLong(orderTime)
    }

    companion object CREATOR : Parcelable.Creator<CreateOrderInfo> {
        override fun createFromParcel(parcel: Parcel): CreateOrderInfo {
            parcel.readInt()
            return CreateOrderInfo().apply {
                token = parcel.readString()
                serviceIDs = parcel.createStringArrayList()
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                path = parcel.readArrayList(RouteStop::class.java.classLoader) as ArrayList<RouteStop>?
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                requests = parcel.readArrayList(ServiceRequest::class.java.classLoader) as ArrayList<ServiceRequest>?
                paymentMethod = parcel.readString()
                orderTime = parcel.readLong()
            }
        }

        override fun newArray(size: Int): Array<CreateOrderInfo?> = arrayOfNulls(size)
    }
}
