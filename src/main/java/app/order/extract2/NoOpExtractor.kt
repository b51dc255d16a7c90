package app.order.extract2

import com.garrefen.library.model.Order
import app.order.extract.OrderExtractor

/**
 * No-op extractor (type 38).
 */
class NoOpExtractor : OrderExtractor {

    override val type: Int = 38

    /**
     * Reads nothing from the order; this extractor carries only its type.
     */
    override fun extractFromOrder(order: Order?, param: Any?) {
    }
}
