/*
 * Turns any error in the package-size flow into a FailedState emitted to the same collector.
 */
package app.repository

import com.garrefen.library.api.response.PackageSizeDefinition
import flow.ApiState
import kotlinx.coroutines.flow.FlowCollector

internal class PackageSizeErrorHandler {
    suspend fun invoke(
        collector: FlowCollector<ApiState<List<PackageSizeDefinition>>>,
        cause: Throwable
    ) {
        collector.emit(ApiState.FailedState(cause))
    }
}
