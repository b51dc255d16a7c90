/*
 * Builds an order-suggestion request from a new order's details and returns the order repository's
 * flow of API states unchanged. suggestOrder fills in defaults for missing fields and then
 * delegates to requestSuggestions, which callers can also use directly with a request they built
 * themselves.
 */
package app.domain

import app.api.model.OrderSuggestionReq
import app.repository.UserOrderRepository
import com.garrefen.library.api.response.OrderSuggestionRes
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.model.NewOrderInfo
import flow.ApiState
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class OrderSuggestionUseCase @Inject constructor(
    private val cacheManager: CacheManager,
    private val orderRepository: UserOrderRepository
) {

    /**
     * Generate a new OrderSuggest request and send to server.
     */
    suspend fun suggestOrder(orderInfo: NewOrderInfo): Flow<ApiState<OrderSuggestionRes>> {
        // A missing service id or size becomes an empty string, and a missing weight becomes 0.0.
        // A time of zero or below becomes null, so time 0 sends no idle-until value.
        val orderSuggestionReq = OrderSuggestionReq.OrderSuggestionReqBuilder()
            .setPath(orderInfo.generateRouteStopRequest())
            .setServiceId(orderInfo.currentService?.id ?: "")
            .setSize(orderInfo.packageSize ?: "")
            .setWeight(orderInfo.packageWeight ?: 0.0)
            .setIdleUntil(orderInfo.time.takeIf { it > 0 })
            .build()
        return requestSuggestions(orderSuggestionReq)
    }

    suspend fun requestSuggestions(orderSuggestionReq: OrderSuggestionReq): Flow<ApiState<OrderSuggestionRes>> {
        return orderRepository.getOrderSuggestion(orderSuggestionReq)
    }

}
