/*
 * Waits until the lifecycle owner is resumed, then runs a PushTriggerResumeAction with the same
 * timeout, activity and payload, passing on the caller's scope so that the action can cancel it.
 */
package com.garrefen.userpostbooking.v2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenResumed
import kotlinx.coroutines.CoroutineScope

class PushTriggerCoroutine(
    private val lifecycleOwner: LifecycleOwner,
    private val timeout: Long?,
    private val activity: OrderDetailActivity,
    private val payload: Any?
) {
    suspend fun run(scope: CoroutineScope) {
        lifecycleOwner.whenResumed {
            PushTriggerResumeAction(timeout, activity, payload).run(scope)
        }
    }
}
