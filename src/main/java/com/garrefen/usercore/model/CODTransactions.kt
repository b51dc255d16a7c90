/*
 * Parcelable Gson model that pairs the total_amount value with an optional list of transactions
 * read from data.
 */
package com.garrefen.usercore.model

import android.os.Parcelable
import com.garrefen.library.model.Transaction
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CODTransactions(
    @SerializedName("total_amount")
    val totalCOD: Double,
    @SerializedName("data")
    val list: ArrayList<Transaction>?
) : Parcelable
