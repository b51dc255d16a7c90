/*
 * Renders the quick access section for a list item, with a section click that sets the shared
 * shown state to true.
 */
package app.home.dynamic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.home.viewmodel.DynamicHomeViewModel
import app.home.viewmodel.OrderInProcessingViewModel

class PromotionItemContent(
    private val viewModel: DynamicHomeViewModel,
    private val orderViewModel: OrderInProcessingViewModel?,
    private val suspensionShown: MutableState<Boolean>
) {

    @Composable
    fun renderPromotion(item: LazyItemScope) {
        // Keyed on the state object, so recompositions reuse one action; passing a different state
        // object builds a new one.
        val onSwipe = remember(suspensionShown) {
            MarkSectionShownAction(suspensionShown)
        }
        QuickAccessSection(
            dynamicHomeViewModel = viewModel,
            orderViewModel = orderViewModel,
            onSectionClick = onSwipe
        )
    }

}
