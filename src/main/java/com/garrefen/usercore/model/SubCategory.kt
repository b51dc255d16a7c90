/*
 * Holds one selectable sub-category that can be passed between Android components as a Parcelable,
 * built either from a parcel or from a Category via createFromCategory. Identity rests on code,
 * level and type alone, so its selection state can change without affecting equality.
 */
package com.garrefen.usercore.model

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.library.model.rating.Name

data class SubCategory(
    val name: Name? = null,
    val code: String? = "",
    val level: Int? = 0,
    val type: String? = "",
    val parentCode: String? = "",
    var checked: Boolean = false,
    var parentIndex: Int = 0
) : Parcelable {
    /**
     * Equality compares only code, level and type, and ignores name, parentCode, checked and
     * parentIndex, so two entries that differ only in selection state are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as SubCategory
        if (code != other.code) return false
        if (level != other.level) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares. Kotlin's nullable hashCode gives 0
        // for null, so a null code or level still hashes.
        var result = code.hashCode()
        result = 31 * result + level.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    fun getNameText() = name?.name ?: ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(name, flags)
        parcel.writeString(code)
        // A leading flag marks whether the nullable level follows
        if (level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(level)
        }
        parcel.writeString(type)
        parcel.writeString(parentCode)
        parcel.writeInt(if (checked) 1 else 0)
        parcel.writeInt(parentIndex)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubCategory> {
            // Reads fields in exactly the order writeToParcel writes them. The level flag is read
            // first, and a 0 flag yields null without reading a second int.
            override fun createFromParcel(parcel: Parcel) = SubCategory(
                name = parcel.readParcelable(SubCategory::class.java.classLoader),
                code = parcel.readString(),
                level = if (parcel.readInt() == 0) null else parcel.readInt(),
                type = parcel.readString(),
                parentCode = parcel.readString(),
                checked = parcel.readInt() != 0,
                parentIndex = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<SubCategory>(size)
        }

        /**
         * Copies a Category's fields and takes its index as parentIndex, while checked keeps its
         * default of false.
         */
        fun createFromCategory(category: Category) = SubCategory(
            name = category.name,
            code = category.code,
            level = category.level,
            type = category.type,
            parentCode = category.parentCode,
            parentIndex = category.index
        )
    }
}
