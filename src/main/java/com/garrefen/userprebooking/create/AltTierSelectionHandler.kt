/*
 * Handles a tier chosen in a dialog by passing it to setSelectedOption, clearing selected, and
 * then asking the activity to toggle the request at index.
 */
package com.garrefen.userprebooking.create

import com.garrefen.library.model.order.RequestTier
import app.api.model.ServiceRequest

/**
 * Alternative Tier Selection Handler
 */
internal class AltTierSelectionHandler(
    private val serviceRequest: ServiceRequest,
    private val activity: CreateOrderActivity,
    private val index: Int,
) : (RequestTier) -> Unit {

    override operator fun invoke(tier: RequestTier) {
        serviceRequest.setSelectedOption(tier)
        // selected is reset before toggleRequestFromDialog runs, so that call sees this request as
        // unselected.
        serviceRequest.selected = false
        CreateOrderActivity.toggleRequestFromDialog(activity, index)
    }
}
