/*
 * Passes the presenter's current parts list and the given order to the view, which renders the
 * order as parts.
 */
package com.garrefen.userpostbooking.v2

import com.garrefen.library.model.Order

internal class DivideToPartsCoroutine (private val orderDetailPresenter: OrderDetailPresenter,
                                       private val order: Order) {
    fun run() {
        orderDetailPresenter.orderDetailView.showOrderParts(orderDetailPresenter.parts,order)
    }
}
