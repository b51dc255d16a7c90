/*
 * Order extractor that holds an optional list of voucher banners and reports a fixed type code.
 */
package com.garrefen.usercore.model

import com.garrefen.library.model.Order
import app.order.extract.OrderExtractor

class OrderDetailBannerPart : OrderExtractor {
    var banners: List<VoucherBanner>? = null

    override fun extractFromOrder(order: Order, paramT: Any?) {

    }

    override fun getType(): Int {
        return 42
    }
}
