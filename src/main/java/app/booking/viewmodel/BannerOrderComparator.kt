package app.booking.viewmodel

import com.garrefen.usercore.model.VoucherBanner

/** Orders voucher banners by their [VoucherBanner.order] value, ascending; a missing order counts as 0. */
class BannerOrderComparator : Comparator<VoucherBanner> {
    /**
     * Banners with no order tie with those ordered 0.
     */
    override fun compare(o1: VoucherBanner, o2: VoucherBanner): Int {
        return compareValues(o1.order ?: 0, o2.order ?: 0)
    }
}
