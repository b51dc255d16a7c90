/*
 * Waits until the lifecycle is at least CREATED, sleeps for the optional delay, dispatches the
 * stored order event to the fragment, and then cancels the calling scope so the event fires once.
 */
package com.garrefen.user.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenCreated
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal class PushTriggerCollector(
    private val lifecycle: Lifecycle,
    private val delayMillis: Long?,
    private val fragment: HomeFragment,
    private val event: String
) {
    suspend fun CoroutineScope.collect() {
        lifecycle.whenCreated {
            delayMillis?.let { delay(it) }
            // The event string is fixed when the collector is constructed.
            fragment.dispatchOrderEvent(event)
            // Cancels the launching scope, not only the whenCreated block
            this@collect.cancel()
        }
    }
}
