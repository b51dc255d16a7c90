/*
 * Reacts to each successful order-info value. When services exist, it refreshes the fee and then
 * either refreshes the order or, on the initial estimate, sets up and prepares a new one, and
 * finally applies the fee breakdown binding. Otherwise it applies the focused binding.
 */
package com.garrefen.userprebooking.delivery

import com.garrefen.library.model.NewOrderInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.state.UiState

internal class ServicesLoadedCollector(
    private val scope: CoroutineScope,
    private val fragment: EstimateFeeFragment
) : FlowCollector<UiState.Success<NewOrderInfo>> {

    override suspend fun emit(value: UiState.Success<NewOrderInfo>) {

        onServices(value)
    }

    private suspend fun onServices(value: UiState.Success<NewOrderInfo>) {
        // A null services list and an empty one both take the else branch.
        if (value.data.services?.isNotEmpty() == true) {
            EstimateFeeFragment.getEstimateViewModel(fragment).refreshFee()

            if (!EstimateFeeFragment.isInitialEstimate(fragment)) {
                EstimateFeeFragment.refreshOrder(fragment)
            } else {
                // On the initial estimate, the item value from the fragment's delivery arguments
                // reaches the view model before prepareOrder runs, and the route is unlocked only
                // after that.
                val d = fragment.deliveryArgs().deliveryTotalItemValue
                EstimateFeeFragment.getEstimateViewModel(fragment)
                    .setDeliveryTotalItemValue(d)
                fragment.prepareOrder()
                EstimateFeeFragment.setRouteLocked(fragment, false)
            }

            EstimateFeeFragment.applyFeeBreakdownBinding(fragment, EstimateFeeFragment.getBinding(fragment))
        } else {

            EstimateFeeFragment.applyFocusedBinding(fragment, EstimateFeeFragment.getBinding(fragment))

        }
    }
}
