/*
 * Request body for cancelling an order, carrying the order id, a comment and an optional cancel
 * code under Gson names, with equality over all three values.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class CancelOrderBody(
    @SerializedName("order_id") private val orderId: String,
    @SerializedName("comment") private val comment: String,
    @SerializedName("cancel_code") private val cancelCode: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancelOrderBody) return false

        if (orderId != other.orderId) return false
        if (comment != other.comment) return false
        if (cancelCode != other.cancelCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + comment.hashCode()
        // A null cancel code adds 0, so bodies differing only in null versus absent code hash the
        // same.
        result = 31 * result + (cancelCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CancelOrderBody(" +
            "orderId=$orderId, " +
            "comment=$comment, " +
            "cancelCode=$cancelCode)"
    }
}
