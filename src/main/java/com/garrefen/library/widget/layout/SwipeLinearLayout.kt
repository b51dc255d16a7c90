/*
 * Turns flings over this LinearLayout into up or down calls on an optional SwipeListener. The
 * layout is its own gesture listener: onTouchEvent passes every event to a GestureDetectorCompat,
 * which calls onDown and onFling here, and the other gesture callbacks do nothing.
 */
package com.garrefen.library.widget.layout

import app.listener.SwipeListener
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.core.view.GestureDetectorCompat

class SwipeLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    GestureDetector.OnGestureListener {

    private val gestureDetector =
        GestureDetectorCompat(context, this)

    var listener: SwipeListener? = null

    /**
     * Returning true on the down event makes the detector, and so onTouchEvent, claim the gesture,
     * so the later events a fling needs keep arriving.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    /**
     * Each fling fires one callback, even a mostly horizontal one, because only the sign of
     * velocityY is checked. A velocityY of exactly 0 counts as up.
     */
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // a positive vertical velocity is a downward fling
        if (velocityY > 0)
            listener?.onSwipeDown()
        else
            listener?.onSwipeUp()
        return true
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    /**
     * The detector sees every event first; the event is claimed if either the detector or the
     * default LinearLayout handling claims it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector runs first so that it is not skipped by the || short-circuit when super
        // returns true.
        val handled = gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event) || handled
    }

}
