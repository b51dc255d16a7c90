/*
 * Draws a code entry field as a row of square cells over an AppCompatEditText, one typed character
 * per cell. onMeasure sizes the cells from the view width and the cell count, and fixes the height
 * to one cell. onDraw then paints each cell as a box or an underline, its character, and a
 * blinking cursor in the first empty cell. A ValueAnimator running between attach and detach
 * invalidates on every frame to blink that cursor, and text changes restart its cycle.
 */
package com.garrefen.library.widget

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.util.AppUtil
import com.garrefen.library.R
import kotlin.math.roundToInt

class InputCodeView : AppCompatEditText {
    private var viewWidth: Float = 0.toFloat()
    private var cellGap: Float = 0.toFloat()

    private val boxRect = RectF()
    private val textBounds = Rect()
    private val paint = Paint()

    private var numDigitValue = 4
    /**
     * The setter resets the length filter to the new count and requests layout, since onMeasure
     * derives the cell sizes from it.
     */
    var numDigit: Int
        get() = numDigitValue
        set(value) {
            numDigitValue = value
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(value))
            requestLayout()
        }

    /**
     * These are pixel sizes converted from dp; the two max values cap what onMeasure computes.
     */
    private val maxCellSize = AppUtil.dpToPx(context, 44f)
    private var cellWidth: Float = 0.toFloat()
    private val maxCellGap = AppUtil.dpToPx(context, 12f)
    private var cornerRadius: Float = AppUtil.dpToPx(context, 4f)
    private val strokeWidth = AppUtil.dpToPx(context, 1f)
    private val underlineStrokeWidth = AppUtil.dpToPx(context, 2f)
    private val cursorInset = AppUtil.dpToPx(context, 8f)

    private val unFocusColor: Int by lazy { androidx.core.content.ContextCompat.getColor(context, R.color.colorText) }
    private val focusColor: Int by lazy { androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary) }
    private val errorColor: Int by lazy { ContextCompat.getColor(context, R.color.colorError) }
    private var cellLeft: Float = 0.toFloat() // Left x of the current cell
    private var cellRight: Float = 0.toFloat()// Right x of the current cell

    /**
     * Holds an InputCodeType value from XML that chooses boxes or underlines; getDisplayText
     * checks the EditText input type instead.
     */
    private var inputType: Int = 0 // value : InputCodeType

    /**
     * A numeric password input type shows the bullet in every cell; otherwise the cell shows the
     * character at textFrom of the current text.
     */
    private fun getDisplayText(textFrom: Int, textTo: Int): String = if (getInputType() == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)) PASSWORD_DISPLAY else text.toString().substring(textFrom, textTo)

    /**
     * Fades from transparent to the focus colour and back once a second, repeating forever; it is
     * built on first use.
     */
    private val cursorColorAnimator: ValueAnimator by lazy {
        ValueAnimator.ofArgb(Color.TRANSPARENT, focusColor, Color.TRANSPARENT).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            setEvaluator(ArgbEvaluator())
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            // Each new colour redraws the view, so the cursor shows it.
            addUpdateListener { invalidate() }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.isAntiAlias = true
        paint.isDither = true
        paint.strokeWidth = strokeWidth
        readAttributes(attrs, context)
        // Typed text never needs more cells than the default count draws, as numDigit's setter keeps it.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(numDigitValue))
    }

    private fun readAttributes(attrs: AttributeSet?, context: Context) {
        if (attrs != null) {
            val obtainAttributes = context.obtainStyledAttributes(attrs, R.styleable.InputCodeView)
            // A missing attribute means Box.
            inputType = obtainAttributes.getInt(R.styleable.InputCodeView_inputCodeType, InputCodeType.Box.value)
            obtainAttributes.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The cursor blinks while the view is on screen, and stops when it leaves.
        cursorColorAnimator.start()
    }

    override fun onDetachedFromWindow() {
        cursorColorAnimator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // Cells start at x = 0, so when sizes are capped the spare width stays empty on the right.
        var cellLeft = 0f
        val mCellSize = cellWidth
        val mPaint = paint
        val mTextPaint = getPaint()
        mTextPaint.textAlign = Paint.Align.CENTER
        val digit = text.toString()
        for (i in 0 until numDigitValue) {
            this.cellLeft = cellLeft
            this.cellRight = cellLeft + cellWidth
            mPaint.style = Paint.Style.FILL_AND_STROKE
            mPaint.color = resources.getColor(R.color.gray_30_latest)
            // Insetting by half a stroke keeps the outline inside the square cell.
            boxRect[cellLeft + strokeWidth / 2, strokeWidth / 2, cellRight - strokeWidth / 2] = mCellSize - strokeWidth / 2
            if (inputType == InputCodeType.Box.value) {
                canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, mPaint)
                // Index text length is the next cell to fill; a full field has no such cell, so no
                // outline or cursor is drawn.
                if (i == digit.length) {
                    mPaint.style = Paint.Style.STROKE
                    mPaint.color = focusColor
                    canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, mPaint)
                }
            } else {
                mPaint.strokeWidth = underlineStrokeWidth
                // With 2 characters in 4 cells, cells 0 to 2 get the focus colour and cell 3 gets
                // the unfocused one.
                mPaint.color = if (i <= digit.length) focusColor else unFocusColor
                canvas.drawLine(this.cellLeft, boxRect.bottom, this.cellRight, boxRect.bottom, mPaint)
                mPaint.strokeWidth = strokeWidth
            }

            if (i < digit.length) {
                val text = digit.substring(i, i + 1)
                val textCode = digit.substring(i, i + 1)
                mTextPaint.getTextBounds(text, 0, textCode.length, textBounds)
                // The centre-aligned text paint puts x at the cell's centre, and a baseline half a
                // glyph height below the middle centres the glyph vertically.
                canvas.drawText(getDisplayText(i, i + 1),
                        cellRight - cellWidth / 2,
                        mCellSize / 2 + textBounds.height() / 2,
                        mTextPaint)
            }

            if (i == digit.length) {
                //Drawing cursor
                val centerX = (this.cellLeft + this.cellRight) / 2
                mPaint.style = Paint.Style.STROKE
                mPaint.strokeWidth = underlineStrokeWidth

                // Each invalidate from the animator's listener redraws the cursor at the next step
                // of the fade.
                mPaint.color = cursorColorAnimator.animatedValue as Int
                canvas.drawLine(centerX, boxRect.top + cursorInset, centerX, boxRect.bottom - cursorInset, mPaint)
            }

            cellLeft += cellWidth + cellGap
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        // n cells of width w separated by gaps of 0.4w fill the view width
        cellWidth = viewWidth / (numDigitValue * 1.4f - 0.4f)
        if (cellWidth > maxCellSize) {
            cellWidth = maxCellSize
        }
        cellGap = cellWidth * 0.4f
        if (cellGap > maxCellGap) {
            cellGap = maxCellGap
        }
        // An exact height of one cell width keeps the cells square.
        val newHeightSpec = MeasureSpec.makeMeasureSpec(cellWidth.roundToInt(), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, newHeightSpec)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // May run from the superclass constructor, before the animator delegate exists
        runCatching {
            // Ending and restarting puts the blink back at transparent as the cursor moves to its
            // new cell.
            if (cursorColorAnimator.isRunning) {
                cursorColorAnimator.apply {
                    end()
                    start()
                }
            }
        }
    }

    /**
     * The values match those that readAttributes reads for inputCodeType.
     */
    enum class InputCodeType(val value: Int) {
        Box(0),
        Underline(1)
    }

    companion object {
        private const val PASSWORD_DISPLAY = "●"
    }
}
