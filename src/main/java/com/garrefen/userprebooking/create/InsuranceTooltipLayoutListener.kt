/*
 * Positions the insurance tooltip relative to a screen location on each global layout pass, and
 * detaches itself once the tooltip has a measured height.
 */
package com.garrefen.userprebooking.create

import android.view.View
import android.view.ViewTreeObserver
import com.garrefen.userprebooking.R
import app.util2.dpToPx
/**
 * Insurance Tooltip Layout Listener.
 */
internal class InsuranceTooltipLayoutListener(
    private val anchor: View,
    private val location: IntArray,
    private val activity: CreateOrderActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val inflated = anchor.findViewById<View>(R.id.layoutInsuranceToolTip)
        // The horizontal offset is applied on every pass and places the tooltip 113 dp left of
        // location[0].
        inflated.x = (location[0] - 113.dpToPx()).toFloat()
        val height = inflated.height
        // Until the tooltip is measured a fixed offset is used; once measured, stop listening.
        inflated.y = if (height == 0) (location[1] - 137.dpToPx()).toFloat()
        else {
            anchor.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // Lifts the tooltip above the anchor point by the info image height, its own height
            // and an 8 dp gap; e.g. y 900, image 60, tooltip 200 and gap 24 px give 616.
            location[1].toFloat() - activity.binding.insuranceInfoImage.height - height - 8.dpToPx()
        }
    }
}
