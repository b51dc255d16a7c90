/*
 * Gson request body for paying an order. Its private fields are read only through serialization.
 * amount defaults to 0, and returnUrl keeps its default unless the caller passes another value,
 * null included.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class PayOrderBody(
    @SerializedName("method_id")
    private val methodId: String,
    @SerializedName("method_type")
    private val methodType: String,
    @SerializedName("order_id")
    private val orderId: String,
    @SerializedName("amount")
    private val amount: Int = 0,
    @SerializedName("phone_number")
    private val phoneNumber: String? = null,
    @SerializedName("data")
    private val data: String? = null,
    @SerializedName("return_url")
    private val returnUrl: String? = "https://delivery.example"
)
