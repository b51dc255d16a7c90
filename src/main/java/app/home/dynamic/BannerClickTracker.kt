/*
 * Builds a banner click handler that sends a click event, tagged with the homepage screen, through
 * AnalyticsManager.sendEvent in the basic data group.
 */
package app.home.dynamic

import app.analytics.AnalyticsManager
import app.home.viewmodel.DynamicHomeViewModel
import androidx.core.os.bundleOf
import com.garrefen.usercore.model.HomepageSectionDataModel

/**
 * The banner index is sent one-based, so the first banner, index 0, is logged as 1.
 */
fun BannerClickTracker(viewModel: DynamicHomeViewModel): (Int, HomepageSectionDataModel) -> Unit = { index, item ->
    AnalyticsManager.sendEvent(
        "banner",
        "view_click",
        null,
        bundleOf(
            "web_link" to item.link,
            "section_show" to viewModel.sectionsShown,
            "deep_link" to item.deepLink,
            "banner_url" to item.imageUrl,
            "banner_index" to index + 1,
            "screen" to "homepage"
        ),
        AnalyticsManager.DataGroup.BasicGroup
    )
}
