/*
 * Copies the order's aura earned into a read-only property under type code 45, falling back to 0.0
 * for a null order or value.
 */
package app.order.extract

import com.garrefen.library.model.Order

class AuraEarnedInfo : OrderExtractor {
    var auraEarned = 0.0
        private set

    override fun extractFromOrder(order: Order?, additionalData: Any?) {
        auraEarned = order?.auraEarned ?: 0.0
    }

    override fun getType(): Int {
        return 45
    }
}
