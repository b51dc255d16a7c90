/*
 * Mutable state for one bar: its value measured against maxValue, plus two display flags.
 */
package com.garrefen.library.model.supplier

class BarItem(
    var maxValue: Int,
    var value: Int,
    var isFaded: Boolean = false,
    var showText: Boolean = true
)
