/*
 * Carries a city's demand areas, which Gson fills from the JSON keys demand_area and city_id, and
 * moves them between Android components as a Parcelable. The Parcel constructor must read fields
 * in the same order writeToParcel writes them: a presence flag, the item count and items, then
 * cityId and timestamp.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HighDemandAreas(
    @SerializedName("demand_area")
    val demandArea: List<DemandAreaItem>?,
    @SerializedName("city_id")
    val cityId: String = "",
    val timestamp: Int = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<DemandAreaItem>(size).apply {
                for (index in 0 until size) {
                    add(DemandAreaItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size and items
        if (demandArea == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(demandArea.size)
            demandArea.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(cityId)
        parcel.writeInt(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HighDemandAreas> {
        override fun createFromParcel(parcel: Parcel): HighDemandAreas {
            return HighDemandAreas(parcel)
        }

        override fun newArray(size: Int): Array<HighDemandAreas?> {
            return arrayOfNulls(size)
        }
    }
}
