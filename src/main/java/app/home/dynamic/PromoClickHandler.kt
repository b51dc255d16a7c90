/*
 * Handles a promotion tap by first notifying the view model and then logging a click event that
 * records the promo's position in the current promotion list.
 */
package app.home.dynamic

import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import app.analytics.AnalyticsManager
import app.ui.state.PromotionListUiState
import app.home.viewmodel.DynamicHomeViewModel
import com.garrefen.usercore.model.Promo

internal class PromoClickHandler(
    private val viewModel: DynamicHomeViewModel,
    private val promotionState: State<PromotionListUiState>,
) : (Promo) -> Unit {
    override fun invoke(promo: Promo) = onPromoClicked(promo)

    private fun onPromoClicked(promo: Promo) {
        viewModel.onPromoClick(promo)
        // indexOf compares with equals, giving -1 when the promo is absent from the current list
        // and the first position if it appears twice.
        AnalyticsManager.logEventWithGroup(
            category = "promotion",
            action = "view_click",
            bundle = bundleOf(
                "promotion_title" to promo.localeDescription,
                "promotion_index" to promotionState.value.data.indexOf(promo),
                "section_show" to viewModel.sectionsShown,
                "screen" to "homepage",
            )
        )
    }
}
