/*
 * Request body that bundles an image, an order id, optional item strings and a token.
 */
package com.garrefen.library.model.supplier

data class ItemDescriptionRequest(
    val image: String = "",
    val orderId: String = "",
    val items: List<String>?,
    val token: String = ""
)
