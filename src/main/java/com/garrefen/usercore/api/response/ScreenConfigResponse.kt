/*
 * Wraps the optional ScreenConfig found under the configs key. It parcels that config as a 0/1
 * presence flag followed, when present, by ScreenConfig's own encoding.
 */
package com.garrefen.usercore.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScreenConfigResponse(
    @SerializedName("configs")
    val screenConfig: ScreenConfig?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (screenConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            screenConfig.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ScreenConfigResponse> {
        override fun createFromParcel(parcel: Parcel): ScreenConfigResponse {
            // A zero flag means null and nothing more is read. Otherwise ScreenConfig's companion
            // consumes exactly what its writeToParcel wrote.
            val screenConfig = if (parcel.readInt() == 0) {
                null
            } else {
                ScreenConfig.createFromParcel(parcel)
            }
            return ScreenConfigResponse(screenConfig)
        }

        override fun newArray(size: Int): Array<ScreenConfigResponse?> {
            return arrayOfNulls(size)
        }
    }
}
