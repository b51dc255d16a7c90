/*
 * Request body confirming that an order was paid, giving the payment method and optional image
 * URLs, with equality over all fields.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class ConfirmPaidRequest(
    @SerializedName("order_id") private val orderId: String,
    @SerializedName("payment_method") private val paymentMethod: String,
    @SerializedName("image_urls") private val imageUrls: List<String>?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmPaidRequest) return false

        if (orderId != other.orderId) return false
        if (paymentMethod != other.paymentMethod) return false
        // List equality compares elements in order, so the same URLs in another order are unequal.
        if (imageUrls != other.imageUrls) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + paymentMethod.hashCode()
        result = 31 * result + (imageUrls?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConfirmPaidRequest(" +
            "orderId=$orderId, " +
            "paymentMethod=$paymentMethod, " +
            "imageUrls=$imageUrls)"
    }
}
