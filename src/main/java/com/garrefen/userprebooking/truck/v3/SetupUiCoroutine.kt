package com.garrefen.userprebooking.truck.v3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenCreated
import kotlinx.coroutines.CoroutineScope

/**
 * The delay runs inside whenCreated, so it starts only once the lifecycle reaches CREATED.
 */
internal suspend fun setupUiCoroutine(
    coroutineScope: CoroutineScope,
    lifecycle: Lifecycle,
    param: Long?,
    fragmentParam: TruckHomeFragment,
) {
    // The launching scope is the one cancelled once the hint has been shown
    lifecycle.whenCreated { deliveryHintCoroutine(coroutineScope, param, fragmentParam) }
}
