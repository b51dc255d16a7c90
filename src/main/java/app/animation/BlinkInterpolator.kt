package app.animation

import android.animation.TimeInterpolator

/**
 * The caret's blink: the colour jumps between its two ends at mid-time instead of fading, so
 * the caret is either shown or hidden.
 */
class BlinkInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float = if (input < 0.5f) 0f else 1f
}
