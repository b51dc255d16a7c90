/*
 * Waits until the lifecycle reaches at least CREATED, sleeps for the optional delay, tells the
 * home view model the delay has elapsed, and then cancels the calling scope so the step runs only
 * once.
 */
package com.garrefen.user.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenCreated
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal class ChallengeLaunchCollector(
    private val lifecycle: Lifecycle,
    private val delayMillis: Long?,
    private val fragment: HomeFragment
) {
    suspend fun CoroutineScope.collect() {
        lifecycle.whenCreated {
            // A null delay skips the wait entirely.
            delayMillis?.let { delay(it) }
            getHomeViewModelOf(fragment)
                .onDelayElapsed()
            // Cancels the launching scope, not only the whenCreated block
            this@collect.cancel()
        }
    }
}
