/*
 * Sealed set of scan outcomes: two failure cases, one with an optional cause, and a dimension
 * success.
 */
package app.booking.viewmodel

sealed class ScanState {
    data class TruckPackageInfoError(val error: Throwable?) : ScanState()
    data object ScanItemDimensionError : ScanState()
    data class ScanItemDimensionSuccess protected constructor(
        var heightDes: String? = null,
        var lengthDes: String? = null,
    ) : ScanState()
}
