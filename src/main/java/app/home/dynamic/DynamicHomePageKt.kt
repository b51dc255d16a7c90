/*
 * Builds the dynamic home screen: a scrolling list of sections fed by DynamicHomeViewModel's state
 * flows, a floating banner button set by remote config, and an explore button that moves the list
 * down one item. LaunchedEffects measure how the list has scrolled and report it through onScroll.
 * Visibility of the explore button comes from the loading state, the bottom nav visibility and an
 * expanded flag that is set from the first visible item. The suspension sheet flag is created here
 * and passed to LazyColumnContent, and the page draws the sheet whenever that flag is true.
 * QuickAccessSection shows a blocked widget for suspended users and otherwise the quick booking
 * widget, and it logs analytics when the user picks a pickup or drop-off.
 */
package app.home.dynamic

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.shadow
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.usercore.model.HomepageEventSection
import com.garrefen.usercore.model.analytics.BikeBookingAttributes
import kotlinx.coroutines.launch
import app.home.viewmodel.DynamicHomeViewModel
import app.home.viewmodel.OrderInProcessingViewModel
import app.ui.state.Visibility
import app.analytics.AnalyticsManager
import app.ui2.AhaColors
import app.ui2.AhaTypography
import app.ui2.noRippleClickable
import app.client.util.RemoteConfigHelper
import com.garrefen.library.model.GeoLocation

