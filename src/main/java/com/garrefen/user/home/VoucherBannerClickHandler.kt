/*
 * Routes a voucher banner click by id to either the ride action or the banner's service on the
 * home view model.
 */
package com.garrefen.user.home

import com.garrefen.usercore.model.VoucherBanner

internal class VoucherBannerClickHandler(private val fragment: DynamicHomeFragment) : (Int, Any?) -> Unit {
    fun onBannerAction(id: Int, data: Any?) {
        // Data of any other type is ignored, whatever the id.
        if (data !is VoucherBanner) return
        if (id == 16) {
            fragment.homeViewModel.openRideAction()
        } else {
            fragment.homeViewModel.openService(data)
        }
    }

    override fun invoke(id: Int, data: Any?) {
        onBannerAction(id, data)
    }
}
