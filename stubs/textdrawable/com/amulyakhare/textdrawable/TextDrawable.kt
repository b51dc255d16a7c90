// Stand-in for TextDrawable (com.amulyakhare:textdrawable), which no registry serves here: a
// rectangle of one colour with a text (an initial) drawn centred in white.
package com.amulyakhare.textdrawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class TextDrawable private constructor(private val text: String?, color: Int) : Drawable() {
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val letter = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        val r = bounds
        canvas.drawRect(r, fill)
        if (text.isNullOrEmpty()) return
        letter.textSize = r.height() / 2f
        canvas.drawText(text, r.exactCenterX(), r.exactCenterY() - (letter.descent() + letter.ascent()) / 2, letter)
    }

    override fun setAlpha(alpha: Int) {
        fill.alpha = alpha
        letter.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fill.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    class Builder {
        fun build(text: String?, color: Int): TextDrawable = TextDrawable(text, color)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
