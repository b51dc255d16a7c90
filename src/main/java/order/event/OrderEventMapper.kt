package order.event

object OrderEventMapper {

    /**
     * Map order status to event name
     * @param status The order status
     * @return The event name, or null for any other status
     */
    fun toEventName(status: String?): String? {
        return when (status) {
            "ACCEPTED" -> "order_accept"
            "IN PROCESS" -> "order_pickup"
            "COMPLETED" -> "order_complete"
            "CANCELLED" -> "order_cancel"
            "FAILED" -> "order_fail"
            "ASSIGNING" -> "order_confirm"
            "CONFIRMING" -> "order_paid"
            else -> null
        }
    }
}
