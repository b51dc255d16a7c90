/*
 * Shows the invalid coupon dialog once the lifecycle is resumed and after an optional delay, then
 * cancels the scope it was given.
 */
package com.garrefen.userprebooking.create

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenResumed
import app.dialog2.PromoErrorDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal class ResumedCouponCoroutine(
    private val lifecycle: Lifecycle,
    private val delayMillis: Long?,
    private val activity: CreateOrderActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The block runs only while the lifecycle is at least RESUMED and pauses if it drops
        // below, so neither the delay nor the dialog proceeds while paused.
        lifecycle.whenResumed {
            delayMillis?.let { millis ->
                delay(millis)
            }
            PromoErrorDialog().show(activity.supportFragmentManager, "InvalidCouponConfirmDialog")
            // Cancelling the caller's scope stops further work in it after the dialog is shown.
            scope.cancel()
        }
    }
}
