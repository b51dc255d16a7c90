/*
 * Immutable snapshot of a subscription's detail: it starts as loading, then holds the item, its
 * details, a selected plan or an error.
 */
package app.subscription

import com.garrefen.usercore.api.response.SubscriptionDTO
import com.garrefen.usercore.api.response.SubscriptionDetails
import com.garrefen.usercore.api.response.SubscriptionPlan

data class SubscriptionDetailState(
    val isLoading: Boolean = true,
    val subscriptionItem: SubscriptionDTO? = null,
    val detailSubscription: SubscriptionDetails? = null,
    val selectedPlan: SubscriptionPlan? = null,
    val exception: Throwable? = null,
)
