/*
 * Shows a Google map with a draggable bottom sheet of address suggestions, so the user can pick a
 * location by panning the camera or by tapping a suggestion. `LocationOnMapScreen` reports the
 * settled camera center upward through `onCameraChanged` and animates the camera whenever
 * `uiState` brings a new `currentGeoAddress`. It shares `sheetState` with `MapsSheetContent`: the
 * sheet owns its collapsed or expanded state and reports each change back, which decides whether
 * map markers show their titles. Each suggestion with coordinates becomes a marker drawn by
 * `MarkerPointNearBy`.
 */
package com.garrefen.user.map

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garrefen.core.ui.R
import com.garrefen.library.model.GeoAddress
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import aha.textfield.ComponentStyles
import aha.textfield.shadow
import com.garrefen.user.map.LocationOnMapViewModel.LocationOnMapUIState
import component.LocationItem
import component.LocationItemHeight
import component.LocationItemType
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import app.ui2.AppColors
import app.ui2.AppShapes
/**
 * Camera target used only when `uiState.currentLocation` is null at first composition.
 */
private val DefaultMapCenter = LatLng(
    10.776897,
    106.695508
)

@OptIn(FlowPreview::class)
@Composable
fun LocationOnMapScreen(
    uiState: LocationOnMapUIState,
    onSelectedHint: (() -> Unit)? = null,
    onCameraChanged: (LatLng) -> Unit,
    onSuggestChanged: (GeoAddress) -> Unit,
    onConfirmClicked: () -> Unit,
    onBackPressed: () -> Unit,
    onReportLocation: () -> Unit,
    bottomPadding: Float = 0f,
    statusBarHeight: Float = 0f,
    showMyLocationButton: Boolean = true,
) {
    val coroutineScope = rememberCoroutineScope()
    // Remembered without keys, so a `currentLocation` that arrives later does not re-center the
    // initial camera.
    val initial: LatLng = remember { uiState.currentLocation?.latLng() ?: DefaultMapCenter }
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(initial, 18f)
    }
    // True while a selection-driven camera animation runs; the debounced collector below skips
    // reporting during that time.
    var isSelectionPending by remember { mutableStateOf(false) }
    val context: Context = LocalContext.current
    // Keyed on `renderCount` as well, so an unchanged `currentGeoAddress` is still taken as a new
    // value when the count changes.
    val address = remember(uiState.currentGeoAddress, uiState.renderCount) { uiState.currentGeoAddress }
    val contentPadding = remember { PaddingValues(bottom = 80.dp) }

    // Camera moves caused by picking an address must not be reported back as a camera change
    LaunchedEffect(uiState.currentGeoAddress, uiState.renderCount) {
        // `invokeOnCompletion` clears the flag however the job ends, including the early return
        // when the address has no coordinates and cancellation when the keys change mid-animation.
        launch {
            val target = uiState.currentGeoAddress?.geoLocation?.latLng() ?: return@launch
            isSelectionPending = true
            cameraPositionState.animate(CameraUpdateFactory.newLatLng(target))
        }.invokeOnCompletion { isSelectionPending = false }
    }

    LaunchedEffect(Unit) {
        // `debounce(250L)` passes a value only after `isMoving` has held it for 250 ms, so a quick
        // stop-and-start while panning produces no report.
        snapshotFlow { cameraPositionState.isMoving }
            .debounce(250L)
            .collect { isMoving ->
                if (!isMoving && !isSelectionPending) {
                    // With the map's 80dp bottom padding, this target is the center of the area
                    // above that padding, not of the whole view.
                    onCameraChanged(cameraPositionState.position.target)
                }
            }
    }

    // Written only by `MapsSheetContent` through `onItemClick`; read here to make markers show
    // titles while the sheet is expanded.
    var sheetState by remember { mutableStateOf(PanelState.Collapsed) }

    // Copies the base colors with transparent background and surface, which `Scaffold` takes as
    // its default colors.
    MaterialTheme(
        colors = ComponentStyles.BaseColors.copy(
            background = Color.Transparent,
            surface = Color.Transparent,
        ),
    ) {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            bottomBar = {
                Button(
                    onClick = onConfirmClicked,
                    enabled = uiState.currentGeoAddress != null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                ) {
                    // Shows empty text while no address is chosen, and the button is disabled in
                    // that case.
                    Text(text = uiState.currentGeoAddress?.formattedAddress.orEmpty())
                }
            },
        ) { padding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(top = statusBarHeight.dp),
            ) {
                GoogleMap(
                    modifier = Modifier.fillMaxSize(),
                    cameraPositionState = cameraPositionState,
                    contentPadding = contentPadding,
                ) {
                    // Suggestions without `geoLocation` get no marker; selection matches on
                    // `formattedAddress` text, so suggestions sharing that text are all marked
                    // selected.
                    uiState.listSuggestion.forEach { item ->
                        val position = item.geoLocation?.latLng() ?: return@forEach
                        MarkerPointNearBy(
                            latLng = position,
                            title = item.formattedAddress,
                            selected = item.formattedAddress == address?.formattedAddress,
                            clickable = sheetState == PanelState.Expanded,
                        )
                    }
                }
                IconButton(
                    onClick = onBackPressed,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(16.dp),
                ) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
                IconButton(
                    onClick = onReportLocation,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(16.dp),
                ) {
                    Icon(Icons.Filled.Warning, contentDescription = null)
                }
                MapsSheetContent(
                    modifier = Modifier.padding(bottom = bottomPadding.dp),
                    sheetState = sheetState,
                    list = uiState.listSuggestion,
                    address = address,
                    onItemClick = { sheetState = it },
                    onAddressClick = onSuggestChanged,
                    showMyLocationButton = showMyLocationButton,
                    onConfirmClick = {
                        uiState.currentLocation?.latLng()?.let { target ->
                            coroutineScope.launch {
                                cameraPositionState.animate(CameraUpdateFactory.newLatLngZoom(target, 18f))
                            }
                        }
                        onSelectedHint?.invoke()
                    },
                )
            }
        }
    }
}

