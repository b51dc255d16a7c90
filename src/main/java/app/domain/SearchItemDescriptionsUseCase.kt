/*
 * Turns the repository's item-description search results into plain lists by dropping the API
 * state wrapper. The returned flow subscribes to the upstream on each collect through a collector
 * that rewrites every upstream state into exactly one emitted list.
 */
package app.domain

import app.repository.UserOrderRepository
import com.garrefen.library.model.order.ItemDescription
import flow.ApiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import javax.inject.Inject

class SearchItemDescriptionsUseCase @Inject constructor(
    private val orderRepository: UserOrderRepository
) {

    fun searchItemDescriptions(query: String, deliveryType: String?): Flow<List<ItemDescription>> {
        val upstream = orderRepository.searchItemDescriptionApiFlow(query, deliveryType)
        return SearchItemDescriptionsFlow(upstream)
    }

    // Emits the items of a successful response, otherwise an empty list
    private class SearchItemDescriptionsFlow(
        private val upstream: Flow<ApiState<List<ItemDescription>>>
    ) : Flow<List<ItemDescription>> {
        override suspend fun collect(collector: FlowCollector<List<ItemDescription>>) {
            upstream.collect(MappingCollector(collector))
        }

        private class MappingCollector(
            private val collector: FlowCollector<List<ItemDescription>>
        ) : FlowCollector<ApiState<List<ItemDescription>>> {
            override suspend fun emit(value: ApiState<List<ItemDescription>>) {
                // Only a success state with non-null data yields items. A success with null data,
                // and any other state such as loading or error, emits an empty list. An empty list
                // can therefore mean either no matches or a failed request.
                val itemDescriptions = if (value is ApiState.SuccessState) {
                    value.data ?: emptyList()
                } else {
                    emptyList()
                }
                collector.emit(itemDescriptions)
            }
        }
    }
}
