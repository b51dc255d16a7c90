/*
 * Carries a relative's details as a Parcelable value and converts them into a DriverRelative by
 * copying all five string fields.
 */
package com.garrefen.library.model.supplier

import android.os.Parcelable
import com.garrefen.library.model.DriverRelative
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelativesItem(
        val occupation: String = "",
        val phone: String = "",
        val name: String = "",
        val relationship: String = "",
        val yearOfBirth: String = ""
) : Parcelable {
    fun toDriverRelative() : DriverRelative {
        // Fills a new DriverRelative through apply; the qualified this@RelativesItem keeps each
        // right-hand value on this item rather than on the receiver.
        return DriverRelative().apply {
            this.name = this@RelativesItem.name
            this.phone = this@RelativesItem.phone
            this.occupation = this@RelativesItem.occupation
            this.relationship = this@RelativesItem.relationship
            // yearOfBirth is copied as-is into yob, still as a string.
            this.yob = this@RelativesItem.yearOfBirth
        }
    }
}
