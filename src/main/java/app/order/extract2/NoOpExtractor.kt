/*
 * Reports type 38 and ignores the order, so it carries no extracted data.
 */
package app.order.extract2

import com.garrefen.library.model.Order
import app.order.extract.OrderExtractor

/**
 * No-op extractor (type 38).
 */
class NoOpExtractor : OrderExtractor {

    override fun getType(): Int = 38

    override fun extractFromOrder(order: Order?, param: Any?) {
    }
}
