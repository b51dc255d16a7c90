package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Part of a driver's (supplier's) profile that the user app only carries along: kept as received
 * and written to a parcel with the profile.
 */
class DevicesItem(
    @SerializedName("_id") var id: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DevicesItem> = object : Parcelable.Creator<DevicesItem> {
            override fun createFromParcel(parcel: Parcel) = DevicesItem(parcel.readString())
            override fun newArray(size: Int): Array<DevicesItem?> = arrayOfNulls(size)
        }
    }
}
