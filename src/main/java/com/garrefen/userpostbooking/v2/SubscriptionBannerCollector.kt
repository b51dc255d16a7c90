/*
 * Stores received banners on the presenter, refreshes on the main thread, then re-splits the
 * order.
 */
package com.garrefen.userpostbooking.v2

import com.garrefen.usercore.model.VoucherBanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SubscriptionBannerCollector(presenter: OrderDetailPresenter, it: List<VoucherBanner>?, onRefreshed: () -> Unit) {
    presenter.voucherBanners = it
    withContext(Dispatchers.Main) {
        onRefreshed()
    }

    // The callback still runs while loading, and only the re-split is skipped.
    if (presenter.isLoading()) return

    if (!it.isNullOrEmpty()) {
        presenter.divideToPartsAndUpdateStatic(presenter.order)
    }
}
