package app.home.dynamic

import app.ui2.AppColors
import w2.f_2

// 1dp line along the bottom edge, inset 16dp from both sides
internal val AccentBarDrawer: f_2.() -> Unit = {
    val barColor = AppColors.dividerColor()
    val inset = h4.h_2.i(16f)
    val barHeight = h4.h_2.i(1f)

    val start = t2.h_2.a(inset.A1(), t2.m_2.i(b()))
    val end = t2.h_2.a(t2.m_2.k(b()) - inset.A1(), t2.m_2.i(b()))

    z1(barColor, start, end, barHeight.A1())
}
