/*
 * Collects voucher banner lists and renders them into the fragment's top ComposeView, replacing
 * the earlier content on each emission.
 */
package com.garrefen.userprebooking.delivery

import com.garrefen.usercore.model.VoucherBanner
import kotlinx.coroutines.flow.FlowCollector

class VoucherBannerCollector(
    private val fragment: DeliveryHomeFragment,
) : FlowCollector<List<VoucherBanner>?> {
    suspend fun showVoucherBanners(list: List<VoucherBanner>?) {
        // Lists that arrive before the view model reports loaded are dropped, not queued.
        if (fragment.newOrderViewModel.isLoaded().not()) {
            return
        }
        fragment.binding.composeTop.setContent { VoucherBannerListContent(list, fragment)() }
    }

    override suspend fun emit(value: List<VoucherBanner>?) = showVoucherBanners(value)
}
