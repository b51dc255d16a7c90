package com.garrefen.userprebooking.delivery

import androidx.core.widget.NestedScrollView
import app.binding4.FragmentEstimateFeeBinding
import app.util2.dpToPx

/**
 * Passes the vertical scroll offset, relative to 44dp, on to the binding.
 */
class NestedScrollListener(private val binding: FragmentEstimateFeeBinding) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The offset is given in 44dp units: 88dp of scroll passes 2.0, and abs keeps it
        // non-negative.
        binding.setDistance(Math.abs(scrollY.toFloat() / 44.dpToPx()))
    }
}
