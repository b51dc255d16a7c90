/*
 * Describes a reason orders are hidden, with an id, title, description, deeplink, url and enable
 * flag, read from JSON and passed as a Parcelable. hiddenOrders is a body property, so equals and
 * hashCode ignore it and it is not written to the parcel. It comes back as 0 after unparceling.
 */
package com.garrefen.library.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HiddenOrderReason(
        @SerializedName(value = "id") val id: String,
        @SerializedName(value = "title") val title: String?,
        @SerializedName(value = "description") val description: String?,
        @SerializedName(value = "deeplink") val deeplink: String?,
        @SerializedName(value = "url") val url: String?,
        @SerializedName(value = "enable") val enable: Boolean
) : Parcelable {
    var hiddenOrders: Int = 0

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(title)
            writeString(description)
            writeString(deeplink)
            writeString(url)
            // Stores the flag as 1 or 0; the reader treats any nonzero int as true.
            writeInt(if (enable) 1 else 0)
        }
    }

    companion object {
        /**
         * This exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HiddenOrderReason> =
                object : Parcelable.Creator<HiddenOrderReason> {
                    override fun createFromParcel(source: Parcel): HiddenOrderReason = HiddenOrderReason(
                            source.readString()!!,
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readInt() != 0
                    )

                    override fun newArray(size: Int): Array<HiddenOrderReason?> = arrayOfNulls(size)
                }
    }
}
