/*
 * Predicate true for a non-empty location list, used as a wait condition.
 */
package app.booking.viewmodel

import com.garrefen.library.model.nationwide.NWLocation

internal object NonEmptyProvinceList : (List<NWLocation>) -> Boolean {
    override operator fun invoke(list: List<NWLocation>) = list.isNotEmpty()
}
