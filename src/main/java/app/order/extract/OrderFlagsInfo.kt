/*
 * Derives boolean flags about an order's delivery, return, vehicle and reporting state under type
 * code 30. extractFromOrder overwrites the flags it reads from the order, but isFromHistory and
 * isDisableButton are set directly by callers. isActive combines the stored flags, so it should
 * run after extraction and after isFromHistory is set.
 */
package app.order.extract

import app.extensions.orFalse
import com.garrefen.library.model.Order

class OrderFlagsInfo : OrderExtractor {
    // --- Identity & State ---
    var status: String? = null
        private set
    var rideOrRental: Boolean = false
        private set

    // --- Delivery & Logistics Flags ---
    var isReturnNeeded: Boolean = false
        private set
    var isEvBikeEligible: Boolean = false
        private set
    var isPerformanceRestricted: Boolean = false
        private set
    var isHomeBased: Boolean = false
        private set

    // --- History & Booking Flags ---
    var isBorderlessDelivery: Boolean = false
        private set
    var isFromHistory: Boolean = true
    var canReport: Boolean = false
        private set

    // --- UI State Flags ---
    var isDisableButton: Boolean = true

    override fun extractFromOrder(order: Order?, additionalData: Any?) {
        // Core state
        status = order?.status
        isBorderlessDelivery = order?.isNationWide.orFalse()
        // True when the supplier id is non-empty; a null id counts as empty.
        isHomeBased = order?.supplierId.orEmpty().isNotEmpty()
        rideOrRental = order?.isRide.orFalse() || order?.isRental.orFalse()

        canReport = order?.enableReport().orFalse()

        // Return logic (Retrieve from first path point)
        val firstPathPoint = order?.path?.getOrNull(0)
        // A return is needed for a returning-document order, or when the PR indicator applies and
        // the first stop's porInfo is null or blank.
        isReturnNeeded = order?.isReturningDoc() == true ||
                (order?.shouldShowPRIndicator() == true && firstPathPoint?.porInfo.isNullOrBlank())

        // EV Bike eligibility
        val allowedVehicles = order?.allowedVehicles
        // Needs EV-BIKE among the allowed vehicles plus status IN PROCESS or COMPLETED, or
        // CANCELLED with a non-empty supplier id; e.g. a CANCELLED order without a supplier id
        // gives false.
        isEvBikeEligible = allowedVehicles?.contains("EV-BIKE") == true &&
                (status == "IN PROCESS" || status == "COMPLETED" ||
                        (status == "CANCELLED" && order?.supplierId?.isNotEmpty() == true))

        // Performance Restrictions (No uniform/EV)
        val reportDriverPerformance = order?.reportDriverPerformance
        isPerformanceRestricted = reportDriverPerformance?.contains("no_uniform") == true ||
                reportDriverPerformance?.contains("no_EV") == true
    }

    fun isActive(): Boolean {
        // A pending return overrides every other flag and makes the order inactive.
        if (isReturnNeeded) return false

        // E.g. an ACCEPTED delivery from history that is not borderless, not a ride or rental and
        // needs no return gives true.
        return !isBorderlessDelivery &&
                isFromHistory &&
                !rideOrRental &&
                (status == "IN PROCESS" ||
                        (status == "COMPLETED" && !isBorderlessDelivery) ||
                        status == "ACCEPTED" ||
                        (status == "IDLE" && isBorderlessDelivery))
    }

    override fun getType(): Int {
        return 30
    }
}
