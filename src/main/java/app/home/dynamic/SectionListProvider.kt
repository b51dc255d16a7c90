/*
 * Returns the list's visible items, read from the layout info on each call.
 */
package app.home.dynamic

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

class SectionListProvider(
    private val sectionStore: LazyListState
) : () -> List<LazyListItemInfo> {

    override fun invoke(): List<LazyListItemInfo> {
        return sectionStore.layoutInfo.visibleItemsInfo
    }
}
