/*
 * After an optional delay, shows the not-supported-area state once and then cancels the given
 * scope, which ends the calling coroutine as well.
 */
package com.garrefen.userprebooking.delivery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class BindEventPromoLoadCoroutine(
    private val delayMillis: Long?,
    private val fragment: DeliveryHomeFragment,
    private val loyaltyEnabled: Boolean?,
) {
    suspend fun run(scope: CoroutineScope) {
        if (delayMillis != null) delay(delayMillis)
        // loyaltyEnabled must be non-null here, or this throws NullPointerException.
        fragment.showNotSupportArea(loyaltyEnabled!!)
        scope.cancel()
    }
}
