/*
 * Copies one driver's details from an Order into readable properties, picking the driver by the
 * index passed as the extract parameter, along with the order's driver counts, status and
 * currency. extractFromOrder must run before updateRatingAllowed, because the rating check reads
 * the user rating, supplier status and index that it stored. When the order has no driver at that
 * index, the driver fields keep their previous values, so a reused instance can still show an
 * earlier driver.
 */
package app.order.extract2

import com.garrefen.library.model.Order
import com.garrefen.library.model.order.RentalSupplier
import app.order.extract.OrderExtractor
import kotlin.collections.getOrNull

/**
 * Extended order extractor for driver info (type 9).
 */
class DriverInfoExtractor : OrderExtractor {

    var driverName: String? = null
        private set
    var supplierId: String? = null
        private set
    var supplierAvatar: String? = null
        private set
    var plateNumber: String? = null
        private set
    var checkInTime: Long? = null
        private set
    var checkOutTime: Long? = null
        private set
    private var createTime: Long? = null
    var rating: Double = 0.0
        private set
    var pendingDriverCount: Int = 0
    var foundDriverCount: Int? = null
        private set
    var needDriverCount: Int? = null
        private set
    var ratingAllowed: Boolean = false
        private set
    var driverIndex: Int = 0
        private set
    var status: String? = null
        private set
    private var supplierStatus: String? = null
    var ratingShown: Boolean = false
    private var ratingByUser: Int = 0
    var totalPay: Double? = null
        private set
    var currency: String? = null
        private set

    override fun getType(): Int = 9

    override fun extractFromOrder(order: Order?, param: Any?) {
        // param must be an Int; a null or any other type throws here before anything is read.
        driverIndex = param as Int

        foundDriverCount = order?.foundNumberOfDrivers()

        val rentalSupplier: RentalSupplier? = order?.foundDrivers()?.getOrNull(driverIndex)
        rentalSupplier?.let {
            driverName = it.name
            supplierId = it.supplierId
            supplierAvatar = it.supplierAvatar
            plateNumber = it.plateNumber
            checkInTime = it.checkInTime?.toLong()
            checkOutTime = it.checkOutTime?.toLong()
            rating = it.rating
            createTime = it.createTime
            ratingByUser = it.ratingByUser ?: 0
            supplierStatus = it.status
            totalPay = it.totalPay
        }

        // Falls back to the found count when the order gives no needed count, so null needed with
        // 2 found yields 2; a null order leaves both null.
        needDriverCount = order?.numberOfNeedDrivers() ?: foundDriverCount
        status = order?.status
        currency = order?.currency
    }

    fun updateRatingAllowed(order: Order, expiredTimeForRating: Long) {
        // True only when the user has not rated (a null rating was stored as 0), the driver's
        // status is COMPLETED and the driver still found at driverIndex allows rating within
        // expiredTimeForRating; a missing driver gives false.
        ratingAllowed = ratingByUser == 0 &&
                supplierStatus == "COMPLETED" &&
                order.foundDrivers().getOrNull(driverIndex)?.allowShowRating(expiredTimeForRating) ?: false
    }
}
