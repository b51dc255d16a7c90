// Stand-in for Maps Compose (com.google.maps.android.compose), not the real code: the GoogleMap composable
// shows the MapView of play-services-maps (its stand-in, stubs/play-services-maps), applies the properties,
// UI settings and padding to its GoogleMap when that is ready, ties the camera state to it, and keeps the
// markers the content declares (MarkerComposable) on it.
package com.google.maps.android.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/** The markers of one map: kept while declared, put on the map once it is ready. */
internal class MapMarkers {
    private val declared = LinkedHashMap<MarkerState, Pair<String?, Float>>()
    private val shown = HashMap<MarkerState, Marker>()
    var map: GoogleMap? = null
        set(value) {
            field = value
            declared.forEach { (state, v) -> show(state, v.first, v.second) }
        }

    fun put(state: MarkerState, title: String?, zIndex: Float) {
        declared[state] = title to zIndex
        show(state, title, zIndex)
    }

    fun remove(state: MarkerState) {
        declared.remove(state)
        shown.remove(state)?.remove()
    }

    private fun show(state: MarkerState, title: String?, zIndex: Float) {
        val m = map ?: return
        shown.remove(state)?.remove()
        m.addMarker(MarkerOptions().position(state.position).title(title).zIndex(zIndex))?.let { shown[state] = it }
    }
}

internal val LocalMapMarkers = staticCompositionLocalOf<MapMarkers?> { null }

class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position: LatLng by mutableStateOf(position)
}

@SuppressLint("MissingPermission")
@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    properties: MapProperties = MapProperties(),
    uiSettings: MapUiSettings = MapUiSettings(),
    onMapLoaded: () -> Unit = {},
    contentPadding: PaddingValues = PaddingValues(),
    content: (@Composable () -> Unit)? = null,
) {
    val markers = remember { MapMarkers() }
    var map by remember { mutableStateOf<GoogleMap?>(null) }
    val density = LocalDensity.current
    val direction = LocalLayoutDirection.current
    Box(modifier) {
        AndroidView(modifier = Modifier.fillMaxSize(), factory = { context ->
            MapView(context).apply {
                onCreate(null)
                onResume()
                getMapAsync { ready ->
                    ready.setOnMapLoadedCallback { onMapLoaded() }
                    map = ready
                    markers.map = ready
                    cameraPositionState.map = ready
                }
            }
        })
        map?.let { m ->
            m.isMyLocationEnabled = properties.isMyLocationEnabled
            m.setMapStyle(properties.mapStyleOptions)
            m.setMaxZoomPreference(properties.maxZoomPreference)
            m.setMinZoomPreference(properties.minZoomPreference)
            with(m.uiSettings) {
                isCompassEnabled = uiSettings.compassEnabled
                isIndoorLevelPickerEnabled = uiSettings.indoorLevelPickerEnabled
                isMapToolbarEnabled = uiSettings.mapToolbarEnabled
                isMyLocationButtonEnabled = uiSettings.myLocationButtonEnabled
                isRotateGesturesEnabled = uiSettings.rotationGesturesEnabled
                isScrollGesturesEnabled = uiSettings.scrollGesturesEnabled
                isScrollGesturesEnabledDuringRotateOrZoom = uiSettings.scrollGesturesEnabledDuringRotateOrZoom
                isTiltGesturesEnabled = uiSettings.tiltGesturesEnabled
                isZoomControlsEnabled = uiSettings.zoomControlsEnabled
                isZoomGesturesEnabled = uiSettings.zoomGesturesEnabled
            }
            with(density) {
                m.setPadding(
                    contentPadding.calculateLeftPadding(direction).roundToPx(), contentPadding.calculateTopPadding().roundToPx(),
                    contentPadding.calculateRightPadding(direction).roundToPx(), contentPadding.calculateBottomPadding().roundToPx(),
                )
            }
        }
        CompositionLocalProvider(LocalMapMarkers provides markers) { content?.invoke() }
    }
    DisposableEffect(Unit) {
        onDispose { cameraPositionState.map = null }
    }
}

/**
 * A marker at state.position. Its content is the marker's picture in the real library; here the map's
 * default marker is shown, with the first key that is a String as its title.
 */
@Composable
fun MarkerComposable(
    vararg keys: Any,
    state: MarkerState = remember { MarkerState() },
    zIndex: Float = 0f,
    content: @Composable () -> Unit,
) {
    val markers = LocalMapMarkers.current ?: return
    val title = keys.firstOrNull { it is String } as String?
    DisposableEffect(state, state.position, title, zIndex) {
        markers.put(state, title, zIndex)
        onDispose { markers.remove(state) }
    }
}
