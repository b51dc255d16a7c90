/*
 * Wraps an optional service provider given at construction under type code 48; extractFromOrder
 * leaves it unchanged.
 */
package app.order.extract

import com.garrefen.library.model.Order
import com.garrefen.library.model.ServiceProvider

class ProviderInfo(val provider: ServiceProvider? = null) : OrderExtractor {
    override fun extractFromOrder(order: Order?, additionalData: Any?) {

    }

    override fun getType(): Int {
        return 48
    }

}
