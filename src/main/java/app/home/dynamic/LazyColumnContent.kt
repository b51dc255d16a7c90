/*
 * Builds the home lazy list in a fixed order. Items keyed HEADER, QUICK_ORDER and APP_GRID_VIEW
 * always appear. The EKYC_ENTRY_POINT item appears only when a user is present. The CURRENT_ORDER
 * item appears only when an order view model exists. At the end comes either one loading
 * placeholder or one item per configured section.
 */
package app.home.dynamic

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.home.viewmodel.DynamicHomeViewModel
import app.home.viewmodel.OrderInProcessingViewModel
import app.ui.state.HomeConfigUiState
import com.garrefen.library.model.User
import com.garrefen.usercore.model.HomepageEventSection

internal class LazyColumnContent(
    private val orderViewModel: OrderInProcessingViewModel?,
    private val viewModel: DynamicHomeViewModel,
    private val suspensionShown: MutableState<Boolean>,
    private val userState: State<User?>,
    private val configState: State<HomeConfigUiState>
) : Function1<LazyListScope, Unit> {
    /**
     * The order of the item calls sets the on-screen order, and each key must be unique within the
     * list.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(key = HomepageEventSection.HEADER.value) {
            SectionItemContent(viewModel).renderSection(this)
        }
        lazyListScope.item(key = HomepageEventSection.QUICK_ORDER.value) {
            PromotionItemContent(viewModel, orderViewModel, suspensionShown).renderPromotion(this)
        }

        // The user is read once while building, so the eKYC item exists only if the user was
        // non-null at that moment.
        val user = userState.value
        if (user != null) {
            // This section is keyed by the enum constant itself, not its value
            lazyListScope.item(key = HomepageEventSection.EKYC_ENTRY_POINT) {
                EkycEntryItem(user, viewModel).renderItem(this)
            }
        }

        if (orderViewModel != null) {
            lazyListScope.item(key = HomepageEventSection.CURRENT_ORDER.value) {
                OrderListSection(orderViewModel, viewModel).renderItem(this)
            }
        }

        lazyListScope.item(key = HomepageEventSection.APP_GRID_VIEW.value) {
            VoucherSection(viewModel, orderViewModel, userState, suspensionShown).renderItem(this)
        }

        // While loading, one unkeyed placeholder replaces all section items. Otherwise, with three
        // data entries, three section items follow the fixed ones.
        if (configState.value.loading) {
            lazyListScope.item(content = DynamicHomePageSingletons.itemContent)
        } else {
            // Each section index is passed both to the key provider and to
            // DynamicHomeSectionContent.render, together with the same configState.
            lazyListScope.items(
                count = configState.value.data.size,
                key = HomepageSectionKeyProvider(viewModel, configState)
            ) { index -> DynamicHomeSectionContent(viewModel, configState).render(this, index) }
        }
    }
}
