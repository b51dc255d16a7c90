package com.garrefen.userprebooking.delivery

import com.garrefen.library.model.NewOrderInfo
import kotlinx.coroutines.flow.FlowCollector
import app.state.UiState

class OrderInfoCollector(
    private val fragment: DeliveryHomeFragment,
) : FlowCollector<UiState.Success<NewOrderInfo>> {
    suspend fun handleNewOrder(value: UiState.Success<NewOrderInfo>) {
        fragment.refreshServiceSelection()
        // The create form opens only when no promos are listed. The emitted value itself is never
        // read.
        if (fragment.promoAdapter.itemCount == 0) {
            fragment.openCreateForm()
        }
        fragment.autoSearchAddress()
    }

    override suspend fun emit(value: UiState.Success<NewOrderInfo>) = handleNewOrder(value)
}
