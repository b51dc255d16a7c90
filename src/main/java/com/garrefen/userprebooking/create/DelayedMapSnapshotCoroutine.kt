/*
 * Waits an optional delay, requests a map snapshot, then cancels the given scope.
 */
package com.garrefen.userprebooking.create

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * Requests a map snapshot after the optional delay, then cancels [takeMapSnapshotScope].
 */
internal suspend inline fun delayedMapSnapshot(
    thatIsEverChangingOnCameraIdle: Long?,
    fragment: NewOrderFragment,
    noinline callbackOnSnapshotReady: () -> Unit,
    takeMapSnapshotScope: CoroutineScope
) {
    // A null delay skips the wait.
    thatIsEverChangingOnCameraIdle?.let { delay(it) }
    // The bitmap arrives later through SnapshotReadyCallback.
    fragment.getMapFragment()
        .takeSnapshot(SnapshotReadyCallback(fragment, callbackOnSnapshotReady))
    // Cancels right after the request, before the snapshot arrives.
    takeMapSnapshotScope.cancel()
}
