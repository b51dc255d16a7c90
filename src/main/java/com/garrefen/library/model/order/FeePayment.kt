/*
 * Pairs a payment method's name and code, both optional and parcelable.
 */
package com.garrefen.library.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeePayment(
    val name: String? = null,
    val code: String? = null
) : Parcelable
