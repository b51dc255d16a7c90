/*
 * Copies the first stop's tips and the provider's ride flag from an order under type code 36.
 */
package app.order.extract

import com.garrefen.library.model.Order
import com.garrefen.library.model.TipInfo

class TipState(val canTip: Boolean) : OrderExtractor {
    var tips: ArrayList<TipInfo>? = null
        private set
    private var isRide = false

    override fun extractFromOrder(order: Order?, additionalData: Any?) {
        // Requires a non-null order whose path has at least one stop.
        val stop = order!!.path!![0]
        this.tips = stop.tips as ArrayList<TipInfo>?
        this.isRide = order.provider?.isRide ?: false
    }

    override fun getType(): Int = 36
}
