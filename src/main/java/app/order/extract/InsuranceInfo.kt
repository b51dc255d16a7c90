/*
 * Reads the order's insurance request into two read-only strings under type code 34.
 */
package app.order.extract

import com.garrefen.library.model.Order

class InsuranceInfo : OrderExtractor {
    var insuranceId: String? = null
        private set
    var insuranceType: String? = null
        private set

    override fun extractFromOrder(order: Order?, additionalData: Any?) {
        // When the order or its insurance request is null, the earlier values are kept rather than
        // cleared.
        order?.insuranceRequest?.let {
            insuranceId = it.iconUrl
            insuranceType = it.displayName
        }
    }

    override fun getType(): Int {
        return 34
    }
}
