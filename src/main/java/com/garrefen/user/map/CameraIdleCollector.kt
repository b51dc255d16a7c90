/*
 * Collects camera positions and, after a half-second pause, reports the camera's current target
 * unless it is still moving or the pending flag is set.
 */
package com.garrefen.user.map

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CameraIdleCollector(
    private val cameraState: CameraPositionState,
    private val onTarget: (LatLng) -> Unit,
    private val pending: MutableState<Boolean>
) : FlowCollector<CameraPosition?> {
    override suspend fun emit(value: CameraPosition?) {
        emitCameraPosition(value)
    }

    private suspend fun emitCameraPosition(position: CameraPosition?) {
        // Let the camera settle before reading its target
        val delay = 500L
        delay(delay)
        // The emitted value is ignored; the target is read from the live state after the delay.
        val target = cameraState.position.target
        if (!cameraState.isMoving && pending.value.not()) {
            onTarget(target)
        } else {
            // A skipped report clears the pending flag so the next idle emission reports.
            pending.value = false
        }
    }
}
