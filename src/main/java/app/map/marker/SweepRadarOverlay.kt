/*
 * Draws a radar effect at a map location: a tinted disc with a gradient wedge that turns around
 * it. setVisible starts an endless linear animator from 0 to 360, taking 3 s per turn. Its value
 * is stored as rotation and invalidates the attached view. draw projects the location and paints
 * the disc, then paints the wedge on a rotated canvas.
 */
package app.map.marker

import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.SweepGradient
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.graphics.toColorInt
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.Projection

class SweepRadarOverlay : OverlayItem {

    companion object

    private val sweepAnimator = ValueAnimator()
    private val circlePaint = Paint()
    private val sweepPaint = Paint()

    private var location: LatLng? = null
    private var visible = false
    private var tag: Any? = null
    private var layer = 0
    private var view: View? = null
    private var rotation = 0f
    private var radius = 0f

    init {
        circlePaint.color = "#1A0089FF".toColorInt()
        circlePaint.style = Paint.Style.FILL

        sweepPaint.style = Paint.Style.FILL
        sweepAnimator.duration = 3000
        sweepPaint.isAntiAlias = true
        sweepAnimator.repeatMode = ValueAnimator.RESTART
        sweepAnimator.repeatCount = ValueAnimator.INFINITE
        sweepAnimator.interpolator = LinearInterpolator()
        sweepAnimator.addUpdateListener { valueAnimator: ValueAnimator ->
            rotation = valueAnimator.animatedValue as Float
            view?.invalidate()
        }
        sweepAnimator.setFloatValues(0f, 360f)
        // 100 dp in pixels; on a density 2 screen the radius is 200 px.
        radius = 100 * Resources.getSystem().displayMetrics.density
    }

    override fun draw(canvas: Canvas?, projection: Projection?): Boolean {
        val location = this.location
        // Returns true while there is nothing to place yet.
        if (projection == null || location == null) return true

        val screenPoint = projection.toScreenLocation(location) ?: return true

        val cx = screenPoint.x.toFloat()
        val cy = screenPoint.y.toFloat()

        canvas?.drawCircle(cx, cy, radius, circlePaint)
        canvas?.save()
        // The negative angle turns the canvas counterclockwise as rotation grows. Rotating the
        // canvas rather than the shader keeps the gradient and the wedge aligned.
        canvas?.rotate(-rotation, cx, cy)

        // Tạo dải gradient cho vùng quét
        val gradient = SweepGradient(
            cx, cy,
            intArrayOf(
                "#990E90FF".toColorInt(),
                "#4D0E90FF".toColorInt(),
                "#1A0089FF".toColorInt(),
                "#000089FF".toColorInt()
            ),
            floatArrayOf(0f, 0.06f, 0.16f, 0.3f)
        )
        sweepPaint.setShader(gradient)
        canvas?.drawArc(
            cx - radius, cy - radius,
            cx + radius, cy + radius,
            0f, 110f,
            true,
            sweepPaint
        )
        // Restores the unrotated canvas so overlays drawn later are not turned.
        canvas?.restore()
        // Reports a redraw need only when visible with no view attached for the animator to
        // invalidate.
        return view == null && visible
    }

    override fun setLocation(location: LatLng) {
        this.location = location
    }

    override fun getLocation() = this.location

    override fun isVisible() = visible

    override fun setTag(tag: Any?) {
        this.tag = tag
    }

    override fun getZIndex() = layer

    fun setVisible(enable: Boolean) {
        this.visible = enable
        if (enable) sweepAnimator.start() else sweepAnimator.cancel()
    }

    fun setLayer(layer: Int) {
        this.layer = layer
    }

    fun attachView(view: View) {
        this.view = view
    }
}
