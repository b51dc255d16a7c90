package com.garrefen.user.map

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState

/**
 * Animates to the current address at the present zoom and suspends until the camera animation
 * ends.
 */
private suspend fun MoveCameraToGeoLocation(
    uiState: LocationOnMapViewModel.LocationOnMapUIState,
    cameraState: CameraPositionState,
    loading: MutableState<Boolean>
) {
    // The flag is raised before the null check, so the early exit must lower it again.
    loading.value = true
    // Without a current address there is nowhere to move to
    val currentGeoAddress = uiState.currentGeoAddress ?: kotlin.run {
        loading.value = false
        return
    }
    // A null geo location throws here.
    val geoLocation = currentGeoAddress.geoLocation!!
    val zoomLevel = cameraState.position.zoom // Keep the current zoom level

    // Create a CameraPosition object using the LatLng and zoom level
    val cameraPosition = CameraPosition.fromLatLngZoom(geoLocation.latLng(), zoomLevel)

    // Create a CameraUpdate object using the CameraPosition
    val cameraUpdate: CameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)

    // Move the camera to the new position
    try {
        cameraState.animate(cameraUpdate)
    } finally {
        loading.value = false
    }

}
