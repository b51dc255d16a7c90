package app.repository

import com.garrefen.library.model.Order
import flow.ApiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lambda `{ emit(FailedState<Order>(error)) }`, the catch handler of the flow
 * built in UserOrderRepository.updateSenderRecipientOrderInfo.
 */
internal class ErrorEmitter(
    private val collector: FlowCollector<in ApiState<Order>>,
    private val error: Throwable,
) {
    /**
     * Turns the caught throwable into a FailedState emission, so collectors see the failure as a
     * value.
     */
    suspend fun emit() {
        collector.emit(flow.ApiState.FailedState(error))
    }
}
