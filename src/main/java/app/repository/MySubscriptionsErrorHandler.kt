/*
 * Emits a failure from the subscriptions-list flow as ApiState.FailedState on the given collector,
 * so collectors receive it as state.
 */
package app.repository

import com.garrefen.usercore.api.response.MySubscriptionResDTO
import app.task.TaskResult
import flow.ApiState
import kotlinx.coroutines.flow.FlowCollector

internal class MySubscriptionsErrorHandler {

    suspend operator fun invoke(
        collector: FlowCollector<ApiState<TaskResult<MySubscriptionResDTO>>>,
        cause: Throwable
    ) {
        collector.emit(ApiState.FailedState(cause))
    }
}
