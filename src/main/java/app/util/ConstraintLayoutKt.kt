package app.util

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Applies the view's changed layout params.
 */
fun View.invalidateLayout() {
    layoutParams = layoutParams
}

/**
 * Puts the constraint percentages a binding set back to unset (full width, no guide percent) and
 * applies them.
 */
fun View.resetLayout() {
    (layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
        params.matchConstraintPercentWidth = 1f
        params.guidePercent = -1f
    }
    invalidateLayout()
}
