/*
 * Composable slot that renders viewModel's TruckLoadingScreen() when invoked.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.compose.runtime.Composable

internal class TruckContentSlot(
    private val viewModel: TruckLoadingFragment
) {
    @Composable
    operator fun invoke() {
        viewModel.TruckLoadingScreen()
    }
}
