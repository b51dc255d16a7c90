/*
 * Predicate that holds once a location list has at least one item.
 */
package app.booking.viewmodel

import com.garrefen.library.model.nationwide.NWLocation

internal object NonEmptyDistrictList : (List<NWLocation>) -> Boolean {
    override operator fun invoke(list: List<NWLocation>) = list.isNotEmpty()
}
