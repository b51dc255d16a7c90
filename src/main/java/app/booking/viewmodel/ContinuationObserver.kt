package app.booking.viewmodel

import androidx.lifecycle.Observer
import kotlinx.coroutines.CancellableContinuation

/**
 * Ends the wait by cancelling rather than resuming, so waiters receive a CancellationException.
 */
class ContinuationObserver<T>(
    private val predicate: (T) -> Boolean,
    private val cont: CancellableContinuation<Unit>,
) : Observer<T> {
    override fun onChanged(value: T) {
        // Cancelling the continuation ends the wait; repeated calls are harmless
        if (predicate(value)) {
            cont.cancel()
        }
    }
}
