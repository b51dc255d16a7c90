/*
 * Declares a fixed palette of Compose Color constants on a singleton object.
 */
package com.garrefen.userwidget.compose

import androidx.compose.ui.graphics.Color

object Colors {
    val Primary = Color(0xFF142246)
    val White = Color(0xFFFFFFFF)
    val Black = Color(0xFF000000)
    /**
     * Compose reads each literal as 0xAARRGGBB, so the leading A6 byte makes this black partly
     * transparent, unlike the opaque FF entries.
     */
    val Black65 = Color(0xA6000000)
    val Orange = Color(0xFFFF8200)
    val Yellow10 = Color(0xFFFFF7E6)
    val NeutralBack = Color(0xFF1A1A1A)
    val NeutralGray = Color(0xFFBCBCBC)
    val Gray2 = Color(0xFFF2F4F8)
    val Gray7 = Color(0xFF4D5358)
    /**
     * Same value as Gray2, but editing one leaves the other unchanged.
     */
    val Divider = Color(0xFFF2F4F8)
    val BaseGray60 = Color(0xFF757D86)
    val Gray90 = Color(0xFF121619)
    val Blue40 = Color(0xFF0089FF)
}
