/*
 * Fetches up to 20 of the user's in-progress orders and exposes them newest first as a StateFlow,
 * plus a flag that is true when any of them is a ride. Nothing loads until loadOrdersInProcessing
 * is called; its success callback publishes the list, then recomputes the flag from the same
 * result.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.UserOrderRepository
import app.task.RequestCallback
import com.garrefen.library.model.ListOfOrders
import com.garrefen.library.model.Order
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OrderInProcessingViewModel @Inject constructor(
    private val orderRepository: UserOrderRepository,
) : ViewModel() {

    private val _orders = MutableStateFlow<List<Order>>(emptyList())
    val orders = _orders.asStateFlow()

    private val _ongoingRide = MutableStateFlow(false)
    val ongoingRide = _ongoingRide.asStateFlow()

    private fun checkOnGoingRide(list: List<Order>?) {
        viewModelScope.launch {
            _ongoingRide.value = list?.any { it.isRide } ?: false
        }
    }

    fun loadOrdersInProcessing() {
        orderRepository.getOnGoingOrder(
            status = buildString {
                append("ASSIGNING")
                append(",IN PROCESS")
                append(",PAYING")
                append(",CONFIRMING")
                append(",ACCEPTED")
                append(",IDLE")
            },
            callback = object :
                RequestCallback<ListOfOrders>() {
                override fun onRequest() {

                }

                override fun onSuccess(result: ListOfOrders) {
                    // A null orders field leaves the previous list in place, though the ride flag
                    // below still drops to false.
                    result.orders?.let { list ->
                        val sortedOrders = list.sortedByDescending { order ->
                            order.orderTime
                        }
                        _orders.value = sortedOrders
                    }
                    checkOnGoingRide(result.orders)
                }
            },
            count = 20
        )
    }
}
