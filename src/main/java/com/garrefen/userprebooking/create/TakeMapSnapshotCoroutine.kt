package com.garrefen.userprebooking.create

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenCreated
import kotlinx.coroutines.CoroutineScope

/**
 * Waits until the lifecycle is at least [Lifecycle.State.CREATED], then takes the map snapshot.
 * @param whileFragmentStackVisible lifecycle that has to be at least created
 * @param thatIsEverChangingOnCameraIdle optional delay in milliseconds before the snapshot
 */
internal suspend inline fun CoroutineScope.takeMapSnapshot(
    whileFragmentStackVisible: Lifecycle,
    thatIsEverChangingOnCameraIdle: Long?,
    fragment: NewOrderFragment, noinline callbackOnSnapshotReady: () -> Unit
) = whileFragmentStackVisible.whenCreated {
    // The block starts only once the lifecycle is created and pauses while below it; the outer
    // scope is passed so it can be cancelled.
    delayedMapSnapshot(thatIsEverChangingOnCameraIdle, fragment, callbackOnSnapshotReady, this@takeMapSnapshot)
}
