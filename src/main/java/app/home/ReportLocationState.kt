/*
 * Immutable form data for a location report, plus the submit rule: a non-empty address, a chosen
 * category and a note of at most 2,000 characters, where a null note passes.
 */
package app.home

import com.garrefen.library.model.GeoAddress
import com.garrefen.usercore.api.response.LocationSubCategory

data class ReportLocationState(
    val address: String? = null,
    val pinLocation: GeoAddress? = null,
    val note: String? = null,
    val category: LocationSubCategory? = null,
    val photos: List<PhotoState> = emptyList(),
) {

    fun canSubmit(): Boolean {
        return address.isNullOrEmpty().not() && category != null && isNoteTooLong().not()
    }

    fun isNoteTooLong(): Boolean {
        val maxNoteLength = 2_000
        return note != null && note.length > maxNoteLength
    }
}
