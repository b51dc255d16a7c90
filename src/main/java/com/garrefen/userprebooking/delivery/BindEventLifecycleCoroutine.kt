/*
 * Waits until the lifecycle is at least CREATED, then runs the delayed order-info collection
 * there, pausing it whenever the lifecycle drops below that state.
 */
package com.garrefen.userprebooking.delivery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenCreated
import kotlinx.coroutines.CoroutineScope

class BindEventLifecycleCoroutine(
    private val lifecycle: Lifecycle,
    private val delayMillis: Long?,
    private val fragment: DeliveryHomeFragment,
) {
    suspend fun run(scope: CoroutineScope) {
        lifecycle.whenCreated {
            BindEventLoadCoroutine(delayMillis, fragment).run(scope)
        }
    }
}
