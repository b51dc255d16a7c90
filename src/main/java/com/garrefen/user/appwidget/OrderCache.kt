/*
 * Holds one process-wide map of widget orders keyed by order id, written by fetch callbacks and
 * read by the widget list; a full replace keeps only unfinished orders, while a single add stores
 * any order.
 */
package com.garrefen.user.appwidget

import com.garrefen.library.model.Order

/**
 * In-memory cache of the unfinished orders shown on the widget.
 */
class OrderCache {
    private val orders = HashMap<String, Order>()
    var isDataLoaded: Boolean = false

    companion object {
        const val MAX_ORDERS = 8
        private val INSTANCE = OrderCache()
        fun getInstance() = INSTANCE
    }

    val allOrders: Collection<Order>
        get() = orders.values

    fun replaceUnfinishedOrders(values: List<Order>) {
        orders.clear()
        values.forEach {
            if (!it.isFinished()) orders[it.id] = it
        }
    }

    fun addOrder(order: Order) {
        orders[order.id] = order
    }
}
