/*
 * After an optional delay, installs a scroll listener that fades the background in with the scroll
 * offset, then cancels the given scope.
 */
package com.garrefen.userprebooking.intercity

import app.binding4.IntercityConfirmOrderBinding
import app.util2.dpToPx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlin.math.abs

suspend fun scrollListenerSetup(
    delayMs: Long?,
    scope: CoroutineScope,
    binding: IntercityConfirmOrderBinding,
) {
    if (delayMs != null) delay(delayMs)
    // Alpha is |y| divided by 48 dp in pixels, so a scroll of 24 dp gives 0.5.
    binding.scrollView.setOnScrollChangeListener { _, _, y, _, _ ->
        binding.vBg.alpha = abs(y.toFloat() / 48.dpToPx())
    }
    scope.cancel()
}
