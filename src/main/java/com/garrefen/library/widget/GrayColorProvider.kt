package com.garrefen.library.widget

import com.garrefen.library.R

/**
 * gray color from current View.
 */
internal class GrayColorProvider(private val view: InputCodeView) : () -> Int {
    /**
     * The color is read from resources on every call, using the getColor overload that takes no
     * theme.
     */
    override fun invoke(): Int = view.resources.getColor(R.color.gray_30_latest)
}
