package app.order.extract

import com.garrefen.library.model.Order

/** Carries an order ID and a tracking number. */
class TrackingInfo(val orderId: String?, val trackingNumber: String?) : OrderExtractor {
    override fun getType(): Int = 46
    /**
     * Extraction does nothing; both values come only from the constructor.
     */
    override fun extractFromOrder(order: Order?, param: Any?) {}
}
