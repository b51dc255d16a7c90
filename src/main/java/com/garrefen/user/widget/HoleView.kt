/*
 * Draws a translucent dark layer over the whole view and erases a rounded rectangle around a
 * target so what lies beneath shows through. Callers pass the target's bounds to updateTarget,
 * which pads them, stores them and triggers a redraw; until then nothing is drawn.
 */
package com.garrefen.user.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.graphics.toColorInt

/**
 * Dimmed overlay that "punches a hole" to show the targeted view
 */
class HoleView(ctx: Context, attrs: AttributeSet?) : View(ctx, attrs) {
    var rect: RectF? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var mode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Wipes the previous frame, so with no target the view stays fully transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        rect?.also { rect ->
            paint.reset()
            paint.color = "#881a1a1a".toColorInt()
            paint.style = Paint.Style.FILL
            canvas.drawPaint(paint)

            // With CLEAR the round rect erases the dimmed pixels instead of painting over them;
            // changing the public mode changes how the hole is drawn.
            paint.xfermode = mode
            canvas.drawRoundRect(rect, 5f, 5f, paint)
        }
    }

    fun updateTarget(rect: Rect) {
        // 4 dp converted to pixels, e.g. 12 px at density 3.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics
        ).toInt()
        // Modifies the caller's Rect in place, widening it by the margin on every side.
        rect.set(
            rect.left - margin, rect.top - margin, rect.right + margin, rect.bottom + margin
        )
        this.rect = RectF(rect)
        invalidate()
    }
}
