/*
 * Sends a clicked URL to one of two view model handlers, chosen from the challenge state at click
 * time.
 */
package app.home.dynamic

import androidx.compose.runtime.State
import app.ui.state.ChallengeUiState
import app.home.viewmodel.DynamicHomeViewModel

internal class ChallengeLinkHandler(
    private val viewModel: DynamicHomeViewModel,
    private val challengeState: State<ChallengeUiState>,
) : (String) -> Unit {
    override fun invoke(url: String) {
        // Null data goes to onChallengeClick.
        if (challengeState.value.data?.isUserChallenge == true) {
            viewModel.onSectionClick(url)
        } else {
            viewModel.onChallengeClick(url)
        }
    }
}
