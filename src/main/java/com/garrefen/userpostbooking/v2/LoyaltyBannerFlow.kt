/*
 * Re-emits each upstream voucher banner list filtered by the banner checks, one output per input,
 * and a null list stays null.
 */
package com.garrefen.userpostbooking.v2

import com.garrefen.usercore.model.VoucherBanner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoyaltyBannerFlow(private val upstream: Flow<List<VoucherBanner>?>) : Flow<List<VoucherBanner>?> {

    override suspend fun collect(collector: FlowCollector<List<VoucherBanner>?>) {
        // A null enable counts as disabled.
        upstream.collect { banners ->
            collector.emit(
                banners?.filter { banner -> banner.enable == true && banner.isDeviceTypeAndroid() && banner.isLoyalty() }
            )
        }
    }

}
