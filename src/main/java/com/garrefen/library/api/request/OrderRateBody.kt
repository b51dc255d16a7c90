/*
 * Carries an order rating, where only rating is a required non-null integer.
 */
package com.garrefen.library.api.request

import androidx.annotation.Keep

@Keep
data class OrderRateBody(
    val ratedBy: String?,
    val userId: String? = null,
    val rating: Int,
    val comment: String? = null,
    val badgeList: List<String>? = null,
)
