/*
 * Runs paged order searches filtered by keyword and status, and publishes each page, the reported
 * total and a loading flag as LiveData. Changing either filter resets the paging offset, so the
 * next loadOrders call starts from the first page.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.UserOrderRepository
import app.task.RequestCallback
import com.garrefen.library.api.response.OrderListResponse
import com.garrefen.library.model.Order
import javax.inject.Inject

class OrderSearchViewModel @Inject constructor(private val orderRepository: UserOrderRepository) : ViewModel() {
    private var keyword: String? = null
    private var status: String? = null
    /**
     * Offset of the next page. It grows by the number of orders received, not by the number of
     * pages.
     */
    private var pageIndex = 0

    val orders = MutableLiveData<List<Order>>()
    val loading = MutableLiveData<Boolean>()
    val total = MutableLiveData<Int>()

    val hasKeyword: Boolean
        get() = !keyword.isNullOrEmpty()

    fun setKeyword(keyword: String?) {
        resetPage()
        this.keyword = keyword
    }

    fun setStatus(status: String?) {
        resetPage()
        this.status = status
    }

    fun loadOrders() {
        loading.value = true
        orderRepository.searchOrders(keyword, status, PAGE_SIZE, pageIndex, object : RequestCallback<OrderListResponse>() {
            override fun onRequest() {
                loading.value = false
            }

            override fun onSuccess(result: OrderListResponse) {
                // For example, two responses of 20 orders each leave pageIndex at 40, and a
                // missing list adds 0.
                pageIndex += result?.orders?.size ?: 0
                // Each response replaces the published list instead of appending to it.
                orders.setValue(result?.orders)
                if (result != null) {
                    total.setValue(result.total)
                }
            }

            override fun onError(error: Throwable): Boolean {
                // A failed search clears the list and reports a total of 0.
                orders.setValue(null)
                total.setValue(0)
                return false
            }
        })
    }

    fun resetPage() {
        pageIndex = 0
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
