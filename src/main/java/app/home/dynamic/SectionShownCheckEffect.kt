/*
 * Sets the shared expanded flag to whether the first configured section is visible in the list.
 */
package app.home.dynamic

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.home.viewmodel.DynamicHomeViewModel
import app.ui.state.HomeConfigUiState

 class SectionShownCheckEffect(
    private val state : State<HomeConfigUiState>,
    private val viewModel: DynamicHomeViewModel,
    private val sectionStore: LazyListState,
    private val expandedState: MutableState<Boolean>
) {

    fun run() {
        val sectionType = state.value
            .data.firstOrNull()?.section?.let(viewModel::mapSectionType)
        // This is true when there is no data or section, or the mapper returns null; otherwise the
        // mapped type must equal some visible item's key.
        expandedState.value = sectionType == null ||
            sectionType in sectionStore.layoutInfo.visibleItemsInfo.map { it.key }
    }

}
