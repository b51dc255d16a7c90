/*
 * Describes one size limit: a Vietnamese title, an English title and an optional list of
 * ParcelSizeOption choices, parceled by hand. The list is written as a presence flag, a count,
 * then each option's own fields. The reader rebuilds the list through the creator that
 * parcelableCreator returns for ParcelSizeOption.
 */
package com.garrefen.library.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @suppress
 */
data class ParcelInfoDetail(
        @SerializedName("title_vi_vn")
        val titleVi: String? = null,
        @SerializedName("title_en_us")
        val titleEn: String? = null,
        val options: List<ParcelSizeOption>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleVi)
        parcel.writeString(titleEn)
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reader needs the count to know how many options to read. An empty list writes
            // flag 1 and count 0, so it comes back as an empty list, not as null.
            parcel.writeInt(options.size)
            options.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelInfoDetail> {
            override fun createFromParcel(parcel: Parcel) = ParcelInfoDetail(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        val len = parcel.readInt()
                        ArrayList<ParcelSizeOption>(len).apply {
                            repeat(len) {
                                // This read works only if ParcelSizeOption's creator consumes
                                // exactly the bytes its writeToParcel wrote; otherwise the reads
                                // after it go out of step.
                                add(parcelableCreator<ParcelSizeOption>().createFromParcel(parcel))
                            }
                        }
                    }
            )

            override fun newArray(size: Int) = arrayOfNulls<ParcelInfoDetail>(size)
        }
    }

    fun getTitle(lang: String): String {
        // titleVi is used only when lang is "vi" in any letter case, for example "VI". Otherwise,
        // or when titleVi is null, titleEn is returned, and "" if titleEn is null too.
        return titleVi?.takeIf { lang.lowercase() == "vi" } ?: titleEn ?: ""
    }
}
