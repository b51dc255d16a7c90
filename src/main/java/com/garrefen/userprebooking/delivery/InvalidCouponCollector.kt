package com.garrefen.userprebooking.delivery

import app.dialog2.PromoErrorDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * Shows the invalid-coupon dialog after the optional delay, then cancels
 * [scope].
 */
internal suspend fun InvalidCouponCollector(
    soleValue: Long?,
    scope: CoroutineScope,
    fragment: EstimateFeeFragment
) {
    // With a null delay the dialog shows at once.
    if (soleValue != null) {
        delay(soleValue)
    }
    // The tag identifies the dialog in the child fragment manager.
    PromoErrorDialog().show(fragment.childFragmentManager, "InvalidCouponConfirmDialog")
    scope.cancel()
}
