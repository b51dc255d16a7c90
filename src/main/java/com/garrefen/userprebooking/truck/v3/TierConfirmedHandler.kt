/*
 * Callback for a confirmed tier: stores it as the request's selected option, clears the selected
 * flag and reapplies the request to the fragment.
 */
package com.garrefen.userprebooking.truck.v3

import com.garrefen.library.model.order.RequestTier
import app.api.model.ServiceRequest

internal class TierConfirmedHandler(
    private val order: ServiceRequest,
    private val nullableParam: TruckHomeFragment,
) : (RequestTier) -> Unit {
    override fun invoke(tier: RequestTier) = onTierConfirmed(tier)
    fun onTierConfirmed(tier: RequestTier) {
        order.setSelectedOption(tier)
        order.selected = false
        // Called last, so the fragment sees both updated fields.
        nullableParam.applyRequestFrom(order)
    }
}
