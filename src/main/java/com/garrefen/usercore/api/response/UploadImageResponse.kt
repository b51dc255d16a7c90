/*
 * Holds the url parsed from JSON and parcels it as a single string.
 */
package com.garrefen.usercore.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UploadImageResponse(@SerializedName("url") val url: String): Parcelable {
    /**
     * Relies on url having been written non-null. If a null string is read back, the !! throws a
     * NullPointerException instead of building the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadImageResponse> {
        override fun createFromParcel(parcel: Parcel): UploadImageResponse {
            return UploadImageResponse(parcel)
        }

        override fun newArray(size: Int): Array<UploadImageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
