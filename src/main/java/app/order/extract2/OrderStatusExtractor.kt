/*
 * Reads an active order's status, first-stop info, driver counts, and cancel and rating flags into
 * private fields that the getters expose. extractFromOrder needs a non-null order and a Long param
 * holding the rating expiry time.
 */
package app.order.extract2

import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import app.order.extract.OrderExtractor
import kotlin.collections.getOrNull

/**
 * Extended order extractor for active order status (type 12).
 */
class OrderStatusExtractor : OrderExtractor {

    private var status: String? = null
    private var sameDayService: Boolean = false
    private var ratio: Float = -1.0f
    private var prIndicatorShown: Boolean = false
    private var prChecked: Boolean = false
    private var ratingAllowed: Boolean = false
    private var cancelByUser: Boolean = false
    private var porInfo: String? = null
    private var foundDriverCount: Int = 0
    private var needDriverCount: Int = 0

    fun isRatingAllowed(): Boolean = ratingAllowed

    fun isCancelByUser(): Boolean = cancelByUser

    fun getPorInfo(): String? = porInfo

    fun getNeedDriverCount(): Int = needDriverCount

    fun getFoundDriverCount(): Int = foundDriverCount

    fun getStatus(): String? = status

    fun isPrChecked(): Boolean = prChecked

    override fun getType(): Int = 12

    override fun extractFromOrder(order: Order?, param: Any?) {
        // A null order throws here.
        val o = order!!
        status = o.status
        val expiredTimeForRating = param as Long

        val path: List<RouteStop>? = o.path
        porInfo = path?.getOrNull(0)?.porInfo

        // The indicator shows only when the order asks for it and the first stop's porInfo is null
        // or empty.
        prIndicatorShown = o.shouldShowPRIndicator() && porInfo.isNullOrEmpty()
        // Rating is allowed only while no indicator is shown, the user has not rated (ratingByUser
        // 0 or less) and the order permits rating for the given expiry time.
        ratingAllowed = if (!prIndicatorShown && o.ratingByUser <= 0 && o.allowShowRating(expiredTimeForRating)) {
            true
        } else {
            false
        }
        val provider: ServiceProvider? = o.provider
        sameDayService = provider?.isSameDayService() ?: false
        cancelByUser = o.isCancelByUser
        foundDriverCount = o.foundNumberOfDrivers()
        needDriverCount = o.numberOfNeedDrivers()
    }
}
