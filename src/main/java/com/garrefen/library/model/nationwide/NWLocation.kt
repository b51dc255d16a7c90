/*
 * Holds one location record read from JSON through Gson and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order:
 * id, name, then level behind a presence flag.
 */
package com.garrefen.library.model.nationwide

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NWLocation (
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("name_vn")
    val name: String? = null,
    val level: Int? = null,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<NWLocation> {
        override fun createFromParcel(parcel: Parcel): NWLocation {
            return NWLocation(parcel)
        }

        override fun newArray(size: Int): Array<NWLocation?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        if (level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(level)
        }
    }

    override fun describeContents(): Int {
       return 0
    }


}
