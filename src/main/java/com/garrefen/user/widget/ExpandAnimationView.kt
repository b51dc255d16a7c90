/*
 * Draws a filled circle that grows from the view's centre until it covers the corners, then fades
 * the circle out and hides the view. startAnimationDelay resets the state and sets drawCircle.
 * onDraw then advances one phase per frame by calling invalidate. Each step is scaled by the
 * milliseconds since the previous frame, which are kept in lastDrawingTime.
 */
package com.garrefen.user.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.garrefen.userwidget.R
import kotlin.math.sqrt

class ExpandAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var drawCircle: Boolean = false

    private var paint: Paint? = null

    /**
     * This field holds a colour resource id, not a colour value, and setCurrentColor expects a
     * resource id too.
     */
    private var color = R.color.my_main_color

    private val alpha = 255
    private var currentRadius: Int = 0
    private var delay: Int = 0
    private var startTime: Long = 0
    private var lastDrawingTime: Long = 0
    private val duration = 200.0f
    private var fading: Boolean = false
    private val fadeDuration = 450.0f

    init {
        setWillNotDraw(false)
        initView(context)
    }

    private fun initView(context: Context) {
        paint = Paint()
        paint!!.run {
            this.strokeWidth = 2f
            this.color = context.resources.getColor(this@ExpandAnimationView.color)
            this.style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
            alpha = this@ExpandAnimationView.alpha
        }
    }

    override fun onDraw(canvas: Canvas) {
        // This is half the diagonal, so the circle reaches every corner: a 300 by 400 view gives
        // sqrt(250000) / 2 = 250.
        val maxRadius = sqrt(width * width + height.toDouble() * height) / 2
        if (System.currentTimeMillis() - startTime < delay) {
            invalidate()
        } else if (drawCircle) {
            // The radius grows by maxRadius per 200 ms. With maxRadius 250, a 16 ms frame adds
            // (1.25 × 16).toInt() = 20 px, and truncation means very short frames add nothing.
            currentRadius += (maxRadius / duration * (System.currentTimeMillis() - lastDrawingTime)).toInt()
            canvas.drawCircle(width / 2f, height / 2f, currentRadius.toFloat(), paint!!)
            if (currentRadius > maxRadius) {
                drawCircle = false
                fading = true
            }
            invalidate()
        } else if (fading) {
            // Alpha drops by 255 per 450 ms, which is about 9 per 16 ms frame. Reaching 0 ends the
            // fade and sets the view GONE.
            var newAlpha = paint!!.alpha - 255 / fadeDuration * (System.currentTimeMillis() - lastDrawingTime)
            if (newAlpha <= 0) {
                newAlpha = 0f
                fading = false
                visibility = GONE
            }

            paint!!.alpha = newAlpha.toInt()
            canvas.drawCircle(width / 2f, height / 2f, currentRadius.toFloat(), paint!!)
            invalidate()
        }

        // This is updated on every frame, including delay frames. As a result, the first growth
        // step after the delay measures only one frame gap, not the whole delay.
        lastDrawingTime = System.currentTimeMillis()
        super.onDraw(canvas)
    }

    fun startAnimationDelay(delay: Int) {
        this.delay = delay
        startTime = System.currentTimeMillis()
        lastDrawingTime = startTime
        visibility = VISIBLE
        paint!!.alpha = 255
        currentRadius = 0
        drawCircle = true
        invalidate()
    }

    fun setCurrentColor(color: Int) {
        this.color = color
        paint!!.color = context.resources.getColor(color)
    }

    /**
     * start animation without delay
     */
    fun startAniamtion() {
        startAnimationDelay(0)
    }
}
