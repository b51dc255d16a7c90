/*
 * Feeds a successful package-size state into the fragment's adapter, with the view model's current
 * package size; other states are ignored.
 */
package com.garrefen.userprebooking.delivery

import app.state.UiState
import com.garrefen.library.api.response.PackageSizeDefinition

internal suspend fun PackageSizeLoader(
    state: UiState<*>,
    fragment: EstimateFeeFragment
) {

    if (state is UiState.Success<*>) {
        val data = state.data as List<PackageSizeDefinition>
        fragment.adapter.submitData(data, fragment.viewModel.packageSize)
    }
}
