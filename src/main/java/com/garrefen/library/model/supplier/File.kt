/*
 * Wraps an optional Avatar so it can pass through an Android Parcel, with a leading int flag that
 * marks whether the avatar is present.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

data class File(val avatar: Avatar?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // A flag of 0 means no avatar was written, so nothing more is read and avatar stays
            // null.
            if (it == 0) null else Avatar.CREATOR.createFromParcel(parcel)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is written before the avatar's own data because the Parcel constructor reads it
        // first.
        avatar?.apply {
            dest.writeInt(1)
            writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<File> = object : Parcelable.Creator<File> {
            override fun createFromParcel(parcel: Parcel): File {
                return File(parcel)
            }

            override fun newArray(size: Int): Array<File?> {
                return arrayOfNulls(size)
            }
        }
    }
}
