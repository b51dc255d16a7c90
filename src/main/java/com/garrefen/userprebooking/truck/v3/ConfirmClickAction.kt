/*
 * Click handler that calls submitAndClose() on the given TruckLoadingFragment.
 */
package com.garrefen.userprebooking.truck.v3

internal class ConfirmClickAction(
    private val viewModel: TruckLoadingFragment
) : () -> Unit {
    override fun invoke() {
        viewModel.submitAndClose()
    }
}
