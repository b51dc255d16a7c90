/*
 * Models a sub-category read from JSON through its Gson field names. It exposes the category and
 * parent names in Vietnamese or in the default language, depending on the display setting. It can
 * be passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must agree on the layout: five strings in declaration order, then two ints standing for the
 * booleans.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.util.DisplayUtils

data class UserSubCategory(
    @SerializedName("category_vi_VN") val categoryViVN: String = "",
    @SerializedName("parent_category_vi_VN") val parentCategoryViVN: String = "",
    @SerializedName("parent_category") val parentCategory: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("category") val category: String = "",
    @SerializedName("require_input") val requireInput: Boolean = false,
    @SerializedName("searchable") val searchable: Boolean = true
) : Parcelable {

    /**
     * The getter is evaluated on every read, so a change in DisplayUtils.isVietnamese() shows up
     * without rebuilding the object.
     */
    val localeName: String
        get() = if (DisplayUtils.isVietnamese()) categoryViVN else category

    val parentLocaleName: String
        get() = if (DisplayUtils.isVietnamese()) parentCategoryViVN else parentCategory

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(categoryViVN)
        out.writeString(parentCategoryViVN)
        out.writeString(parentCategory)
        out.writeString(description)
        out.writeString(category)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (requireInput) 1 else 0)
        out.writeInt(if (searchable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSubCategory> =
            object : Parcelable.Creator<UserSubCategory> {
                // Reads must follow the exact order of writeToParcel. The non-null constructor
                // parameters mean a null string is never written, so !! only fails on a parcel
                // written some other way.
                override fun createFromParcel(parcel: Parcel): UserSubCategory =
                    UserSubCategory(
                        categoryViVN = parcel.readString()!!,
                        parentCategoryViVN = parcel.readString()!!,
                        parentCategory = parcel.readString()!!,
                        description = parcel.readString()!!,
                        category = parcel.readString()!!,
                        requireInput = parcel.readInt() != 0,
                        searchable = parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<UserSubCategory?> =
                    arrayOfNulls(size)
            }
    }
}
