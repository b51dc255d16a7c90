/*
 * Watches the visible list items and passes their keys to the view model's voucher prefetch each
 * time that key list changes.
 */
package app.home.dynamic

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.home.viewmodel.DynamicHomeViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

 class SectionKeysLoadEffect(
    private val viewModel: DynamicHomeViewModel,
    private val sectionStore: LazyListState
) {

    suspend fun run() {
        snapshotFlow { sectionStore.layoutInfo.visibleItemsInfo }
            .map { it.map { e -> e.key } }
            .distinctUntilChanged()
            .collectLatest(viewModel::prefetchVoucherBanners)
    }
}
