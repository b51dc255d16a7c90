/*
 * After an optional delay, collects only the successful order-info states from the fragment's view
 * model and passes each one to OrderInfoCollector. Loading and error states are skipped.
 */
package com.garrefen.userprebooking.delivery

import app.state.UiState
import com.garrefen.library.model.NewOrderInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance

class BindEventLoadCoroutine(
    private val delayMillis: Long?,
    private val fragment: DeliveryHomeFragment,
) {
    suspend fun run(scope: CoroutineScope) {
        // A null delay starts collecting at once.
        if (delayMillis != null) delay(delayMillis)
        fragment.newOrderViewModel.newOrderInfoState.filterIsInstance<UiState.Success<NewOrderInfo>>()
            .collect(OrderInfoCollector(fragment))
    }
}
