/*
 * Gson request body carrying a withdrawal amount, its type and the chosen withdrawal option.
 */
package com.garrefen.library.model.user

import com.google.gson.annotations.SerializedName

data class WithdrawalRequest(
    @SerializedName("amount")
    val amount: Int,

    @SerializedName("type")
    val type: String?,

    @SerializedName("withdrawal_option")
    val withdrawalOption: String?,
)
