package app.home.dynamic

import androidx.compose.foundation.lazy.LazyListState
import app.home.viewmodel.DynamicHomeViewModel

// Scrolls the list to its last item, then notifies the view model
internal suspend fun scrollToLastItemSuspend(
    state: LazyListState,
    viewModel: DynamicHomeViewModel
) {
    // This is the last item's index, so 10 items give 9.
    val index = state.layoutInfo.totalItemsCount - 1
    state.scrollToItem(index)
    // This runs only after scrollToItem returns.
    viewModel.onExploreMoreClick()
}
