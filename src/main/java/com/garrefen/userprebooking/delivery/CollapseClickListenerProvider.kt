/*
 * Builds a click listener that forwards a click to the header's back icon and then clears the
 * motion layout's click listener.
 */
package com.garrefen.userprebooking.delivery

import android.view.View
import app.binding4.EstimateFeeHeaderBinding
class CollapseClickListenerProvider(private val binding: EstimateFeeHeaderBinding) : () -> View.OnClickListener {
    private fun performHiddenClick(binding: EstimateFeeHeaderBinding, view: View) {
        binding.iconBack.performClick()
        // Removing the listener means a later click on the motion layout does nothing until a
        // listener is set on it again.
        binding.motionLayout.setOnClickListener(null)
    }

    override fun invoke(): View.OnClickListener = View.OnClickListener { view -> performHiddenClick(binding, view) }
}
