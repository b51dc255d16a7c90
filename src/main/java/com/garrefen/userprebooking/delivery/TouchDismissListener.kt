/*
 * Sends every touch on its view to the fragment's footer handler and consumes the event.
 */
package com.garrefen.userprebooking.delivery

import android.view.MotionEvent
import android.view.View

class TouchDismissListener(private val fragment: EstimateFeeFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        fragment.onFooterTouched()
        return true
    }
}
