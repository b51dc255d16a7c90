/*
 * Shows TruckTierBottomSheet for the tier at index in viewModel's childFragmentManager after an
 * optional delay, then cancels coroutineScope.
 */
package com.garrefen.userprebooking.truck.v3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal class TierListSheetCoroutine(
    private val delayTime: Long?,
    private val coroutineScope: CoroutineScope,
    private val viewModel: TruckLoadingFragment,
    private val truckTierList: List<Any>,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null delayTime shows the sheet at once. Because delay is cancellable, cancelling the
        // scope first means the sheet is never shown.
        delayTime?.let { delay(it) }
        TruckTierBottomSheet.newInstance(
            truckTierList,
            viewModel.truckViewModel.getSelected(index),
            index,
            viewModel.truckViewModel.getTotal()
        ).show(viewModel.childFragmentManager, "TruckTierBottomSheet")
        coroutineScope.cancel()
    }
}
