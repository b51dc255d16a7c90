/*
 * Renders a marker per address suggestion with coordinates, flagging the one equal to the given
 * address and whether the user is dragging the map.
 */
package com.garrefen.user.map

import androidx.compose.runtime.Composable
import com.garrefen.library.model.GeoAddress
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState

@Composable
private fun AddressMarkersContent(
    uiState: LocationOnMapViewModel.LocationOnMapUIState,
    address: GeoAddress?,
    cameraState: CameraPositionState
) {
    uiState.listSuggestion.forEach { suggestion ->
        val latLng = suggestion.geoLocation?.latLng() ?: return@forEach
        val currentLatLng = address?.geoLocation?.latLng()
        // A null address selects nothing; camera moves started by code, not by gestures, leave
        // isMoving false.
        AddressMarker(
            location = latLng,
            title = suggestion.shortAddress,
            isSelected = currentLatLng == latLng
                    && suggestion.formattedAddress == address?.formattedAddress,
            isMoving = cameraState.isMoving && cameraState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE
        )
    }
}
