/*
 * Holds a Vietnamese and English text pair that travels as a Parcelable, written as vi then en.
 */
package com.garrefen.usercore.model

import android.os.Parcel
import android.os.Parcelable

data class StringLocalize(
    val vi: String = "",
    val en: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vi)
        parcel.writeString(en)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StringLocalize> {
        override fun createFromParcel(parcel: Parcel): StringLocalize {
            return StringLocalize(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StringLocalize?> {
            return arrayOfNulls(size)
        }
    }

}
