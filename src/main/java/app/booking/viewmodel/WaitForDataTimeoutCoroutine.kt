/*
 * Bounds the LiveData wait to 10,000 ms, and on timeout it gives up silently and the caller
 * continues.
 */
package app.booking.viewmodel

import androidx.lifecycle.LiveData
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun <T> awaitWithTimeout(liveData: LiveData<T>, predicate: (T) -> Boolean) {
    withTimeoutOrNull(10_000) {
        awaitLiveData(liveData, predicate)
    }
}
