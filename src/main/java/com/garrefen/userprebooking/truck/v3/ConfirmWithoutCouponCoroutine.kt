package com.garrefen.userprebooking.truck.v3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenResumed
import kotlinx.coroutines.CoroutineScope

/**
 * This waits for RESUMED, unlike the other launchers, so the delay and the dialog run only while
 * the fragment is resumed.
 */
internal suspend fun confirmWithoutCouponCoroutine(
    coroutineScope: CoroutineScope,
    lifecycle: Lifecycle,
    duration: Long?,
    truckHomeFragment: TruckHomeFragment,
) {
    // The launching scope is the one cancelled once the dialog has been shown
    lifecycle.whenResumed { invalidCouponDialogCoroutine(coroutineScope, duration, truckHomeFragment) }
}
