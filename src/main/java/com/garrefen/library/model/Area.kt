/*
 * Holds one administrative area record parsed by Gson, with several snake_case JSON keys mapped to
 * camelCase properties, and lets it travel inside Android Parcels. writeToParcel writes the eight
 * strings in declaration order and CREATOR reads them back in that same order, so the two must
 * change together.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Area(
    val name: String,
    val type: String,
    val slug: String,
    @SerializedName("name_with_type") val nameWithType: String,
    val code: String,
    val path: String?,
    @SerializedName("path_with_type") val pathWithType: String?,
    @SerializedName("parent_code") val parentCode: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Area> = object : Parcelable.Creator<Area> {
            override fun createFromParcel(source: Parcel): Area {
                // The first five properties are non-null, so their readString results are asserted
                // with !! and a null in those slots would throw here, while path, pathWithType and
                // parentCode may come back null.
                return Area(
                    source.readString()!!, source.readString()!!, source.readString()!!,
                    source.readString()!!, source.readString()!!, source.readString(), source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<Area?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(type)
        dest.writeString(slug)
        dest.writeString(nameWithType)
        dest.writeString(code)
        dest.writeString(path)
        dest.writeString(pathWithType)
        dest.writeString(parentCode)
    }
}
