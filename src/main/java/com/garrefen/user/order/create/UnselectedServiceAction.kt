/*
 * Forwards a click on the request at index to CreateOrderActivity.onRequestClicked, but only while
 * that request is not already selected.
 */
package com.garrefen.user.order.create

import com.garrefen.library.model.ServiceRequest

internal class UnselectedServiceAction(
    private val request: ServiceRequest,
    private val activity: CreateOrderActivity,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        if (!request.isSelected) {
            activity.onRequestClicked(index)
        }
    }
}
