package app.booking.viewmodel

import androidx.lifecycle.LiveData
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun <T> awaitLiveData(
    liveData: LiveData<T>,
    predicate: (T) -> Boolean,
) {
    // Suspends until the observer cancels it; a value already set is checked at once.
    suspendCancellableCoroutine<Unit> { continuation ->
        val observer = ContinuationObserver(predicate, continuation)
        liveData.observeForever(observer)
    }
}
