/*
 * Draws a black screen with a transparent circular window, a white ring around it and a progress
 * arc on the ring starting at twelve o'clock. Callers feed progress through setProgress, which
 * turns it into a sweep angle and schedules a redraw that is safe from any thread. onDraw then
 * colours the arc green or red by the sign of that angle.
 */
package com.garrefen.camera

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class VideoOverlay(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val backgroundPaint = Paint()
    private val ringPaint = Paint()
    private val arcPaint = Paint()
    private val clearPaint = Paint()
    private val errorColor = Color.RED
    private val progressColor = Color.parseColor("#0FED68")
    private val progressStrokeWidth =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics)
    private val errorStrokeWidth =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics)

    private var sweepAngle = 0f
    private var points: List<PointF>? = null

    init {
        backgroundPaint.color = Color.BLACK
        backgroundPaint.isAntiAlias = true

        ringPaint.color = Color.WHITE
        ringPaint.strokeWidth =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics)
        ringPaint.style = Paint.Style.STROKE
        ringPaint.isAntiAlias = true

        arcPaint.style = Paint.Style.STROKE
        arcPaint.isAntiAlias = true

        clearPaint.color = Color.TRANSPARENT
        clearPaint.isAntiAlias = true
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // CLEAR erases to transparency only inside an offscreen layer. Without one, the cleared
        // circle may render black instead of showing what lies below the view.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    val topPosition =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 106f, resources.displayMetrics)
    /**
     * The radius comes from the full screen width less 64dp. For example, a 1080px screen at
     * density 3 gives (1080 - 192) / 2 = 444px. Horizontal centring uses the view's own width
     * instead.
     */
    private val radius = (Resources.getSystem().displayMetrics.widthPixels -
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f, resources.displayMetrics)) / 2
    val leftPosition: Float
        get() = (width / 2) - radius
    val bottomPosition: Float
        get() = topPosition + radius * 2
    val rightPosition: Float
        get() = (width / 2) + radius

    fun setProgress(value: Int, angle: Int) {
        // The angle is value over angle as a fraction of a full turn: value 30 with angle 120
        // gives 90 degrees. A zero in either gives no arc, and a negative result is drawn in the
        // error colour.
        sweepAngle = if (value == 0 || angle == 0) 0f else (value.toFloat() / angle * 360f)
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), backgroundPaint)
        canvas.drawCircle(width / 2f, topPosition + radius, radius.toFloat(), clearPaint)
        canvas.drawCircle(
            width / 2f,
            topPosition + radius,
            radius.toFloat(),
            ringPaint
        )

        if (sweepAngle < 0) {
            arcPaint.color = errorColor
            arcPaint.strokeWidth = errorStrokeWidth
        } else {
            arcPaint.color = progressColor
            arcPaint.strokeWidth = progressStrokeWidth
        }
        canvas.drawArc(
            leftPosition,
            topPosition,
            rightPosition,
            bottomPosition,
            -90f,
            sweepAngle,
            false,
            arcPaint
        )
        points?.forEach { p -> canvas.drawPoint(p.x.toFloat(), p.y.toFloat(), arcPaint) }
    }
}
