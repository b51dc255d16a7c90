/*
 * Draws a map screen from state handed in at construction. The screen has a full-height Google map
 * with a fixed pickup or drop-off pin over its centre, a row of back and report buttons, and a
 * sheet on top. The camera state is shared: markers inside the map read it, and picking a location
 * in the sheet animates it through coroutineScope. Panel selection flows through the MutableState
 * panelState. The sheet reads its value, and its item clicks write a new value back, which
 * triggers recomposition. Address taps go straight to onAddressSelected.
 */
package com.garrefen.user.map

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garrefen.core.ui.R as CoreUiR
import com.garrefen.library.BaseApplication
import com.garrefen.library.model.GeoAddress
import com.garrefen.user.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.bottomsheet.ColorPalette
import ui.coloredShadow
import utils.loadMapStyle

/**
 * panelOffset is a dp amount kept as a Float; it pushes both the button row and the sheet down
 * from the top. context is used only to load the map style resources.
 */
class MapScreenContent(
    private val panelOffset: Float,
    private val uiState: LocationOnMapUIState,
    private val address: GeoAddress?,
    private val panelState: MutableState<PanelState>,
    private val onAddressSelected: (GeoAddress?) -> Unit,
    private val context: Context,
    private val cameraPositionState: CameraPositionState,
    private val onMapLoaded: () -> Unit,
    private val mapPadding: PaddingValues,
    private val onBackClick: () -> Unit,
    private val onReport: () -> Unit,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Only the bottom inset of innerPadding is applied to the outer box. The top inset is ignored,
     * so the buttons and the sheet are placed from panelOffset instead.
     */
    @Composable
    fun renderMapContent(innerPadding: PaddingValues) {
        // Map container
        Box(
            modifier = Modifier.fillMaxSize().padding(
                bottom = innerPadding.calculateBottomPadding()
            )
        ) {

            // This box holds the map and the pin together, so the pin's Center alignment is
            // measured against the map's own box. The pin is then shifted by half the difference
            // between the top and bottom map padding. For example, with 100dp of top padding and
            // 300dp of bottom padding, (100 - 300) / 2 = -100dp, which lifts the pin 100dp. It
            // then sits over the centre of the padded area, which is where the map places the
            // camera target once contentPadding is set.
            Box(modifier = Modifier.fillMaxWidth().wrapContentSize()) {

                // The height is fixed to the configuration's screen height rather than the outer
                // box's padded height, and navigationBarsPadding insets the map within it. The
                // my-location dot follows uiState.isLocationAllowed, but its button stays hidden.
                // Only zoom and scroll gestures are enabled, so the user cannot change rotation or
                // tilt.
                GoogleMap(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(LocalConfiguration.current.screenHeightDp.dp)
                        .navigationBarsPadding(),
                    cameraPositionState = cameraPositionState,
                    properties = MapProperties(
                        isMyLocationEnabled = uiState.isLocationAllowed,
                        mapStyleOptions = when {
                            // The night style is chosen only when both conditions hold. For
                            // example, dark theme while offline still falls through to the silver
                            // style.
                            BaseApplication.instance.isNetworkAvailable() && isSystemInDarkTheme() -> {
                                context.loadMapStyle(R.raw.map_night_style)
                            }

                            else -> {
                                // This branch covers light theme, no network, or both.
                                context.loadMapStyle(R.raw.map_silver_style)
                            }
                        },
                        maxZoomPreference = 25f
                    ),
                    uiSettings = MapUiSettings(
                        zoomControlsEnabled = false,
                        myLocationButtonEnabled = false,
                        zoomGesturesEnabled = true,
                        scrollGesturesEnabled = true,
                        scrollGesturesEnabledDuringRotateOrZoom = true,
                        rotationGesturesEnabled = false,
                        tiltGesturesEnabled = false,
                        mapToolbarEnabled = false,
                        indoorLevelPickerEnabled = false,
                        compassEnabled = false
                    ),
                    onMapLoaded = onMapLoaded,
                    contentPadding = mapPadding,

                    content = {
                        AddressMarkersContent(uiState, address, cameraPositionState)
                    }
                )

                // P/D icons
                Image(
                    painter = painterResource(
                        if (uiState.isPickup) R.drawable.ic_map_pin_pick_up
                        else R.drawable.ic_map_pin_drop_off
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size(
                            width = if (uiState.isPickup) 56.dp else 50.dp,
                            height = if (uiState.isPickup) 60.dp else 58.dp
                        )
                        .align(Alignment.Center)
                        .graphicsLayer {
                            // Keeps the pin over the centre of the padded map area
                            translationY = (mapPadding.calculateTopPadding() -
                                mapPadding.calculateBottomPadding()).toPx() / 2f
                        }
                )
            }

            // Back/Report buttons
            Row(
                modifier = Modifier
                    .padding(top = panelOffset.dp)
                    .padding(top = 8.dp)
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The modifiers apply in order. First come a 42dp circular clip and a soft shadow,
                // then a 40dp white circle. Clickable is applied before the 8dp padding, so the
                // whole 40dp circle takes the tap while the icon is drawn inset inside it.
                Image(
                    painter = painterResource(CoreUiR.drawable.ic_arrow_left_keyboard),
                    contentDescription = "",
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(42.dp)
                        .coloredShadow(
                            color = ColorPalette.black.copy(alpha = 0.1f),
                            offsetY = 2.dp,
                            blurRadius = 4.dp
                        )
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(ColorPalette.white)
                        .clickable(onClick = onBackClick)
                        .padding(8.dp)
                )
                // Styled the same as the back button. SpaceBetween in the row pushes it to the
                // opposite edge, and the row sits 8dp below panelOffset.
                Image(
                    painter = painterResource(CoreUiR.drawable.ic_report),
                    contentDescription = "",
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(42.dp)
                        .coloredShadow(
                            color = ColorPalette.black.copy(alpha = 0.1f),
                            offsetY = 2.dp,
                            blurRadius = 4.dp
                        )
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(ColorPalette.white)
                        .clickable { onReport() }
                        .padding(8.dp)
                )
            }

            // Drawn last in the outer box, so the sheet lies over the map and the buttons. Reading
            // panelState.value here makes the sheet recompose whenever onItemClick replaces that
            // value.
            MapsSheetContent(
                modifier = Modifier.padding(top = panelOffset.dp),
                panelState = panelState.value,
                suggestions = uiState.listSuggestion,
                address = address,
                onItemClick = { panelState.value = it },
                onAddressClick = { onAddressSelected(it) },
                onSelect = { latLng: LatLng ->
                    coroutineScope.launch {
                        // animate is a suspend call, so each selection launches its own coroutine
                        // in coroutineScope. newLatLng moves only the camera target and keeps the
                        // current zoom.
                        cameraPositionState.animate(CameraUpdateFactory.newLatLng(latLng))
                    }
                }
            )
        }
    }
}
