/*
 * Decides whether the order screen needs feature banners before its UI is updated.
 */
package com.garrefen.userpostbooking.v2

internal class ShowAdsBannerAction (private val orderDetailPresenter: OrderDetailPresenter) : () -> Unit {
    override fun invoke() {
        // A null order counts as not allowing banners.
        val isShowBannerAds = orderDetailPresenter.order?.allowAdsBanner() ?: false
        if (isShowBannerAds) {
            // Banners are requested only while the presenter holds none. Otherwise, or when ads
            // are not allowed, the order UI is updated at once.
            if (orderDetailPresenter.subscriptionBanners.isNullOrEmpty()) {
                orderDetailPresenter.loadFeatureBanners(orderDetailPresenter.order?.serviceId)
            } else {
                orderDetailPresenter.callUpdateOrderUi()
            }
        } else {
            orderDetailPresenter.callUpdateOrderUi()
        }
    }

}
