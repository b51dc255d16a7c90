/*
 * Mutable payment request; every field defaults to zero or an empty string.
 */
package com.garrefen.library.model.supplier

data class LendingPayRequest(
    var amount: Int = 0,
    var item_id: String = "",
    var payment_provider: String = "",
    var description: String = "",
)
