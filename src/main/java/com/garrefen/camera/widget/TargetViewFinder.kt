/*
 * Dims the whole view except a cut-out over a target view, shaped as a rounded rectangle or fully
 * rounded. show stores the target and styling, then updateRect converts the target's on-screen
 * bounds into this view's coordinates. onLayout repeats that conversion so the hole follows layout
 * changes, and onDraw fills the dimmed area around it.
 */
package com.garrefen.camera.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import ui.theme.AppLog

class TargetViewFinder(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var radius = 0f
    var rect: RectF? = null
    var target: View? = null
    var round = false
    var cornerRadius = 0f

    fun show(target: View?, round: Boolean, cornerRadius: Float, color: Int?) {
        this.target = target
        this.round = round
        this.cornerRadius = cornerRadius
        paint.style = Paint.Style.FILL
        paint.color = color ?: Color.parseColor("#881a1a1a")
        updateRect()
        invalidate()
    }

    private fun updateRect() {
        val screenPos = Rect()
        // With no target the rect has zero size, so the whole view stays dimmed.
        if (target != null) target!!.getGlobalVisibleRect(screenPos)
        radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, cornerRadius, resources.displayMetrics
        )
        val borderInset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics
        ).toInt()
        // Global coordinates are shifted up by this view's top within its parent, and no
        // horizontal shift is applied.
        rect = RectF(
            (screenPos.left - borderInset).toFloat(), (screenPos.top - borderInset - top).toFloat(), (
            screenPos.right + borderInset
                ).toFloat(), (
            screenPos.bottom + borderInset - top
                ).toFloat()
        )
    }

    var mode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        AppLog.debug("Alex","onDraw")
        val rect = this.rect
        if (rect != null) {
            val path = Path()
            path.fillType = Path.FillType.WINDING
            path.addRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                Path.Direction.CW
            )
            // The outer rectangle runs clockwise and the cut-out counter-clockwise, so under
            // WINDING fill their winding numbers cancel inside the cut-out and it stays unpainted.
            // Round mode uses half the width and half the height as corner radii, which gives a
            // circle or pill shape.
            if (round) path.addRoundRect(
                rect,
                rect.width() / 2, rect.height() / 2, Path.Direction.CCW
            )
            else path.addRoundRect(
                rect,
                radius,
                radius,
                Path.Direction.CCW
            )
            canvas.drawPath(path, paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateRect()
        invalidate()
    }
}
