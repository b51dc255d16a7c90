/*
 * Renders the subscriptions home screen: a two-tab switcher over one LazyColumn that shows either
 * the available subscriptions or the user's own, with loading placeholders, empty states and
 * pull-to-refresh. HomeSubscriptionScreen owns the selected tab and reports it through
 * onTabChange. From that tab it picks the list, its LazyListState from listStates and the rows to
 * emit. HomeSubscriptionTabs draws the switcher with a sliding highlight behind two
 * SubscriptionTab rows, and EmptySubscriptionWidget chooses the EmptySubscriptions layout for each
 * tab. Data flows down only as parameters; user actions go back up through the callbacks, and
 * refreshes go out through onLoadMore with the current tab index.
 */
package subscription.screens

import android.os.Parcelable
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.garrefen.core.ui.R
import com.garrefen.user.subscription.LocalNavController
import com.garrefen.user.subscription.LocalTransitionSpec
import com.garrefen.usercore.api.response.MySubscriptionDTO
import com.garrefen.usercore.api.response.SubscriptionDTO
import com.garrefen.userwidget.R as WidgetR
import com.garrefen.userpostbooking.R as PostBookingR
import app.model.MySubscriptionItem
import app.model.SubscriptionItem
import androidx.compose.material.Divider
import app.ui2.AppShapes
import app.bottomsheet.AppTypography
import app.bottomsheet.ColorPalette

/**
 * Gradient stops for the non-empty list background, created on first read and then reused by every
 * later composition.
 */
val backgroundGradientColors: List<Color> by lazy {
    listOf(
        ColorPalette.background,
        ColorPalette.backgroundVariant
    )
}

