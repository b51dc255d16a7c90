/*
 * Models a category that Gson fills from JSON, with optional subcategories and two screen-side
 * fields, index and selected, that carry no serialized name. Equality and hashing depend only on
 * code, level and type, so two categories that differ in name, parentCode, subcategories or
 * selection still compare equal. Parceling writes the fields in a fixed order, with an int flag
 * before each nullable non-string value. The Parcel constructor reads them back in exactly that
 * order, so the two must change together.
 */
package com.garrefen.library.model.user

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.library.model.rating.Name
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class Category(
    @SerializedName("name")
    val name: Name? = null,
    @SerializedName("code")
    val code: String? = "",
    @SerializedName("level")
    val level: Int? = 0,
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("parent_code")
    val parentCode: String? = "",

    var subCategories: List<SubCategory>? = null,
    var index: Int = 0,
    var selected: Boolean = false
) : Parcelable {
    // Nullable values are preceded by an int flag: 0 means null
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Name.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<SubCategory>().createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readInt() != 0
    )

    /**
     * Compares in upper case with Locale.ROOT, so "other" and "Other" both return true; a null
     * code returns false.
     */
    fun allowAddNew(): Boolean = "OTHER" == code?.uppercase(Locale.ROOT)

    /**
     * Only resets each subcategory's checked flag; this category's own selected field is left as
     * is, and a null list does nothing.
     */
    fun clearSelected() {
        subCategories?.forEach {
            it.checked = false
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, not a subclass, so equality stays symmetric.
        if (null == other || Category::class.java != other.javaClass) return false
        val o = other as Category
        if (code != o.code) return false
        if (level != o.level) return false
        if (type != o.type) return false
        return true
    }

    /**
     * Uses the same three fields as equals; a null level and a level of 0 hash alike but are not
     * equal.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (level ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    fun nameText(): String {
      // Returns an empty string when either the Name or its inner name is null.
      return name?.name ?: ""
    }

    /**
     * For subcategories it writes a flag, then the size, then each item through its own
     * writeToParcel; the constructor rebuilds each item with parcelableCreator<SubCategory>.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (name == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            name.writeToParcel(parcel, flags)
        }
        parcel.writeString(code)
        if (level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(level)
        }
        parcel.writeString(type)
        parcel.writeString(parentCode)
        val list = subCategories
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(index)
        // Stored as 1 or 0; the constructor turns any nonzero value back into true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
