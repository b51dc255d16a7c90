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

    val start = Offset(inset.A1(), b().height)
    val end = Offset(b().width - inset.A1(), b().height)

    z1(barColor, start, end, barHeight.A1())
}
