/*
 * Builds a callback that logs an explore-more swipe event for the homepage.
 */
package app.home.dynamic

import app.analytics.AnalyticsManager
import app.home.viewmodel.DynamicHomeViewModel
import androidx.core.os.bundleOf

/**
 * sectionsShown is read at each swipe, not when the callback is built.
 */
fun ExploreMoreSwipeTracker(viewModel: DynamicHomeViewModel): () -> Unit = {
    AnalyticsManager.trackEvent("explore_more", "swipe_action", bundleOf(
        "section_show" to viewModel.sectionsShown,
        "screen" to "homepage"
    ))
}
