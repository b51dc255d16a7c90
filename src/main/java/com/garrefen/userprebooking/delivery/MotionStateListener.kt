/*
 * Reacts to finished MotionLayout transitions. When the layout's tag is true, it swaps the
 * layout's background between a filled and an outline style. When the collapse state is reached,
 * it attaches the collapse click listener.
 */
package com.garrefen.userprebooking.delivery

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import app.binding4.EstimateFeeHeaderBinding
import com.garrefen.userprebooking.R

class MotionStateListener(
    binding: EstimateFeeHeaderBinding
) : TransitionAdapter() {

    /**
     * Created lazily from the provider, so the same listener instance is reused on every collapse.
     */
    val collapseClickListener by lazy(CollapseClickListenerProvider(binding))

    override fun onTransitionCompleted(view: MotionLayout?, state: Int) {
        super.onTransitionCompleted(view, state)
        // Only a tag equal to the Boolean true changes the background, and any state other than
        // collapse gets the outline background.
        if (view?.tag == true) {
            if (state == R.id.collapse) {
                view.setBackgroundResource(R.drawable.background_rounded_12dp_solid_orange00_stroke_1dp_orange)
            } else {
                view.setBackgroundResource(R.drawable.background_rounded_12dp_stroke_1dp_orange)
            }
        }

        if (state == R.id.collapse) {
            view?.setOnClickListener(collapseClickListener)
        }
    }
}
