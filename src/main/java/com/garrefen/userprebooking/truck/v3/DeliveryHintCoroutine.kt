/*
 * After an optional delay, animates the delivery hint text into the fragment's body view, then
 * cancels the caller's scope.
 */
package com.garrefen.userprebooking.truck.v3

import com.garrefen.userprebooking.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal suspend fun deliveryHintCoroutine(
    coroutineScope: CoroutineScope,
    delayMillis: Long?,
    nullableParam: TruckHomeFragment,
) {
    // A null delay shows the hint at once.
    delayMillis?.let { delay(it) }
    nullableParam.binding.bodyView.deliveryHintView.displayTextWithAnimation(R.string.where_you_want_to_deliver)
    // Ends the scope that launched this work once the hint is on screen.
    coroutineScope.cancel()
}
