/*
 * Extractor of type 33 that copies an order's supplier avatar and driver rating; a null order
 * keeps earlier values, or the defaults.
 */
package app.order.extract

import com.garrefen.library.model.Order

class DriverRatingInfo : OrderExtractor {
    override fun getType(): Int = 33
    var supplierAvatar: String? = null
        private set
    var driverRating: Double = 5.0
        private set

    override fun extractFromOrder(order: Order?, param: Any?) {
        order?.let {
            supplierAvatar = it.supplierAvatar
            driverRating = it.driverRating
        }
    }
}
