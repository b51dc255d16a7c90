/*
 * Holds a label with English and Vietnamese texts, taken from the JSON keys "en" and "vi", and
 * makes it Parcelable. The name getter picks one text for the current app language. The parcel
 * order is English first, then Vietnamese.
 */
package com.garrefen.library.model.rating

import android.os.Parcel
import android.os.Parcelable
import app.util.DisplayUtils
import com.google.gson.annotations.SerializedName

data class Name(
    @SerializedName("en") val textEn: String?,
    @SerializedName("vi") val textVi: String?,
) : Parcelable {
    /**
     * Reads the texts in the order writeToParcel writes them, and either text may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Has no fallback: in Vietnamese mode a null textVi gives null even when textEn is set.
     */
    val name: String?
        get() {
            return if (DisplayUtils.isVietnamese()) {
                textVi
            } else {
                textEn
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textEn)
        parcel.writeString(textVi)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Name> {
            override fun createFromParcel(parcel: Parcel): Name {
                return Name(parcel)
            }

            override fun newArray(size: Int): Array<Name?> {
                return arrayOfNulls(size)
            }
        }
    }
}
