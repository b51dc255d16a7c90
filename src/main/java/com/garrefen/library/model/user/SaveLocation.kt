/*
 * Wraps an optional list of coordinates read by Gson and parcels it by hand. The writer and the
 * Parcel constructor share one layout, so changing one means changing the other.
 */
package com.garrefen.library.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SaveLocation(
    @SerializedName("coordinates")
    val coordinates: List<Double>? = null
) : Parcelable {
    // An int flag of 0 marks a null list, otherwise the size and the values follow
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readDouble() }
    )

    /**
     * For [10.0, 20.0] it writes 1, 2, 10.0, 20.0. For a null list it writes a single 0 and
     * returns early, so the reader must check the flag before reading a size.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (coordinates == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(coordinates.size)
        coordinates.forEach {
            parcel.writeDouble(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveLocation> {
        override fun createFromParcel(parcel: Parcel): SaveLocation {
            return SaveLocation(parcel)
        }

        override fun newArray(size: Int): Array<SaveLocation?> {
            return arrayOfNulls(size)
        }
    }
}
