package com.garrefen.userprebooking.delivery

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenResumed
import kotlinx.coroutines.CoroutineScope

/**
 * Waits until [owner] is resumed, then shows the invalid-coupon dialog,
 * which cancels this launching scope when it is done.
 */
internal suspend fun CoroutineScope.ConfirmBookingLauncher(
    owner: LifecycleOwner,
    soleValue: Long?,
    fragment: EstimateFeeFragment
) {
    // The dialog waits while the owner is not resumed and is dropped on destroy.
    owner.whenResumed {
        InvalidCouponCollector(soleValue, this@ConfirmBookingLauncher, fragment)
    }
}
