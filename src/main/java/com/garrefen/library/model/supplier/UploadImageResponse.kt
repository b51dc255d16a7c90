/*
 * Holds the partner and location strings of a Gson-parsed image upload reply and parcels them as
 * two strings. writeToParcel writes partner and then location, and the two reads in
 * createFromParcel must keep that order because a Parcel stores values by position only.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UploadImageResponse(
    @field:SerializedName("partner")
    val partner: String,
    @field:SerializedName("location")
    val location: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadImageResponse> = object : Parcelable.Creator<UploadImageResponse> {
            override fun createFromParcel(parcel: Parcel): UploadImageResponse {
                // Each assertion fails fast if a null string is read, which the non-null
                // properties of this class could not have written.
                return UploadImageResponse(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UploadImageResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(partner)
            writeString(location)
        }
    }
}
