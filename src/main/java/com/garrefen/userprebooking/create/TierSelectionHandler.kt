/*
 * Handles a tier picked in a dialog by assigning it directly to selectedTier, clearing selected,
 * and then asking the activity to toggle the request at index.
 */
package com.garrefen.userprebooking.create

import com.garrefen.library.model.order.RequestTier
import app.api.model.ServiceRequest

/**
 * Tier Selection Handler
 */
internal class TierSelectionHandler(
    private val serviceRequest: ServiceRequest,
    private val activity: CreateOrderActivity,
    private val index: Int,
) : (RequestTier) -> Unit {

    override operator fun invoke(tier: RequestTier) {
        serviceRequest.selectedTier = tier
        serviceRequest.selected = false
        CreateOrderActivity.toggleRequestFromDialog(activity, index)
    }
}
