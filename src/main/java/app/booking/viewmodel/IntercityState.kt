/*
 * Holds the immutable state of an intercity order form and derives display text and submit
 * validity from it. Both price texts are read from the fee estimate, not from the separate
 * subtotalPrice and totalPrice fields. The dimension summary adds up each side across all package
 * sizes, weighted by quantity. Submitting needs a successful billable-weight status, valid sizes
 * and a package value below the insurance cap.
 */
package app.booking.viewmodel

import app.extensions.orZero
import app.util.NumberFormatter
import com.garrefen.library.model.InputObject
import com.garrefen.library.model.nationwide.IntercityOrderEstimateData
import com.garrefen.library.model.nationwide.NWPackageDetail
import com.garrefen.library.model.nationwide.PackageDimensionMinMax
import com.garrefen.library.model.nationwide.PackageSizeInfo
import com.garrefen.library.model.payment.Payment
import livedata.repository.Status

data class IntercityState(
    val photos: List<PhotoState> = emptyList(),
    val packageSizes: List<PackageSizeInfo> = listOf(PackageSizeInfo()),
    val packageDetail: NWPackageDetail = NWPackageDetail(),

    val distance: Double? = null,

    val subtotalPrice: Double? = null,
    val totalPrice: Double? = null,
    val totalVolumetricWeight: Double? = null,
    val totalBillableWeight: Double? = null,
    val fee: IntercityOrderEstimateData? = null,

    val promoCode: String? = null,
    val needSuggestPromo: Boolean = true,

    val note: InputObject? = null,
    val payment: Payment? = null,

    val error: String? = null,
    val totalBillableWeightStatus: Status? = null,
    val loading: Boolean = false,
) {
    /**
     * A missing fee or price falls back through orZero before formatting and gets the currency
     * prefix.
     */
    fun formatSubtotal(currency: String): String =
        currency + NumberFormatter.formatSmart(fee?.subtotalPrice?.toDouble().orZero())

    fun formatTotalPrice(currency: String): String =
        currency + NumberFormatter.formatSmart(fee?.totalPrice?.toDouble().orZero())

    fun getDimensionSummary(): String {
        // Each side is truncated to Int and multiplied by its quantity. For example, two boxes of
        // length 30 and one of length 40 give l = 100.
        val l = packageSizes.sumOf { it.length?.toInt()
            .orZero() * it.quantity.orZero() }
        val w = packageSizes.sumOf { it.width?.toInt().
        orZero() * it.quantity.orZero() }
        val h = packageSizes.sumOf { it.height?.toInt().
        orZero() * it.quantity.orZero() }

        return "${NumberFormatter.formatDecimals(totalBillableWeight)} (kg) | $l x $w x $h (cm)"
    }

    fun isValidForSubmit(packageDimensionMinMax: PackageDimensionMinMax): Boolean {
        val packageSizeValid = totalBillableWeightStatus == Status.SUCCESS
            && packageSizes.isNotEmpty()
            && packageSizes.all { it.isValid(packageDimensionMinMax) }
        // Elvis binds tighter than <, so a missing cap becomes Double.MAX_VALUE. A missing value
        // becomes Double.MIN_VALUE, the smallest positive double, so the check still passes.
        val packageValueValid = (packageDetail.value ?: Double.MIN_VALUE) < packageDetail.maxInsuranceItemValue
            ?: Double.MAX_VALUE
        return packageSizeValid && packageValueValid
    }
}
