/*
 * Describes a named surge area with its Geometry, an id read from JSON key "_id", and a tick flag,
 * and carries it across Android Parcels. The write and read sides use one fixed order: name,
 * geometry, id, then tick.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SurgeArea(
    val name: String = "",
    val geometry: Geometry,
    @SerializedName("_id")
    val Id: Int = 0,
    val tick: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Geometry writes its fields into the middle of this parcel, so its own read must take
        // exactly what it wrote, or the id and tick read wrongly.
        geometry.writeToParcel(parcel, flags)
        parcel.writeInt(Id)
        // A Boolean is stored as an int, 1 or 0, and read back as true for any value other than 0.
        parcel.writeInt(if (tick) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SurgeArea> {
        override fun createFromParcel(parcel: Parcel): SurgeArea {
            return SurgeArea(
                parcel.readString()!!,
                Geometry.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SurgeArea?> {
            return arrayOfNulls(size)
        }
    }
}
