/*
 * Three-argument reward callback that only forwards the reward, its index and its URL to the view
 * model's trackRewardView; it performs no navigation itself.
 */
package app.home.dynamic

import app.home.viewmodel.DynamicHomeViewModel
import com.garrefen.usercore.model.Reward

internal class RewardClickHandler(private val viewModel: DynamicHomeViewModel) :
    (Reward, Int, String) -> Unit {
    override fun invoke(reward: Reward, index: Int, rewardUrl: String) =
        onRewardClicked(reward, index, rewardUrl)

    private fun onRewardClicked(reward: Reward, index: Int, rewardUrl: String) =
        viewModel.trackRewardView(reward, index, rewardUrl)
}
