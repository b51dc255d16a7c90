/*
 * Turns raw touch events on a view into GestureEvent objects that a consumer pulls later. onTouch
 * feeds each event to a GestureDetector, which handles taps, long presses and one-finger scrolls,
 * and to a ScaleGestureDetector, which handles pinches. The callbacks of both detectors push
 * events into one shared bounded queue. nextEvent polls that queue without blocking and returns
 * null when it is empty.
 */
package app.render

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue

class GestureTouchListener(context: Context) : View.OnTouchListener {

    /**
     * Holds at most 16 pending events. While it is full, offer drops each new event instead of
     * blocking the touch thread.
     */
    private val queue: BlockingQueue<GestureEvent> = ArrayBlockingQueue(16)

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            queue.offer(GestureEvent.TapEvent(e))
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            queue.offer(GestureEvent.LongPressEvent(e))

            super.onLongPress(e)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Scrolls with more than one finger are not queued here, which leaves pinches to the
            // scale detector.
            return if (e2.pointerCount == 1) {
                queue.offer(GestureEvent.ScrollEvent(distanceX, distanceY))
                true
            } else {
                false
            }
        }
    })

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamps each step's factor into the range 0.1 to 5.0, so 7.2 becomes 5.0 and 0.05
            // becomes 0.1.
            val scaleFactor = Math.max(0.1f, Math.min(detector.scaleFactor, 5.0f))

            queue.offer(GestureEvent.ScaleEvent(scaleFactor))

            return true
        }
    })

    fun nextEvent(): GestureEvent? {
        return queue.poll()
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {

        if (motionEvent.action == MotionEvent.ACTION_UP) {
            view.performClick()
        }

        // Because || short-circuits, the scale detector sees an event only when the gesture
        // detector returns false for it.
        return gestureDetector.onTouchEvent(motionEvent) || scaleDetector.onTouchEvent(motionEvent)
    }
}
