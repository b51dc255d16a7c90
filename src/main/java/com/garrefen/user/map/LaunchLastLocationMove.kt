/*
 * Function object that, when invoked, starts a coroutine animating the camera to the app's last
 * known location while keeping the current zoom.
 */
package com.garrefen.user.map

import com.garrefen.library.BaseApplication
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LaunchLastLocationMove(
    private val scope: CoroutineScope,
    private val cameraState: CameraPositionState
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            val location = BaseApplication.getInstance().lastLocation
            // No last location means no move; the launched coroutine just ends.
            location?.let {
                // The animation suspends inside the launched coroutine, so invoke returns at once
                // and cancelling the scope stops it.
                cameraState.animate(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.fromLatLngZoom(
                            LatLng(it.latitude, it.longitude),
                            cameraState.position.zoom
                        )
                    )
                )
            }
        }
    }
}
