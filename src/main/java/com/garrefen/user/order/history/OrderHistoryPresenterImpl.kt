/*
 * Fetches a page of orders through OrderFacade and hands it to OrderHistoryView after filtering
 * and sorting it by the requested status. Cached data reaches the view through appendOrders and
 * fresh data through showOrders, both tagged with the caller's requestId. onRequest reports the
 * load as finished, and errors go to the view's onError.
 */
package com.garrefen.user.order.history

import app.repository.OrderFacade
import app.task.RequestCallback
import com.garrefen.library.model.ListOfOrders
import com.garrefen.library.model.Order

class OrderHistoryPresenterImpl(private val mDataRepository: OrderFacade, private val mOrdersView: OrderHistoryView) :
    OrderHistoryPresenter {

    private fun filterByStatus(orders: List<Order>?, status: String?): List<Order>? {
        // Filtering happens only when status contains COMPLETED: exactly COMPLETED keeps finished
        // orders, and any other value containing it keeps unfinished ones; otherwise every order
        // is kept. Each branch sorts newest orderTime first.
        return if (status?.isNotEmpty() == true && status.contains("COMPLETED")) {
            when (status) {
                "COMPLETED" -> orders?.filter { it.isFinished() }?.sortedByDescending { it.orderTime }
                else -> orders?.filter { !it.isFinished() }?.sortedByDescending { it.orderTime }
            }
        } else {
            orders?.sortedByDescending { it.orderTime }
        }
    }

    override fun loadOrders(count: Int, offset: Int, status: String?, requestId: Long) {
        mDataRepository.fetchOrderPage(
            count, offset, status,
            object : RequestCallback<ListOfOrders>(mOrdersView, requestId) {
                override fun onError(error: Throwable): Boolean {
                    return mOrdersView.onError(error)
                }

                override fun onRequest() {
                    mOrdersView.onLoadFinished()
                }

                override fun onCacheLoaded(cache: ListOfOrders) {
                    super.onCacheLoaded(cache)
                    mOrdersView.appendOrders(filterByStatus(cache.orders, status), requestId)
                }

                override fun onSuccess(result: ListOfOrders) {
                    // The total passed is the unfiltered page size, so the filtered list can be
                    // shorter than the count the view receives.
                    mOrdersView.showOrders(filterByStatus(result.orders, status), requestId, result.orders?.size ?: 0)
                }
            }
        )
    }

    override fun onOrderClicked(order: Order) {
        mOrdersView.openOrderDetail(order)
    }

    companion object {
        @JvmField
        val PAGE_SIZE = OrderFacade.PAGE_SIZE
    }
}
