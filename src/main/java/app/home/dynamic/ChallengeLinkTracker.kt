/*
 * Logs a challenge link click to analytics, reading the current challenge from shared state on
 * each call; it does not open the link itself.
 */
package app.home.dynamic

import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import app.analytics.AnalyticsManager
import app.ui.state.ChallengeUiState
import app.home.viewmodel.DynamicHomeViewModel

internal class ChallengeLinkTracker(
    private val viewModel: DynamicHomeViewModel,
    private val challengeState: State<ChallengeUiState>,
) : (String) -> Unit {
    override fun invoke(url: String) {
        // Data may be null; the challenge fields below are then logged as null, while web_link and
        // section_show are still sent.
        val challenge = challengeState.value.data
        AnalyticsManager.logEventWithGroup(
            category = "challenge",
            action = "view_click",
            bundle = bundleOf(
                "web_link" to url,
                "section_show" to viewModel.sectionsShown,
                "challenge_title" to challenge?.title,
                "challenge_description" to challenge?.mileStoneDesc,
                "challenge_expired_on" to challenge?.expiredTime,
                "screen" to "homepage",
            )
        )
    }
}
