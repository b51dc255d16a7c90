/*
 * Collects route details from an order: distance, last stop index, whether it is a ride or rental,
 * edit state and a timestamp. The timestamp comes from a Timeline param or the order's creation
 * time. getType reads isRideOrRental, so it reflects the order only after extractFromOrder has
 * run.
 */
package app.order.extract

import com.garrefen.library.model.Order

class RouteInfo : OrderExtractor {
    /**
     * 56 for rides or rentals, otherwise 25.
     */
    override fun getType(): Int = if (isRideOrRental) 56 else 25
    private var status: String? = null
    var distance: Double = 0.0
        private set
    var isAllowUpdateRoute: Boolean = false
        private set
    var stopIndex: Int = 1
        private set
    var isRideOrRental: Boolean = false
        private set
    var orderId: String? = null
        private set
    var isTimingValid: Boolean = false
        private set
    var timestamp: Long = 0L
        private set
    var isRouteUnedited: Boolean = false
        private set
    var routeEdited: Boolean = false

    override fun extractFromOrder(order: Order?, param: Any?) {
        // With a null order, every field in this block keeps its earlier value.
        order?.let {
            status = it.status ?: ""
            distance = it.distance
            isAllowUpdateRoute = it.isAllowUpdateRoute
            // Index of the last path point. A null path counts as two points, giving 1; four
            // points give 3.
            stopIndex = (it.path?.size ?: 2) - 1
            isRideOrRental = it.isRide || it.isRental
            orderId = it.id
        }
        // True when the order or path is null, or when no path point is edited.
        isRouteUnedited = order?.path?.none { it.isEditedInfo } != false
        // A positive timeline timestamp wins; otherwise a positive order creation time is used.
        if (param is Timeline) {
            // isTimingValid changes only when a Timeline is passed. A non-positive time on either
            // branch leaves the old timestamp in place.
            isTimingValid = param.isActive
            param.timestamp.takeIf { it > 0 }?.let { timestamp = it }
        } else {
            (order?.createTime ?: 0.0).takeIf { it > 0 }?.let { timestamp = it.toLong() }
        }
    }
}
