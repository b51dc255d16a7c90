/*
 * Hides itself 3000 ms after construction by posting a delayed call that sets it gone; nothing
 * here shows it again.
 */
package com.garrefen.library.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.util.ViewUtils

class AutoHideLinearLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    init {
        postDelayed({ hideLayout() }, 3000)
    }

    private fun hideLayout() {
        ViewUtils.gone(this)
    }

    companion object
}
