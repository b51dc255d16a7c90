/*
 * Declares the presenter contract for paging in orders and reacting to a tapped order.
 */
package com.garrefen.user.order.history

import com.garrefen.library.model.Order

interface OrderHistoryPresenter {

    fun loadOrders(count: Int, offset: Int, status: String?, requestId: Long)

    fun onOrderClicked(order: Order)
}
