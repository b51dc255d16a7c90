/*
 * Waits the given time in the caller's context, then launches the reuse-order navigation on the
 * main dispatcher so that the navigation runs on the main thread.
 */
package com.garrefen.userprebooking.delivery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReuseOrderDelayCoroutine(
    private val delayMillis: Long,
    private val fragment: DeliveryHomeFragment,
) {
    suspend fun run(scope: CoroutineScope) {
        delay(delayMillis)
        scope.launch(Dispatchers.Main) { ReuseOrderNavigationCoroutine(fragment).run(this) }
    }
}
