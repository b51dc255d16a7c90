/*
 * Runs the timed LiveData wait as a child coroutine and joins it, so the caller resumes when that
 * child ends, however it ends.
 */
package app.booking.viewmodel

import androidx.lifecycle.LiveData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun <T> IntercityViewModel.waitForData(
    liveData: LiveData<T>,
    predicate: (T) -> Boolean,
) {
    coroutineScope {
        val job = launch {
            awaitWithTimeout(liveData, predicate)
        }
        job.join()
    }
}
