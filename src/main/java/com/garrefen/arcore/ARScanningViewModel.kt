/*
 * Holds the scan result and the instruction panel's state as two read-only state flows for the UI
 * to observe, while callers change them only through the methods below. The scan starts idle, and
 * the panel starts collapsed with no URL.
 */
package com.garrefen.arcore

import androidx.lifecycle.ViewModel
import app.ar.BoundingBox
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import state.InstructionPanelState

class ARScanningViewModel : ViewModel() {

    private val _scanState = MutableStateFlow<ScanState>(ScanState.IdleState)
    val scanStateFlow = _scanState.asStateFlow()

    private val _instructionPanelState = MutableStateFlow(
        InstructionPanelState(
            expanded = false,
            url = null
        )
    )

    val instructionPanelFlow = _instructionPanelState.asStateFlow()

    /**
     * Replaces both panel fields at once, so passing a null URL clears any earlier one.
     */
    fun showInstruction(expandInstruction: Boolean, instructionUrl: String?) {
        _instructionPanelState.value =
            InstructionPanelState(
                expanded = expandInstruction,
                url = instructionUrl
            )
    }

    fun toggleInstruction() {
        _instructionPanelState.update {
            it.copy(
                expanded = !it.expanded
            )
        }
    }

    fun resetScanState() {
        _scanState.value = ScanState.IdleState
    }


    fun stopScanning() {
        _scanState.value = ScanState.StoppedState
    }

    /**
     * A null box leaves the current scan state unchanged; otherwise the box's X, Y and Z sizes
     * become width, height and depth, in that order.
     */
    fun onTargetDetected(targetBox: BoundingBox?) {
        targetBox?.let {
            _scanState.value =
                ScanState.SuccessState(
                    width = it.sizeX,
                    height = it.sizeY,
                    depth = it.sizeZ
                )
        }
    }
}
