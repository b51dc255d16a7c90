/*
 * Holds one selectable text entry, flagged as "other" or not, with optional info, and passes it
 * through an Android Parcel. The secondary constructor must read the fields in the same order that
 * writeToParcel writes them.
 */
package com.garrefen.library.model.truck

import android.os.Parcel
import android.os.Parcelable

data class ItemDetailsTruck(
        val content: String,
        var isSelected: Boolean,
        val isAnOther: Boolean,
        var info: String?
) : Parcelable {
    /**
     * Booleans travel as ints, 1 for true and 0 for false. On reading, any nonzero value counts as
     * true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isAnOther) 1 else 0)
        parcel.writeString(info)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemDetailsTruck> {
            override fun createFromParcel(parcel: Parcel): ItemDetailsTruck {
                return ItemDetailsTruck(parcel)
            }

            override fun newArray(size: Int): Array<ItemDetailsTruck?> {
                return arrayOfNulls(size)
            }
        }
    }

}
