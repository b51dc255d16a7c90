package com.garrefen.library.widget

import com.garrefen.library.R

/**
 * error color from current View.
 */
internal class ErrorColorProvider(private val view: InputCodeView) : () -> Int {
    /**
     * The color is read from resources on every call, using the getColor overload that takes no
     * theme.
     */
    override fun invoke(): Int = view.resources.getColor(R.color.red_60)
}
