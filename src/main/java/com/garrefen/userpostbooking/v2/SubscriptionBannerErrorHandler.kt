/*
 * Replaces any banner flow error with a single empty list emission.
 */
package com.garrefen.userpostbooking.v2

import com.garrefen.usercore.model.VoucherBanner
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<VoucherBanner>>.SubscriptionBannerErrorHandler(error: Throwable) {
    emit(value = emptyList())
}
