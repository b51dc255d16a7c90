/*
 * Receives order results tagged with a request id, along with errors, load completion and requests
 * to open an order's detail.
 */
package com.garrefen.user.order.history

import com.garrefen.library.model.Order

interface OrderHistoryView {

    fun showOrders(targetOrders: List<Order>?, requestId: Long, totalItemCount: Int)

    fun appendOrders(targetOrders: List<Order>?, requestId: Long)

    fun openOrderDetail(order: Order)

    fun onError(error: Throwable): Boolean

    fun onLoadFinished()
}
