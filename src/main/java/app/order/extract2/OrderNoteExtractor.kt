package app.order.extract2

import com.garrefen.library.model.Order
import app.order.extract.OrderExtractor

/**
 * Extended order extractor for order notes (type 39).
 */
class OrderNoteExtractor : OrderExtractor {

    var label: String = ""
    var value: String = ""

    override fun getType(): Int = 39

    /**
     * Reads nothing from the order; label and value keep whatever was assigned to them.
     */
    override fun extractFromOrder(order: Order?, param: Any?) {
    }
}
