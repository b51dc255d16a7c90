/*
 * Waits when a delay is given, then routes the order view model's action flow to a
 * ResultCollector, and cancels the given scope afterward.
 */
package com.garrefen.user

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

class DelayedStatusCollector(
    private val delayMillis: Long?,
    private val scope: CoroutineScope,
    private val activity: ClientMainActivity
) {
    suspend fun run() {
        delayMillis?.let { delay(it) }
        // collectLatest returns only if the flow completes; if the coroutine is cancelled, it
        // throws, so the scope is cancelled only after normal completion.
        activity.orderViewModel.actionFlow.collectLatest(ResultCollector(activity)::emit)
        // cancel the launching scope once collection has ended
        scope.cancel()
    }
}
