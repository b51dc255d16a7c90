/*
 * Groups addresses under an id and a type, can relabel them against a parent place name, and
 * flattens itself into an Android Parcel. The parcel holds id, type, a presence flag and, only for
 * a non-null list, a count followed by each address, read back in that order.
 */
package com.garrefen.library.model.pelias

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.library.model.GeoAddress

data class ExtraLocation(
    var id: String = "",
    var type: String = "",
    var locations: List<GeoAddress>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changes the stored addresses in place and gives each one a one-item type list. With
     * parentName "Hall", shortName "Gate 3" and name "North", the name becomes "Hall - Gate 3,
     * North". Returns the same list, or null, and a second call prefixes the already rewritten
     * name again.
     */
    fun toAddress(parentName: String): List<GeoAddress>? {
        val types = arrayListOf(type)
        locations?.run {
            forEach {
                it.typeStrings = types
                it.name = "$parentName - ${it.shortName}, ${it.name}"
            }
        }
        return locations
    }

    override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
        writeString(id)
        writeString(type)
        if (locations == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(locations?.size ?: 0)
            locations?.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ExtraLocation> {
        override fun createFromParcel(parcel: Parcel): ExtraLocation {
            return parcel.run {
                val id = readString()
                val type = readString()
                val locations = if (readInt() == 0) null else {
                    val size = readInt()
                    val list = mutableListOf<GeoAddress>()
                    for (i in 0 until size) {
                        val feature = GeoAddress.CREATOR.createFromParcel(parcel)
                        list.add(feature)
                    }
                    list
                }
                ExtraLocation(id!!, type!!, locations)
            }
        }

        override fun newArray(size: Int): Array<ExtraLocation?> {
            return arrayOfNulls(size)
        }
    }
}
