/*
 * Emits a failure from the subscription-detail flow as ApiState.FailedState on the given
 * collector, so it arrives as a value.
 */
package app.repository

import com.garrefen.usercore.api.response.MySubscriptionDetailDTO
import flow.ApiState
import kotlinx.coroutines.flow.FlowCollector

internal class MySubscriptionDetailErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<ApiState<MySubscriptionDetailDTO>>,
        cause: Throwable
    ) {
        collector.emit(ApiState.FailedState(cause))
    }
}
