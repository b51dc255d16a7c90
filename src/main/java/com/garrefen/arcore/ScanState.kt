/*
 * Scan outcomes: idle, stopped, or success with measured dimensions.
 */
package com.garrefen.arcore

sealed class ScanState() {
    object IdleState: ScanState()
    object StoppedState: ScanState()
    data class SuccessState(val width: Float, val height: Float, val depth: Float): ScanState()
}
