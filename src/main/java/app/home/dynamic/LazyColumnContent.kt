package app.home.dynamic

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.home.viewmodel.DynamicHomeViewModel
import app.home.viewmodel.OrderInProcessingViewModel
import app.ui.state.HomeConfigUiState
import com.garrefen.library.model.User
import com.garrefen.usercore.model.HomepageEventSection

/**
 * Builds the home list in a fixed order: header, quick order, optional eKYC and current-order
 * sections, app grid, then the dynamic sections.
 */
internal class LazyColumnContent(
    private val orderViewModel: OrderInProcessingViewModel?,
    private val viewModel: DynamicHomeViewModel,
    private val suspensionShown: MutableState<Boolean>,
    private val userState: State<User?>,
    private val configState: State<HomeConfigUiState>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(
            key = HomepageEventSection.HEADER.value,
            content = SectionItemContent(viewModel)
        )
        lazyListScope.item(
            key = HomepageEventSection.QUICK_ORDER.value,
            content = PromotionItemContent(viewModel, orderViewModel, suspensionShown)
        )

        val user = getUserState(userState)
        // The eKYC entry is added only when a user is present.
        if (user != null) {
            // This section is keyed by the enum constant itself, not its value
            lazyListScope.item(
                key = HomepageEventSection.EKYC_ENTRY_POINT,
                content = EkycEntryItem(user, viewModel)
            )
        }

        // The current-order section appears only when an order view model was supplied.
        if (orderViewModel != null) {
            lazyListScope.item(
                key = HomepageEventSection.CURRENT_ORDER.value,
                content = OrderListSection(orderViewModel, viewModel)
            )
        }

        lazyListScope.item(
            key = HomepageEventSection.APP_GRID_VIEW.value,
            content = AppGridSectionContent(viewModel, orderViewModel, userState, suspensionShown)
        )

        // While loading, a single unkeyed placeholder item stands in for all dynamic sections.
        if (getRouteState(configState).isLoading) {
            lazyListScope.item(content = DynamicHomePageSingletons.itemContent)
        } else {
            // The item count comes from the loaded data, and both the key provider and the content
            // read configState again for each index.
            lazyListScope.items(
                count = getRouteState(configState).data.size,
                key = HomepageSectionKeyProvider(viewModel, configState),
                itemContent = DynamicHomeSectionContent(viewModel, configState)
            )
        }
    }
}
