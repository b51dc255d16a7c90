/*
 * Counts the stops beyond the first three of an order's path under type code 31.
 */
package app.order.extract

import com.garrefen.library.model.Order

class StopOverflowInfo : OrderExtractor {
    private var remainingStops: Int = 0
    var isButtonDisabled: Boolean = false

    override fun extractFromOrder(order: Order?, additionalData: Any?) {
        // E.g. 5 stops give 2, 2 stops give 0, and a null path counts as 3 and gives 0.
        remainingStops = ((order?.path?.size ?: 3) - 3).coerceAtLeast(0)
    }

    override fun getType(): Int {
        return 31
    }
}
