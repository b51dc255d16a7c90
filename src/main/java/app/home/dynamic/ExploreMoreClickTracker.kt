/*
 * Builds an explore-more click handler that logs the item's links, title and shown sections for
 * the homepage.
 */
package app.home.dynamic

import app.analytics.AnalyticsManager
import app.home.viewmodel.DynamicHomeViewModel
import androidx.core.os.bundleOf
import app.util.DisplayUtils
import com.garrefen.usercore.model.HomepageSectionDataModel

/**
 * The logged title follows the display language: titleViVn when DisplayUtils reports Vietnamese,
 * otherwise titleEnUs.
 */
fun ExploreMoreClickTracker(viewModel: DynamicHomeViewModel): (HomepageSectionDataModel) -> Unit = { item ->
    val exploreMoreTitle = if (DisplayUtils.isVietnamese()) item.titleViVn else item.titleEnUs
    AnalyticsManager.trackEvent("explore_more", "click", bundleOf(
        "web_link" to item.link,
        "deep_link" to item.deepLink,
        "section_show" to viewModel.sectionsShown,
        "explore_more_title" to exploreMoreTitle,
        "screen" to "homepage"
    ))
}
