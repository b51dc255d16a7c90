package animation

import android.animation.TimeInterpolator

/** Steady progress for the onboarding page timer: the bar fills at a constant rate. */
class PageInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float = input
}
