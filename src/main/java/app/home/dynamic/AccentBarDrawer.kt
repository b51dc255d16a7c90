package app.home.dynamic

import app.ui2.AppColors
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.geometry.Offset

// 1dp line along the bottom edge, inset 16dp from both sides
internal val AccentBarDrawer: DrawScope.() -> Unit = {
    val barColor = AppColors.dividerColor()
    val inset = 16f.dp
    val barHeight = 1f.dp

    val start = Offset(inset.toPx(), size.height)
    val end = Offset(size.width - inset.toPx(), size.height)

    drawLine(barColor, start, end, barHeight.toPx())
}
