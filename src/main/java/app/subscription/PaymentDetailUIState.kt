/*
 * Immutable snapshot of a plan payment: its status, the chosen plan and its details, the payment
 * method, the resulting payment or error, and the transaction id.
 */
package app.subscription

import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.usercore.api.response.SubscriptionDetails
import com.garrefen.usercore.api.response.SubscriptionPlan
import subscription.screens.PaymentStatus

/**
 * time reads the clock when built with its default, and copy keeps the old value.
 */
data class PaymentDetailUIState(
    val status: PaymentStatus = PaymentStatus.Waiting,
    val plan: SubscriptionPlan? = null,
    val details: SubscriptionDetails? = null,
    val errorMessage: String? = null,
    val paymentMethod: PaymentMethod = PaymentMethod.BALANCE,
    val payment: Payment? = null,
    val time: Long = System.currentTimeMillis(),
    val transactionId: String? = null,
)
