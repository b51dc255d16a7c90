/*
 * Retry rule for the package-size flow: retry only IOException failures, and only while attempt is
 * 0, 1 or 2.
 */
package app.repository

import com.garrefen.library.api.response.PackageSizeDefinition
import flow.ApiState
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

internal class PackageSizeRetryPredicate {
    suspend fun retryPredicate(
        collector: FlowCollector<ApiState<List<PackageSizeDefinition>>>,
        cause: Throwable,
        attempt: Long
    ): Boolean {
        return attempt < 3 && cause is IOException
    }
}
