/*
 * Holds reusable composable lambdas for the subscription screen: a conditional auto-renew title
 * block, a list spacer, and two preview setups that render MySubscriptionScreen from fixed test
 * DTOs. Each transition lambda wraps a preview in AnimatedContent and supplies composition locals
 * so the screen can read a shared transition scope. The lambdas are var properties on a singleton
 * object, so any reassignment changes what every later caller composes.
 */
package subscription.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrefen.user.R
import app.bottomsheet.AppTypography
import app.subscription.MySubscriptionDetailState
import com.garrefen.user.subscription.LocalNavController
import com.garrefen.user.subscription.LocalTransitionSpec
import com.garrefen.usercore.api.response.MySubscriptionDTO
import com.garrefen.usercore.api.response.MySubscriptionDetailDTO

@OptIn(ExperimentalSharedTransitionApi::class)
object MySubscriptionComposables {
    /**
     * Renders nothing when the flag is false. When it is true, draws the title with 16dp side
     * padding and then a 12dp gap before whatever follows.
     */
    var renewTitleContent: @Composable AnimatedContentScope.(Boolean) -> Unit =
        { showTitleAndMore ->
            if (showTitleAndMore) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.my_subscription_detail_is_auto_renew_title),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = AppTypography.bodySmall
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }

        }

    /**
     * Gives lazy list items a fixed 16dp vertical gap.
     */
    var spacerContent: @Composable LazyItemScope.() -> Unit =
        { Spacer(modifier = Modifier.height(16.dp)) }


    /**
     * Passes isLoading = false explicitly with both test items, so the screen is composed in its
     * loaded state.
     */
    var detailPreviewContent: @Composable () -> Unit =
        {
            MySubscriptionScreen(
                state =
                    MySubscriptionDetailState(
                        isLoading = false,
                        mySubscription = MySubscriptionDTO.testItem,
                        mySubscriptionDetail = MySubscriptionDetailDTO.testItem
                    )
            )
        }
    /**
     * targetState is the constant true, so the content branch always runs and no state change ever
     * animates. Inside the content block, this is the AnimatedContentScope, which is what
     * LocalNavController receives, while LocalTransitionSpec receives the outer
     * SharedTransitionScope.
     */
    var transitionContent: @Composable (SharedTransitionScope) -> Unit = { sharedTransitionScope ->
        AnimatedContent(
            targetState = true, label = ""
        ) { targetState ->
            if (targetState) {
                CompositionLocalProvider(
                    LocalTransitionSpec provides sharedTransitionScope,
                    LocalNavController provides this,
                    content = MySubscriptionComposables.detailPreviewContent
                )
            }
        }
    }

    /**
     * Uses the same test items as detailPreviewContent but omits isLoading, so it takes
     * MySubscriptionDetailState's default value.
     */
    var detailPreviewSecondContent: @Composable () -> Unit =
        {
            MySubscriptionScreen(
                state =
                    MySubscriptionDetailState(
                        mySubscription = MySubscriptionDTO.testItem,
                        mySubscriptionDetail = MySubscriptionDetailDTO.testItem
                    )
            )
        }

    /**
     * Mirrors transitionContent with the same locals, but composes detailPreviewSecondContent.
     */
    var transitionSecondContent: @Composable (SharedTransitionScope) -> Unit = { it ->
        AnimatedContent(
            targetState = true, label = ""
        ) { targetState ->
            if (targetState) {
                CompositionLocalProvider(
                    LocalTransitionSpec provides it,
                    LocalNavController provides this,
                    content = MySubscriptionComposables.detailPreviewSecondContent
                )
            }
        }
    }
}
