/*
 * Wraps an arrival estimate given at construction under type code 50; extractFromOrder ignores the
 * order and keeps that value.
 */
package app.order.extract

import com.garrefen.library.model.EstimateArrivalTimeOrder
import com.garrefen.library.model.Order

class ArrivalEstimateInfo(val arrivalEstimate: EstimateArrivalTimeOrder) : OrderExtractor {
    override fun extractFromOrder(order: Order?, additionalData: Any?) {

    }

    override fun getType(): Int {
        return 50
    }

}
