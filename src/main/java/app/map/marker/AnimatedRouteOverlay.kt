/*
 * Draws a route on the map as three stacked passes of the same projected polyline and animates a
 * trail along it. setPoints stores the route and sets the grow animator's range; the animator's
 * integer value becomes animatedIndex, and setVisible starts or cancels it. Each update
 * invalidates the attached view. Once the index crosses 70% of the route, the fade animator raises
 * trailAlpha from 0 to 255 over half the grow duration. draw projects every point, then layers the
 * line-color path, the trail-color path at trailAlpha, and the opaque trail from animatedIndex to
 * the end.
 */
package app.map.marker

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.Projection
import app.util.Logger

class AnimatedRouteOverlay : OverlayItem,
    AnimatorUpdateListener {
        private var layer = 0
        private var visible = false
        private var tag: Any? = null

        private var location: LatLng? = null
        private var points: List<LatLng>? = null
        /**
         * Rebuilt from points on every draw, so it follows the current camera; setPoints also
         * empties it.
         */
        private var screenPoints = ArrayList<Point>()
        private var view: View? = null
        /**
         * Start of the opaque trail. It comes from the grow animator and can run past the last
         * point, which draw clamps.
         */
        private var animatedIndex = 0
        private var lastPoint: Point? = null
        private var trailColor = 0
        private var lineColor = 0
        private var trailAlpha = 0
        /**
         * Index at which the fade starts; for 20 points it is 14.
         */
        private var fadeThreshold = 0
        private var isFading = false

        private val linePaint = Paint()
        private val solidPath = Path()
        private val basePath = Path()
        private val fadePath = Path()

        private var duration = 3000L
        private val growAnimator = ValueAnimator()
        private val fadeAnimator = ValueAnimator()

    /**
     * Appends to path without resetting it, so callers reset first. The first point only moves the
     * pen. Each later point adds a straight segment, moves to that point, then adds a quadratic
     * segment from the previous point with the previous point as control. It also leaves lastPoint
     * at the final point.
     */
    private fun buildPath(
        path: Path,
        points: List<Point>
    ) {
        lastPoint = null
        var needFirstPoint = true
        for (point in points) {
            if (needFirstPoint) {
                needFirstPoint = false
                path.moveTo(point.x.toFloat(), point.y.toFloat())
                lastPoint = point
                continue
            }
            path.lineTo(point.x.toFloat(), point.y.toFloat())
            path.moveTo(point.x.toFloat(), point.y.toFloat())
            if (lastPoint != null) {
                path.quadTo(
                    lastPoint!!.x.toFloat(), lastPoint!!.y.toFloat(),
                    point.x.toFloat(), point.y.toFloat()
                )
            }
            lastPoint = point
        }
    }

    private fun startFade() {
        // Cancelling first lets a fade restart from alpha 0 even while one is still running.
        fadeAnimator.cancel()
        isFading = true
        fadeAnimator.start()
    }

    init {
        linePaint.strokeWidth = 8f
        linePaint.style = Paint.Style.FILL_AND_STROKE
        linePaint.isAntiAlias = true
        growAnimator.duration = duration
        growAnimator.addUpdateListener(this)
        growAnimator.repeatMode = ValueAnimator.RESTART
        // Infinite restarts replay the trail every cycle until setVisible(false) cancels it.
        growAnimator.repeatCount = ValueAnimator.INFINITE
        fadeAnimator.duration = duration / 2
        fadeAnimator.addUpdateListener(AnimatorUpdateListener { valueAnimator ->
            trailAlpha = valueAnimator.animatedValue as Int
            // Stays true until the last frame at 255, so onAnimationUpdate cannot start a second
            // fade during this one.
            isFading = trailAlpha < 255
            view?.invalidate()
        })
        fadeAnimator.repeatMode = ValueAnimator.RESTART
        fadeAnimator.repeatCount = 0
        fadeAnimator.setIntValues(0, 255)
    }

    override fun setLocation(location: LatLng) {
        this.location = location
    }

    override fun draw(canvas: Canvas?, projection: Projection?): Boolean {
        screenPoints.clear()
        // Points that fail to project are skipped. With a null projection none are added, and draw
        // returns early.
        points?.forEach { routePoint ->
            try {
                projection?.let {
                    val point = it.toScreenLocation(routePoint)
                    if (point != null) {
                        screenPoints.add(point)
                    }
                }
            } catch (e: Exception) {

            }
        }
        // Nothing to draw, so it returns true, as for any empty route.
        if (screenPoints.isEmpty()) {
            return true
        }
        var needInvalidate = false


        // Whole route in the line color
        basePath.reset()
        linePaint.color = lineColor
        linePaint.alpha = 255
        buildPath(basePath, screenPoints)
        canvas?.drawPath(basePath, linePaint)

        // Whole route in the trail color, faded in by the fade animator
        fadePath.reset()
        linePaint.color = trailColor
        linePaint.alpha = trailAlpha
        buildPath(fadePath, screenPoints)
        canvas?.drawPath(fadePath, linePaint)
        // Route from the animated index to the end
        solidPath.reset()
        linePaint.color = trailColor
        linePaint.alpha = 255
        var subPoints: List<Point> = screenPoints
        try {
            // Clamping to size - 1 keeps at least the last point: with 20 points and animatedIndex
            // 21 the sublist holds index 19 only. A failed sublist falls back to the whole route.
            subPoints = screenPoints.subList(
                Math.min(animatedIndex, screenPoints.size - 1),
                screenPoints.size
            )
        } catch (e: Exception) {
            subPoints = screenPoints
        }
        buildPath(solidPath, subPoints)
        canvas?.drawPath(solidPath, linePaint)

        // Reports a redraw need only when no view is attached for the animators to invalidate and
        // the overlay is visible.
        if (view == null && visible) {
            needInvalidate = true
        }
        return needInvalidate
    }

        override fun getZIndex(): Int = layer

        override fun setTag(tag: Any?) {
            this.tag = tag
        }

        override fun isVisible(): Boolean = visible

        override fun getLocation() = location

        fun updateDuration(distance: Double) {
            // Example: distance 50 gives 50 / 10 * 1000 + 2000 = 7000 ms per grow cycle and 3500
            // ms of fade.
            duration = (distance / 10.0 * 1000 + 2000).toLong()
            Logger.log("Duration", "Duration: $duration")
            growAnimator.duration = duration
            fadeAnimator.duration = duration / 2
        }

        fun setLineColor(color: Int) {
            lineColor = color
        }

        fun setPoints(data: List<LatLng>) {
            // The range ends at size + 1 so the last frames of a cycle pass the last index; 20
            // points animate 0..21. Resetting trailAlpha hides the faded layer until the next
            // fade.
            animatedIndex = 0
            fadeThreshold = (0.7 * data.size).toInt()
            screenPoints.clear()
            points = data
            trailAlpha = 0
            growAnimator.setIntValues(0, data.size + 1)
        }

        fun setVisible(enable: Boolean) {
            visible = enable
            if (enable) {
                growAnimator.start()
            } else growAnimator.cancel()
        }

        fun setLayer(layer: Int) {
            this.layer = layer
        }

        fun setTrailColor(color: Int) {
            trailColor = color
        }

        fun setStrokeWidth(width: Float) {
            linePaint.strokeWidth = width
        }

        override fun onAnimationUpdate(value: ValueAnimator) {
            val anim = value.animatedValue ?: 0
            animatedIndex = anim as Int
            // The animatedIndex > 0 test stops a one-point route, whose threshold is 0, from
            // fading on the first frame of each cycle.
            if (animatedIndex > 0 && animatedIndex >= fadeThreshold && !isFading) {
                startFade()
            }
            view?.invalidate()
        }

        fun attachView(view: View) {
            this.view = view
        }
    }
