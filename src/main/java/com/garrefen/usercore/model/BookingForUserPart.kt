/*
 * Copies the name and mobile of the first entry in an order's path into two nullable fields.
 */
package com.garrefen.usercore.model

import com.garrefen.library.model.Order
import app.order.extract.OrderExtractor

class BookingForUserPart : OrderExtractor {
    var userName: String? = null
    var phoneNumber: String? = null

    /**
     * A null order, a null path or an empty path sets both fields to null, and data is ignored.
     */
    override fun extractFromOrder(order: Order?, data: Any?) {
        userName = order?.path?.firstOrNull()?.name
        phoneNumber = order?.path?.firstOrNull()?.mobile
    }

    override fun getType(): Int {
        return 41
    }
}
