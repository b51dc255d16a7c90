/*
 * Gson-mapped response holding a deep link and a web redirect URL, both nullable. Parcelable
 * support is written by hand and writes and reads the two strings in a fixed order.
 */
package com.garrefen.usercore.api.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BindingPaymentResponse(
    @SerializedName("deep_link")
    val deepLink: String?,
    @SerializedName("redirect_url_web")
    val redirectUrlWeb: String?
) : Parcelable {
    @SuppressLint("ParcelCreator")
    override fun describeContents(): Int {
        return 0
    }

    @SuppressLint("ParcelCreator")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match createFromParcel: deepLink first, then redirectUrlWeb. writeString
        // accepts null and readString returns it, so no presence flag is needed.
        parcel.writeString(deepLink)
        parcel.writeString(redirectUrlWeb)
    }

    companion object CREATOR : Parcelable.Creator<BindingPaymentResponse> {
        override fun createFromParcel(parcel: Parcel): BindingPaymentResponse {
            return BindingPaymentResponse(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BindingPaymentResponse?> {
            return arrayOfNulls(size)
        }

    }
}