/**
 * List of subscription items, tab 0 is available subscriptions tab, tab 1 is user subscribed screen
 * The selected tab is reported through onTabChange
 * Views:
 * Tabs -> LazyColumn -> ListItem -> ...
 * Actions:
 * - Tab item clicked will show the list screen or my subscription screen
 * - Pull to refresh reloads the selected tab
 * */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeSubscriptionScreen(
    listSubscriptions: List<SubscriptionDTO>,
    mySubscriptions: List<MySubscriptionDTO>,
    tabIndex: Int = 0,
    isLoading: Boolean,
    isMySubscriptionLoading: Boolean,
    listStates: SnapshotStateMap<Int, LazyListState> = remember {
        // The default holds one scroll state per tab index, 0 and 1, so each tab keeps its own
        // scroll position. A caller-supplied map must also have both keys, because the lookup
        // below asserts non-null.
        mutableStateMapOf(
            0 to LazyListState(),
            1 to LazyListState()
        )
    },
    error: Throwable? = null,
    onSubscriptionClick: SubscriptionDTO.() -> Unit = {},
    onMySubscriptionClick: MySubscriptionDTO.() -> Unit = {},
    onTabChange: (Int) -> Unit = {},
    onLoadMore: (Int) -> Unit = {}
) {
    // Seeded from tabIndex only on first composition. The remember has no key, so later tabIndex
    // values do not move the selection; after that, tab taps and the empty-state button drive it.
    var selectedTab by remember { mutableStateOf(tabIndex) }
    // Fixed at two; HomeSubscriptionTabs uses it to size and place the highlight.
    val tabCount by remember { mutableStateOf(2) }

    // Items of the selected tab, rebuilt whenever the inputs change
    val currentList by remember(selectedTab, listSubscriptions, mySubscriptions, isLoading, isMySubscriptionLoading) {
        // Tab 0 maps to listSubscriptions and any other value to mySubscriptions. The loading
        // flags are keys only so that the value is recomputed when they flip; the list is read
        // here only for its isEmpty checks.
        mutableStateOf<List<Parcelable>>(if (selectedTab == 0) listSubscriptions else mySubscriptions)
    }
    // Keyed on selectedTab, so switching tabs swaps in that tab's own scroll state; the !! throws
    // if listStates lacks the index.
    val listState by remember(selectedTab) { mutableStateOf(listStates[selectedTab]!!) }

    // Runs once with the initial tab on entering composition and again on every change, so the
    // caller learns the tab even when nobody taps.
    LaunchedEffect(selectedTab) {
        onTabChange(selectedTab)
    }

    // Only ever set to false, so the indicator follows the pull gesture alone and retracts as soon
    // as the refresh callback runs.
    var isRefreshing by remember { mutableStateOf(false) }
    // Refresh calls onLoadMore with the current tab only when neither list is loading, the same
    // condition that enables pullRefresh below.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            isRefreshing = false
            if (!isMySubscriptionLoading && !isLoading) {
                onLoadMore(selectedTab)
            }
        }
    )

    // pullRefresh is disabled while either list loads, so a pull during loading does nothing.
    Scaffold(
        modifier = Modifier
            .background(ColorPalette.background)
            .statusBarsPadding()
            .pullRefresh(pullRefreshState, enabled = !isMySubscriptionLoading && !isLoading)
            .fillMaxSize(),
        topBar = {}
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .then(
                        if (currentList.isEmpty()) {
                            // An empty list gets a flat white background, including the empty list
                            // seen while loading; a filled list gets the gradient.
                            Modifier.background(Color.White)
                        } else {
                            Modifier.background(Brush.verticalGradient(backgroundGradientColors))
                        }
                    )
            ) {
                Divider()
                Spacer(Modifier.size(12.dp))
                // Tab Row
                HomeSubscriptionTabs(
                    tabIndex = selectedTab,
                    tabCount = tabCount,
                    onTabSelected = { selectedTab = it }
                )

                // animateContentSize animates size changes when the item set changes, for example
                // from placeholders to data.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .animateContentSize(),
                    state = listState
                ) {
                    // Both flags must be false, whichever tab is selected. For example, if tab 1
                    // has no subscriptions while tab 0 is still loading, no empty widget appears;
                    // it falls through to the mySubscriptions branch, which adds no rows.
                    val shouldShowEmpty = currentList.isEmpty() && !isLoading && !isMySubscriptionLoading
                    if (shouldShowEmpty) {
                        // The tab index in the key gives each tab's empty item its own identity,
                        // so switching tabs replaces the item instead of reusing the previous one.
                        val emptyKey = "EmptySubscriptionWidget" + selectedTab
                        item(key = emptyKey) {
                            EmptySubscriptionWidget(selectedTab) {
                                // On tab 1 the button jumps to the available list; the changed
                                // selectedTab also triggers the onTabChange effect.
                                selectedTab = 0
                            }
                        }
                        // Ends the list builder so that no other item follows the empty widget.
                        return@LazyColumn
                    }

                    // Empty space
                    item { Spacer(modifier = Modifier.height(0.dp)) }

                    // Loading state
                    if (isLoading && selectedTab == 0) {
                        // Ten placeholder rows while tab 0 loads; each loading flag affects only
                        // its own tab's branch.
                        items(10, key = { "Loading $it" }) {
                            Text(text = "Loading $it")
                        }
                    }
                    else if (isMySubscriptionLoading && selectedTab == 1) {
                        items(10, key = { "Loading $it" }) {
                            Text("Loading $it")
                        }
                    }
                    else if (selectedTab == 0) {
                        // The key combines each item's id with its index. Rows read
                        // listSubscriptions directly by index, not currentList.
                        items(
                            count = listSubscriptions.size,
                            key = { listSubscriptions[it].id + it }
                        ) { index ->
                            val subscription = listSubscriptions[index]
                            // Only the first row is highlighted.
                            SubscriptionItem(
                                subscription = subscription,
                                modifier = Modifier.padding(horizontal = 16.dp),
                                highlight = (index == 0),
                                onClick = onSubscriptionClick
                            )
                            Spacer(Modifier.size(8.dp))
                        }
                    } else {
                        items(
                            count = mySubscriptions.size,
                            key = { mySubscriptions[it].id + it }
                        ) { index ->
                            val item = mySubscriptions[index]
                            // The section heading is emitted inside the first item rather than as
                            // an item of its own, so it scrolls and animates together with that
                            // row.
                            if (index == 0) {
                                Text(
                                    text = stringResource(PostBookingR.string.my_subscription_list_item_title),
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    style = AppTypography.titleMedium
                                )
                                Spacer(Modifier.size(12.dp))
                            }
                            // The lambda captures this row's item and passes it as the receiver of
                            // onMySubscriptionClick.
                            MySubscriptionItem(
                                subscription = item,
                                modifier = Modifier.padding(horizontal = 16.dp),
                                onClick = { onMySubscriptionClick(item) }
                            )
                            Spacer(Modifier.size(8.dp))
                        }
                    }
                }
            }

            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(innerPadding)
                    .padding(top = 16.dp),
                scale = true
            )
        }
    }
}

/**
 * Picks the empty layout by tab. Index 0 shows only an image and a title with 110 dp top padding;
 * any other index adds a button that calls onButtonClick and uses 44 dp padding.
 */
@Composable
private fun EmptySubscriptionWidget(pageIndex: Int, onButtonClick: () -> Unit) {
    if (pageIndex == 0) {
        EmptySubscriptions(
            modifier = Modifier.padding(top = 110.dp),
            imageRes = R.drawable.list_subscriptions_empty_state,
            title = stringResource(WidgetR.string.subscription_list_empty_state_title),
            subtitle = null
        )
    } else {
        EmptySubscriptions(
            modifier = Modifier.padding(top = 44.dp),
            imageRes = R.drawable.my_subscription_empty_state,
            title = stringResource(WidgetR.string.my_subscription_list_empty_state_title),
            subtitle = stringResource(WidgetR.string.my_subscription_list_empty_state_button_title),
            onButtonClick = onButtonClick
        )
    }
}

