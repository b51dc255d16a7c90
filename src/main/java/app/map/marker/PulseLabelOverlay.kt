/*
 * Draws a dot with a white ring at a map location and, when showText is set, a label to its right
 * that types itself out. setVisible starts a single 350 ms animator from 0 to 1. Each update
 * stores the fraction and invalidates the attached view. draw turns that fraction into how many
 * characters to show and at what alpha.
 */
package app.map.marker

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import com.google.android.gms.maps.Projection

class PulseLabelOverlay : ImageMarker(), AnimatorUpdateListener {

    companion object

    private var circleColor = 0
    private var radius = 15f
    private var strokeWidth = 1f
    private var text = ""
    private var typeface: Typeface
    private var textColor = 0
    private var animFraction = 0f
    private var showText = false
    private val duration: Long = 350L
    private val animator = ValueAnimator()
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var view: View? = null
    private val textBounds: Rect = Rect()
    private var textSize = 0f

    init {
        typeface = Typeface.DEFAULT_BOLD
        animator.duration = duration
        animator.addUpdateListener(this)
        animator.setFloatValues(0f, 1f)
        animator.repeatCount = 0
    }

    /**
     * Called at the start of every visible draw, so text or size changes are measured before use;
     * textBounds holds the bounds of the full text.
     */
    private fun updateTextPaint() {
        textPaint.strokeWidth = strokeWidth
        textPaint.textSize = textSize
        textPaint.typeface = typeface
        textPaint.getTextBounds(text, 0, text.length, textBounds)
    }

    override fun draw(canvas: Canvas?, projection: Projection?): Boolean {
        var needInvalidate = false
        // The early return still reports a redraw need when the overlay is visible but has no
        // view.
        if (!isVisible || projection == null || location == null) return view == null && isVisible
        updateTextPaint()
        val point = projection.toScreenLocation(location)

        // White ring behind the colored dot
        circlePaint.color = Color.WHITE
        canvas?.drawCircle(point.x.toFloat(), point.y.toFloat(), radius * 1.3f, circlePaint)
        circlePaint.color = circleColor
        canvas?.drawCircle(point.x.toFloat(), point.y.toFloat(), radius, circlePaint)

        if (showText) {
            // Reveal the label character by character while fading it in
            val count = text.length
            textPaint.color = textColor
            textPaint.style = Paint.Style.FILL
            // Example: 12 characters at fraction 0.5 draw 6 at alpha 127. Once the index reaches
            // 10 alpha is full, so labels of more than 10 characters turn opaque before they are
            // fully shown.
            val index = count * animFraction
            val max = Math.max(0, index.toInt())
            if (index >= 10) textPaint.alpha = 255
            else textPaint.alpha = (animFraction * 255).toInt()
            // Starts two radii right of the center, 30 px with the default radius of 15; the
            // baseline sits half the text height below the center.
            canvas?.drawText(
                text,
                0,
                max,
                point.x.toFloat() + radius * 2,
                point.y + textBounds.height() / 2f - 2,
                textPaint
            )
            // The white outline goes over the fill with the same alpha, so both fade in together.
            val fadeAlpha = textPaint.alpha
            textPaint.color = Color.WHITE
            textPaint.alpha = fadeAlpha
            textPaint.style = Paint.Style.STROKE
            canvas?.drawText(
                text,
                0,
                max,
                point.x.toFloat() + radius * 2,
                point.y + textBounds.height() / 2f - 2,
                textPaint
            )
        }


        if (view == null && isVisible) {
            needInvalidate = true
        }

        return needInvalidate
    }

    override fun setVisible(enable: Boolean) {
        visible = enable
        // Hiding leaves the animator as it is; showing replays it from fraction 0.
        if (enable) animator.start()
    }

    fun attachView(view: View) {
        this.view = view
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        animFraction = valueAnimator.animatedValue as Float
        view?.invalidate()
    }
}
