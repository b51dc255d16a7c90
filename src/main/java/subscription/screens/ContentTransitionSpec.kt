package subscription.screens

import androidx.compose.animation.a_2
import androidx.compose.animation.d_2
import androidx.compose.animation.g_2
import x0.l_2
import y0.j_2

internal object ContentTransitionSpec : (d_2<Int>) -> l_2 {
    /**
     * The enter fade and the 0.92 scale share the 220/80 timing, so they run together. The exit
     * uses the shorter 90/0 timing.
     */
    override fun invoke(animatedContent: d_2<Int>): l_2 =
        a_2.e(
            g_2.m(j_2.l(220, 80, null, 4, null), 0.0f, 2, null).c(
                g_2.q(j_2.l(220, 80, null, 4, null), 0.92f, 0L, 4, null)
            ),
            g_2.o(j_2.l(90, 0, null, 6, null), 0.0f, 2, null)
        )
}
