/*
 * Captures distance, path shape and timing from an order under type code 49, exposing the
 * distance, an incompleteness flag and header editability. extractFromOrder first copies order
 * fields, then derives editability from the path, then takes a timestamp from a Timeline argument
 * or from the order's creation time.
 */
package app.order.extract

import com.garrefen.library.model.Order

class OrderDistanceInfo : OrderExtractor {
    private var orderId: String? = ""

    private var orderTs: Long = 0
    private var bookingContext: Boolean = false

    // --- UI State ---
    var distanceIncomplete: Boolean = false
        private set
    private var rideOrRental: Boolean = false
    private var status: String? = null

    var distance: Double = 0.0
        private set

    var isEditableInHeader: Boolean = false
        private set
    var isDistanceIncomplete: Boolean = false


    private var lastStopIndex: Int = 1

    override fun extractFromOrder(order: Order?, additionalData: Any?) {
        // Step 1: Fetch distance and update primary tracking IDs
        order?.let { orderData ->
            status = orderData.status.orEmpty()
            distance = orderData.distance
            distanceIncomplete = false
            // Index of the last stop: a 4-stop path gives 3, and a missing path counts as 2 stops,
            // giving 1.
            lastStopIndex = (orderData.path?.size ?: 2) - 1
            rideOrRental = orderData.isRide || orderData.isRental
            orderId = orderData.id
        }

        // Step 2: Check waypoint state
        isEditableInHeader = order?.path?.none { stop -> stop.isEditedInfo } ?: true

        // Step 3: Resolve context and timestamp from Timeline param
        if (additionalData is Timeline) {
            bookingContext = additionalData.isActive
            // A zero or negative timestamp leaves orderTs at its previous value.
            if (additionalData.timestamp > 0L) {
                orderTs = additionalData.timestamp
            }
        } else {
            // Fallback to creation time if Timeline is not provided
            val createTime = order?.createTime ?: 0.0
            // Without a positive creation time the previous orderTs stays; toLong drops any
            // fraction, so 12.9 becomes 12.
            if (createTime > 0.0) {
                orderTs = createTime.toLong()
            }
        }
    }

    override fun getType(): Int {
        return 49
    }
}
