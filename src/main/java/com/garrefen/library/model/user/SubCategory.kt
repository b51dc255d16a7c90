/*
 * Parcelable selectable category entry whose checked and parentIndex fields are mutable list
 * state. Equality and hashing ignore that state and the name, so two entries with the same code,
 * level and type compare equal.
 */
package com.garrefen.library.model.user

import android.os.Parcelable
import com.garrefen.library.model.rating.Name
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubCategory(
    val name: Name? = null,
    val code: String? = "",
    val level: Int? = 0,
    val type: String? = "",
    val parentCode: String? = "",
    var checked: Boolean = false,
    var parentIndex: Int = 0
) : Parcelable {

    // Identity is code, level and type; name and selection state are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SubCategory

        if (code != other.code) return false
        if (level != other.level) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Hashes the same three fields as equals with the 31 multiplier, turning a null code, level or
     * type into 0, so equal entries always hash equal.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (level ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }


    /**
     * Falls back to an empty string when either the outer Name or its inner name is null.
     */
    fun displayName(): String {
        var name = ""
        this.name?.let {
            it.name?.let {
                name = it
            }
        }
        return name
    }

    companion object {
        /**
         * Positional copy: category.index becomes parentIndex, and the entry starts unchecked.
         */
        fun createFromCategory(category: Category): SubCategory {
            return SubCategory(
                category.name,
                category.code,
                category.level,
                category.type,
                category.parentCode,
                false,
                category.index
            )
        }
    }
}
