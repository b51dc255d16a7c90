/*
 * Records an order's stop count, the provider's stop limit and the status under type code 44,
 * using 0 for missing path or provider data.
 */
package app.order.extract

import com.garrefen.library.model.Order

class StopCountInfo : OrderExtractor {
    var maxStopPoints = 0
        private set
    var stopCount = 0
        private set
    var isButtonDisabled: Boolean = false
        private set
    var status: String? = null
        private set

    override fun extractFromOrder(order: Order?, additionalData: Any?) {
        maxStopPoints = order?.provider?.maxStopPoints ?: 0
        stopCount = order?.path?.size ?: 0
        status = order?.status
        // A null status is not in the list, so it leaves the button enabled.
        isButtonDisabled = order?.status in listOf("COMPLETED", "CANCELLED")
    }

    override fun getType(): Int = 44
}
