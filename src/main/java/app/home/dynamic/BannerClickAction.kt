/*
 * On a banner click, logs an analytics event that labels the URL as a web or deep link, then
 * passes the URL to the view model.
 */
package app.home.dynamic

import androidx.core.os.bundleOf
import app.analytics.AnalyticsManager
import app.home.viewmodel.DynamicHomeViewModel
import com.garrefen.library.model.ShowFABModel

class BannerClickAction(
    private val model: ShowFABModel,
    private val viewModel: DynamicHomeViewModel
) : () -> Unit {

    override fun invoke() {
        // Any URL starting with "http", https included, counts as a web link; a null URL falls to
        // deep_link and is passed on as "".
        val isWebUrl = model.url?.startsWith("http") == true
        AnalyticsManager.trackEvent(
            "card_banner",
            "view_click",
            bundleOf(
                if (isWebUrl) "web_link" to model.url else "deep_link" to model.url,
                "section_show" to viewModel.sectionsShown,
                "screen" to "homepage"
            )
        )
        viewModel.onBannerClick("", model.url ?: "")
    }
}
