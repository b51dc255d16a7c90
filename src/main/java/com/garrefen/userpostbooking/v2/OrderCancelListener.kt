/*
 * Callback for cancelling an order with a reason and an optional code.
 */
package com.garrefen.userpostbooking.v2

interface OrderCancelListener {
    fun cancelOrder(reason: String, code: String? = null)
}
