/*
 * Callback for a picked tier: sets it as the request's selected tier, clears the selected flag and
 * pushes the request back to the fragment.
 */
package com.garrefen.userprebooking.truck.v3

import com.garrefen.library.model.order.RequestTier
import app.api.model.ServiceRequest

internal class TierSelectedHandler(
    private val order: ServiceRequest,
    private val nullableParam: TruckHomeFragment,
) : (RequestTier) -> Unit {
    override fun invoke(tier: RequestTier) = onTierSelected(tier)
    fun onTierSelected(tier: RequestTier) {
        order.selectedTier = tier
        order.selected = false
        // Runs after both field changes, so the fragment renders the updated request.
        nullableParam.applyRequestFrom(order)
    }
}
