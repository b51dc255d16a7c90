/*
 * Returns trending item descriptions as an API-state flow. The last non-empty successful list is
 * kept in a companion field shared across instances. That list is returned up front when the
 * caller forces cache, and it replaces failed states.
 */
package app.domain

import app.repository.UserOrderRepository
import com.garrefen.library.model.order.ItemDescription
import flow.ApiState
import flow.ApiState.FailedState
import flow.ApiState.SuccessState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry

class TrendingItemDescriptionsUseCase @Inject constructor(
    private val orderRepository: UserOrderRepository
) {
    companion object {
        private var trendingItems: List<ItemDescription>? = null
        private val lock by lazy { Any() }
    }

    fun fetchTrendingItems(
        forceUseCache: Boolean = false,
        deliveryType: String? = null
    ): Flow<ApiState<List<ItemDescription>>> {
        if (forceUseCache) {
            synchronized(lock) {
                if (trendingItems?.isNotEmpty() == true) {
                    return flowOf(SuccessState(trendingItems!!))
                }
            }
        }

        return orderRepository.getTrendingItemDescriptionApiFlow(deliveryType).onEach { state ->
            if (state is SuccessState && state.data?.isNotEmpty() == true) {
                synchronized(lock) {
                    trendingItems = state.data
                }
            }
        }.map { state ->
            if (state is FailedState && trendingItems?.isNotEmpty() == true) {
                SuccessState(trendingItems!!)
            } else {
                state
            }
        }.retry(3)
    }
}
