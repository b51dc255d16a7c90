package subscription.screens

import a2.s1_2
import app.bottomsheet.AppColors
import app.bottomsheet.AppTypography
import t3.k0_2
import t3.p0_2

internal class TabTextStyleUpdater(
    private val selectedIndex: Int,
    private val index: Int,
    private val styleState: s1_2<p0_2>,
) : (k0_2) -> Unit {

    /**
     * Only acts when n() exceeds 1; otherwise the previous style stays. The selected tab gets
     * emphasis type in orange, and the others get body type in the secondary color.
     */
    override fun invoke(it: k0_2) {
        if (it.n() > 1) {
            styleState.value = if (selectedIndex == index) {
                p0_2.c(
                    AppTypography.emphasis(), AppColors.orange(), 0L, null, null, null, null, null, 0L, null,
                    null, null, 0L, null, null, null, 0, 0, h4.v_2.b.a(), null, null, null, 0, 0, null,
                    16646142, null
                )
            } else {
                p0_2.c(
                    AppTypography.body(), AppColors.secondary(), 0L, null, null, null, null, null, 0L, null,
                    null, null, 0L, null, null, null, 0, 0, h4.v_2.b.a(), null, null, null, 0, 0, null,
                    16646142, null
                )
            }
        }
    }
}