@Composable fun DynamicHomePage(dynamicHomeViewModel: DynamicHomeViewModel, orderViewModel: OrderInProcessingViewModel?) {

    // Kept across recompositions. When it is true the page draws BlockFeatureBottomSheet, and
    // dismissing the sheet sets it back to false.
    var isSuspensionSheetShown = remember { mutableStateOf(false) }
    var userFlow = dynamicHomeViewModel.user.collectAsState()

    if (isSuspensionSheetShown.value) {
        // If the user or a field is null, the sheet gets an empty comment and a time of 0L.
        BlockFeatureBottomSheet(suspendedComment = userFlow.value?.suspendedComment ?: "", time = userFlow.value?.suspendedUntil ?: 0L, onDismissRequest = {
            isSuspensionSheetShown.value = false
        })
    }

    val scope = rememberCoroutineScope()

    val bottomNavConfigs = dynamicHomeViewModel.bottomNavState.collectAsState()
    val homeConfig = dynamicHomeViewModel.homeConfigState.collectAsState()
    val listState = rememberLazyListState()

    val selectedTabIndex = remember { mutableStateOf<Int?>(null) }
    val isExpanded = remember { mutableStateOf(false) }
    // The remember keys rebuild this whenever nav visibility, the expanded flag or loading
    // changes. For example, loading false, nav Visible and isExpanded false give true. Any list
    // past its first item makes it false.
    val isShowFab = remember(bottomNavConfigs.value, isExpanded.value, homeConfig.value.loading) { mutableStateOf(!homeConfig.value.loading && bottomNavConfigs.value == Visibility.Visible && !isExpanded.value) }

    // Last seen first visible item index and its scroll offset
    val measuredHeight = remember { mutableStateOf(listState.firstVisibleItemIndex) }
    // The offset starts at 0, while the index starts from the list's current first visible item.
    val measuredWidth = remember { mutableStateOf(0) }

    // Reports the scroll movement: an item index change wins over an offset change
    LaunchedEffect(key1 = listState.isScrollInProgress) {
        // This runs when scrolling starts and again when it stops, so each delta covers one phase.
        // For example, going from index 2 offset 40 to index 2 offset 100 gives deltaHeight 0 and
        // reports 60. Going from index 2 to index 4 reports 2.
        val previousMeasuredWidth = measuredWidth.value
        val previousMeasuredHeight = measuredHeight.value
        measuredWidth.value = listState.firstVisibleItemScrollOffset
        measuredHeight.value = listState.firstVisibleItemIndex
        val deltaWidth = measuredWidth.value - previousMeasuredWidth
        val deltaHeight = measuredHeight.value - previousMeasuredHeight

        if (deltaHeight == 0) {
            // No report is sent when nothing moved and the list sits at its end, where it can
            // scroll back but not forward.
            if (deltaWidth == 0 && listState.canScrollBackward && !listState.canScrollForward) return@LaunchedEffect
            dynamicHomeViewModel.onScroll(deltaWidth, listState.isScrollInProgress)
        } else {
            dynamicHomeViewModel.onScroll(deltaHeight, listState.isScrollInProgress)
        }
    }
    // The floating slot shows nothing when remote config disables it or after the user closes it.
    // Its bottom padding animates to 92 while the explore button shows, to 48 when only the bottom
    // nav is visible, and to 0 otherwise.
    Scaffold(floatingActionButton = {
        val floatConfig = RemoteConfigHelper.getFloatingItems()
        if (!floatConfig.enable) return@Scaffold

        val isHomePage = remember { mutableStateOf(true) }

        if (!isHomePage.value) {
            // After onClose, isHomePage stays false for as long as this slot stays composed, so
            // the button stays hidden.
            return@Scaffold
        }
        val bottomPadding = animateIntAsState(
            if (isShowFab.value) 92 else if (bottomNavConfigs.value == Visibility.Visible) 48 else 0,
            label = "bottompadding_fab"
        )

        HomeFloatingButtonWidget(imageUrl = floatConfig.imageUrl ?: "", bottomPadding = bottomPadding.value, onClick = BannerClickAction(floatConfig, dynamicHomeViewModel), onClose = {
            isHomePage.value = false
        })
    }) { innerPadding: PaddingValues ->

        Column(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)) {

            // Sends one report with a delta of 0 for each list state, before the user has scrolled
            // at all.
            LaunchedEffect(listState) {
                dynamicHomeViewModel.onScroll(0, listState.isScrollInProgress)
            }
            // Keeps the view model's list of shown sections, which the click reports carry.
            LaunchedEffect(listState) {
                SectionKeysLoadEffect(dynamicHomeViewModel, listState).run()
            }
            // Runs when scrolling starts and when it stops.
            LaunchedEffect(listState.isScrollInProgress) {
                if (!listState.isScrollInProgress) {
                    // A pending tab index is applied only once scrolling has stopped. It is then
                    // cleared so the same index is not applied twice.
                    selectedTabIndex.value?.let { dynamicHomeViewModel.setSelectedIndex(it) }
                    selectedTabIndex.value = null
                }
            }
            LaunchedEffect(homeConfig.value.data, listState.isScrollInProgress) {
                // Checked again when the section data changes or when scrolling starts or stops.
                // Any first visible index above 0 counts as expanded, which hides the explore
                // button through isShowFab.
                isExpanded.value = listState.firstVisibleItemIndex > 0
            }
            // weight(1f) lets the list fill the height left over above the explore button strip.
            LazyColumn(
                modifier = Modifier.weight(1f),
                state = listState,
                content = LazyColumnContent(orderViewModel, dynamicHomeViewModel, isSuspensionSheetShown, userFlow, homeConfig)
            )
            // The explore button has its own strip under the list (the home ends at the bottom bar), over no section.
            AnimatedVisibility(
                visible = isShowFab.value,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 8.dp),
                enter = fadeIn() + slideInVertically { it },
                exit = fadeOut() + slideOutVertically { it }
            ) {
                ExploreMoreButton(onClick = {
                    scope.launch {
                        // Moves the list so that the item after the current first visible one
                        // comes to the top.
                        listState.animateScrollToItem(listState.firstVisibleItemIndex + 1)
                    }
                })
            }
        }
    }

}

@Composable
fun ExploreMoreButton(onClick: () -> Unit = {}) {
    // The shadow uses a 32dp rounded shape with a faint black color, drawn around the pill-shaped
    // row.
    Box(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .shadow(8.dp, RoundedCornerShape(32.dp), ambientColor = Color(0x1F000000), spotColor = Color(0x1F000000)),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .height(36.dp)
                .background(Color(0xFFFFFFFF), RoundedCornerShape(1000.dp))
                .noRippleClickable { onClick.invoke() }
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has an empty content description and is tinted with the same primary color
            // as the label.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_down_outline), contentDescription = "",
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(16.dp),
                colorFilter = ColorFilter.tint(AhaColors.Primary)
            )
            Text(
                text = stringResource(id = R.string.explore_more),
                style = AhaTypography.bodyMedium.copy(color = AhaColors.Primary)
            )
        }
    }
}

