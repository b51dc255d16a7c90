/*
 * Renders one homepage section per lazy-list slot by looking up the config entry at the slot index
 * and branching on its section string. Reward, subscription, challenge and promotion sections
 * collect the matching view-model stream as Compose state, show a shimmer placeholder while
 * loading, then show the real widget once data exists. Banner and explore sections render straight
 * from the config's own entries. Clicks, links, swipes and dismissals go to small handler objects
 * built around the view model, and some handlers also get the collected state.
 */
package app.home.dynamic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.home.viewmodel.DynamicHomeViewModel
import app.ui.state.ChallengeUiState
import app.ui.state.HomeConfigUiState
import app.ui.state.PromotionListUiState
import app.ui.state.RewardListUiState
import app.ui.state.SubscriptionUiState
import app.util.DisplayUtils
import com.garrefen.usercore.model.HomepageConfigModel
import com.garrefen.usercore.model.HomepageSectionDataModel

/**
 * Item content for each slot of the lazy list in `DynamicHomePage`.
 * Reads the per-section state from the view model and renders the section
 * named by the config at `index`.
 *
 * The 6 section types supported: EXPLORE_MORE / SUBSCRIPTION / REWARD / CHALLENGE /
 * PROMOTION / FEATURED_BANNER; any other section renders nothing.
 */
internal class DynamicHomeSectionContent(
  private val viewModel: DynamicHomeViewModel,
  private val state: State<HomeConfigUiState>,
) {
  @Composable
  fun render(itemScope: LazyItemScope, index: Int) {
    // The index must be a valid position in the config list. Reading state.value here makes this
    // slot recompose whenever the config changes.
    val section: HomepageConfigModel = state.value.data[index]
    // The modifier is shared by every section box. Because drawBehind comes before padding,
    // AccentBarDrawer draws over the full area, including the 12dp top and bottom padding.
    val modifier: Modifier = Modifier
      .drawBehind(AccentBarDrawer)
      .padding(top = 12.dp, bottom = 12.dp)
    // The title is only passed to the shimmer placeholders and may be null.
    val title: String? = if (DisplayUtils.isVietnamese()) section.titleViVn else section.titleEnUs
    when (section.section) {
      "REWARD" -> {
        // The reward stream is collected only while this slot holds a REWARD section.
        val rewardState: State<RewardListUiState> = viewModel.rewardState.collectAsState()
        // Loading wins over data. When loading has finished and the list is empty, nothing is
        // emitted and the slot has no height.
        if (rewardListUiState(rewardState).loading) {
          Box(modifier) { RewardShimmerWidget(title) }
        } else if (rewardListUiState(rewardState).data.isNotEmpty()) {
          Box(modifier.semantics { }) {
            RewardWidget(
              section,
              rewardListUiState(rewardState).data,
              RewardUrlHandler(viewModel),
              RewardClickHandler(viewModel),
              ChallengeDismissAction(viewModel)
            )
          }
        }
      }
      "SUBSCRIPTION" -> {
        val subState: State<SubscriptionUiState> = viewModel.subscriptionState.collectAsState()
        if (subscriptionUiState(subState).loading) {
          Box(modifier) { SubscriptionShimmerWidget(title) }
        } else {
          val subData = subscriptionUiState(subState).data
          // Missing subscription data gives a bare 1dp box, with no accent bar or padding. The
          // other sections emit nothing in this case.
          if (subData == null) {
            Box(Modifier.height(1.dp))
          } else {
            Box(modifier.semantics { }) {
              SubscriptionWidget(section, subData, LinkClickHandler(viewModel))
            }
          }
        }
      }
      "FEATURED_BANNER" -> {
        // Only enabled banners are shown; a section without any renders nothing.
        val bannerFiltered: HomepageConfigModel = section.copy(data = section.data?.filter { it.enable == true })
        // Entries whose enable is null are dropped along with false ones. copy leaves the original
        // config entry untouched.
        if (!bannerFiltered.data.isNullOrEmpty()) {
          Box(modifier.semantics { }) {
            BannerWidget(bannerFiltered, LinkClickHandler(viewModel), BannerSwipeTracker(viewModel), BannerClickTracker(viewModel))
          }
        }
      }
      "CHALLENGE" -> {
        // The challenge branch follows the same loading-then-data order as rewards, but it checks
        // for null data rather than an empty list.
        val challengeState: State<ChallengeUiState> = viewModel.challengeState.collectAsState()
        if (challengeUiState(challengeState).loading) {
          Box(modifier) { ChallengeShimmerWidget(title, Modifier) }
        } else {
          val challenge = challengeUiState(challengeState).data
          if (challenge != null) {
            Box(modifier.semantics { }) {
              // The three challenge handlers get the State object rather than its value, so they
              // can read the challenge current at the moment they are invoked.
              ChallengeWidget(
                section,
                challenge,
                ChallengeTapAction(viewModel, challengeState),
                ChallengeLinkHandler(viewModel, challengeState),
                ChallengeLinkTracker(viewModel, challengeState)
              )
            }
          }
        }
      }
      "EXPLORE_MORE" -> {
        // This uses the same enable == true filter as banners, so an explore section whose entries
        // are all disabled or null renders nothing.
        val exploreFiltered: HomepageConfigModel = section.copy(data = section.data?.filter { it.enable == true })
        if (!exploreFiltered.data.isNullOrEmpty()) {
          Box(modifier.semantics { }) {
            // Explore clicks go through viewModel.onBannerClick with the entry's title and link,
            // while banner clicks use LinkClickHandler.
            ExploreMoreWidget(
              exploreFiltered,
              { title: String, link: String -> viewModel.onBannerClick(title, link) },
              ExploreMoreSwipeTracker(viewModel),
              ExploreMoreClickTracker(viewModel)
            )
          }
        }
      }
      "PROMOTION" -> {
        val promoState: State<PromotionListUiState> = viewModel.promoState.collectAsState()
        // Promotions follow the reward rule: a shimmer while loading, the widget only for a
        // non-empty list, and otherwise nothing.
        if (promotionListUiState(promoState).loading) {
          Box(modifier) { PromotionListShimmerWidget(title) }
        } else if (promotionListUiState(promoState).data.isNotEmpty()) {
          Box(modifier.semantics { }) {
            PromotionWidget(section, promotionListUiState(promoState).data, PromoClickHandler(viewModel, promoState))
          }
        }
      }
      else -> {
        // Unsupported sections render nothing.
      }
    }
  }

  /**
   * Each helper only unwraps the current value of its State, so every call reads the latest
   * snapshot.
   */
  companion object {
    private fun subscriptionUiState(subscriptionState: State<SubscriptionUiState>): SubscriptionUiState {
      return subscriptionState.value
    }

    private fun challengeUiState(challengeState: State<ChallengeUiState>): ChallengeUiState {
      return challengeState.value
    }

    private fun rewardListUiState(rewardState: State<RewardListUiState>): RewardListUiState {
      return rewardState.value
    }

    private fun promotionListUiState(promoState: State<PromotionListUiState>): PromotionListUiState {
      return promoState.value
    }
  }
}
