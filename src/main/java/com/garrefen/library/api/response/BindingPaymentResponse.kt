/*
 * Carries the two redirect targets returned for a binding payment, as Gson maps them from JSON,
 * and copies them through an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, deep link first, or the two values come back swapped.
 */
package com.garrefen.library.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BindingPaymentResponse(
    @SerializedName("deep_link")
    val deepLink: String?,
    @SerializedName("redirect_url_web")
    val redirectUrlWeb: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BindingPaymentResponse> = object :
            Parcelable.Creator<BindingPaymentResponse> {
            override fun createFromParcel(parcel: Parcel): BindingPaymentResponse {
                // The read order mirrors writeToParcel, and a null written with writeString reads
                // back as null.
                val deepLink = parcel.readString()
                val redirectUrlWeb = parcel.readString()

                return BindingPaymentResponse(
                    deepLink, redirectUrlWeb
                )
            }

            override fun newArray(size: Int): Array<BindingPaymentResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deepLink)
        out.writeString(redirectUrlWeb)
    }

    override fun describeContents(): Int {
        return 0
    }
}