/**
 * A centered column holding a fixed 192 by 160 dp image, a grey title and an optional pill-styled
 * button; the defaults reproduce the tab 0 empty state.
 */
@Composable
private fun EmptySubscriptions(
    modifier: Modifier = Modifier,
    imageRes: Int = R.drawable.list_subscriptions_empty_state,
    title: String = stringResource(WidgetR.string.subscription_list_empty_state_title),
    subtitle: String? = null,
    onButtonClick: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(imageRes),
            contentDescription = "EmptyState",
            modifier = Modifier.size(192.dp, 160.dp)
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = AppTypography.bodyLarge.copy(color = ColorPalette.grey)
        )
        // The button is only shown when it has a title
        if (subtitle != null) {
            Spacer(Modifier.height(24.dp))
            // The button is a clickable Text. Clip and background share AppShapes.button, so the
            // ripple and fill stay inside the rounded shape; padding comes after clickable, so the
            // whole padded area responds to taps.
            Text(
                text = subtitle,
                modifier = Modifier
                    .clip(AppShapes.button)
                    .background(ColorPalette.amberLight, AppShapes.button)
                    .clickable(onClick = onButtonClick)
                    .padding(16.dp),
                style = AppTypography.labelLarge.copy(color = ColorPalette.amber)
            )
        }
    }
}

/**
 * Draws the two-tab switcher. Both composition locals must be set, or the !! throws. While the
 * transition's current state is PreEnter, the row is rendered in the shared transition overlay at
 * z-index 0.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
private fun HomeSubscriptionTabs(
    tabIndex: Int,
    tabCount: Int,
    onTabSelected: (Int) -> Unit = {}
) {
    // Animates from the old tab index to the new one, so during a switch the value passes through
    // fractions between 0 and 1.
    val indicatorPosition by animateFloatAsState(targetValue = tabIndex.toFloat(), label = "")
    val animatedVisibilityScope = LocalNavController.current!!
    val sharedTransitionScope = LocalTransitionSpec.current!!
    val modifier = with(sharedTransitionScope) {
        Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .padding(horizontal = 16.dp)
            .renderInSharedTransitionScopeOverlay(
                renderInOverlay = { animatedVisibilityScope.transition.currentState == EnterExitState.PreEnter },
                zIndexInOverlay = 0f
            )
    }
    Row(
        modifier = modifier
            // Sliding indicator behind the selected tab
            .drawBehind {
                val color = ColorPalette.amberLight
                // drawBehind comes after the horizontal padding, so size is the padded content
                // area and one slot matches one weight-0.5 tab.
                val indicatorSize = Size(size.width / tabCount, size.height)
                // Example with a 400 px wide area and two tabs: the highlight is 200 px wide. At
                // indicatorPosition 0.5 its left edge is lerp(0, 200, 0.5) = 100 px, and it
                // reaches 200 px at tab 1.
                drawRoundRect(
                    color = color,
                    topLeft = Offset(lerp(0f, size.width / tabCount, indicatorPosition / (tabCount - 1)), 0f),
                    size = indicatorSize,
                    cornerRadius = CornerRadius(10.dp.toPx())
                )
            }
    ) {
        // Equal weights split the row into halves, which matches the highlight width when tabCount
        // is 2.
        SubscriptionTab(
            modifier = Modifier.weight(0.5f),
            iconRes = R.drawable.ic_subscriptions_list,
            title = stringResource(WidgetR.string.home_subscription_list_subscription_tab_title),
            selected = tabIndex == 0,
            onClick = { onTabSelected(0) }
        )
        SubscriptionTab(
            modifier = Modifier.weight(0.5f),
            iconRes = R.drawable.ic_my_subscriptions,
            title = stringResource(WidgetR.string.home_subscription_my_subscription_tab_title),
            selected = tabIndex == 1,
            onClick = { onTabSelected(1) }
        )
    }
}

/**
 * Icon and label share one animated tint, amber when selected and grey otherwise; the clip placed
 * before clickable keeps the ripple inside the tab shape.
 */
@Composable
private fun SubscriptionTab(
    modifier: Modifier = Modifier,
    iconRes: Int = R.drawable.ic_subscriptions_list,
    title: String,
    selected: Boolean,
    onClick: () -> Unit = {}
) {
    val tabColor by animateColorAsState(
        targetValue = if (selected) ColorPalette.amber else ColorPalette.grey,
        label = "TabColor"
    )
    Row(
        modifier = modifier
            .clip(AppShapes.tab)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title doubles as the icon's content description.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = title,
            modifier = Modifier.size(24.dp),
            tint = tabColor
        )
        Spacer(Modifier.width(8.dp))
        Text(
            title,
            style = AppTypography.bodyMedium.copy(color = tabColor)
        )
    }

}
