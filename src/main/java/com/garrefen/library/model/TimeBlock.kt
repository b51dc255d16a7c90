/*
 * Holds a from/to pair of doubles mapped from the JSON keys "from" and "to", and carries it
 * through an Android Parcel. Creator must read the fields in the same order that writeToParcel
 * writes them.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimeBlock(
        @SerializedName("from") var from: Double? = 0.0,
        @SerializedName("to") var to: Double? = 0.0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each field is written as a flag int, 0 for null or 1 for present, followed by the double
        // only when it is present.
        if (from == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(from!!)
        }
        if (to == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(to!!)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeBlock> = Creator()
    }

    class Creator : Parcelable.Creator<TimeBlock> {
        override fun createFromParcel(parcel: Parcel): TimeBlock {
            // Kotlin evaluates arguments left to right, so the first flag and value fill from and
            // the second pair fills to.
            return TimeBlock(if (parcel.readInt() == 0) null else parcel.readDouble(), if (parcel.readInt() == 0) null else parcel.readDouble())
        }

        override fun newArray(size: Int): Array<TimeBlock?> {
            return arrayOfNulls(size)
        }
    }
}
