/*
 * Holds one order status entry; the description is optional and defaults to null.
 */
package nationwide

data class OrderStatus(
    val title: String,
    val description: String? = null,
    val status: OrderStatusType = OrderStatusType.PlaceHolder,
)
