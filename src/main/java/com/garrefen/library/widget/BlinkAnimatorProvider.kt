/*
 * Builds and starts an animator that fades a color between transparent and gray, 400 ms each way,
 * reversing without end and redrawing the view on every frame.
 */
package com.garrefen.library.widget

import android.animation.ValueAnimator
import androidx.core.content.res.ResourcesCompat
import app.animation.BlinkInterpolator
import com.garrefen.library.R

/**
 * blink animator
 */
internal class BlinkAnimatorProvider(private val view: InputCodeView) : () -> ValueAnimator {
    /**
     * Each call makes a new running animator, and since it never stops on its own, the caller must
     * cancel it.
     */
    override fun invoke(): ValueAnimator = ValueAnimator.ofArgb(
        ResourcesCompat.getColor(view.resources, R.color.transparent, null),
        ResourcesCompat.getColor(view.resources, R.color.gray_70_latest, null)
    ).apply {
        duration = 400L
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        interpolator = BlinkInterpolator()
        addUpdateListener { view.invalidate() }
    }.apply { start() }
}
