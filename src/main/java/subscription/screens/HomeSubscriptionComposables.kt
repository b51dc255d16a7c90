/*
 * Defines ready-made composable lambdas that draw the home subscription screen in fixed states: a
 * title bar, a loading shimmer, an empty list, and two filled lists that differ only in the
 * selected tab. Plain screen lambdas are wrapped by AppTheme lambdas. Those are wrapped in turn by
 * SharedTransitionScope lambdas, which run AnimatedContent and pass both scopes down through
 * LocalTransitionSpec and LocalNavController. Those outer lambdas can only be called where a
 * SharedTransitionScope receiver is available. Item-scoped lambdas supply spacing and shimmer rows
 * for a lazy list.
 */
package subscription.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bottomsheet.TitleNavigationBar
import model.SubscriptionItemShimmer
import com.garrefen.userwidget.AppTheme
import com.garrefen.userwidget.R
import com.garrefen.user.subscription.LocalNavController
import com.garrefen.user.subscription.LocalTransitionSpec
import com.garrefen.usercore.api.response.MySubscriptionDTO
import com.garrefen.usercore.api.response.SubscriptionDTO

/**
 * The opt-in covers the members whose receiver is SharedTransitionScope, and the suppression
 * covers the literal dp sizes below.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Suppress("MagicNumber")
object HomeSubscriptionComposables {
    /**
     * Pads the title by the status bar inset so it is laid out below the system bar.
     */
    val tabTitleText: @Composable () -> Unit = {
        TitleNavigationBar(
            modifier = Modifier.statusBarsPadding(),
            title = stringResource(R.string.home_subscription_list_subscription_tab_title)
        )
    }

    /**
     * This is the only lambda here that passes loading = true; the same empty lists with loading =
     * false are in emptyListPreview.
     */
    val shimmerList: @Composable () -> Unit = {
        HomeSubscriptionScreen(
            subscriptions = emptyList(),
            mySubscriptions = emptyList(),
            loading = true,
            isNotificationsEnabled = false
        )
    }

    /**
     * Applies AppTheme to shimmerList; subscriptionList uses this as its content.
     */
    val themedShimmerList: @Composable () -> Unit = {
        AppTheme(
            content = shimmerList
        )
    }

    /**
     * Keeps the lists empty with loading = false, giving the not-loading, no-data case.
     */
    val emptyListPreview: @Composable () -> Unit = {
        HomeSubscriptionScreen(
            subscriptions = emptyList(),
            mySubscriptions = emptyList(),
            loading = false,
            isNotificationsEnabled = false
        )
    }

    /**
     * Applies AppTheme to emptyListPreview; sharedTransitionPreview uses this as its content.
     */
    val themeWrapper: @Composable () -> Unit = {
        AppTheme(
            content = emptyListPreview
        )
    }

    /**
     * The chain runs subscriptionList to themedShimmerList to shimmerList. The sharedLayout label
     * names the SharedTransitionScope receiver so it can still be reached inside the
     * AnimatedContent lambda, where a bare this would mean the content scope.
     */
    val subscriptionList: @Composable SharedTransitionScope.() -> Unit = sharedLayout@{
        // targetState is the constant true, so the lambda only ever receives visible = true and
        // the branch always composes; no state change occurs, so no enter or exit transition runs.
        AnimatedContent(targetState = true, label = "") { visible ->
            if (visible) {
                // Exposes the shared-transition and animated-content scopes to the wrapped content.
                CompositionLocalProvider(
                    LocalTransitionSpec provides this@sharedLayout,
                    LocalNavController provides this@AnimatedContent,
                    content = themedShimmerList
                )
            }
        }
    }

    /**
     * Adds a fixed 16 dp vertical gap as a lazy list item.
     */
    val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    /**
     * Draws a shimmer row inset 16 dp on each side, then an 8 dp gap; index is not read, so every
     * index gets the same output.
     */
    val itemDivider: @Composable LazyItemScope.(index: Int) -> Unit = {
        SubscriptionItemShimmer(modifier = Modifier.padding(horizontal = 16.dp))
        Spacer(modifier = Modifier.height(8.dp))
    }

    /**
     * Has the same body as itemDivider, so both draw the same row for any index.
     */
    val secondItemDivider: @Composable LazyItemScope.(index: Int) -> Unit = {
        SubscriptionItemShimmer(modifier = Modifier.padding(horizontal = 16.dp))
        Spacer(modifier = Modifier.height(8.dp))
    }

    /**
     * The chain runs sharedTransitionPreview to themeWrapper to emptyListPreview, giving the empty
     * state under the same two scopes.
     */
    val sharedTransitionPreview: @Composable SharedTransitionScope.() -> Unit = sharedLayout@{
        AnimatedContent(targetState = true, label = "") { visible ->
            if (visible) {
                CompositionLocalProvider(
                    LocalTransitionSpec provides this@sharedLayout,
                    LocalNavController provides this@AnimatedContent,
                    content = themeWrapper
                )
            }
        }
    }

    /**
     * subscriptionListPreview is read only when this lambda runs, not while the object
     * initializes, so referring to a property declared further down still finds it set.
     */
    val subscriptionListThemed: @Composable () -> Unit = {
        AppTheme(
            content = subscriptionListPreview
        )
    }

    /**
     * The chain runs animatedSubscriptionListPreview to subscriptionListThemed to
     * subscriptionListPreview, with selectedTabIndex 0.
     */
    val animatedSubscriptionListPreview: @Composable SharedTransitionScope.() -> Unit = sharedLayout@{
        AnimatedContent(targetState = true, label = "") { visible ->
            if (visible) {
                CompositionLocalProvider(
                    LocalTransitionSpec provides this@sharedLayout,
                    LocalNavController provides this@AnimatedContent,
                    content = subscriptionListThemed
                )
            }
        }
    }

    /**
     * Each list holds three copies of the same test item that differ only in id: the item's own
     * id, "1" and "2".
     */
    val subscriptionListPreview: @Composable () -> Unit = {
        HomeSubscriptionScreen(
            subscriptions = listOf(
                SubscriptionDTO.testItem,
                SubscriptionDTO.testItem.copy(id = "1"),
                SubscriptionDTO.testItem.copy(id = "2")
            ),
            mySubscriptions = listOf(
                MySubscriptionDTO.testItem,
                MySubscriptionDTO.testItem.copy(id = "1"),
                MySubscriptionDTO.testItem.copy(id = "2")
            ),
            selectedTabIndex = 0,
            loading = false,
            isNotificationsEnabled = false
        )
    }

    /**
     * Like subscriptionListThemed, this reads subscriptionListPreviewSecond when the lambda runs,
     * so the later declaration has already been set.
     */
    val themedSubscriptionList: @Composable () -> Unit = {
        AppTheme(
            content = subscriptionListPreviewSecond
        )
    }

    /**
     * Uses the same data as subscriptionListPreview; only selectedTabIndex differs, 1 instead of
     * 0.
     */
    val subscriptionListPreviewSecond: @Composable () -> Unit = {
        HomeSubscriptionScreen(
            subscriptions = listOf(
                SubscriptionDTO.testItem,
                SubscriptionDTO.testItem.copy(id = "1"),
                SubscriptionDTO.testItem.copy(id = "2")
            ),
            mySubscriptions = listOf(
                MySubscriptionDTO.testItem,
                MySubscriptionDTO.testItem.copy(id = "1"),
                MySubscriptionDTO.testItem.copy(id = "2")
            ),
            selectedTabIndex = 1,
            loading = false,
            isNotificationsEnabled = false
        )
    }

    /**
     * The chain runs animatedSubscriptionList to themedSubscriptionList to
     * subscriptionListPreviewSecond, with selectedTabIndex 1.
     */
    val animatedSubscriptionList: @Composable SharedTransitionScope.() -> Unit = sharedLayout@{
        AnimatedContent(targetState = true, label = "") { visible ->
            if (visible) {
                CompositionLocalProvider(
                    LocalTransitionSpec provides this@sharedLayout,
                    LocalNavController provides this@AnimatedContent,
                    content = themedSubscriptionList
                )
            }
        }
    }
}
