/*
 * Gson-mapped wrapper around one nullable redirect URL, made Parcelable by writing and reading
 * that single string.
 */
package com.garrefen.usercore.api.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardConnectUrl(
    @SerializedName("redirect_url")
    val redirectUrl: String? = null
)  : Parcelable {
    @SuppressLint("ParcelCreator")
    override fun describeContents(): Int {
        return 0
    }

    @SuppressLint("ParcelCreator")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, and readString in createFromParcel gives it back as null, so a
        // null URL needs no presence flag.
        parcel.writeString(redirectUrl)
    }

    companion object CREATOR : Parcelable.Creator<CardConnectUrl> {
        override fun createFromParcel(parcel: Parcel): CardConnectUrl {
            return CardConnectUrl(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CardConnectUrl?> {
            return arrayOfNulls(size)
        }

    }
}
