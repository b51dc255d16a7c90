/*
 * Closed set of gesture inputs: scroll deltas, a scale factor, or the MotionEvent of a tap or long
 * press.
 */
package app.render

import android.view.MotionEvent

sealed class GestureEvent {
    data class ScrollEvent(val dX: Float, val dY: Float) : GestureEvent()
    data class ScaleEvent(val scaleFactor: Float) : GestureEvent()
    data class TapEvent(val motionEvent: MotionEvent) : GestureEvent()
    data class LongPressEvent(val motionEvent: MotionEvent) : GestureEvent()
}
