/*
 * Runs a paged search of orders by keyword and status. offset grows by the number of orders each
 * response returns, so repeated fetchOrders calls continue from where the last page ended.
 * updateKeyword and updateStatus reset offset to 0 but do not fetch, so the caller must call
 * fetchOrders afterwards. The orders LiveData holds only the latest page; it does not collect
 * earlier pages.
 */
package com.garrefen.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrefen.library.api.response.OrderListResponse
import com.garrefen.library.model.Order
import f9.UserRepository
import javax.inject.Inject
import y6.ApiCallback

class SearchOrderViewModel @Inject constructor(private val orderRepository: UserRepository) : ViewModel() {
    private var keyword: String? = null
    private var status: String? = null
    private var offset = 0
    private val ordersLive = MutableLiveData<List<Order>?>()
    private val loadingLive = MutableLiveData<Boolean>()
    private val totalLive = MutableLiveData<Int>()

    val loading: MutableLiveData<Boolean>
        get() = loadingLive

    val orders: MutableLiveData<List<Order>?>
        get() = ordersLive

    val total: MutableLiveData<Int>
        get() = totalLive

    fun fetchOrders() {
        loadingLive.value = true
        // offset is read when the request starts, so two calls made before the first response use
        // the same offset.
        orderRepository.searchOrders(keyword, status, 20, offset,
                object : ApiCallback<OrderListResponse?>() {
                    override fun onSuccess(response: OrderListResponse?) {
                        // For example, offset 0 with 20 orders returned becomes 20, and a
                        // following page of 7 makes it 27. A null response leaves offset
                        // unchanged.
                        offset += response?.orders?.size ?: 0
                        ordersLive.value = response?.orders
                        if (response != null) {
                            totalLive.value = response.total
                        }
                    }

                    override fun onComplete() {
                        loadingLive.value = false
                    }

                    override fun onFailure(error: Throwable): Boolean {
                        // On failure, orders and total are cleared but offset is not, so a retry
                        // asks for the same page.
                        ordersLive.value = null
                        totalLive.value = 0
                        return false
                    }
                })
    }

    fun updateKeyword(keyword: String?) {
        resetOffset()
        this.keyword = keyword
    }

    fun updateStatus(status: String?) {
        resetOffset()
        this.status = status
    }

    fun hasKeyword(): Boolean {
        // Both null and "" count as having no keyword.
        return keyword?.isNotEmpty() == true
    }

    fun resetOffset() {
        offset = 0
    }
}
