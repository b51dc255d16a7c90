/*
 * Collects driver details, status flags, rating inputs and a one-hour time window from an order
 * under type code 9. extractFromOrder overwrites most fields on every call. rating changes only
 * when a Float is passed, and isSameDayDelivery only when the provider has a delivery type, so
 * both can carry over from an earlier order.
 */
package app.order.extract

import app.util.DateFormatUtils
import app.util.OrderHelper
import com.garrefen.library.model.Order
import java.util.Calendar

class OrderStatusInfo : OrderExtractor {
    var isVisible: Boolean = true
    var subtitle: String? = null
    var badgeCount: Int = 0

    private var isSameDayDelivery: Boolean = false
    private var startTimeStr: String? = ""
    private var endTimeStr: String? = ""

    private var serviceId: String? = null

    var status: String? = null
        private set

    var finished: Boolean = false
        private set

    var notRental: Boolean = true
        private set

    var driverName: String? = null
        private set

    private var driverId: String? = null

    var driverAvatar: String? = null
        private set

    var driverPlateNumber: String? = null
        private set

    var driverRatingNumber: Double = 0.0
        private set

    private var driverRatingByUser: Int = 0

    private var isPorIndicator: Boolean = false

    private var porInfo: String? = null

    var prIndicator: Boolean = false
        private set

    private var rating: Float = -1f

    private var showRatingTime: Boolean = false

    var isRated: Boolean = false
    /**
     * 72 * 60 * 60 = 259200, passed to allowShowRating during extraction; a change takes effect
     * only on the next extraction.
     */
    var ratingTimeLine: Long = 72 * 60 * 60

    override fun extractFromOrder(order: Order, additionalData: Any?) {
        driverName = order.driverName
        driverId = order.driverId
        driverAvatar = order.driverAvatar
        driverPlateNumber = order.driverPlateNumber
        driverRatingNumber = order.driverRatingNumber
        driverRatingByUser = order.driverRatingByUser
        // Any of the three end states marks the order finished; a null status does not.
        finished = order.status in listOf("FAILED", "COMPLETED", "CANCELLED")

        status = order.status

        isPorIndicator = order.shouldShowPRIndicator()

        porInfo = order.path?.firstOrNull()?.porInfo

        prIndicator = OrderHelper.hasCovidInfo(order)

        if (additionalData is Float) {
            rating = additionalData
        }
        showRatingTime = order.allowShowRating(ratingTimeLine)

        order.provider?.deliveryType?.let {
            // Matched case-insensitively, so sameday counts as well.
            isSameDayDelivery = it.equals("SAMEDAY", ignoreCase = true)
        }

        val orderAcceptTime = Calendar.getInstance()
        // acceptTime is scaled by 1000 into milliseconds. The window runs one hour from it in the
        // default time zone, so 09:30 gives 09:30 to 10:30 and 23:30 gives 23:30 to 00:30.
        orderAcceptTime.timeInMillis = order.acceptTime.times(1000).toLong()
        startTimeStr = DateFormatUtils.formatDate(orderAcceptTime.timeInMillis, "HH:mm")
        orderAcceptTime.add(Calendar.HOUR_OF_DAY, 1)
        endTimeStr = DateFormatUtils.formatDate(orderAcceptTime.timeInMillis, "HH:mm")

        serviceId = order.serviceId

        notRental = !order.isRental
    }

    override fun getType(): Int {
        return 9
    }
}
