/*
 * Shows an address bubble beside a map point and slides it between left or right and above or
 * below placements. The bubble bitmap comes from an inflated layout that BubbleIconGenerator
 * renders each time the address changes. draw caches the latest projection, which keepInScreen and
 * the canPlace checks use to find the point on screen. The placedBelow and alignedRight flags
 * record the target side, and two animators move the anchor there, each redrawing through the view
 * given to setContentView.
 */
package app.map.marker

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.util.BubbleIconGenerator
import app.util.DisplayUtils
import com.garrefen.library.R
import com.google.android.gms.maps.Projection

class OrderAddressMarker(context: Context) : ImageMarker() {
    companion object

    private val horizontalAnimator = ValueAnimator()
    private val verticalAnimator = ValueAnimator()
    private val iconFactory = BubbleIconGenerator(context)
    private var addressText: TextView? = null
    private var view: View? = null
    /**
     * Captured once at construction and used as the right edge in every horizontal check.
     */
    private val mapRight = DisplayUtils.getScreenWidth()
    // The map view's height once it has been laid out; the screen height before that.
    private val mapBottom: Int
        get() = view?.height?.takeIf { it > 0 } ?: DisplayUtils.getScreenHeight()
    private var projection: Projection? = null
    /**
     * The flags start out matching the initial anchor (0.05, 1.4): below and left. Each align
     * method sets its flag before animating, so the checks see the target side even mid-slide.
     */
    private var placedBelow = true
    private var alignedRight = false

    init {
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.layout_order_address_marker, null, false)
        addressText = contentView.findViewById(R.id.tvAddress)
        iconFactory.setContentView(contentView)
        iconFactory.setBubbleBackground(null)
        horizontalAnimator.duration = 600
        // Keeps the current anchorY so this can run alongside the vertical animator without
        // undoing it.
        horizontalAnimator.addUpdateListener { valueAnimator: ValueAnimator ->
            setAnchor(
                valueAnimator.animatedValue as Float,
                anchorY
            )
            view?.invalidate()
        }

        verticalAnimator.duration = 400


        verticalAnimator.addUpdateListener { valueAnimator: ValueAnimator ->
            val anchorX: Float = anchorX
            setAnchor(
                anchorX,
                valueAnimator.animatedValue as Float
            )
            view?.invalidate()
        }
        setAnchor(0.05f, 1.4f)
    }

    private fun createIcon(): Bitmap {
        val bmp = iconFactory.makeBitmap()
        return bmp
    }

    /**
     * Makes at most one correction per call, in the order left, right, top, bottom, and returns
     * its code. It returns 0 when nothing changes or no draw has supplied a projection yet.
     * Example: point.x 30, bitmap width 100 and aligned right gives 30 - 100 < 0, so it aligns
     * left and returns 1.
     */
    fun keepInScreen(): Int {

        if (location == null || projection == null) return 0
        val point: Point = projection?.toScreenLocation(location) ?: return 0
        if (point.x - bitmap.width < 0 && alignedRight) {
            alignLeft()
            return 1 //Left
        } else if (point.x + bitmap.width > mapRight && !alignedRight) {
            alignRight()
            return 2 //Right
        } else if (point.y - bitmap.height < 0 && placedBelow) {
                alignAbove()
                return 3 //Top
            } else if (point.y + bitmap.height > mapBottom && !placedBelow) {
            alignBelow()
            return 4 //Bottom
        }
        return 0 //none

    }

    /**
     * The bitmap is regenerated from the layout, so a new text shows only through this call.
     */
    fun setAddress(text: String) {
        addressText?.text = text
        setBitmap(createIcon())

    }

    fun setContentView(view: View) {
        this.view = view
    }

    override fun draw(canvas: Canvas?, projection: Projection?): Boolean {
        // Kept for the placement checks, which run outside draw.
        this.projection = projection
        return super.draw(canvas, projection)
    }

    /**
     * Each canPlace check returns true only when the marker already sits on that side and the
     * bitmap still fits there. Here that means placedBelow and point.y + bitmap height within
     * mapBottom.
     */
    fun canPlaceBelow(): Boolean {
        if (!placedBelow) return false
        if (location == null || projection == null) return false
        val point = projection?.toScreenLocation(location) ?: return false
        if (point.y + bitmap.height <= mapBottom) {
            return true
        }
        return false
    }

    fun canPlaceLeft(): Boolean {
        if (alignedRight) return false
        if (location == null || projection == null) return false
        val point = projection?.toScreenLocation(location) ?: return false
        if (point.x - bitmap.width >= 0) {
            return true
        }
        return false
    }

    fun canPlaceRight(): Boolean {
        if (!alignedRight) return false
        if (location == null || projection == null) return false
        val point = projection?.toScreenLocation(location) ?: return false
        if (point.x + bitmap.width <= mapRight) {
            return true
        }
        return false
    }

    fun canPlaceAbove(): Boolean {
        if (placedBelow) return false
        if (location == null || projection == null) return false
        val point = projection?.toScreenLocation(location) ?: return false
        if (point.y - bitmap.height >= 0) {
            return true
        }
        return false
    }

    fun intersects(orderAddressMarker: OrderAddressMarker): Boolean {
        return bounds.intersect(orderAddressMarker.bounds)
    }

    // 1 left, 2 right, 3 above, 4 below
    fun slideTo(state: Int) {
        when (state) {
            3 -> alignAbove()
            4 -> alignBelow()
            2 -> alignRight()
            1 -> alignLeft()
        }
    }

    fun alignAbove() {
        placedBelow = false
        verticalAnimator.cancel()
        // Starting from the current anchorY lets a reversal mid-slide carry on from where the
        // bubble is instead of jumping.
        verticalAnimator.setFloatValues(anchorY, 0f)
        verticalAnimator.start()
    }

    fun alignRight() {
        alignedRight = true
        horizontalAnimator.cancel()
        horizontalAnimator.setFloatValues(anchorX, .95f)
        horizontalAnimator.start()
    }

    fun alignLeft() {
        alignedRight = false
        horizontalAnimator.cancel()
        horizontalAnimator.setFloatValues(anchorX, .05f)
        horizontalAnimator.start()
    }

    fun alignBelow() {
        placedBelow = true
        verticalAnimator.cancel()
        verticalAnimator.setFloatValues(anchorY, 1.4f)
        verticalAnimator.start()
    }

    /**
     * Runs the checks in the order above, below, left, right and returns 4, 3, 2 or 1 for the
     * first that passes, or 0 when none does.
     */
    fun findPlacement(): Int {
        if (canPlaceAbove()) return 4
        if (canPlaceBelow()) return 3
        if (canPlaceLeft()) return 2
        if (canPlaceRight()) return 1
        return 0
    }


}
