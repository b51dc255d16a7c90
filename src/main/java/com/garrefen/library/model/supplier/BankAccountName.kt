/*
 * Holds the name Gson reads from account_name. It may be null.
 */
package com.garrefen.library.model.supplier

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BankAccountName(
    @SerializedName("account_name")
    val accountName: String?
)
