/*
 * Builds a billable-weight request from order items and exposes the repository's answer as a
 * stream of nullable responses. invoke maps each item to package dimensions and wraps the
 * repository flow. Collecting the wrapper collects the repository flow and converts each state in
 * turn.
 */
package app.domain

import app.repository.UserOrderRepository
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.model.order.OrderBillableWeightRequest
import com.garrefen.library.model.order.OrderBillableWeightResponse
import com.garrefen.library.model.order.PackageDetails
import flow.ApiState
import flow.ApiState.FailedState
import flow.ApiState.SuccessState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetOrderBillableWeightUseCase @Inject constructor(
    private val repository: UserOrderRepository
) {

    operator fun invoke(
        serviceId: String,
        packages: List<ItemDescription>
    ): Flow<OrderBillableWeightResponse?> {
        val billableWeightRequest = OrderBillableWeightRequest(
            packages.map { item ->
                PackageDetails(
                    item.weight ?: 0.0f,
                    item.height ?: 0.0f,
                    item.width ?: 0.0f,
                    item.length ?: 0.0f,
                    item.quantity ?: 0
                )
            },
            serviceId
        )
        // The request is built and the repository method is called when invoke runs, not when the
        // returned flow is collected.
        return BillableWeightFlow(repository.getOrderBillableWeight(billableWeightRequest))
    }

    private class BillableWeightFlow(
        private val flow: Flow<ApiState<OrderBillableWeightResponse>>
    ) : Flow<OrderBillableWeightResponse?> {
        override suspend fun collect(collector: FlowCollector<OrderBillableWeightResponse?>) {
            flow.collect(BillableWeightFlowCollector(collector))
        }

        private class BillableWeightFlowCollector(
            private val collector: FlowCollector<OrderBillableWeightResponse?>
        ) : FlowCollector<ApiState<OrderBillableWeightResponse>> {
            override suspend fun emit(value: ApiState<OrderBillableWeightResponse>) {
                // A success yields its data. A failure rethrows its exception out of collect,
                // which ends the stream. Any other state emits null.
                val emitValue = when (value) {
                    is SuccessState -> value.data
                    is FailedState -> throw value.exception
                    else -> null
                }
                collector.emit(emitValue)
            }
        }
    }
}
