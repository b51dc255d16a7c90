/*
 * Request body for paying an order; Gson renames two fields, while token and payer keep their own
 * names.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName

data class CODPaymentRequest(
  @SerializedName("payment_provider")
  val codPaymentMethod: String,
  @SerializedName("order_id")
  val orderId: String,
  val token: String,
  val payer: String
)
