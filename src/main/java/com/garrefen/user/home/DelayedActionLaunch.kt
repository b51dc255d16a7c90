/*
 * Waits delayMillis in the caller's scope, then starts a coroutine on the main dispatcher that
 * marks the new-order view model inactive.
 */
package com.garrefen.user.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DelayedActionLaunch(
    private val delayMillis: Long,
    private val fragment: HomeFragment
) {
    suspend fun CoroutineScope.run() {
        // If the caller's scope is cancelled during this wait, the view model is never touched.
        delay(delayMillis)
        launch(Dispatchers.Main) {
            getNewOrderViewModelOf(fragment).setActive(false)
            // This cancel applies to the launched child scope, not to the outer scope.
            cancel()
        }
    }
}
