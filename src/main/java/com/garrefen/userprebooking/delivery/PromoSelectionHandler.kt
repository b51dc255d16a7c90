/*
 * Adapts the fragment's promo callback to a plain (Promo) -> Unit function.
 */
package com.garrefen.userprebooking.delivery

import com.garrefen.usercore.model.Promo

class PromoSelectionHandler(
    private val fragment: DeliveryHomeFragment,
) : Function1<Promo, Unit> {
    override fun invoke(promo: Promo) {
        fragment.onPromoSelected(promo)
    }
}
