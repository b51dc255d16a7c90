/*
 * Forwards a clicked reward URL to the view model's onBannerClick call.
 */
package app.home.dynamic

import app.home.viewmodel.DynamicHomeViewModel

internal class RewardUrlHandler(private val viewModel: DynamicHomeViewModel) : (String) -> Unit {
    override fun invoke(url: String) = viewModel.onBannerClick("", url)
}
