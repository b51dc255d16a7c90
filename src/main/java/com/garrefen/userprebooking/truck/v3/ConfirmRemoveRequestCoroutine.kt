package com.garrefen.userprebooking.truck.v3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenCreated
import kotlinx.coroutines.CoroutineScope

/**
 * This requires only CREATED, unlike the invalid-coupon launcher, which waits for RESUMED.
 */
internal suspend fun confirmRemoveRequestCoroutine(
    coroutineScope: CoroutineScope,
    lifecycle: Lifecycle,
    param: Long?,
    fragmentParam: TruckHomeFragment,
) {
    // The launching scope is the one cancelled once the dialog has been shown
    lifecycle.whenCreated { removeRequestDialogCoroutine(coroutineScope, param, fragmentParam) }
}
