/*
 * Type 51 extractor whose item descriptions come only from the constructor; extracting from an
 * order changes nothing.
 */
package app.order.extract

import com.garrefen.library.model.Order
import com.garrefen.library.model.order.ItemDescription

/** Carries a list of item descriptions. */
class PackageItemsInfo(val packageDetails: List<ItemDescription>) : OrderExtractor {
    override fun getType(): Int = 51
    override fun extractFromOrder(order: Order?, param: Any?) {}
}
