/*
 * Holds shared corner shapes: shapes rounded on the top corners only, plus shapes rounded on all
 * corners and named by radius in dp. Only some are public, and sheetShape reuses the 16dp
 * top-rounded shape.
 */
package app.bottomsheet

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object SizeTokens {

    // Shapes rounded on the top corners only
    private val paddingTiny: RoundedCornerShape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
    private val paddingSmall: RoundedCornerShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
    val paddingMedium: RoundedCornerShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
    private val paddingLarge: RoundedCornerShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

    /** The shape of a bottom sheet: the 16dp top-rounded one. */
    val sheetShape: RoundedCornerShape = paddingLarge

    val shape4 = RoundedCornerShape(4.dp)
    val shape8 = RoundedCornerShape(8.dp)
    val shape10 = RoundedCornerShape(10.dp)
    val shape12 = RoundedCornerShape(12.dp)
    private val shape16 = RoundedCornerShape(16.dp)
    val shape40 = RoundedCornerShape(40.dp)
    /**
     * RoundedCornerShape scales oversized corners down to fit the size, so this radius gives full
     * semicircular ends on any realistic height.
     */
    val shape1000 = RoundedCornerShape(1000.dp)
}
