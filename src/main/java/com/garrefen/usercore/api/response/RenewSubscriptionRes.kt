/*
 * Carries a single nullable status string, with no Parcelable support.
 */
package com.garrefen.usercore.api.response

data class RenewSubscriptionRes(
    val status: String?,
)
