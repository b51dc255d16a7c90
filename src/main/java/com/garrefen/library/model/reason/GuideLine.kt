/*
 * Holds a guideline title in Vietnamese and English, parcelable so it can travel inside
 * QuickAction. getLocalizeTitle picks a text from a Locale's language. The parcel order is
 * Vietnamese first, then English.
 */
package com.garrefen.library.model.reason

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class GuideLine(
    @SerializedName("title_vi") val titleVi: String,
    @SerializedName("title_en") val titleEn: String
) : Parcelable {
    /**
     * !! throws if a string reads back as null, so both titles must be non-null when written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * With language "vi" and a blank titleVi, titleEn is returned instead; any other language
     * never falls back to titleVi, so a blank titleEn gives "".
     */
    fun getLocalizeTitle(locale: Locale = Locale.getDefault()): String {
        return when (locale.language.lowercase()) {
            "vi" -> {
                titleVi.takeIf { it.isNotBlank() }
                    ?: titleEn.takeIf { it.isNotBlank() }.orEmpty()
            }
            else -> {
                titleEn.takeIf { it.isNotBlank() }.orEmpty()
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleVi)
        parcel.writeString(titleEn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GuideLine> {
        override fun createFromParcel(parcel: Parcel): GuideLine {
            return GuideLine(parcel)
        }

        override fun newArray(size: Int): Array<GuideLine?> {
            return arrayOfNulls(size)
        }
    }
}
