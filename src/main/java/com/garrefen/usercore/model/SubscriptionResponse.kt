/*
 * Wraps a list of subscriptions, which defaults to empty when none is given.
 */
package com.garrefen.usercore.model

data class SubscriptionResponse(
    val data: List<Subscription> = listOf(),
)
