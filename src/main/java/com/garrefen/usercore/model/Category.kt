/*
 * Parcelable category model read by Gson, with UI state (subcategories, index, selected) kept
 * beside the serialized fields. Equality and hashing use only code, level and type.
 */
package com.garrefen.usercore.model

import android.os.Parcelable
import com.garrefen.library.model.rating.Name
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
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

    var subCategories: MutableList<SubCategory>? = null,
    var index: Int = 0,

    var selected: Boolean = false
) : Parcelable {

    companion object {
        const val CATEGORY_OTHER = "OTHER"
    }

    val nameText: String
        get() = name?.name ?: ""

    /**
     * Compares with OTHER ignoring case; a null code gives false.
     */
    fun allowAddNew() = CATEGORY_OTHER == code?.uppercase()

    /**
     * Only unchecks the subcategories; this category's own selected flag stays as it is.
     */
    fun clearSelected() {
        subCategories?.forEach { sub -> sub.checked = false }
    }

    // Equality only considers code, level and type
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Category
        if (code != other.code) return false
        if (level != other.level) return false
        if (type != other.type) return false
        return true
    }

    /**
     * Uses the same three fields as equals, each null counting as 0, so equal categories always
     * share a hash.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (level ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }
}
