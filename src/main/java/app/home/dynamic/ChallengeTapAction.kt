/*
 * On tap, opens the challenge page or the referral page, deciding from challenge state read at tap
 * time.
 */
package app.home.dynamic

import androidx.compose.runtime.State
import app.ui.state.ChallengeUiState
import app.home.viewmodel.DynamicHomeViewModel

internal class ChallengeTapAction(
    private val viewModel: DynamicHomeViewModel,
    private val challengeState: State<ChallengeUiState>,
) : () -> Unit {
    override fun invoke() {
        // Null data opens the referral page.
        if (challengeState.value.data?.isUserChallenge == true) {
            viewModel.openChallengePage()
        } else {
            viewModel.openReferralPage()
        }
    }
}
