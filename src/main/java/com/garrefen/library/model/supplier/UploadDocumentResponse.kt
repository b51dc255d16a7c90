/*
 * Holds a message and a list of image URLs from a Gson-parsed upload reply, and parcels them as a
 * string followed by a string list.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UploadDocumentResponse(
    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("images_url")
    val imagesUrl: List<String>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadDocumentResponse> = object : Parcelable.Creator<UploadDocumentResponse> {
            // Reads in the same order writeToParcel writes. Both assertions depend on non-null
            // values having been written and throw if a null was stored instead.
            override fun createFromParcel(parcel: Parcel) = UploadDocumentResponse(parcel.readString()!!, parcel.createStringArrayList()!!)
            override fun newArray(size: Int): Array<UploadDocumentResponse?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(message)
        writeStringList(imagesUrl)
    }

    override fun describeContents(): Int {
        return 0
    }
}
