/*
 * Immutable payment request where only amount and orderId are required, and action and type stay
 * private.
 */
package app.payment2

class PaymentRequest(
    private val action: String?,
    val amount: Int,
    val note: String?,
    val orderId: String,
    val storeId: Long?,
    private val type: String?,
    val referExtraData: String?,
    val userName: String?
)
