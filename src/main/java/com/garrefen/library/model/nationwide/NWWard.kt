/*
 * Holds a ward record as five strings and lets Android pass it between components as a Parcelable,
 * writing the fields in a fixed order that the nested Creator reads back in that same order.
 */
package com.garrefen.library.model.nationwide

import android.os.Parcel
import android.os.Parcelable

data class NWWard(
    val ghnCode: String = "",
    val code: String = "",
    val nameWithType: String = "",
    val name: String = "",
    val parentCode: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns only nameWithType, so any code that shows this object as text displays that value.
     */
    override fun toString(): String {
        return nameWithType
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ghnCode)
        parcel.writeString(code)
        parcel.writeString(nameWithType)
        parcel.writeString(name)
        parcel.writeString(parentCode)
    }

    class Creator : Parcelable.Creator<NWWard> {
        override fun createFromParcel(parcel: Parcel): NWWard {
            // Reads must follow the write order in writeToParcel; each !! throws if the parcel
            // yields a null string.
            return NWWard(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NWWard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NWWard> = Creator()
    }
}
