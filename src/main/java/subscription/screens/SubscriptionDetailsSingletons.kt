/*
 * Keeps composable lambdas as properties of one object, so each lambda is created once and shared
 * by every caller. planContent lays out promo samples for a plan, or two placeholder rows when the
 * plan is null. The three details lambdas render SubscriptionDetailScreen from test items. Each
 * sharedTransition lambda must run inside a SharedTransitionScope, where it wraps one details
 * lambda in AnimatedContent and supplies both scopes through LocalTransitionSpec and
 * LocalNavController before calling it.
 */
package subscription.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garrefen.user.subscription.LocalNavController
import com.garrefen.user.subscription.LocalTransitionSpec
import com.garrefen.user.subscription.widgets.PromoSampleWidget
import com.garrefen.usercore.api.response.SubscriptionDTO
import com.garrefen.usercore.api.response.SubscriptionDetails
import com.garrefen.usercore.api.response.SubscriptionPlan

/**
 * The opt-in covers the SharedTransitionScope receivers used by three of the properties.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
object SubscriptionDetailsSingletons {
    /**
     * The body never references the AnimatedContentScope receiver; only whether the plan is null
     * decides between the loaded and placeholder columns.
     */
    val planContent: @Composable() AnimatedContentScope.(SubscriptionPlan?) -> Unit =
        { plan ->
            if (plan != null) {
                // Each row applies background before padding, so the white fill also spans the
                // 12dp top and side padding.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Emits one widget per sample index, so three samples give rows for indexes 0,
                    // 1 and 2, and an empty list leaves the column blank.
                    repeat(plan.promoCodeSamples.size) { index ->
                        PromoSampleWidget(
                            plan.promoCodeSamples.getOrNull(index),
                            Modifier
                                .background(Color.White)
                                .padding(top = 12.dp)
                                .padding(horizontal = 12.dp),
                        )
                    }
                }
            } else {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Two placeholder rows while no plan is available
                    repeat(2) {
                        // Uses the same modifier chain as loaded rows, so placeholders take
                        // matching space; only the null sample and the trailing true differ.
                        PromoSampleWidget(
                            null,
                            Modifier
                                .background(Color.White)
                                .padding(top = 12.dp)
                                .padding(horizontal = 12.dp),
                            true,
                        )
                    }
                }
            }
        }
    /**
     * Passes only the two test items, leaving the screen's remaining parameters at their defaults.
     */
    val detailsPreview: @Composable() () -> Unit = {
        SubscriptionDetailScreen(
            SubscriptionDTO.testItem,
            SubscriptionDetails.testItem,
        )
    }
    /**
     * The label names the SharedTransitionScope receiver so the nested AnimatedContent lambda can
     * still reach it.
     */
    val sharedTransitionLayout: @Composable SharedTransitionScope.() -> Unit =
        SharedTransitionLayout@{
            // The target state is fixed at true, so the if branch always runs and the false case,
            // which emits nothing, never shows.
            AnimatedContent(true, label = "") { state ->
                if (state) {
                    // LocalTransitionSpec receives the shared-transition scope and
                    // LocalNavController receives this AnimatedContent's scope, and both are
                    // visible to detailsPreview.
                    CompositionLocalProvider(
                        LocalTransitionSpec provides this@SharedTransitionLayout,
                        LocalNavController provides this@AnimatedContent,
                    ) {
                        detailsPreview()
                    }
                }
            }
        }
    /**
     * Replaces the test plans with two copies of the same test plan, giving a list of exactly two.
     */
    val detailsWithPlans: @Composable() () -> Unit = {
        SubscriptionDetailScreen(
            SubscriptionDTO.testItem,
            SubscriptionDetails.testItem.copy(
                plans = listOf(SubscriptionPlan.testItem, SubscriptionPlan.testItem),
            ),
        )
    }
    /**
     * This is the same wrapper as sharedTransitionLayout, differing only in rendering
     * detailsWithPlans.
     */
    val sharedTransitionAlt: @Composable SharedTransitionScope.() -> Unit =
        SharedTransitionAlt@{
            AnimatedContent(true, label = "") { state ->
                if (state) {
                    CompositionLocalProvider(
                        LocalTransitionSpec provides this@SharedTransitionAlt,
                        LocalNavController provides this@AnimatedContent,
                    ) {
                        detailsWithPlans()
                    }
                }
            }
        }

    /**
     * Adds a null third argument and a true fourth argument on top of the two-plan details.
     */
    val detailsWithPlansAlt: @Composable() () -> Unit = {
        SubscriptionDetailScreen(
            SubscriptionDTO.testItem,
            SubscriptionDetails.testItem.copy(
                plans = listOf(SubscriptionPlan.testItem, SubscriptionPlan.testItem),
            ),
            null,
            true,
        )
    }
    /**
     * The same wrapper again, this time rendering detailsWithPlansAlt.
     */
    val sharedTransitionThird: @Composable SharedTransitionScope.() -> Unit =
        SharedTransitionThird@{
            AnimatedContent(true, label = "") { state ->
                if (state) {
                    CompositionLocalProvider(
                        LocalTransitionSpec provides this@SharedTransitionThird,
                        LocalNavController provides this@AnimatedContent,
                    ) {
                        detailsWithPlansAlt()
                    }
                }
            }
        }
}
