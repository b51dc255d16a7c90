/*
 * Carries six optional text fields about an order and a place between Android components. It
 * writes them to a Parcel in a fixed order and reads them back in that same order.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

data class ImageInformation(val orderId: String? = null, var userName: String? = null, val trackingNumber: String? = null, var address: String? = null, var latFormatted: String? = null, var lngFormatted: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(userName)
        parcel.writeString(trackingNumber)
        parcel.writeString(address)
        parcel.writeString(latFormatted)
        parcel.writeString(lngFormatted)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageInformation> {
        override fun createFromParcel(parcel: Parcel): ImageInformation {
            // Reads the six strings by position, so this order must match writeToParcel exactly.
            // Swapping two writes would silently put values into the wrong fields.
            return ImageInformation(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ImageInformation?> {
            return arrayOfNulls(size)
        }
    }
}
