/*
 * Builds a callback that logs a banner swipe event for the homepage.
 */
package app.home.dynamic

import app.analytics.AnalyticsManager
import app.home.viewmodel.DynamicHomeViewModel
import androidx.core.os.bundleOf

/**
 * sectionsShown is read at each swipe, not when the callback is built.
 */
fun BannerSwipeTracker(viewModel: DynamicHomeViewModel): () -> Unit = {
    AnalyticsManager.trackEvent("banner", "swipe_action", bundleOf(
        "section_show" to viewModel.sectionsShown,
        "screen" to "homepage"
    ))
}
