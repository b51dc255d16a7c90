/*
 * Runs an optional wait, hands a UiStateCollector for the fragment to the view model's uiState
 * through a, and then cancels the scope it was given.
 */
package com.garrefen.userprebooking.truck.v3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.cancel

class CollectEventsCoroutine(
    private val delayMillis: Long?,
    private val outerScope: CoroutineScope,
    private val fragment: TruckPackageInfoFragment,
) {
    suspend fun run() {
        // A null delay skips waiting; with 300 the coroutine suspends for 300 ms before uiState is
        // touched.
        if (delayMillis != null) {
            delay(delayMillis)
        }
        TruckPackageInfoFragment.packageViewModelOf(fragment).uiState.a(UiStateCollector(fragment))
        // Cancels the launching scope once collection has ended.
        outerScope.cancel()
    }
}
