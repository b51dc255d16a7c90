/*
 * Called with the chosen RequestTier: stores it as the request's selected option, marks the
 * request unselected, then asks CreateOrderActivity to toggle the request at index.
 */
package com.garrefen.user.order.create

import com.garrefen.library.model.ServiceRequest
import com.garrefen.library.model.order.RequestTier

internal class OptionSelectHandler(
    private val request: ServiceRequest,
    private val activity: CreateOrderActivity,
    private val index: Int,
) : (RequestTier) -> Unit {
    override fun invoke(option: RequestTier) {
        request.selectedOption = option
        request.isSelected = false
        activity.toggleRequest(index)
    }
}
