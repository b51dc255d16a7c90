/*
 * Gson-mapped API error with an optional HTTP code, plus code, title and description, made
 * Parcelable by hand. The nullable Int httpCode needs a presence flag because a parcel int cannot
 * be null. The three strings go through writeString and readString, which carry null themselves.
 */
package com.garrefen.usercore.api.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("http_code")
    val httpCode: Int? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null
) : Parcelable {
    @SuppressLint("ParcelCreator")
    override fun describeContents(): Int {
        return 0
    }

    @SuppressLint("ParcelCreator")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag (0 = null, 1 = value follows), then the value itself
        if (httpCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(httpCode)
        }
        parcel.writeString(code)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<ErrorResponse> {
        override fun createFromParcel(parcel: Parcel): ErrorResponse {
            // Arguments are evaluated left to right, so the flag is read first and the int is read
            // only when the flag is not 0. For example, httpCode 404 writes 1 then 404, while null
            // writes only 0, which leaves the next read on code.
            return ErrorResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ErrorResponse?> {
            return arrayOfNulls(size)
        }

    }
}
