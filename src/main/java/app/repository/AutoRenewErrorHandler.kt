/*
 * Reports a renewal flow's failure by emitting it as ApiState.FailedState on the given collector,
 * so collectors receive the error as a value.
 */
package app.repository

import com.garrefen.usercore.api.response.RenewSubscriptionRes
import app.task.TaskResult
import flow.ApiState
import kotlinx.coroutines.flow.FlowCollector

internal class AutoRenewErrorHandler {

    suspend operator fun invoke(
        collector: FlowCollector<ApiState<TaskResult<RenewSubscriptionRes>>>,
        cause: Throwable
    ) {
        collector.emit(ApiState.FailedState(cause))
    }
}
