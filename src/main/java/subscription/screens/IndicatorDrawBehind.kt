package subscription.screens

import a2.f4_2
import app.bottomsheet.AppColors
import t2.g_2
import t2.h_2
import t2.m_2
import t2.n_2
import w2.f_2

internal class IndicatorDrawBehind(
    private val tabCount: Int,
    private val animatedFloat: f4_2<Float>,
) : (f_2) -> Unit {

    /**
     * Expects tabCount of at least 2. The position fraction is animatedFloat / (tabCount - 1):
     * with 3 tabs, a value of 1 gives 0.5, halfway along the travel.
     */
    override fun invoke(drawScope: f_2) {
        val orange = AppColors.orange()
        // Each tab gets an equal share of the width, e.g. 300 px across 3 tabs gives a 100 px
        // indicator.
        val size = n_2.a(
            m_2.k(drawScope.b()) / tabCount,
            m_2.i(drawScope.b())
        )

        // The indicator slides between the first and last tab as the animated value changes.
        f_2.f0(
            drawScope,
            orange,
            h_2.e(
                g_2.b.c(),
                h_2.a(
                    m_2.k(drawScope.b()) - m_2.k(drawScope.b()) / tabCount,
                    0.0f
                ),
                animatedFloat.value / (tabCount - 1)
            ),
            size,
            0.0f,
            null,
            null,
            0,
            120,
            null
        )
    }
}
