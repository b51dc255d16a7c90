/*
 * Holds the deferred view setup run by the launcher. It applies the scroll listener, the button
 * padding, an estimate request, the touch handling and the text styling in sequence. Cancelling
 * the scope comes last.
 */
package com.garrefen.userprebooking.delivery

import android.graphics.Paint
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding4.FragmentEstimateFeeBinding
import app.util2.dpToPx
import com.garrefen.library.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * Runs once the lifecycle is created: waits the optional delay, wires the
 * scroll, inset and touch handling, then cancels [scope].
 */
internal suspend fun UiSetupCollector(
    soleValue: Long?,
    scope: CoroutineScope,
    binding: FragmentEstimateFeeBinding,
    fragment: EstimateFeeFragment
) {
    if (soleValue != null) {
        delay(soleValue)
    }

    binding.scrollView.setOnScrollChangeListener(NestedScrollListener(binding))

    val baseActivity = fragment.activity as? BaseActivity
    // Top padding is the status bar height plus 40dp. Without a BaseActivity, a 20dp status bar is
    // assumed, giving 20dp + 40dp = 60dp.
    binding.feeFooter.submitButton.setPadding(
        0,
        (baseActivity?.statusBarHeight ?: 20.dpToPx()) + 40.dpToPx(),
        0,
        0
    )

    fragment.retryEstimate()

    binding.feeFooter.rootLayout.setOnTouchListener(TouchDismissListener(fragment))

    (binding.feeDetail.feeInfo.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
        false
    // OR-ing the flag keeps the existing paint flags and adds strikethrough.
    binding.labelOne.paintFlags = binding.labelOne.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

    // Cancelling the launching scope stops any further work in it once setup is done.
    scope.cancel()
}
