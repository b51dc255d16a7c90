package com.garrefen.userprebooking.create

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * Stores [snapshotReady] off the main thread after the optional delay,
 * then runs the callback and cancels this scope.
 */
internal suspend inline fun CoroutineScope.saveMapSnapshot(
    fragment: NewOrderFragment, thatIsEverChangingOnCameraIdle: Long?,
    noinline callbackOnSnapshotReady: () -> Unit, snapshotReady: Bitmap
) {
    thatIsEverChangingOnCameraIdle?.let { delay(it) }
    // Storing runs on Dispatchers.Default in the fragment's lifecycle scope; awaiting keeps the
    // callback from running before storing finishes.
    fragment.lifecycleScope.async(Dispatchers.Default) {
        updateSnapshot(fragment, snapshotReady)
    }.await()
    callbackOnSnapshotReady()
    // Cancels the receiver scope only after the callback has run.
    cancel()
}
