/*
 * Toggles the instruction panel through the activity's view model when invoked.
 */
package com.garrefen.arcore

internal class RetryScanAction(private val activity: ARScanningActivity) : () -> Unit {

    override fun invoke() {
        activity.viewModel.toggleInstruction()
    }
}
