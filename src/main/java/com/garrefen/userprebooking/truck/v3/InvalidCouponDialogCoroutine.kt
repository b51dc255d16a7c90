/*
 * Waits the optional delay, shows the promo error dialog in the fragment's child manager, then
 * cancels the given scope.
 */
package com.garrefen.userprebooking.truck.v3

import app.dialog2.PromoErrorDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal suspend fun invalidCouponDialogCoroutine(
    scope: CoroutineScope,
    delayMillis: Long?,
    fragmentManager: TruckHomeFragment,
) {
    delayMillis?.let { delay(it) }
    // The tag lets the dialog be found in the child fragment manager later.
    PromoErrorDialog().show(fragmentManager.childFragmentManager, "InvalidCouponConfirmDialog")
    scope.cancel()
}
