/*
 * Holds the single url returned for an uploaded asset, filled by Gson from the JSON key url and
 * passed between Android components as a Parcelable made of one string.
 */
package com.garrefen.library.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AssetUploadResponse(
    @SerializedName("url")
    val url: String
): Parcelable
{
    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<AssetUploadResponse> {
        override fun createFromParcel(parcel: Parcel): AssetUploadResponse {
            // Reads the string that writeToParcel wrote; a null there makes the !! throw.
            return AssetUploadResponse(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AssetUploadResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }
}
