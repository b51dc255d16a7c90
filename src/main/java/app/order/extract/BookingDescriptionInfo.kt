/*
 * Copies the order's booking description under type code 37; a null order resets the stored
 * description to null.
 */
package app.order.extract

import com.garrefen.library.model.Order

class BookingDescriptionInfo : OrderExtractor {
    var bookingDescription: String? = null
        private set

    override fun extractFromOrder(order: Order?, additionalData: Any?) {
        bookingDescription = order?.bookingDescription
    }

    override fun getType(): Int {
        return 37
    }
}
