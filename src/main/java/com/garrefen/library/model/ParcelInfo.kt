/*
 * Groups the maximum length, height and width details for a parcel, each an optional
 * ParcelInfoDetail, and makes the group parcelable. writeToParcel writes a 0/1 presence flag
 * before each detail and lets the detail write its own fields. CREATOR reads a flag and then a
 * detail in the same order: length, height, width.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @suppress
 */
data class ParcelInfo(
        @SerializedName("max_length")
        val maxLength: ParcelInfoDetail? = null,
        @SerializedName("max_height")
        val maxHeight: ParcelInfoDetail? = null,
        @SerializedName("max_width")
        val maxWidth: ParcelInfoDetail? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is needed because ParcelInfoDetail writes no marker of its own. A 0 means no
        // bytes follow, so the reader must not call the detail's creator for that slot.
        if (maxLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            maxLength.writeToParcel(parcel, flags)
        }

        if (maxHeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            maxHeight.writeToParcel(parcel, flags)
        }

        if (maxWidth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            maxWidth.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelInfo> {
            // Kotlin evaluates arguments from left to right, so the three flag-and-detail reads
            // fill maxLength, maxHeight and maxWidth in the order they were written.
            override fun createFromParcel(parcel: Parcel) = ParcelInfo(
                    if (parcel.readInt() == 0) null else ParcelInfoDetail.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ParcelInfoDetail.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ParcelInfoDetail.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<ParcelInfo>(size)
        }
    }
}
