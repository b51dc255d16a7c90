/*
 * Zero-argument callback that only calls the view model's trackRewardSwipe.
 */
package app.home.dynamic

import app.home.viewmodel.DynamicHomeViewModel

internal class ChallengeDismissAction(private val viewModel: DynamicHomeViewModel) : () -> Unit {
    override fun invoke() = viewModel.trackRewardSwipe()
}
