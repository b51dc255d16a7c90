/*
 * Wraps the optional ScreenConfig found under the JSON key "configs" and copies it through an
 * Android Parcel. A leading int flag records whether the config exists. The nested ScreenConfig
 * then writes and reads its own lists after that flag.
 */
package com.garrefen.library.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScreenConfigResponse(
    @SerializedName("configs")
    val screenConfig: ScreenConfig?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenConfigResponse> = object :
            Parcelable.Creator<ScreenConfigResponse> {
            override fun createFromParcel(parcel: Parcel): ScreenConfigResponse {
                // Flag 0 means nothing more was written for this field, so the parcel is not read
                // any further here.
                val screenConfig = if (parcel.readInt() == 0) {
                    null
                } else {
                    ScreenConfig.CREATOR.createFromParcel(parcel)
                }
                return ScreenConfigResponse(
                    screenConfig
                )
            }

            override fun newArray(size: Int): Array<ScreenConfigResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (screenConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The flags are passed unchanged to the nested write.
            screenConfig.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
