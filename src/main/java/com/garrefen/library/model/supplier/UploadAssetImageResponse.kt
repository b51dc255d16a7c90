/*
 * Wraps the single url field from a Gson-parsed upload reply and parcels it as one string.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UploadAssetImageResponse(
    @field:SerializedName("url") val url: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadAssetImageResponse> = object : Parcelable.Creator<UploadAssetImageResponse> {
            // The non-null assertion throws if the parcel holds a null string. writeToParcel
            // always writes the non-null url, so a matching parcel passes.
            override fun createFromParcel(parcel: Parcel) = UploadAssetImageResponse(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<UploadAssetImageResponse?>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents() = 0
}
