/*
 * Shows the action bar button only when the order is active and cannot be reported, and hides it
 * in every other case.
 */
package com.garrefen.userpostbooking.v2

import app.order.extract.OrderFlagsInfo

internal class AddActionPartCoroutine(private val orderDetailPresenter: OrderDetailPresenter,
                                      private val orderFlagsInfo: OrderFlagsInfo) {
    fun run() {
        orderDetailPresenter.orderDetailView.setActionBarButtonVisible(!orderFlagsInfo.canReport && orderFlagsInfo.isActive())
    }
}
