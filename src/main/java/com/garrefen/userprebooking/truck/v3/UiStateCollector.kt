/*
 * Turns each DimensionScanEvent it receives into feedback on the fragment. An Error event shows an
 * error message, InvalidDimensions shows a warning toast, and ScanSuccess shows a success toast.
 */
package com.garrefen.userprebooking.truck.v3

import com.garrefen.userprebooking.R
import app.util.ErrorMessages
import app.util.ToastHelper
import viewmodel.DimensionScanEvent
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(
    private val fragment: TruckPackageInfoFragment,
) : FlowCollector<DimensionScanEvent> {
    override suspend fun emit(value: DimensionScanEvent) {
        handleUiState(value)
    }

    private fun handleUiState(state: DimensionScanEvent) {
        when (state) {
            is DimensionScanEvent.Error -> {
                // The generic something_went_wrong resource is passed to showError together with
                // the event's own error.
                ErrorMessages.showError(
                    fragment.context,
                    state.error,
                    R.string.something_went_wrong
                )
            }

            is DimensionScanEvent.InvalidDimensions -> {
                val message = fragment.getString(R.string.invalid_item_dimensions)
                ToastHelper.showWarning(fragment.context, message, 100, duration = 1)
            }

            is DimensionScanEvent.ScanSuccess -> {
                // The success text is formatted with heightDes first and lengthDes second, so the
                // placeholders in the string resource must follow that order.
                val message = fragment.getString(
                    R.string.item_dimensions_scan_successful,
                    state.heightDes,
                    state.lengthDes
                )
                ToastHelper.showSuccess(fragment.context, message, 100, duration = 1)
            }
        }
    }
}
