/*
 * Handles each loading-state value by clearing two selection flags on the estimate view model and
 * then switching the fragment between its loading view and its normal binding.
 */
package com.garrefen.userprebooking.delivery

import kotlinx.coroutines.flow.FlowCollector
import app.state.UiState

internal class LoadingStateCollector(private val fragment: EstimateFeeFragment) :
    FlowCollector<UiState.Loading> {

    override suspend fun emit(value: UiState.Loading) {
        onLoadingState(value)
    }

    /**
     * Both flags are reset on every value, whether loading has started or stopped, before the UI
     * branch runs.
     */
    private suspend fun onLoadingState(state: UiState.Loading) {
        EstimateFeeFragment.getEstimateViewModel(fragment)
            .setCorporateSelected(false)
        EstimateFeeFragment.getEstimateViewModel(fragment)
            .setShopeePayLinked(false)
        // While loading, the loader shows and the fee is hidden; when loading ends the loader is
        // hidden and applyBinding reapplies the binding.
        if (state.isLoading) {
            fragment.showLoading(true)
            EstimateFeeFragment.getBinding(fragment).setShowFee(false)
        } else {
            fragment.hideLoading()
            EstimateFeeFragment.applyBinding(fragment, EstimateFeeFragment.getBinding(fragment))
        }
    }

}
