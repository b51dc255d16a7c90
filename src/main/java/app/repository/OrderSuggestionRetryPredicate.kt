/*
 * Retry predicate for OrderSuggestionRes flows: it ignores the emitter, and it retries only
 * IOException causes and only while attempt is below 3.
 */
package app.repository

import com.garrefen.library.api.response.OrderSuggestionRes
import flow.ApiState
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

class OrderSuggestionRetryPredicate {
    suspend fun create(
        emitter: FlowCollector<ApiState<OrderSuggestionRes>>,
        cause: Throwable,
        attempt: Long
    ): Boolean {
        // Allows retrying up to 3 times for IOExceptions.
        return attempt < 3 && cause is IOException
    }
}
