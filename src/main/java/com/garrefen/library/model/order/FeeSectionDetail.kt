/*
 * Groups fee lines under a name with a total and a payment method. Every field is nullable, and
 * the whole object is parcelable.
 */
package com.garrefen.library.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeeSectionDetail(
    val groupName: String? = null,
    val totalFee: Double? = null,
    val paymentMethod: FeePayment? = null,
    val feeBreakdown: List<FeeBreakdown>? = null
) : Parcelable
