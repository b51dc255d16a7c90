/*
 * Runs dismissAfterDelay once the lifecycle is at least CREATED, handing over the receiver scope,
 * which that function cancels when it finishes.
 */
package com.garrefen.userprebooking.delivery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenCreated
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.runWhenCreated(
        lifecycle: Lifecycle,
        delayMillis: Long?,
        fragment: EstimateFeeFragment,
        notSupported: Boolean?
) {
    lifecycle.whenCreated {
        dismissAfterDelay(delayMillis, this@runWhenCreated, fragment, notSupported)
    }
}
