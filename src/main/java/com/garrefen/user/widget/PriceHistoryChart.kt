/*
 * Draws a bar chart of hourly surge values, one rounded bar per entry with its label centred
 * beneath it. The companion's fromSurgePrice picks a window of entries around the current hour and
 * colours each one by threshold. setData copies the list, records its largest value and reserves
 * space for labels, then invalidates. onDraw scales every bar against that largest value, so the
 * tallest bar reaches the top of the view.
 */
package com.garrefen.user.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.garrefen.usercore.api.response.SurgePriceData
import com.garrefen.user.R
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import app.util.AppUtil

class PriceHistoryChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    data class Data(
        @ColorInt
        val color: Int,
        val value: Double,
        val label: String,
    )

    companion object {
        /**
         * Values up to 1.0, or a missing value, take the first colour; values up to 1.1 take the
         * second; higher values take the third. A missing value is drawn as 1.0, and a missing
         * hour is labelled 00:00.
         */
        private fun convertToData(data: SurgePriceData): Data {
            val color =
                if ((data.value ?: 1.0) <= 1.0) {
                    Color.parseColor("#68D391")
                } else if ((data.value ?: 1.0) <= 1.1) {
                    Color.parseColor("#FFD666")
                } else Color.parseColor("#FF7875")

            // A zero value is drawn as 1.0
            return Data(color, (if ((data.value ?: 1.0) == 0.0) 1.0 else data.value) ?: 1.0, String.format("%02d:00", data.hour ?: 0))
        }

        fun fromSurgePrice(surgePriceResponse: List<SurgePriceData>): List<Data> {
            val now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            val sorted = surgePriceResponse.sortedBy {
                it.hour
            }
            val list = ArrayList<Data>()
            // The four hours before the current hour, then the current hour and the four after it
            for (i in now - 4 until now) {
                if (i >= 0) {
                    // Entries are looked up by position in the hour-sorted list, so position i
                    // stands for hour i. At hour 2 this loop adds hours 0 and 1, and the next loop
                    // adds hours 2 to 6, giving seven bars rather than nine.
                    list.add(convertToData(sorted[i]))
                }
            }

            for (i in now..now + 4) {
                if (i <= 23) {
                    list.add(convertToData(sorted[i]))
                }
            }
            return list
        }

        fun fakeData(): List<Data> {
            return arrayListOf(
                Data(Color.RED, 50.0, "06:00"),
                Data(Color.GRAY, 10.0, "06:30"),
                Data(Color.GREEN, 70.0, "07:00"),
                Data(Color.BLUE, 60.0, "07:30"),
                Data(Color.GRAY, 20.0, "08:00"),
                Data(Color.GRAY, 20.0, "08:30"),
                Data(Color.GREEN, 30.0, "09:00"),
                Data(Color.GRAY, 40.0, "09:30"),
                Data(Color.RED, 80.0, "10:00"),
                Data(Color.GRAY, 15.0, "10:30"),
            )

        }
    }

    private val data = ArrayList<Data>()

    private val padding = AppUtil.dpToPx(context, 7f).toInt()
    private val maxColWidth = AppUtil.dpToPx(context, 31f).toInt()
    private val radius = AppUtil.dpToPx(context, 4f)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context?.resources?.getColor(R.color.textColorPrimary) ?: Color.parseColor("#1A1A1A")
        textSize = context?.resources?.getDimension(R.dimen.text_little_little) ?: 9f
    }
    private val rectF = RectF()
    private val rectText = Rect()

    private var max = 0.0
    private var bottomPadding = 0
    private var isFirst = true

    fun setData(data: List<Data>) {
        this.data.clear()
        this.data.addAll(data)
        // maxOf throws on an empty list, so data must not be empty. onDraw divides every bar
        // height by this value.
        max = data.maxOf {
            it.value
        }
        this@PriceHistoryChart.data.firstOrNull()?.apply {
            textPaint.getTextBounds(label, 0, label.length, rectText)
            // This is the label strip under the bars: the first label's text height plus 4dp.
            // rectText keeps that label's bounds, and onDraw centres every label using its width.
            bottomPadding = (rectText.height() + AppUtil.dpToPx(
                context, 4f
            )).roundToInt()
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawColor(Color.WHITE)

        if (data.size == 0) {
            return
        }
        rectF.bottom = height.toFloat() - bottomPadding
        val availableWidth = width - padding * (data.size - 1)
        // Example with a width of 300px, 9 bars, a 14px gap and a 62px cap: the available width is
        // 300 - 112 = 188, colWidth is min(62, 20) = 20, and the leftover is 300 - 180 - 112 = 8,
        // so the bars start at x = 4.
        val colWidth = min(maxColWidth, availableWidth / data.size)
        val paddingHorizontal = max(0, width - (data.size * colWidth) - padding * (data.size - 1))
        rectF.left = paddingHorizontal / 2f
        isFirst = true
        data.forEach {
            paint.color = it.color

            // Each bar after the first starts one gap plus one bar width to the right of the
            // previous bar. isFirst is reset above, so every redraw restarts at the centred left
            // edge.
            rectF.left += (if (isFirst) 0 else padding) + (if (isFirst) 0 else colWidth)
            rectF.right = rectF.left + colWidth
            rectF.top =
                rectF.bottom - (it.value / max * (height - bottomPadding)).toFloat()
            canvas?.drawRoundRect(rectF, radius, radius, paint)
            canvas?.drawText(
                it.label,
                rectF.left + (colWidth - rectText.width()) / 2f,
                height.toFloat(),
                textPaint
            )
            isFirst = false
        }
    }
}
