/*
 * Counts an order's path points beyond the first two as extra stops, under type 26.
 */
package app.order.extract

import com.garrefen.library.model.Order

class ExtraStopsInfo : OrderExtractor {
    override fun getType(): Int = 26
    var extraStops: Int = 0
        private set
    var isActive: Boolean = false

    override fun extractFromOrder(order: Order?, param: Any?) {
        // A null order or path counts as two points, giving 0.
        extraStops = (order?.path?.size ?: 2) - 2
    }
}
