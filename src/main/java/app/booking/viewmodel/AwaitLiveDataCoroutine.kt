/*
 * Suspends until a LiveData value passes the predicate, watching it with an observer that cancels
 * the suspended continuation on a match.
 */
package app.booking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun <T> awaitLiveData(
    liveData: LiveData<T>,
    predicate: (T) -> Boolean,
) {
    var attached: Observer<T>? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val observer = ContinuationObserver(predicate, continuation)
            attached = observer
            liveData.observeForever(observer)
        }
    } finally {
        // Detaches the observer however the wait ends.
        attached?.let { liveData.removeObserver(it) }
    }
}
