/*
 * Function object returning the camera's current position on each call, read live from the state
 * rather than captured once.
 */
package com.garrefen.user.map

import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState

class CameraPositionGetter(private val cameraState: CameraPositionState) : () -> CameraPosition? {
    override fun invoke(): CameraPosition? {
        return cameraState.position
    }
}
