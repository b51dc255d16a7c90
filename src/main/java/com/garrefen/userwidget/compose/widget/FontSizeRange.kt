package com.garrefen.userwidget.compose.widget

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The sizes a title may shrink through to fit: from max down to min in steps of step.
 */
data class FontSizeRange(
    val min: TextUnit = 12.sp,
    val max: TextUnit = 16.sp,
    val step: TextUnit = 2.sp,
)
