/*
 * Carries a nullable user under type code 52; extractFromOrder leaves it untouched.
 */
package app.order.extract

import com.garrefen.library.model.Order
import com.garrefen.library.model.User

class AccountInfo(val user: User?) : OrderExtractor {
    override fun extractFromOrder(order: Order?, additionalData: Any?) {}

    override fun getType(): Int {
        return 52
    }
}
