/*
 * Sealed set of fare-alert states; BookError and EstimateFeeError carry an optional cause, message
 * or code.
 */
package app.booking.viewmodel

sealed class FareAlertState {
    data object Initial : FareAlertState()
    data object ServiceError : FareAlertState()
    data class BookError(val error: Throwable? = null) : FareAlertState()
    data class EstimateFeeError(val msg: String? = null, val code: String? = null) :
        FareAlertState()
}
