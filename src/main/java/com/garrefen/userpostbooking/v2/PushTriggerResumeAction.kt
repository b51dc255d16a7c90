/*
 * After an optional delay of timeout milliseconds, forwards the payload to the activity and
 * dismisses its bottom sheet if one is present. A null timeout skips the wait entirely.
 */
package com.garrefen.userpostbooking.v2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class PushTriggerResumeAction(
    private val timeout: Long?,
    private val activity: OrderDetailActivity,
    private val payload: Any?
) {
    suspend fun run(outerScope: CoroutineScope) {
        timeout?.let { delay(it) }
        activity.forwardEvent(payload)
        activity.bottomSheet?.dismissAllowingStateLoss()
        // Stops the launching scope once the trigger has been handled.
        outerScope.cancel()
    }
}
