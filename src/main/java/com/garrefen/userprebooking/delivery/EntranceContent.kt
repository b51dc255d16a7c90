/*
 * Composable wrapper that draws the subscription entrance widget for the current voucher banner.
 * Because banner.value is read during composition, the widget recomposes when the banner changes.
 */
package com.garrefen.userprebooking.delivery

import androidx.compose.runtime.Composable
import com.garrefen.usercore.model.VoucherBanner
import com.garrefen.userwidget.compose.widget.EntranceForSubscriptionWidget

class EntranceContent(
    private val banner: androidx.compose.runtime.State<VoucherBanner?>,
    private val fragment: DeliveryHomeFragment,
) {
    @Composable
    operator fun invoke() {
        // A null banner draws nothing.
        banner.value?.let {
            EntranceForSubscriptionWidget(
                voucherBanner = it,
                onClick = VoucherBannerClickHandler(fragment),
            )
        }
    }
}
