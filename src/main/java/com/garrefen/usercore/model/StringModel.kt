/*
 * Holds optional Vietnamese and English text and picks one by the device's default locale,
 * parcelled as vi then en.
 */
package com.garrefen.usercore.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class StringModel(
    val vi: String? = null,
    val en: String? = null
) : Parcelable {
    val value: String
        get() {
            // vi is used only when the locale language is "vi" and vi is non-null, otherwise en,
            // otherwise empty; e.g. an English locale with en null yields "" even if vi is set.
            return vi?.takeIf { Locale.getDefault().language.lowercase() == "vi" } ?: en ?: ""
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vi)
        dest.writeString(en)
    }

    companion object CREATOR : Parcelable.Creator<StringModel> {
        override fun createFromParcel(parcel: Parcel): StringModel {
            return StringModel(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StringModel?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents() = 0
}
