package com.garrefen.userprebooking.delivery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenCreated
import kotlinx.coroutines.CoroutineScope

class BindEventPromoLifecycleCoroutine(
    private val lifecycle: Lifecycle,
    private val delayMillis: Long?,
    private val fragment: DeliveryHomeFragment,
    private val loyaltyEnabled: Boolean?,
) {
    /**
     * Nothing runs until the lifecycle is at least CREATED, and nothing runs if it is destroyed
     * first.
     */
    suspend fun run(scope: CoroutineScope) {
        // The outer scope is handed on so that it is cancelled once the check has run.
        lifecycle.whenCreated {
            BindEventPromoLoadCoroutine(delayMillis, fragment, loyaltyEnabled).run(scope)
        }
    }
}
