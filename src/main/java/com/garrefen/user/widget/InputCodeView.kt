/*
 * EditText for a fixed-length code that draws its own row of rounded boxes, one per allowed
 * character, in place of the normal text. Input is capped at numDigit characters, onMeasure splits
 * the width into boxes and gaps, and onDraw fills each box, centres each typed character and
 * outlines the last typed one in the primary colour. Sizes are read on attach, so drawing relies
 * on onAttachedToWindow having run.
 */
package com.garrefen.user.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.garrefen.user.R

class InputCodeView : AppCompatEditText {
    /**
     * strokeWidth takes lineHeight, so this runs from onAttachedToWindow after that value is read.
     */
    private fun init() {
        linePaint.isAntiAlias = true
        linePaint.isDither = true
        linePaint.color = this.resources.getColor(R.color.colorFormFieldStroke)
        linePaint.style = Paint.Style.FILL_AND_STROKE
        linePaint.strokeWidth = Companion.lineHeight
    }

    private var radius = 0
    private var mPadding = 0f
    private var mWidth = 0f
    private var mCharWidth = 0f
    var numDigit = 4
        set(mNumDigits) {
            field = mNumDigits
            this.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mNumDigits))
            requestLayout()
        }

    init {
        // The default of 4 comes from an initializer that skips the setter, so its filter is
        // applied here.
        this.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(numDigit))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        marginLine = context.resources.getDimensionPixelSize(R.dimen.space_11dp).toFloat()
        Companion.lineHeight = context.resources.getDimensionPixelSize(R.dimen.space_0_5dp).toFloat()
        radius = context.resources.getDimensionPixelSize(R.dimen.space_3dp)
        init()
    }

    override fun onDraw(canvas: Canvas) {
        val mLineY = height.toFloat()
        val mBaseLine = mLineY - marginLine
        paint.textAlign = Paint.Align.CENTER
        val str = text.toString()
        for (i in 0 until numDigit) {
            startX = i * (mCharWidth + mPadding)
            endX = startX + mCharWidth
            linePaint.style = Paint.Style.FILL_AND_STROKE
            linePaint.color = this.resources.getColor(R.color.colorFormFieldStroke)
            canvas.drawRoundRect(
                RectF(startX, 0f, endX, mLineY), radius.toFloat(), radius.toFloat(), linePaint
            )
            if (i < str.length) {
                canvas.drawText(
                    str.substring(i, i + 1), endX - mCharWidth / 2, mBaseLine,
                    paint
                )
            }
            // With empty text this never matches, so no box is outlined.
            if (i == str.length - 1) {
                linePaint.style = Paint.Style.STROKE
                linePaint.color = this.resources.getColor(R.color.colorPrimary)
                canvas.drawRoundRect(
                    RectF(startX, 0f, endX, mLineY), radius.toFloat(), radius.toFloat(), linePaint
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = View.MeasureSpec.getSize(widthMeasureSpec).toFloat()
        // n boxes plus n minus 1 gaps of 0.4 box take 1.4n minus 0.4 box widths; 560 px and 4
        // digits give boxes of about 107.7 px and gaps of about 43.1 px.
        mCharWidth = mWidth / (numDigit * 1.4f - 0.4f)
        mPadding = mCharWidth * 0.4f
    }

    /**
     * These fields belong to the class, so every InputCodeView shares the line sizes and paint
     * last set by any instance.
     */
    companion object {
        private var marginLine = 0f
        private var lineHeight = 0f
        private var endX = 0f
        private var startX = 0f
        private var initLinePaint = false
        private val linePaint = Paint()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )
}
