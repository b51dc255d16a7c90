package com.garrefen.userprebooking.delivery

import com.garrefen.library.model.NewOrderInfo
import kotlinx.coroutines.flow.FlowCollector
import app.state.UiState

class OrderInfoCollector(
    private val fragment: DeliveryHomeFragment,
) : FlowCollector<UiState.Success<NewOrderInfo>> {
    suspend fun handleNewOrder(value: UiState.Success<NewOrderInfo>) {
        fragment.refreshServiceSelection()
        // With no promos listed, the voucher banners are loaded again: those that came before the
        // order info were dropped (VoucherBannerCollector). The emitted value itself is never read.
        if (fragment.promoAdapter.itemCount == 0) {
            fragment.newOrderViewModel.loadVoucherBanners()
        }
        fragment.autoSearchAddress()
    }

    override suspend fun emit(value: UiState.Success<NewOrderInfo>) = handleNewOrder(value)
}
