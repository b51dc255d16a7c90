/*
 * Turns any thrown exception into an ApiState.FailedState and emits it to the given subscription
 * flow collector.
 */
package app.repository

import com.garrefen.usercore.api.response.SubscriptionResDTO
import flow.ApiState
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<ApiState<SubscriptionResDTO>>, exception: Throwable) {
        collector.emit(
            ApiState.FailedState(exception)
        )
    }
}
