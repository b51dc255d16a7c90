/*
 * Immutable snapshot of one owned subscription: it starts as loading, and both DTOs and the error
 * stay null until replaced through copy.
 */
package app.subscription

import com.garrefen.usercore.api.response.MySubscriptionDTO
import com.garrefen.usercore.api.response.MySubscriptionDetailDTO

data class MySubscriptionDetailState(
    val isLoading: Boolean = true,
    val mySubscription: MySubscriptionDTO? = null,
    val mySubscriptionDetail: MySubscriptionDetailDTO? = null,
    val exception: Throwable? = null,
)