/**
 * Bottom sheet holding the current address and nearby suggestions. Its height lives in an
 * `Animatable` in pixels that follows finger drags and then settles to either the collapsed or the
 * expanded height. On top of the sheet sits an optional my-location button.
 */
@Composable
private fun BoxScope.MapsSheetContent(
    modifier: Modifier = Modifier,
    sheetState: PanelState,
    list: List<GeoAddress>,
    address: GeoAddress?,
    onItemClick: (PanelState) -> Unit = {},
    onAddressClick: (GeoAddress) -> Unit = {},
    onConfirmClick: () -> Unit = {},
    showMyLocationButton: Boolean = true,
) {
    val density = LocalDensity.current
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    var isDragging by remember { mutableStateOf(false) }
    // Seeded from `sheetState` once; later changes to the parameter are not followed, so this copy
    // is the source of truth.
    var currentSheetState by remember { mutableStateOf(sheetState) }
    // Full screen height minus 60dp, computed once from the screen height at first composition.
    val expandedHeight = remember { with(density) { (screenHeight - 60.dp).toPx() } }
    // Example at density 2: with two or more suggestions this is 210dp = 420px; with one or none,
    // the height of one `LocationItem` is subtracted.
    val collapsedHeight = remember(list.size) {
        if (list.size > 1) {
            with(density) { 210.dp.toPx() }
        } else {
            with(density) { (210.dp - LocationItemHeight).toPx() }
        }
    }
    // Lower bound for dragging; there is no upper bound while dragging.
    val minHeight = remember { with(density) { 56.dp.toPx() } }
    val sheetHeight = remember { Animatable(collapsedHeight) }
    // Converts pixels back to dp, for example 630px at density 3 becomes 210dp, and smooths each
    // snap into a short animation.
    val animatedSheetHeight by animateDpAsState(
        targetValue = (sheetHeight.value / density.density).dp,
        label = "BottomSheetHeight",
    )
    val scope = rememberCoroutineScope()
    // Fling speed above which a drag switches the sheet state regardless of its height
    val velocityThreshold = remember { with(density) { 70.dp.toPx() } }

    fun animateBottomSheetHeight(delta: Float) {
        scope.launch {
            // Clamps at `minHeight`, so dragging down past 56dp leaves the sheet at 56dp.
            sheetHeight.snapTo((sheetHeight.value + delta).coerceAtLeast(minHeight))
        }
    }

    suspend fun settleSheet(velocity: Float) {
        // A velocity of exactly zero counts as not dragging down.
        val isDraggingDown = velocity > 0f
        when (currentSheetState) {
            PanelState.Collapsed -> {
                // Expands on an upward release once the sheet is at least half the screen tall, or
                // on any upward fling at or beyond `velocityThreshold`.
                if (!isDraggingDown && (animatedSheetHeight >= screenHeight / 2 || velocity <= -velocityThreshold)) {
                    currentSheetState = PanelState.Expanded
                }
            }

            PanelState.Expanded -> {
                // `&&` binds tighter than `||`: the sheet collapses when released downward at or
                // below half the screen, or whenever the velocity is at least `velocityThreshold`,
                // whatever its height.
                if (isDraggingDown && animatedSheetHeight <= screenHeight / 2 || velocity >= velocityThreshold) {
                    currentSheetState = PanelState.Collapsed
                }
            }
        }
        // Runs after every release, so a drag that changes no state still springs back to the
        // current state's height.
        sheetHeight.animateTo(
            when (currentSheetState) {
                PanelState.Collapsed -> collapsedHeight
                else -> expandedHeight
            }
        )
    }

    LaunchedEffect(currentSheetState) {
        // Also fires on first composition, so the parent receives the initial state once.
        onItemClick(currentSheetState)
    }

    // Follows a changed collapsed height while the sheet rests collapsed
    LaunchedEffect(collapsedHeight) {
        // Skipped while the user drags or while the sheet is expanded; on first composition the
        // height already equals `collapsedHeight`, so nothing animates.
        if (!isDragging && sheetHeight.value != collapsedHeight && currentSheetState == PanelState.Collapsed) {
            sheetHeight.animateTo(collapsedHeight)
        }
    }

    // The my-location button shares this column's height, so the white panel below it gets
    // whatever height the button leaves.
    Column(
        modifier = modifier
            .align(Alignment.BottomCenter)
            .height(animatedSheetHeight)
            .animateContentSize(),
        horizontalAlignment = Alignment.End,
    ) {
        // Shown only while the sheet is collapsed and `showMyLocationButton` is set.
        AnimatedVisibility(
            visible = showMyLocationButton && currentSheetState == PanelState.Collapsed,
            modifier = Modifier.padding(end = 16.dp, bottom = 12.dp),
            enter = fadeIn(tween(100)) + scaleIn(tween(100), initialScale = 0.3f),
            exit = fadeOut(tween(100)) + scaleOut(tween(100)),
        ) {
            Image(
                painter = painterResource(R.drawable.ic_navigation_arrow),
                contentDescription = "",
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .shadow(
                        color = AppColors.black.copy(alpha = 0.1f),
                        offsetY = 2.dp,
                        blurRadius = 4.dp,
                    )
                    .background(AppColors.white, CircleShape)
                    .clickable { onConfirmClick() }
                    .padding(8.dp),
            )
        }
        // Dragging anywhere on the panel resizes it; `-delta` is applied because a finger moving
        // up gives a negative delta, for example -30px grows the sheet by 30px.
        Column(
            modifier = Modifier
                .weight(1f)
                .clip(AppShapes.topRounded)
                .background(AppColors.white, AppShapes.topRounded)
                .fillMaxWidth()
                .draggable(
                    state = rememberDraggableState { delta ->
                        if (isDragging) {
                            animateBottomSheetHeight(-delta)
                        }
                    },
                    orientation = Orientation.Vertical,
                    onDragStarted = { isDragging = true },
                    onDragStopped = { velocity ->
                        isDragging = false
                        settleSheet(velocity)
                    },
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 12.dp)
                    .size(44.dp, 4.dp)
                    .clip(AppShapes.pill)
                    .background(AppColors.lightGray),
            )
            LocationItem(LocationItemType.CurrentLocation, address) { selected ->
                scope.launch { settleSheet(velocityThreshold) }
                onAddressClick(selected)
            }
            list.filter {
                // An item is hidden if either its text or its coordinates match the current
                // address; with no address, items lacking text or coordinates are hidden, because
                // null equals null.
                it.formattedAddress != address?.formattedAddress &&
                    it.geoLocation?.latLng() != address?.geoLocation?.latLng()
            }.forEach { item ->
                LocationItem(LocationItemType.NearByLocation, item) { selected ->
                    scope.launch { settleSheet(velocityThreshold) }
                    onAddressClick(selected)
                }
            }
        }
    }
}

@Composable
private fun MarkerPointNearBy(
    latLng: LatLng,
    title: String?,
    selected: Boolean = false,
    clickable: Boolean,
) {
    // Titles stay hidden unless the marker is selected or the sheet is expanded.
    val titleText =
        if ((selected || clickable) && title != null) title else ""

    // `latLng` and `titleText` are passed as keys, so the marker bitmap is redrawn when either
    // changes.
    MarkerComposable(
        latLng,
        titleText,
        state = MarkerState(latLng),
        zIndex = if (selected) 10f else 5f,
    ) {
        // The empty left half puts the dot at the row's horizontal midpoint, with the title
        // growing to its right.
        Row(
            modifier = Modifier.size(500.dp, 32.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.weight(0.5f))
            Row(
                modifier = Modifier.weight(0.5f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(
                    modifier = Modifier
                        .size(12.dp)
                        .border(1.dp, AppColors.white, CircleShape)
                        .background(AppColors.primary, CircleShape),
                )
                AnimatedVisibility(
                    visible = titleText.isNotEmpty(),
                    modifier = Modifier.padding(start = 4.dp),
                    label = "AddressTitle",
                ) {
                    Text(text = titleText)
                }
            }
        }
    }
}
