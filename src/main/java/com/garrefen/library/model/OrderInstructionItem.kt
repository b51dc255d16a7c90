/*
 * Holds one instruction entry, with Gson mapping each property to the JSON key in its annotation,
 * and passes it between Android components as a Parcelable of four nullable strings.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class OrderInstructionItem(
    @SerializedName("description") var description: String? = null,
    @SerializedName("img_url") var imgUrl: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("type") var type: String? = null
) : Parcelable {

    /**
     * Strings are written in declaration order, and createFromParcel reads them back by position
     * in that same order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(imgUrl)
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderInstructionItem> {
        override fun createFromParcel(parcel: Parcel): OrderInstructionItem {
            return OrderInstructionItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderInstructionItem?> {
            return arrayOfNulls(size)
        }
    }
}
