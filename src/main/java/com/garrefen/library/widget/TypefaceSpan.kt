/*
 * Span that sets the paint's typeface for both drawing and measuring, so measured widths match the
 * drawn glyphs; a null typeface clears it.
 */
package com.garrefen.library.widget

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(
    private val typeface: Typeface?
) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
