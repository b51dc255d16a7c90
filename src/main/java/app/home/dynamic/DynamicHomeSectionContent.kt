package app.home.dynamic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.home.viewmodel.DynamicHomeViewModel
import app.ui.state.ChallengeUiState
import app.ui.state.HomeConfigUiState
import app.ui.state.PromotionListUiState
import app.ui.state.RewardListUiState
import app.ui.state.SubscriptionUiState
import app.util.DisplayUtils
import com.garrefen.usercore.api.response.SubscriptionResDTO
import com.garrefen.usercore.model.HomepageConfigModel
import com.garrefen.usercore.model.HomepageSectionDataModel
import com.garrefen.usercore.model.UserChallenge

/**
 * Draws a 4dp light gray bar down the left edge at the full height of whatever it is attached to.
 * It is a single top-level value, so every item and every recomposition passes the same lambda
 * instance to drawBehind.
 */
private val AccentBarDrawer: DrawScope.() -> Unit = {
  drawRect(
    color = Color.LightGray,
    topLeft = Offset(0f, 0f),
    size = Size(width = 4.dp.toPx(), height = size.height)
  )
}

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
) : (LazyItemScope, Int, Composer, Int) -> Unit {
  /**
   * Runs once per lazy list slot. The index must be a valid position in state.value.data, or the
   * lookup below throws IndexOutOfBoundsException.
   */
  override fun invoke(
    itemScope: LazyItemScope,
    index: Int,
    composer: Composer,
    changed: Int
  ) {
    // The dirty flags start from what the caller already knows about the parameters. They are only
    // recomputed when the caller left a parameter's bits unset.
    var dirty = changed
    // The bits in mask 14 describe itemScope: 4 when the composer reports it changed, 2 when it
    // reports it unchanged.
    if ((changed and 14) == 0) {
      dirty = changed or if (composer.changed(itemScope)) 4 else 2
    }

    // The bits in mask 112 describe index: 32 when changed, 16 when unchanged.
    if ((changed and 112) == 0) {
      dirty = dirty or if (composer.changed(index)) 32 else 16
    }

    // The body runs unless the flags match the all-unchanged pattern while the composer is
    // skipping. In that case the else branch keeps the previous output for the whole item.
    if ((dirty and 731) != 146 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          174794946,
          dirty,
          -1,
          "com.garrefen.user.home.dynamic_home.widgets.DynamicHomePage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DynamicHomePage.kt:304)"
        )
      }

      // Reading state.value here ties this item to the config list, so a new list recomposes it.
      val section: HomepageConfigModel = state.value.data[index]
      // Shared by the skeleton and the loaded content, so both get the same bar and spacing.
      // drawBehind sits outside the padding, so the bar also covers the padding. For example,
      // 100dp of content gives a bar 4dp wide and 124dp tall.
      val modifier: Modifier = Modifier
        .drawBehind(AccentBarDrawer)
        .padding(top = 12.dp, bottom = 12.dp)
      // Either title may be null. The title only reaches the skeletons; loaded sections get the
      // whole section instead.
      val title: String? = if (DisplayUtils.isVietnamese()) section.titleViVn else section.titleEnUs
      val type: String? = section.section
      // A null or unknown section name falls through to the empty else branch.
      when (type) {
        "REWARD" -> {
          // Each branch opens exactly one outer group and must close it on every path, including
          // the early returns. Otherwise the group stack is left unbalanced.
          composer.startReplaceableGroup(45440166)
          // Collected inside the branch, so only REWARD items subscribe to and recompose on reward
          // updates.
          val rewardState: State<RewardListUiState> = viewModel.rewardFlow.collectAsState(null, composer, 8, 1)
          if (rewardListUiState(rewardState).isLoading) {
            composer.startReplaceableGroup(45440318)
            // This block builds a Box node with TopStart alignment and no propagated min
            // constraints. A node is created on first insertion and reused on later passes.
            val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
              invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(factory)
            } else {
              composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is remembered and only pushed to the node when it differs
            // from the remembered value, or when the node is new.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
              composer.updateRememberedValue(compositeKeyHash)
              composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materialized, ComposeUiNode.SetModifier)
            RewardSectionSkeleton(title, composer, 0, 0)
            composer.endNode()
            composer.endReplaceableGroup()
          } else {
            composer.startReplaceableGroup(45440469)
            // An empty reward list renders nothing. Both the inner and the outer group are closed,
            // and the trace is ended, before returning.
            if (rewardListUiState(rewardState).data.isEmpty()) {
              composer.endReplaceableGroup()
              composer.endReplaceableGroup()
              if (isTraceInProgress()) {
                traceEventEnd()
              }
              return
            }

            // The empty semantics block adds a semantics node only to loaded content; skeletons
            // use the plain modifier.
            val contentModifier: Modifier = modifier.semantics { }
            val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(contentModifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
              invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(factory)
            } else {
              composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
              composer.updateRememberedValue(compositeKeyHash)
              composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materialized, ComposeUiNode.SetModifier)
            // The callbacks go to the view model, so click handling lives there and not in the
            // section.
            RewardSection(
              section,
              rewardListUiState(rewardState).data,
              { reward -> viewModel.onRewardClick(reward) },
              { viewModel.onRewardSeeAllClick() },
              { viewModel.onRewardRetry() },
              composer,
              HomepageConfigModel.`$stable` or 0x40
            )
            composer.endNode()
            composer.endReplaceableGroup()
          }

          composer.endReplaceableGroup()
        }

        "SUBSCRIPTION" -> {
          composer.startReplaceableGroup(45428108)
          // The subscription flow is only collected for SUBSCRIPTION items.
          val subState: State<SubscriptionUiState> = viewModel.subscriptionFlow.collectAsState(null, composer, 8, 1)
          if (subscriptionUiState(subState).isLoading) {
            composer.startReplaceableGroup(45428262)
            val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
              invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(factory)
            } else {
              composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
              composer.updateRememberedValue(compositeKeyHash)
              composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materialized, ComposeUiNode.SetModifier)
            SubscriptionSectionSkeleton(title, composer, 0, 0)
            composer.endNode()
            composer.endReplaceableGroup()
          } else {
            composer.startReplaceableGroup(45428581)
            val subData: SubscriptionResDTO? = subscriptionUiState(subState).data
            // This extra group wraps the optional node, so switching between data and no data
            // stays inside one group.
            composer.startReplaceableGroup(45428631)
            // Null means no subscription node was emitted, which triggers the placeholder below.
            val rendered: Unit?
            if (subData == null) {
              rendered = null
            } else {
              val contentModifier: Modifier = modifier.semantics { }
              val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
              val compositeKeyHash = composer.compoundKeyHash
              val localMap = composer.currentCompositionLocalMap
              val materialized = composer.materializeModifier(contentModifier)
              val factory = ComposeUiNode.Constructor
              if (composer.applier !is Applier<*>) {
                invalidApplier()
              }
              composer.startReusableNode()
              if (composer.inserting) {
                composer.createNode(factory)
              } else {
                composer.useNode()
              }
              val updater = Updater<ComposeUiNode>(composer)
              updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
              updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
              val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
              if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
              }
              updater.set(materialized, ComposeUiNode.SetModifier)
              SubscriptionSection(
                section,
                subData,
                { viewModel.onSubscriptionClick() },
                composer,
                HomepageConfigModel.`$stable` or (SubscriptionResDTO.`$stable` shl 3)
              )
              composer.endNode()
              rendered = Unit
            }

            composer.endReplaceableGroup()
            // Unlike the other sections, a missing subscription does not return early. The item
            // keeps a 1dp height instead of collapsing to nothing.
            if (rendered == null) {
              // Keeps a 1dp placeholder when there is no subscription to show
              Box(Modifier.height(1.dp), composer, 6)
            }
            composer.endReplaceableGroup()
          }

          composer.endReplaceableGroup()
        }

        "FEATURED_BANNER" -> {
          composer.startReplaceableGroup(45429416)
          // Only items with enable == true are kept; false and null are both dropped. For example,
          // three items with enable true, null and false leave one banner. A null list stays null.
          val bannerData: List<HomepageSectionDataModel>? = section.data
          val enabledBanners: ArrayList<HomepageSectionDataModel>?
          if (bannerData != null) {
            enabledBanners = ArrayList()
            for (item in bannerData) {
              if (item.enable == true) {
                enabledBanners.add(item)
              }
            }
          } else {
            enabledBanners = null
          }

          // copy leaves the section in the config state untouched; only the filtered copy reaches
          // the banner section.
          val bannerFiltered: HomepageConfigModel = section.copy(data = enabledBanners)
          // No banners after filtering means nothing is drawn. Only the outer group was opened
          // here, so only one group is closed before returning.
          if (!bannerFiltered.data.isNullOrEmpty()) {
            val contentModifier: Modifier = modifier.semantics { }
            val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(contentModifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
              invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(factory)
            } else {
              composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
              composer.updateRememberedValue(compositeKeyHash)
              composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materialized, ComposeUiNode.SetModifier)
            FeaturedBannerSection(
              bannerFiltered,
              { banner -> viewModel.onBannerClick(banner) },
              { banner -> viewModel.onBannerImpression(banner) },
              { viewModel.onBannerSeeAllClick() },
              composer,
              HomepageConfigModel.`$stable`
            )
            composer.endNode()
            composer.endReplaceableGroup()
          } else {
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
              traceEventEnd()
            }

            return
          }
        }

        "CHALLENGE" -> {
          composer.startReplaceableGroup(45437037)
          // The challenge state is only collected for CHALLENGE items.
          val challengeState: State<ChallengeUiState> = viewModel.challengeState.collectAsState(null, composer, 8, 1)
          if (challengeUiState(challengeState).isLoading) {
            composer.startReplaceableGroup(45437192)
            val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
              invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(factory)
            } else {
              composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
              composer.updateRememberedValue(compositeKeyHash)
              composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materialized, ComposeUiNode.SetModifier)
            // The trailing 2 marks the null argument as a default for the skeleton.
            ChallengeSectionSkeleton(title, null, composer, 0, 2)
            composer.endNode()
            composer.endReplaceableGroup()
          } else {
            composer.startReplaceableGroup(45437508)
            // A null challenge renders nothing. Both groups are closed before returning.
            if (challengeUiState(challengeState).data == null) {
              composer.endReplaceableGroup()
              composer.endReplaceableGroup()
              if (isTraceInProgress()) {
                traceEventEnd()
              }

              return
            }

            val contentModifier: Modifier = modifier.semantics { }
            val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(contentModifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
              invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(factory)
            } else {
              composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
              composer.updateRememberedValue(compositeKeyHash)
              composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materialized, ComposeUiNode.SetModifier)
            // The callbacks read the state again when invoked, so they act on the challenge
            // current at click time rather than the one captured during composition.
            ChallengeSection(
              section,
              challengeUiState(challengeState).data,
              { viewModel.onChallengeClick(challengeUiState(challengeState).data) },
              { viewModel.onChallengeJoin(challengeUiState(challengeState).data) },
              { viewModel.onChallengeRewardClaim(challengeUiState(challengeState).data) },
              composer,
              HomepageConfigModel.`$stable` or (UserChallenge.`$stable` shl 3)
            )
            composer.endNode()
            composer.endReplaceableGroup()
          }

          composer.endReplaceableGroup()
        }

        "EXPLORE_MORE" -> {
          composer.startReplaceableGroup(45432255)
          // Same filtering as the banners: only enable == true survives, and an empty or null
          // result renders nothing.
          val exploreData: List<HomepageSectionDataModel>? = section.data
          val enabledItems: ArrayList<HomepageSectionDataModel>?
          if (exploreData != null) {
            enabledItems = ArrayList()
            for (item in exploreData) {
              if (item.enable == true) {
                enabledItems.add(item)
              }
            }
          } else {
            enabledItems = null
          }

          val exploreFiltered: HomepageConfigModel = section.copy(data = enabledItems)
          if (!exploreFiltered.data.isNullOrEmpty()) {
            val contentModifier: Modifier = modifier.semantics { }
            val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(contentModifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
              invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(factory)
            } else {
              composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
              composer.updateRememberedValue(compositeKeyHash)
              composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materialized, ComposeUiNode.SetModifier)
            // exploreMoreState is passed as is, so the section reads it itself.
            ExploreMoreSection(
              exploreFiltered,
              viewModel.exploreMoreState,
              { item -> viewModel.onExploreItemClick(item) },
              { viewModel.onExploreSeeAllClick() },
              composer,
              HomepageConfigModel.`$stable`
            )
            composer.endNode()
            composer.endReplaceableGroup()
          } else {
            // Only the outer group is open at this point, so a single close is enough.
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
              traceEventEnd()
            }

            return
          }
        }

        "PROMOTION" -> {
          composer.startReplaceableGroup(45434887)
          // The promotion state is only collected for PROMOTION items.
          val promoState: State<PromotionListUiState> = viewModel.promoState.collectAsState(null, composer, 8, 1)
          if (promotionListUiState(promoState).isLoading) {
            composer.startReplaceableGroup(45435038)
            val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
              invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(factory)
            } else {
              composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
              composer.updateRememberedValue(compositeKeyHash)
              composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materialized, ComposeUiNode.SetModifier)
            PromotionSectionSkeleton(title, composer, 0, 0)
            composer.endNode()
            composer.endReplaceableGroup()
          } else {
            composer.startReplaceableGroup(45435358)
            // An empty promotion list renders nothing. Both groups are closed before returning.
            if (promotionListUiState(promoState).data.isEmpty()) {
              composer.endReplaceableGroup()
              composer.endReplaceableGroup()
              if (isTraceInProgress()) {
                traceEventEnd()
              }

              return
            }

            val contentModifier: Modifier = modifier.semantics { }
            val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(contentModifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
              invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(factory)
            } else {
              composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
              composer.updateRememberedValue(compositeKeyHash)
              composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materialized, ComposeUiNode.SetModifier)
            PromotionSection(
              section,
              promotionListUiState(promoState).data,
              { promotion -> viewModel.onPromotionClick(promotion, promotionListUiState(promoState).data) },
              composer,
              HomepageConfigModel.`$stable` or 0x40
            )
            composer.endNode()
            composer.endReplaceableGroup()
          }

          composer.endReplaceableGroup()
        }

        else -> {
          // An empty group keeps the group structure the same shape for unsupported sections.
          composer.startReplaceableGroup(45441981)
          composer.endReplaceableGroup()
        }
      }

      // This ends the trace for every path that did not return early.
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Reuses the previous output for this item when its inputs are unchanged.
      composer.skipToGroupEnd()
    }
  }

  companion object {
    /**
     * These helpers read State.value during composition. The read subscribes the caller to later
     * changes of that state.
     */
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
