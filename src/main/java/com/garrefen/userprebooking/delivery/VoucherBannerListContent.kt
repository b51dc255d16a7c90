/*
 * Draws a single banner, the first non-loyalty entry in the list, with its title, button,
 * background and deep-link tap action.
 */
package com.garrefen.userprebooking.delivery

import androidx.compose.runtime.Composable
import com.garrefen.usercore.model.TruckHomeBannerModel
import com.garrefen.usercore.model.VoucherBanner
import app.prebooking.truck.TruckHomeBannerWidget

class VoucherBannerListContent(
    private val list: List<VoucherBanner>?,
    private val fragment: DeliveryHomeFragment,
) {
    @Composable
    operator fun invoke() {
        // A null list, or one holding only loyalty banners, draws nothing; for example, [loyalty,
        // A, B] shows A.
        val banner = list?.firstOrNull { !it.isLoyalty() } ?: return
        TruckHomeBannerWidget(
            TruckHomeBannerModel(
                banner.getTitle(),
                banner.getButton(),
                banner.backgroundUrl,
                banner.deepLink
            ),
            VoucherBannerDeepLinkAction(banner, fragment),
        )
    }
}
