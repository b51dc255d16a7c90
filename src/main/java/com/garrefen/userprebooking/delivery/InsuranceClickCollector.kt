/*
 * Logs an insurance purchase click with the insurance fee from the current order value, then
 * cancels the scope it was given, so the collection ends after the first value that yields a fee.
 */
package com.garrefen.userprebooking.delivery

import app.analytics.AnalyticsManager
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.usercore.model.analytics.InsuranceAttribute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import app.state.UiState

internal class InsuranceClickCollector(private val scope: CoroutineScope) :
    FlowCollector<UiState.Success<NewOrderInfo>> {
    override suspend fun emit(value: UiState.Success<NewOrderInfo>) {
        onInsuranceInfo(value)
    }

    private suspend fun onInsuranceInfo(value: UiState.Success<NewOrderInfo>) {
        // The fee is the baseAmount of the first fee request whose category matches the service's
        // insuranceRequest and whose baseAmount is above zero: matching requests of 0 and 1500
        // give 1500. If any part is missing or nothing matches, it returns without logging or
        // cancelling, so later values are still checked.
        val amount = value.data.currentService?.insuranceRequest?.let { insurance ->
            value.data.currentFee?.requests?.firstOrNull { req ->
                req.category == insurance.category && req.baseAmount > 0
            }
        }?.baseAmount ?: return

        AnalyticsManager.logActionWithAttribute(
            "order_details", "buy_insurance_click", InsuranceAttribute(
                "order_details", insuranceFee = amount
            )
        )
        // Cancelling this context's job ends the surrounding collection once this value has been
        // handled.
        scope.coroutineContext.cancel()
    }
}
