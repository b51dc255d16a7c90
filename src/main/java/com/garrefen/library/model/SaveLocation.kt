/*
 * Holds a list of coordinate values read from the JSON key "coordinates" and parcels it by hand.
 * writeToParcel writes a presence flag, then the size and each value; createFromParcel reads them
 * in the same order, so a null list and an empty list stay distinct after a round trip.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SaveLocation(
    @SerializedName("coordinates")
    val coordinates: List<Double>? = null
) : Parcelable {


    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val coordinates = this.coordinates
        if (coordinates == null) {
            // Flag 0 marks a null list; 1 is followed by the size and the values.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coordinates.size)
            for (value in coordinates) {
                parcel.writeDouble(value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SaveLocation> {
            final override fun createFromParcel(parcel: Parcel): SaveLocation {
                // Presizes the list to the stored count and reads exactly that many doubles.
                return SaveLocation(if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Double>(size).apply {
                        repeat(size) {
                            add(parcel.readDouble())
                        }
                    }
                } else null)
            }
            override fun newArray(size: Int): Array<SaveLocation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
