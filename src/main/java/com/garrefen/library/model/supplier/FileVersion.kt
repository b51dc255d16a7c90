/*
 * Carries two doubles, vehiclePhoto and avatar, each defaulting to 0.0, and writes them into a
 * Parcel and reads them back.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

data class FileVersion(
    val vehiclePhoto: Double = 0.0,
    val avatar: Double = 0.0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }

    /**
     * Writes vehiclePhoto then avatar, and the Parcel constructor reads them in this same order,
     * so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(vehiclePhoto)
        parcel.writeDouble(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FileVersion> {
            override fun createFromParcel(parcel: Parcel): FileVersion {
                return FileVersion(parcel)
            }

            override fun newArray(size: Int): Array<FileVersion?> {
                return arrayOfNulls(size)
            }
        }
    }
}
