package com.garrefen.usercore.model

import android.os.Parcel
import android.os.Parcelable

import com.garrefen.library.model.RouteStop

import app.api.model.ServiceRequest

class CreateOrderInfo : Parcelable {
    var token: String? = null
    var paymentMethod: String? = null
    var orderTime: Long = 0
    var requests: ArrayList<ServiceRequest>? = null
    var path: ArrayList<RouteStop>? = null

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by the Parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [Parcelable.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes one constant int that createFromParcel reads back and discards. This keeps the
        // read position in step with what was written.
        dest.writeInt(1)
        dest.writeString(token)
        dest.writeString(paymentMethod)
        dest.writeLong(orderTime)
        dest.writeList(requests)
        dest.writeList(path)
    }

    class Creator : Parcelable.Creator<CreateOrderInfo> {
        override fun createFromParcel(`in`: Parcel): CreateOrderInfo {
            val info = CreateOrderInfo()
            // Must stay paired with the writeInt above. Removing one side without the other
            // misaligns any data parceled after this object.
            `in`.readInt()
            info.token = `in`.readString()
            info.paymentMethod = `in`.readString()
            info.orderTime = `in`.readLong()
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            info.requests = `in`.readArrayList(ServiceRequest::class.java.classLoader) as ArrayList<ServiceRequest>?
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            info.path = `in`.readArrayList(RouteStop::class.java.classLoader) as ArrayList<RouteStop>?

            return info
        }

        override fun newArray(size: Int): Array<CreateOrderInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateOrderInfo> = Creator()
    }
}
