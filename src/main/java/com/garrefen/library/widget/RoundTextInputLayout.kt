/*
 * Gives a TextInputLayout a fixed background and tints part of its EditText's background with a
 * fixed error colour while an error is shown. Every drawable-state or error change reruns
 * applyErrorTint, so the tint follows whichever state drawable is current.
 */
package com.garrefen.library.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.DrawableUtils
import com.garrefen.library.R
import com.google.android.material.textfield.TextInputLayout

class RoundTextInputLayout(ctx: Context, attrs: AttributeSet) : TextInputLayout(ctx, attrs) {
    init {
        setBackgroundResource(R.drawable.edit_layout_top_bg)
    }

    private fun applyErrorTint() {
        editText?.let {
            val background = editText!!.background
            // Clearing the filter first means a stale tint never survives on the whole background;
            // only StateListDrawables that can be mutated go further.
            background.clearColorFilter()
            if (!DrawableUtils.canSafelyMutateDrawable(background) || background !is StateListDrawable)
                return
            val backgroundWithError = background.current
            // The current state's drawable must be a LayerDrawable with at least two layers; layer
            // 1 is the one tinted with SRC_IN.
            val backgroundWithErrorDrawable = backgroundWithError as LayerDrawable
            if (isErrorEnabled && error?.isNotBlank() == true) {
                backgroundWithErrorDrawable.getDrawable(1).setColorFilter(
                        Color.parseColor("#b00020"),
                        PorterDuff.Mode.SRC_IN
                )
            } else backgroundWithErrorDrawable.clearColorFilter()
        }
    }

    override fun childDrawableStateChanged(child: View) {
        super.childDrawableStateChanged(child)
        applyErrorTint()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        applyErrorTint()
    }

    override fun setError(error: CharSequence?) {
        super.setError(error)
        applyErrorTint()
    }

    override fun setErrorEnabled(enabled: Boolean) {
        super.setErrorEnabled(enabled)
        applyErrorTint()
    }
}
