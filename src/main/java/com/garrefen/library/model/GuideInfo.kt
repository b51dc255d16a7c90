/*
 * Carries three optional guide texts, header, body and URL, mapped from snake_case JSON keys and
 * parcelled in that order.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GuideInfo(
    @SerializedName("guide_header") val guideHeader: String? = null,
    @SerializedName("guide_body") val guideBody: String? = null,
    @SerializedName("guide_url") val guideUrl: String? = null
) : Parcelable {

    /**
     * The order must match createFromParcel. Null values survive the round trip, because
     * readString returns null for a null that was written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(guideHeader)
        parcel.writeString(guideBody)
        parcel.writeString(guideUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GuideInfo> {
        override fun createFromParcel(parcel: Parcel): GuideInfo {
            return GuideInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GuideInfo?> {
            return arrayOfNulls(size)
        }
    }


}
