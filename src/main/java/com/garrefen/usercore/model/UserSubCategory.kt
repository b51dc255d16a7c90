/*
 * Holds one category record that Gson fills from JSON keys, and lets it pass between Android
 * components as a Parcel. writeToParcel writes the five strings and then the two flags, and
 * Creator reads them back in that same order, so both sequences must change together.
 */
package com.garrefen.usercore.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Ngành hàng
 */
data class UserSubCategory(
    /**
     * Tên ngành hàng
     */
    @SerializedName("category_vi_VN") val categoryViVN: String = "",
    /**
     * Tên danh mục
     */
    @SerializedName("parent_category_vi_VN") val parentCategoryViVN: String = "",
    /**
     * Id danh mục
     */
    @SerializedName("parent_category") val parentCategory: String = "",
    /**
     * Mô tả hàng hoá
     */
    @SerializedName("description") val description: String = "",
    /**
     * Id chuyên mục
     */
    @SerializedName("category") val category: String = "",
    @SerializedName("require_input") val requireInput: Boolean = false,
    @SerializedName("searchable") val searchable: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryViVN)
        parcel.writeString(parentCategoryViVN)
        parcel.writeString(parentCategory)
        parcel.writeString(description)
        parcel.writeString(category)
        // Booleans are stored as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (requireInput) 1 else 0)
        parcel.writeInt(if (searchable) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserSubCategory> {
        override fun createFromParcel(parcel: Parcel): UserSubCategory {
            // Reads follow the exact write order, and each !! throws if the parcel yields a null
            // string.
            return UserSubCategory(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns a null-filled array of the given size.
         */
        override fun newArray(size: Int): Array<UserSubCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSubCategory> = Creator()
    }
}
