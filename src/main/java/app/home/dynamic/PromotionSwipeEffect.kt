/*
 * Checks whether the promotion section is among the visible list items and stores its index in the
 * shared tab state. It logs a swipe event only when that section is visible.
 */
package app.home.dynamic

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.analytics.AnalyticsManager
import app.home.viewmodel.DynamicHomeViewModel
import com.garrefen.usercore.model.HomepageEventSection

class PromotionSwipeEffect(
    private val viewModel: DynamicHomeViewModel,
    private val sectionStore: LazyListState,
    private val tabIndex: MutableState<Int?>
) {

    fun run() {
        // Matches by item key, so the promotion item must use the same key value; index is the
        // position in the whole list, not among visible items.
        val tabIdx = sectionStore.layoutInfo.visibleItemsInfo
            .firstOrNull { it.key == HomepageEventSection.PROMOTION.value }?.index
        tabIndex.value = tabIdx
        if (tabIdx != null) {
            AnalyticsManager.trackEvent(
                "promotion",
                "swipe_action",
                bundleOf(
                    "section_show" to viewModel.sectionsShown,
                    "screen" to "homepage"
                )
            )
        }
    }
}
