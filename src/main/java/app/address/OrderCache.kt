/*
 * Declares an Order store with full, paged and status-filtered reads (one status or several),
 * single and bulk saves, clearing and refresh.
 */
package app.address

import com.garrefen.library.model.Order

interface OrderCache {
    fun getAll(): List<Order>

    fun getPage(count: Int, offset: Int): List<Order>

    fun getByStatus(status: String, count: Int, offset: Int): List<Order>

    fun getByStatuses(status: List<String>, count: Int, offset: Int): List<Order>

    fun saveOrder(order: Order)

    fun saveAll(orders: List<Order>)

    fun clear()
    fun refresh()

}
