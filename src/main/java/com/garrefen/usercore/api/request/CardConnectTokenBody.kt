/*
 * Request body that sends a card type together with a return URL that has a default value.
 */
package com.garrefen.usercore.api.request

import com.google.gson.annotations.SerializedName

data class CardConnectTokenBody(
    @SerializedName("return_url")
    var returnUrl: String = "https://delivery.example",
    @SerializedName("card_type")
    var cardType: String
) {
    /**
     * Card type codes to pass as cardType.
     */
    companion object {
        const val TYPE_ATM = "01"
        const val TYPE_VISA_MASTER = "02"
    }
}
