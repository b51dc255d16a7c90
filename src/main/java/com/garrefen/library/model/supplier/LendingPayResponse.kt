/*
 * Payment response with a nested transaction result; Gson reads the log id property from the JSON
 * key payment_provider_log_id.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName

data class LendingPayResponse(
    var result: Result = Result(),
    var status: String = "",
    var data: String? = null,
    @SerializedName("payment_provider_log_id") var paymentProviderLogId: String? = null
) {
    data class Result(
        var transaction_id: String = ""
    )
}
