/*
 * Closed set of events for subscription detail and purchase: navigation, a payment request, its
 * success or failure, and the stages of cancelling auto-renewal. Because it is sealed, a when over
 * it can be exhaustive without an else branch.
 */
package app.subscription

import com.garrefen.usercore.api.response.SubscriptionDetails
import com.garrefen.usercore.api.response.SubscriptionPlan

sealed interface SubscriptionDetailEvent {
    data object GoToMySubscriptionList : SubscriptionDetailEvent

    /**
     * Carries what is needed to charge for a plan, with price passed separately from selectedPlan.
     */
    data class PayForSubscriptionPlan(
        val price: Double,
        val subscriptionDetails: SubscriptionDetails,
        val selectedPlan: SubscriptionPlan,
        val userId: String,
        val time: Long
    ) : SubscriptionDetailEvent

    data class PaymentSuccess(
        val errorMessage: String,
        val paymentMethod: String,
        val subscription: SubscriptionDetails,
        val plan: SubscriptionPlan
    ) : SubscriptionDetailEvent

    data class PaymentError(
        val errorMessage: String,
        val paymentMethod: String,
        val subscription: SubscriptionDetails,
        val plan: SubscriptionPlan
    ) : SubscriptionDetailEvent

    data object CancelAutoReNewSuccess : SubscriptionDetailEvent
    /**
     * exception is nullable, so this error can arrive without a cause.
     */
    data class CancelAutoReNewError(val exception: Throwable?) : SubscriptionDetailEvent
    data object CancelAutoReNewInProgress : SubscriptionDetailEvent
    data object GoToMySubscriptionDetailAfterPurchase : SubscriptionDetailEvent
}
