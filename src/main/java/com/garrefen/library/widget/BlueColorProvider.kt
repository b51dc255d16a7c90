package com.garrefen.library.widget

import com.garrefen.library.R

/**
 * blue color from current View.
 */
internal class BlueColorProvider(private val view: InputCodeView) : () -> Int {
    /**
     * The color is read from resources on every call, using the getColor overload that takes no
     * theme.
     */
    override fun invoke(): Int = view.resources.getColor(R.color.blue_40)
}
