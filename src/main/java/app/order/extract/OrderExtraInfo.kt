/*
 * Holds caller-set primary and secondary text under type code 57; extractFromOrder reads nothing
 * from the order.
 */
package app.order.extract

import com.garrefen.library.model.Order

class OrderExtraInfo : OrderExtractor {
    var primaryText: String? = null
    var secondaryText: String? = null

    override fun extractFromOrder(order: Order?, additionalData: Any?) {
    }

    override fun getType(): Int {
        return 57
    }
}