/**
 * The opt-in is needed for the experimental testTagsAsResourceId semantics used below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun QuickAccessSection(
    dynamicHomeViewModel: DynamicHomeViewModel,
    orderViewModel: OrderInProcessingViewModel?,
    onSectionClick: () -> Unit = {},
) {
    val quickAddressState = dynamicHomeViewModel.routeStopState.collectAsState()
    val userState = dynamicHomeViewModel.user.collectAsState()

    // With no order view model there is no ongoing order to show. The flow is only collected when
    // the view model exists.
    val hasOngoingOrder = if (orderViewModel == null) false else orderViewModel.ongoingRide.collectAsState().value
    Box(modifier = Modifier
        .padding(horizontal = 16.dp)
        .semantics { testTagsAsResourceId = true }) {
        // Only an explicit true counts as suspended. A null user falls through to the normal quick
        // access widget.
        if (userState.value?.isSuspended() == true) {
            // When the countdown to suspendedUntil finishes, onFinish reloads the home config with
            // the last known location, or with null if there is none. Tapping for details runs the
            // caller's onSectionClick.
            QuickAccessBlockedWidget(
                timeStamp = userState.value?.suspendedUntil ?: 0L,
                onTapDetail = { onSectionClick() },
                onFinish = {
                    dynamicHomeViewModel.fetchHomeConfig(App.getInstance().lastLocation?.let { GeoLocation(it.latitude, it.longitude) })
                }
            )
        } else {
            // Clearing the suggestion resets the pickup and logs a pickup click that carries the
            // current pickup fields. Picking a suggestion sets the drop-off with its position and
            // logs a drop-off click. Both events include the view model's sectionsShown and the
            // device location. Tab selection is passed straight to setSelectedIndex.
            QuickAccessWidget(quickAddressState.value, hasOngoingOrder, onClearSuggestion = {
                dynamicHomeViewModel.onChangePickupAddress()
                val location = App.getInstance().lastLocation
                val analyticsParams = BikeBookingAttributes(
                    sectionShown = dynamicHomeViewModel.sectionsShown,
                    section = "quick access",
                    pickupAddress = quickAddressState.value.pickUp?.address,
                    pickupLat = quickAddressState.value.pickUp?.geoLocation?.latitude,
                    pickupLng = quickAddressState.value.pickUp?.geoLocation?.longitude,
                    deviceLat = location?.latitude,
                    deviceLng = location?.longitude,
                    screen = "homepage",
                    flow = HomepageEventSection.QUICK_ORDER.value
                )
                AnalyticsManager.logEventWithAttributes("quick_access_pickup_click", analyticsParams)
            }, onSelectSuggestion = { address, pos ->
                dynamicHomeViewModel.onChangeDropOffAddress(address, pos)
                val location = App.getInstance().lastLocation
                val analyticsParams = BikeBookingAttributes(
                    sectionShown = dynamicHomeViewModel.sectionsShown,
                    section = "quick access",
                    dropoffAddress = address?.address,
                    dropoffLat = address?.geoLocation?.latitude,
                    dropoffLng = address?.geoLocation?.longitude,
                    deviceLat = location?.latitude,
                    deviceLng = location?.longitude,
                    screen = "homepage",
                    flow = HomepageEventSection.QUICK_ORDER.value
                )
                AnalyticsManager.logEventWithAttributes("quick_access_dropoff_click", analyticsParams)
            }, onTabSelected = {
                dynamicHomeViewModel.setSelectedIndex(it)
            }, onSelectDropOff = {
                dynamicHomeViewModel.openRideQuickBooking(it)
            })
        }
    }
}
