/*
 * Defers CollectEventsCoroutine until the lifecycle owner is at least CREATED, and passes along
 * the caller's scope so that scope is cancelled once the collection work finishes.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.whenCreated

class LifecycleCollectorCoroutine(
    private val lifecycleOwner: LifecycleOwner,
    private val delayMillis: Long?,
    private val fragment: TruckPackageInfoFragment,
) {
    suspend fun run(scope: CoroutineScope) {
        lifecycleOwner.whenCreated {
            CollectEventsCoroutine(delayMillis, scope, fragment).run()
        }
    }
}
