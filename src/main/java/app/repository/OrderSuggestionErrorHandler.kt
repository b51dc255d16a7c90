/*
 * Turns a flow error into a value by emitting ApiState.FailedState with the cause to the
 * collector.
 */
package app.repository

import com.garrefen.library.api.response.OrderSuggestionRes
import flow.ApiState
import kotlinx.coroutines.flow.FlowCollector

class OrderSuggestionErrorHandler {
    suspend operator fun invoke(
        emitter: FlowCollector<ApiState<OrderSuggestionRes>>,
        cause: Throwable
    ) {
        emitter.emit(ApiState.FailedState(cause))
    }
}
