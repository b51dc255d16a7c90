/*
 * Carries width, length and height as integers and makes them Parcelable so Android can pass them
 * between components.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

class TruckDimensions(val width: Int, val length: Int, val height: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(length)
        parcel.writeInt(height)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TruckDimensions> = object : Parcelable.Creator<TruckDimensions> {
            // Arguments evaluate left to right, so the three reads consume ints in the width,
            // length, height order they were written.
            override fun createFromParcel(source: Parcel) = TruckDimensions(source.readInt(), source.readInt(), source.readInt())
            override fun newArray(size: Int): Array<TruckDimensions?> = arrayOfNulls<TruckDimensions>(size)
        }
    }
}
