/*
 * Parcelable record of an actor, an Int time and a type, written and read in that field order.
 */
package com.garrefen.usercore.api.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class Changelog(
    val actor: String,
    val time: Int,
    val type: String
) : Parcelable {
    @SuppressLint("ParcelCreator")
    override fun describeContents(): Int {
        return 0
    }

    @SuppressLint("ParcelCreator")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actor)
        parcel.writeInt(time)
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<Changelog> {
        override fun createFromParcel(parcel: Parcel): Changelog {
            // Both strings come from non-null properties. If readString returns null here, the !!
            // throws instead of building a Changelog with a null field.
            return Changelog(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Changelog?> {
            return arrayOfNulls(size)
        }

    }

}
