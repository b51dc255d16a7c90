package com.garrefen.userprebooking.delivery

import app.api.model.ServiceRequest
import com.garrefen.library.model.order.RequestTier

/**
 * Applies the chosen tier to the request, clears its selection flag and
 * hands the request back to the fragment.
 */
class TierSelectionHandler(
    private val serviceRequest: ServiceRequest,
    private val fragment: EstimateFeeFragment
) : (RequestTier) -> Unit {

    override fun invoke(tier: RequestTier) {
        // The tier is set and the flag cleared before the fragment receives the request.
        serviceRequest.setSelectedTier(tier)
        serviceRequest.isSelected = false
        fragment.handleRequestAdded(serviceRequest)
    }
}
