// Stand-in for Maps Compose (com.google.maps.android.compose), not the real code: the served build can't be
// read by Maven (its POM imports a Compose BOM that isn't served). The camera of a GoogleMap composable:
// its position, whether it moves and why; moves and animations are handed to the GoogleMap
// (play-services-maps) once the map is ready, and wait for it until then.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

enum class CameraMoveStartedReason { UNKNOWN, NO_MOVEMENT_YET, GESTURE, API_ANIMATION, DEVELOPER_ANIMATION }

class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    var position: CameraPosition by mutableStateOf(position)
    var isMoving: Boolean by mutableStateOf(false)
        internal set
    var cameraMoveStartedReason: CameraMoveStartedReason by mutableStateOf(CameraMoveStartedReason.NO_MOVEMENT_YET)
        internal set

    internal var map: GoogleMap? = null
        set(value) {
            field = value
            if (value == null) return
            value.moveCamera(CameraUpdateFactory.newCameraPosition(position))
            value.setOnCameraMoveStartedListener { reason ->
                isMoving = true
                cameraMoveStartedReason = when (reason) {
                    GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> CameraMoveStartedReason.GESTURE
                    GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION -> CameraMoveStartedReason.API_ANIMATION
                    GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> CameraMoveStartedReason.DEVELOPER_ANIMATION
                    else -> CameraMoveStartedReason.UNKNOWN
                }
            }
            value.setOnCameraMoveListener { this.position = value.cameraPosition }
            value.setOnCameraIdleListener {
                isMoving = false
                this.position = value.cameraPosition
            }
            waiting.toList().also { waiting.clear() }.forEach { it(value) }
        }
    private val waiting = mutableListOf<(GoogleMap) -> Unit>()

    /** Moves the camera at once (when the map is ready). */
    fun move(update: CameraUpdate) {
        val m = map
        if (m != null) m.moveCamera(update) else waiting += { it.moveCamera(update) }
    }

    /** Animates the camera and returns when the animation ends or is cancelled. */
    suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE) {
        val m = map ?: suspendCancellableCoroutine { c -> waiting += { c.resume(it) } }
        suspendCancellableCoroutine { c ->
            val done = object : GoogleMap.CancelableCallback {
                override fun onFinish() = c.resume(Unit)
                override fun onCancel() = c.resume(Unit)
            }
            if (durationMs == Int.MAX_VALUE) m.animateCamera(update, done) else m.animateCamera(update, durationMs, done)
        }
    }
}

@Composable
inline fun rememberCameraPositionState(crossinline init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { CameraPositionState().apply(init) }
