package app.ui2

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The font sizes of the text styles, smallest to largest. */
object TextSizes {
    fun tiny(): TextUnit = 10.sp
    fun overline(): TextUnit = 10.sp
    fun xSmall(): TextUnit = 12.sp
    fun small(): TextUnit = 14.sp
    fun medium(): TextUnit = 16.sp
    fun large(): TextUnit = 20.sp
    fun xLarge(): TextUnit = 24.sp
}

/** The same sizes under the name the span styles use. */
typealias AppTypeSizes = TextSizes
