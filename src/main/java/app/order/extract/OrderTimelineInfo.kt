/*
 * Tracks an order's status, sub-status, template name, cancellation source and timeline entries
 * under type code 47. Constructor values seed the read-only properties, and each extractFromOrder
 * call replaces all of them, including the timeline built by OrderHelper.
 */
package app.order.extract

import app.util.OrderHelper
import com.garrefen.library.model.Order

class OrderTimelineInfo(
    // --- Core Data ---
    private var timeframes: List<OrderExtractor>? = null,

    needPayNow: Boolean = false,
    isShowProcessing: Boolean = false,
    status: String? = null,
    subStatus: String? = null,
    tplName: String? = null,
    inProcessFailed: Boolean = false,
    cancelledBy: String? = null,
) : OrderExtractor {

    var needPayNow: Boolean = needPayNow
        private set
    var isShowProcessing: Boolean = isShowProcessing
        private set
    var status: String? = status
        private set
    var subStatus: String? = subStatus
        private set
    var tplName: String? = tplName
        private set
    var inProcessFailed: Boolean = inProcessFailed
        private set
    var cancelledBy: String? = cancelledBy
        private set

    override fun extractFromOrder(order: Order?, additionalData: Any?) {
        status = order?.status
        subStatus = order?.subStatus
        tplName = order?.tplName
        cancelledBy = order?.cancelBy
        // Looks only at the second stop; a path with fewer than two stops, or a null path, gives
        // false.
        inProcessFailed = order?.path?.getOrNull(1)?.status == "FAILED"
        timeframes = OrderHelper.buildTimeline(order)

        // A null order makes both flags false, since null never equals these strings.
        needPayNow = "PAYING" == order?.status
        isShowProcessing = "CONFIRMING" == order?.status || "ASSIGNING" == order?.status
    }

    override fun getType(): Int {
        return 47
    }
}
