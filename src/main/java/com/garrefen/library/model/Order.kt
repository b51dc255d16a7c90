/*
 * Models an order received from JSON through Gson's SerializedName keys and passed between Android
 * components as a Parcelable. Raw fields hold the server's values. Derived getters such as
 * surcharge, VATFee, discount and request_fee choose between a positive alternative value and a
 * private stored one. Status and sub-status strings, compared against the companion constants,
 * drive the predicates that decide what an order allows. Most of those predicates read the route
 * in path, where index 0 is handled as the pickup stop and later stops as drop-offs. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, and CREATOR calls
 * that constructor.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import app.api.model.ServiceRequest
import com.garrefen.library.BaseApplication
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.model.order.OrderSpecialActions
import com.garrefen.library.model.order.ReimbursementData
import com.garrefen.library.model.order.RentalSupplier
import com.garrefen.library.model.order.SupplierPriceDetails
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.library.model.store.StoreItem
import com.garrefen.library.model.store.TempItem
import com.garrefen.library.model.supplier.OrderPoint
import com.google.gson.annotations.SerializedName
import app.extensions.orEmpty
import app.extensions.orFalse
import app.util.AppUtil
import app.util.Logger
import app.util.NumberFormatter
import app.util.OrderHelper
import app.util.TextHelper
import java.util.ArrayList
import java.util.Currency
import java.util.Locale

/**
 * The class is open so it can be extended. The no-argument primary constructor gives an empty
 * order whose fields take the defaults declared below, and Gson can use it before it fills in the
 * fields.
 */
open class Order() : Parcelable {
    /**
     * These fee and time fields are nullable so a JSON null can arrive. writeToParcel stores a
     * null as 0.0 (or 0f), so after a parcel round trip they come back as zero rather than null.
     */
    @SerializedName("premium_service_fee")
    var premiumServiceFee: Double? = 0.0

    @SerializedName("surge_value")
    var surgeValue: Double? = 0.0

    @SerializedName("check_in_time")
    var checkInTime: Double? = 0.0

    @SerializedName("hours_of_rental")
    var hoursOfRental: Float? = 0f

    @SerializedName("supplier_hour_price")
    var hourPrice: Double? = 0.0

    @SerializedName("hour_fee")
    var hourFee: Double? = 0.0

    @SerializedName("aura_earned")
    var auraEarned: Double? = 0.0

    /**
     * Has no SerializedName, so Gson maps it under its own field name.
     */
    var tplName: String? = null

    @SerializedName("expected_delivery_time")
    var expectedDeliveryTime: EstimateArrivalTimeOrder? = null

    /**
     * Rebuilds an order by reading every value in the same sequence writeToParcel wrote it.
     * Adding, removing or moving a read here without the matching change there shifts every later
     * value. distance is reset to -1.0 first and is then overwritten by its parceled value further
     * down.
     */
    protected constructor(parcel: Parcel) : this() {
        distance = -1.0
        tplName = parcel.readString()
        try {
            expectedDeliveryTime = parcel.readParcelable(
                EstimateArrivalTimeOrder::class.java.classLoader
            )
        } catch (e: Exception) {
            // an unreadable expected delivery time is skipped
        }
        // The stored mSurcharge is read directly rather than through surcharge, whose getter may
        // return surgeRate or partnerSurcharge instead.
        mSurcharge = parcel.readDouble()
        surgeRate = parcel.readDouble()
        status = parcel.readString()
        distance = parcel.readDouble()
        userId = parcel.readString()
        promotionCode = parcel.readString()
        orderTime = parcel.readDouble()
        acceptDuration = parcel.readDouble()
        duration = parcel.readDouble()
        cancelTime = parcel.readDouble()
        // Booleans travel as one byte, 1 for true and 0 for false. Any non-zero byte reads back as
        // true.
        isCancelByUser = parcel.readByte().toInt() != 0
        currencyCode = parcel.readString()
        mDiscount = parcel.readDouble()
        createTime = parcel.readDouble()
        itemDiscount = parcel.readDouble()
        itemFee = parcel.readDouble()
        totalFee = parcel.readDouble()
        serviceId = parcel.readString()
        distance_fee = parcel.readDouble()
        stop_fee = parcel.readDouble()
        requests = parcel.createTypedArrayList(ServiceRequest.CREATOR)
        // writeToParcel writes id as a non-null String, so the !! holds for parcels it produced. A
        // null string here would throw NullPointerException.
        id = parcel.readString()!!
        mRequestFee = parcel.readDouble()
        // path is replaced by a fresh list before readList appends into it, so the parceled stops
        // never land after stops already held.
        path = ArrayList()
        parcel.readList(
            path!!,
            RouteStop::class.java.classLoader
        )
        serviceName = parcel.readString()
        totalPay = parcel.readDouble()
        userName = parcel.readString()
        userBonusAccount = parcel.readDouble()
        userMainAccount = parcel.readDouble()
        supplierName = parcel.readString()
        supplierId = parcel.readString()
        supplier_bonus_account = parcel.readDouble()
        supplierMainAccount = parcel.readDouble()
        ratingByDriver = parcel.readInt()
        ratingByUser = parcel.readInt()
        commentBySupplier = parcel.readString()
        isCalledClient = parcel.readByte().toInt() != 0
        remarks = parcel.readString()
        storeRateByUser = parcel.readInt()
        storeCommentByUser = parcel.readString()
        storeNote = parcel.readString()
        driverRating = parcel.readDouble()
        userRating = parcel.readDouble()
        commentByUser = parcel.readString()
        serviceIconUrl = parcel.readString()
        plateNumber = parcel.readString()
        serviceMapIconUrl = parcel.readString()
        supplierInList = parcel.readInt()
        photos = parcel.createStringArrayList()
        packageImages = parcel.createStringArrayList()
        partnerFlag = parcel.readByte().toInt() != 0
        isRequireTo = parcel.readByte().toInt() != 0
        userFacebookId = parcel.readString()
        assigned_by = parcel.readString()
        cancelComment = parcel.readString()
        provider = parcel.readParcelable(ServiceProvider::class.java.classLoader)
        poolId = parcel.readString()
        canResubmitFlag = parcel.readByte().toInt() != 0
        userNumRating = parcel.readInt()
        board_time = parcel.readDouble()
        pickupTime = parcel.readDouble()
        stopFail = parcel.readInt()
        acceptTime = parcel.readDouble()
        completeTime = parcel.readDouble()
        poolingScore = parcel.readDouble()
        storeId = parcel.readInt()
        items = parcel.createTypedArrayList(StoreItem.CREATOR)
        itemVATFee = parcel.readDouble()
        mVATFee = parcel.readDouble()
        rebroadcastTime = parcel.readDouble()
        storeName = parcel.readString()
        partnerDistanceFee = parcel.readDouble()
        partnerFee = parcel.readDouble()
        partnerDiscount = parcel.readDouble()
        partnerSurcharge = parcel.readDouble()
        appName = parcel.readString()
        confirmTime = parcel.readDouble()
        paymentType = parcel.readString()
        paymentTransId = parcel.readString()
        mSupplierPaymentTransId = parcel.readString()
        supplierPaymentType = parcel.readString()
        polylinePoints = parcel.readString()
        adminNote = parcel.readString()
        totalCOD = parcel.readDouble()
        outOfStockItemIds = parcel.createStringArrayList()
        outOfStockItems = parcel.createTypedArrayList(StoreItem.CREATOR)
        idleUntilTime = parcel.readDouble()
        // The earlier itemFee assignment runs its setter, which copies that value into mItemFee.
        // This read then restores the separately parceled mItemFee, so it must stay after the
        // itemFee read.
        mItemFee = parcel.readDouble()
        uniformUserFeedback = parcel.readInt()
        isUniformVerify = parcel.readByte().toInt() != 0
        verifyMessageVi = parcel.readString()
        verifyMessageEn = parcel.readString()
        paymentMethod = parcel.readParcelable(PaymentMethod::class.java.classLoader)
        specialActions = parcel.readParcelable(OrderSpecialActions::class.java.classLoader)
        groupId = parcel.readString()
        childIds = parcel.createStringArrayList()
        maxCod = parcel.readDouble()
        onlinePay = parcel.readDouble()
        distancePrice = parcel.readDouble()
        weightPrice = parcel.readDouble()
        specialRequestPrice = parcel.readDouble()
        stopPointPrice = parcel.readDouble()
        VAT = parcel.readDouble()
        subTotalPrice = parcel.readDouble()
        voucherDiscount = parcel.readDouble()
        totalPrice = parcel.readDouble()
        parentId = parcel.readString()
        isNotifyPackageReturn = parcel.readByte().toInt() != 0
        supplierSubTotalPrice = parcel.readDouble()
        supplierDistancePrice = parcel.readDouble()
        supplierStopPointPrice = parcel.readDouble()
        supplierSpecialRequestPrice = parcel.readDouble()
        collectCashForAha = parcel.readDouble()
        supplierTotalPrice = parcel.readDouble()
        liability = parcel.readDouble()
        commissionFee = parcel.readDouble()
        payByCash = parcel.readDouble()
        payByBalance = parcel.readDouble()
        isRequiredItemDescription = parcel.readByte().toInt() != 0
        paymentDetail = parcel.readParcelable(
            Payment::class.java.classLoader
        )
        orderPaymentDetails = parcel.readParcelable(OrderPaymentDetails::class.java.classLoader)
        insurancePolicy = parcel.readParcelable(InsurancePolicy::class.java.classLoader)
        partner = parcel.readString()
        covidInfo = parcel.readString()
        reimbursement = parcel.readParcelable(ReimbursementData::class.java.classLoader)
        packageDetail = ArrayList()
        parcel.readList(
            packageDetail!!,
            ItemDescription::class.java.classLoader
        )
        packageDimensions = parcel.readParcelable(ItemDescription::class.java.classLoader)
        deliveryType = parcel.readString()
        tempItem = parcel.readParcelable(TempItem::class.java.classLoader)
        incentiveReward = parcel.readParcelable(OrderPoint::class.java.classLoader)

        // The nullable values that follow were written with null replaced by zero, so a null
        // before parceling reads back as 0.0 or 0f.
        premiumServiceFee = parcel.readDouble()
        surgeValue = parcel.readDouble()
        bookingDescription = parcel.readString()
        checkInTime = parcel.readDouble()
        hoursOfRental = parcel.readFloat()
        hourPrice = parcel.readDouble()
        childRentIds = parcel.createStringArrayList()
        rentalSuppliers = ArrayList()
        // readList fills the list through an unchecked cast. The element types are whatever
        // writeList stored for rentalSuppliers.
        parcel.readList(
            rentalSuppliers as ArrayList<RentalSupplier?>,
            RentalSupplier::class.java.classLoader
        )
        hourFee = parcel.readDouble()
        subStatus = parcel.readString()
        allowedVehicles = ArrayList()
        parcel.readList(allowedVehicles as ArrayList<String?>, String::class.java.classLoader)
        reportDriverPerformance = ArrayList()
        parcel.readList(reportDriverPerformance as ArrayList<String?>, String::class.java.classLoader)
        auraEarned = parcel.readDouble()
        orderInstructions = ArrayList()
        parcel.readList(
            orderInstructions as ArrayList<OrderInstructions?>, OrderInstructions::class.java.classLoader)
        shareLink = parcel.readString()
        supplierPriceDetails = parcel.readParcelable(SupplierPriceDetails::class.java.classLoader)
        packageSize = parcel.readString()
        packageWeight = parcel.readDouble()
        itemDescriptions = ArrayList()
        parcel.readList(
            itemDescriptions!!,
            ItemDescription::class.java.classLoader
        )
        userPriceDetails = parcel.readParcelable(UserPrice::class.java.classLoader)
        userNote = parcel.readString()
        delayUntil = parcel.readDouble()
    }

    /**
     * Stored surcharge. Callers read it through surcharge, which may return a different source.
     */
    @SerializedName("surcharge")
    private var mSurcharge = 0.0

    /**
     * Picks the surcharge in priority order: a positive surgeRate first, then partnerSurcharge
     * when partnerFee is positive, otherwise the stored mSurcharge. The setter writes only
     * mSurcharge. For example, with surgeRate 1.5, setting 2.0 still reads back as 1.5.
     */
    var surcharge: Double
        get() = if (surgeRate > 0) {
            surgeRate
        } else if (partnerFee > 0) {
            partnerSurcharge
        } else {
            mSurcharge
        }
        set(value) {
            mSurcharge = value
        }

    @SerializedName("surge_rate")
    var surgeRate = 0.0

    @SerializedName("status")
    var status: String? = null

    /**
     * Looks up the symbol for currencyCode through java.util.Currency, using the default locale. A
     * null code (NullPointerException) or an unknown ISO 4217 code (IllegalArgumentException) is
     * caught and yields an empty string, so the formatted totals then carry no symbol.
     */
    val currency: String
        get() = try {
            Currency.getInstance(currencyCode).symbol
        } catch (e: Exception) {
            ""
        }

    /**
     * Sets the code that currency resolves, not the symbol itself.
     */
    fun setCurrency(currency: String?) {
        currencyCode = currency
    }

    /**
     * Formats the amount due with the currency symbol in front. The amount is item fee plus
     * delivery fee, minus item discount, delivery discount and both user balances, plus VATFee.
     * Partner orders (partnerFee > 0) use partnerFee and partnerDiscount in place of totalFee and
     * mDiscount. Example: itemFee 50, totalFee 30, itemDiscount 5, mDiscount 10, userMainAccount
     * 20, userBonusAccount 0 and VATFee 3 give 50 + 30 - 5 - 10 - 20 - 0 + 3 = 48. mDiscount is
     * used directly, so voucherDiscount is not subtracted here.
     */
    val total: String
        get() {
            return if (partnerFee > 0) currency + NumberFormatter.formatSmart(itemFee + partnerFee - itemDiscount - partnerDiscount - userMainAccount - userBonusAccount + VATFee)
            else currency + NumberFormatter.formatSmart(itemFee + totalFee - itemDiscount - mDiscount - userMainAccount - userBonusAccount + VATFee)
        }

    /**
     * Same arithmetic as total, except that itemVATFee replaces VATFee as the tax term.
     */
    val totalForLala: String
        get() {
            return if (partnerFee > 0) currency + NumberFormatter.formatSmart(itemFee + partnerFee - itemDiscount - partnerDiscount - userMainAccount - userBonusAccount + itemVATFee)
            else currency + NumberFormatter.formatSmart(itemFee + totalFee - itemDiscount - mDiscount - userMainAccount - userBonusAccount + itemVATFee)
        }

    /**
     * Gives the amount to pay as a number, with the same terms as total. In the storeId >= 0
     * branch the tax term is itemVATFee, and in the later branches it is VATFee. Within each
     * branch, partnerFee > 0 swaps in partnerFee and partnerDiscount for totalFee and mDiscount.
     */
    val totalForPaying: Double
        get() {
            return when {
                storeId >= 0 -> {
                    if (partnerFee > 0) {
                        itemFee + partnerFee - itemDiscount - partnerDiscount - userMainAccount - userBonusAccount + itemVATFee
                    } else {
                        itemFee + totalFee - itemDiscount - mDiscount - userMainAccount - userBonusAccount + itemVATFee
                    }
                }
                partnerFee > 0 -> {
                    itemFee + partnerFee - itemDiscount - partnerDiscount - userMainAccount - userBonusAccount + VATFee
                }
                else -> {
                    itemFee + totalFee - itemDiscount - mDiscount - userMainAccount - userBonusAccount + VATFee
                }
            }
        }

    /**
     * Adds the item discount to partnerDiscount for partner orders, or to mDiscount otherwise.
     * Like total, it leaves voucherDiscount out.
     */
    val totalDiscount: Double
        get() = if (partnerFee > 0) {
            itemDiscount + partnerDiscount
        } else {
            itemDiscount + mDiscount
        }

    /**
     * Driver-side fee built from distance_fee, stop_fee, VATFee and the stored mRequestFee. It
     * uses mRequestFee rather than request_fee, which may prefer specialRequestPrice.
     */
    val driverTotalFee: Double
        get() = distance_fee + stop_fee + mRequestFee + VATFee

    /**
     * Builds a new EstimateFeeDetail from this order on every read.
     */
    val billDetail: EstimateFeeDetail
        get() = EstimateFeeDetail(this)

    /**
     * Returns VAT when it is positive, otherwise mVATFee. The setter writes only mVATFee, so a set
     * value does not show while VAT is positive.
     */
    var VATFee: Double
        get() = if (VAT > 0) {
            VAT
        } else {
            mVATFee
        }
        set(value) {
            mVATFee = value
        }

    /**
     * The status match here is exact and case-sensitive, unlike isBeforeInTrip. A null status is
     * not in the list, so a non-nationwide order with no status allows the banner.
     */
    fun allowAdsBanner(): Boolean {
        return !isNationWide && !listOf(
            STATUS_PAYING, STATUS_ASSIGNING, STATUS_IDLE, STATUS_CANCELLED, STATUS_COMPLETED
        ).contains(status)
    }

    /**
     * Case-insensitive check for the stages before a trip starts: assigning, paying, idle or
     * confirming.
     */
    val isBeforeInTrip: Boolean
        get() = (STATUS_ASSIGNING.equals(status, ignoreCase = true)
            || STATUS_PAYING.equals(status, ignoreCase = true)
            || STATUS_IDLE.equals(status, ignoreCase = true)
            || STATUS_CONFIRMING.equals(status, ignoreCase = true))

    /**
     * Exact, case-sensitive comparison against the assigning, accepted and in-process statuses.
     */
    fun isPaymentOnTop(): Boolean {
        return STATUS_ASSIGNING == this.status ||
            STATUS_ACCEPTED == this.status ||
            STATUS_IN_PROCESS == this.status
    }

    /**
     * Cash by recipient is allowed only for a two-stop route without a selected proof of delivery.
     *
     * @return boolean
     */
    fun allowCashByRecipient(): Boolean {
        // A null path gives null, which is not equal to 2, so the result is false. A null provider
        // counts as having no proof of delivery selected.
        return path?.size == 2 && (provider == null || !provider!!.hasPODSelected())
    }

    /**
     * Get driver avatar from the rental driver for rental orders, else from the supplier avatar
     *
     * @return String
     */
    val driverAvatar: String?
        get() {
            // tripRentalDriver is the first rental supplier with a supplier id. takeIf drops its
            // avatar on non-rental orders, and a missing driver or a null avatar falls back to
            // supplierAvatar.
            val driver = tripRentalDriver
            return driver?.supplierAvatar?.takeIf { isRental } ?: supplierAvatar
        }

    /**
     * Get driver name as field name or from RentalSupplier list
     *
     * @return String
     */
    val driverName: String?
        get() {
            val driver = tripRentalDriver
            return driver?.name?.takeIf { isRental } ?: supplierName
        }

    /**
     * Same pattern as driverName: the rental driver's supplierId is used only on rental orders and
     * only when it is non-null, otherwise the order-level supplierId.
     */
    val driverId: String?
        get() {
            val driver = tripRentalDriver
            return driver?.supplierId?.takeIf { isRental } ?: supplierId
        }

    /**
     * The rental driver's plate is used on rental orders when it is present, otherwise the order's
     * plateNumber.
     */
    val driverPlateNumber: String?
        get() {
            val driver = tripRentalDriver
            return driver?.plateNumber?.takeIf { isRental } ?: plateNumber
        }

    /**
     * On rental orders the found driver's rating is used when that driver exists and has a value.
     * Every other case falls back to driverRating.
     */
    val driverRatingNumber: Double
        get() {
            val tripRentalDriver = tripRentalDriver
            return tripRentalDriver?.rating?.takeIf { isRental } ?: driverRating
        }

    /**
     * The user's rating of the rental driver is used on rental orders when available, otherwise
     * the order-level ratingByUser.
     */
    val driverRatingByUser: Int
        get() {
            val tripRentalDriver = tripRentalDriver
            return tripRentalDriver?.ratingByUser?.takeIf { isRental } ?: ratingByUser
        }

    /**
     * Decides whether a report can still be filed by measuring the seconds since a reference time
     * chosen by status: completeTime when completed, cancelTime when cancelled, acceptTime when
     * accepted, otherwise orderTime. Ride orders allow 604800 seconds (7 days) and the others
     * allow 259200 (3 days). Nationwide orders always allow a report. Example: a delivery
     * completed 200000 seconds ago can be reported, but one completed 300000 seconds ago cannot.
     */
    fun enableReport(): Boolean {
        if (isNationWide) return true

        var targetTime = this.orderTime
        if (STATUS_COMPLETED == status) {
            targetTime = this.completeTime
        } else if (STATUS_CANCELLED == status) {
            targetTime = this.cancelTime
        } else if (STATUS_ACCEPTED == status) {
            targetTime = this.acceptTime
        }

        // Order times are treated as epoch seconds, so currentTimeMillis is divided by 1000.0. A
        // reference time left at 0 gives a very large difference, which is outside both windows.
        val secondsRemainingFromCompleted = System.currentTimeMillis() / 1000.0 - targetTime

        return if (provider != null && provider!!.isRide) {
            secondsRemainingFromCompleted <= 604800
        } else {
            secondsRemainingFromCompleted <= 259200
        }
    }

    /**
     * childRentIds decides whenever it is non-null, even when it is empty and gives 0.
     * rentalSuppliers is counted only when childRentIds is null, and the result is 0 when both are
     * null.
     */
    fun numberOfNeedDrivers(): Int {
        return childRentIds?.size ?: rentalSuppliers?.size ?: 0
    }

    /**
     * True only for a nationwide order that is in process with the in-return sub-status.
     */
    fun isNWReturning(): Boolean {
        return isNationWide && STATUS_IN_PROCESS == status && SUB_STATUS_IN_RETURN == this.subStatus
    }

    fun getFormattedTotalPrice(): String {
        return currency + NumberFormatter.formatSmart(totalPrice)
    }

    /**
     * Appends a dash and the index to id. For example, id "A1" with index 2 gives "A1-2".
     */
    fun getIdForIndex(index: Int): String {
        return id + "-" + index
    }

    /**
     * Adding a stop needs four things: a status of assigning, idle, accepted or in process; a
     * provider; fewer stops than the provider's maxStopPoints; and every stop passing
     * isValidRouteStop. Elvis binds tighter than ==, so the count is compared with path size or 0.
     * Example: maxStopPoints 5 with three valid stops gives true, but three stops with one invalid
     * gives false. A null path gives a null count, which never equals 0, so the result is false.
     */
    fun canAddStopPoint(): Boolean {
        val isViableStatus = listOf(
            STATUS_ASSIGNING, STATUS_IDLE, STATUS_ACCEPTED, STATUS_IN_PROCESS
        ).contains(this.status)

        if (!isViableStatus) return false

        val service = this.provider

        return if (service == null) false
        else {
            val numberOfStops = path?.count { p -> p.isValidRouteStop() }
            (path?.size ?: 0) < service.maxStopPoints && (numberOfStops == path?.size ?: 0)
        }
    }

    /**
     * The result comes from provider.canResubmit alone. It is false when there is no provider or
     * the provider yields null.
     */
    fun canResubmit(): Boolean {
        var enable = false

        provider?.canResubmit()?.let {
            enable = it
        }

        return enable
    }

    /**
     * Stores canResubmitFlag, which is carried through the parcel.
     */
    fun setCanResubmit(canResubmit: Boolean) {
        canResubmitFlag = canResubmit
    }

    /**
     * Returns true on the first stop whose status is exactly the failed status. path must be
     * non-null, because the !! throws otherwise.
     */
    fun hasFailedStopPoint(): Boolean {
        for (pickUpPoint in path!!) {
            if (STATUS_FAILED == pickUpPoint.status) {
                return true
            }
        }
        return false
    }

    fun hasInsurance(): Boolean {
        return insurancePolicy != null
    }

    /**
     * Collects stops that have a mobile number and a credit score titled "BAD_RECIPIENT", in route
     * order. An empty result means none matched. path must be non-null.
     */
    fun getBadRecipient(): ArrayList<RouteStop> {
        val stops: ArrayList<RouteStop> = ArrayList()
        for (stop in path!!) {
            if (stop.mobile != null && stop.creditScore != null
                && "BAD_RECIPIENT" == stop.creditScore?.title
            ) {
                stops.add(stop)
            }
        }
        return stops
    }

    /**
     * True when deliveryType is "SAMEDAY" or the provider reports a same-day service. && binds
     * tighter than ||, so the provider check runs only for a non-null provider.
     */
    fun isSameDay(): Boolean {
        return "SAMEDAY" == deliveryType || provider != null && provider!!.isSameDayService()
    }

    /**
     * Compares the provider's delivery type with "TRUCK". A null provider gives false.
     */
    fun isTruck(): Boolean {
        return "TRUCK" == provider?.deliveryType
    }

    /**
     * This function checks if the order is a truck bulky type or not.
     * It checks if the provider's ID contains the string "TRUCK-BULKY".
     * @return a boolean value indicating whether the order is a truck bulky type or not.
     */
    fun isTruckBulky(): Boolean {
        return provider?.id?.contains("TRUCK-BULKY")?: false
    }

    /**
     * Matches the provider name exactly, so a null provider or any other name gives false.
     */
    fun is2HService(): Boolean {
        return provider?.getName() == "2H"
    }

    fun is4HService(): Boolean {
        return provider?.getName() == "4H"
    }

    /**
     * Any stop with an edited address blocks route updates, and so does a rental order. Otherwise
     * updates are allowed only in the idle, accepted or in-process status, matched exactly.
     */
    val isAllowUpdateRoute: Boolean
        get() {
            path?.forEach { routeStop ->
                if (routeStop.isEditedAddress) return false
            }
    
            if (isRental) {
                return false
            }
    
            val allowStatus = listOf(
                STATUS_IDLE,
                STATUS_ACCEPTED,
                STATUS_IN_PROCESS,
            ).contains(this.status)
            return allowStatus
        }

    /**
     * Returns the first request flagged as COD insurance, or null when there is none or requests
     * is null.
     */
    val insuranceRequest: ServiceRequest?
        get() {
            return requests?.find { it.isCodInsurance }
        }

    /**
     * An accepted order points to index 0, the pickup stop. An in-process order returns the first
     * index above 0 whose stop has no status. Example: stop statuses [done, done, null, null] give
     * 2. Every other status, or an in-process order with no open stop, gives -1. Unlike
     * getNextStop, hidden stops are not skipped here.
     */
    fun getNextDropOffIndex(): Int {
        if (STATUS_ACCEPTED == this.status) return 0
        if (STATUS_IN_PROCESS == this.status) {
            for (i in 0 until path!!.size) {
                if (path!![i].status == null && i > 0) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * An accepted order's next stop is the first stop. An in-process order searches the stops
     * after the first for one with no status that is not hidden, where an isHidden of null counts
     * as visible. Any other status, or a null path, gives null.
     */
    fun getNextStop(): RouteStop? {
        val path = path ?: return null
        val nextStop = if (STATUS_ACCEPTED == this.status) {
            path.firstOrNull()
        } else if (STATUS_IN_PROCESS == this.status) {
            val unfinishedPath = path.subList(1, path.size)
            unfinishedPath.find {
                it.status == null && it.isHidden != true
            }
        } else null
        return nextStop
    }

    // True when a stop requiring proof of return has no return info or already has a return time
    fun hasStopMissingReturnDocs(): Boolean {
        // path must be non-null. A null requirePor counts as false through orFalse.
        for (routeStop in path!!) {
            if (routeStop.requirePor.orFalse()
                && (routeStop.porInfo.isNullOrEmpty() || routeStop.returnTime > 0)
            ) {
                return true
            }
        }
        return false
    }

    val portalUrl: String?
        get() = insurancePolicy?.portalUrl

    /**
     * Get the description of the current service.
     *
     * @return the description string
     */
    val serviceDescription: String?
        get() {
            return provider?.descriptionBaseOnLocale
        }

    /**
     * A positive ratingByUser counts as rated. On a rental order, one rated rental supplier is
     * enough, and the elvis gives true when rentalSuppliers is null.
     */
    fun isRated(): Boolean {
        if (this.ratingByUser > 0) return true
        if (isRental) {
            return rentalSuppliers?.any {
                it.isRated()
            } ?: true
        }
        return false
    }

    /**
     * The threshold is in seconds and is measured from completeTime. A threshold of 0 or less, or
     * a completion older than the threshold, means no reminder. Example: with a threshold of
     * 86400, an order completed 3600 seconds ago goes on to the checks below. The checks stop the
     * reminder if the order is rated, is returning a document, or shows the package-return
     * indicator with no return info on the first stop.
     */
    fun needRemindRating(thresSholdTimeout: Long): Boolean {
        val timePast = System.currentTimeMillis() / 1000.0 - completeTime
        if (thresSholdTimeout <= 0 || timePast > thresSholdTimeout) {
            return false
        }
        return when {
            isRated() -> false
            isReturningDoc() -> false
            shouldShowPRIndicator() && path!![0].porInfo.isNullOrEmpty() -> false
            // Only orders completed at or after the cached last-completed time are reminded, and
            // only if they are completed. When no cache manager exists, 0.0 is used, which every
            // completion time passes.
            completeTime >= (BaseApplication.instance.cacheManager?.getLastCompletedOrderTime() ?: 0.0) -> isCompleted()
            else -> false
        }
    }

    /**
     * Needs the package-return indicator, a first stop whose porInfo is null or empty, and a proof
     * type other than document. The isEmpty() != false test is true both for null and for empty
     * porInfo.
     */
    fun needReturn(): Boolean {
       return shouldShowPRIndicator() && (path?.firstOrNull()?.porInfo == null || path?.firstOrNull()?.porInfo?.isEmpty() != false)
                && (path?.firstOrNull()?.porType != RouteStop.POR_TYPE_DOCUMENT)
    }

    /**
     * True for a completed order whose first stop requires proof of return with a document type
     * and whose sub-status is returned. A null requirePor counts as false.
     */
    val isDocReturned: Boolean
        get() = path?.firstOrNull()?.requirePor.orFalse() && status == STATUS_COMPLETED
                && subStatus == SUB_STATUS_RETURNED
                && path?.firstOrNull()?.porType ==  RouteStop.POR_TYPE_DOCUMENT

    /**
     * && binds tighter than ||, so the order is finished when it failed, when it was cancelled, or
     * when it completed and no package return is pending. All three statuses are compared
     * case-insensitively.
     */
    fun isFinished(): Boolean {
        return STATUS_FAILED.equals(status, ignoreCase = true) || STATUS_COMPLETED.equals(status, ignoreCase = true) && !needReturn() || STATUS_CANCELLED.equals(status, ignoreCase = true)
    }

    /**
     * Applies only to ride or rental orders. They count as booked for someone else when the first
     * stop has a non-empty mobile that differs from userId.
     */
    fun isBookForOther(): Boolean {
        if (isRide || isRental) {
            if (path != null) {
                val pickupStop = path?.firstOrNull()
                if (pickupStop != null) {
                    val mobile = pickupStop.mobile
                    return mobile != null && mobile.isNotEmpty() && mobile != userId
                }
            }
        }
        return false
    }


    /**
     * Image URLs parceled as a string list, separate from photos.
     */
    var packageImages: MutableList<String>? = null

    private var partnerFlag = false

    fun isPartner(): Boolean {
        return true
    }

    /**
     * Stores partnerFlag, which is carried through the parcel.
     */
    fun setPartner(isPartner: Boolean) {
        this.partnerFlag = isPartner
    }

    @SerializedName("report_driver_performance")
    var reportDriverPerformance: List<String>? = null

    @SerializedName("service")
    var provider: ServiceProvider? = null

    /**
     * Defaults to an empty string so id is never null, which the Parcel constructor relies on.
     */
    @SerializedName("_id")
    var id: String = ""

    @SerializedName("pickup_time")
    var pickupTime = 0.0

    /**
     * True when childIds is non-empty. isTypeSameDay below checks the same condition.
     */
    fun isFromSameDay(): Boolean {
        return childIds != null && childIds!!.isNotEmpty()
    }

    val isTypeSameDay: Boolean
        get() {
            return !childIds.isNullOrEmpty()
        }

    @SerializedName("images")
    var photos: MutableList<String>? = null


    @SerializedName("app")
    var appName: String? = null


    /**
     * Considers every stop except the last one, and keeps the completed stops whose proof of
     * delivery has a non-empty document. Example: with four stops, only the first three are
     * examined.
     */
    val eDocumentPath: List<RouteStop>?
        get() = path?.let { it.take(it.size - 1) }
            ?.filter { r ->
                STATUS_COMPLETED == r.status
                        && r.proofOfDelivery?.document?.isNotEmpty() == true
            }

    /**
     * Builds a new list of the visible stops. An isHidden of null counts as visible.
     */
    val pathValid: List<RouteStop>?
        get() = path?.filter { !it.isHidden.orFalse() }?.toMutableList()

    /**
     * Proof-of-return type of the first stop, or empty when there is no path or no first stop.
     */
    val porType: String
        get() = path?.firstOrNull()?.porType.orEmpty()

    val returnTime: Double
        get() = path?.firstOrNull()?.returnTime ?: 0.0

    /**
     * Integer seconds now minus completeTime, truncated to Long. The rating shows while that is
     * within waitingRatingTime.
     */
    fun allowShowRating(waitingRatingTime: Long): Boolean {
        return (System.currentTimeMillis() / 1000 - completeTime).toLong() <= waitingRatingTime
    }

    /**
     * True once more than 60 whole seconds have passed since createTime, with createTime truncated
     * to whole seconds.
     */
    fun isMinTimeExceeded(): Boolean {
        return System.currentTimeMillis() / 1000 - createTime.toLong() > 60L
    }

    /**
     * A stored literal "null" string reads as null, so codNeedToBeTransferred treats it as having
     * no transaction.
     */
    var supplierPaymentTransId: String?
        get() = if ("null" == mSupplierPaymentTransId) null else mSupplierPaymentTransId
        set(value) {
            mSupplierPaymentTransId = value
        }

    /**
     * @return cod amount need to be transferred, 0 unless the completed order has a COD transfer request
     */
    fun codNeedToBeTransferred(): Double {
        // Only a completed order with no supplier transaction id can owe a transfer. requests and
        // each category must be non-null. The first request whose category contains
        // TRANSFER_COD_POSTFIX returns the OrderHelper sum, so several such requests still give a
        // single sum.
        if (STATUS_COMPLETED == status && supplierPaymentTransId == null) {
            for (request in requests!!) {
                if (request.category!!.contains(TRANSFER_COD_POSTFIX)) {
                    return OrderHelper.sumCompletedCod(this)
                }
            }
        }
        return 0.0
    }

    /**
     * Adds up item prices, with a null price counting as 0. Example: prices 10, null and 5.5 give
     * 15.5, and a null items list gives 0.0.
     */
    val itemsPrice: Double
        get() {
            var itemsPrice = 0.0
            if (items != null) {
                for (item in items!!) {
                    itemsPrice += item.price ?: 0.0
                }
            }
            return itemsPrice
        }

    /**
     * Starts at index 1, so the pickup stop is skipped. A stop is collected when its COD is
     * positive, it has a COD payment method, it has no transaction id, it is not failed or
     * cancelled, and its COD status is missing or not completed. path must be non-null.
     */
    fun getNotPayCODPath(): List<RouteStop> {
        val codStops = ArrayList<RouteStop>()
        for (i in 1 until path!!.size) {
            val routeStop = path!![i]
            if (routeStop.cod > 0 && routeStop.codPaymentMethod?.isNotEmpty() == true) {
                if (routeStop.transId?.isNotEmpty() == true) {
                    continue
                }
                if (STATUS_FAILED != routeStop.status && STATUS_CANCELLED != routeStop.status) {
                    if (routeStop.codStatus == null || CODStatus.COMPLETED.value != routeStop.codStatus) {
                        codStops.add(routeStop)
                    }
                }
            }
        }
        return codStops
    }

    /**
     * Writes each examined stop's own index into tempPosition as a side effect, even for stops
     * that are not returned. From index 1 on, it keeps stops whose status is null, empty or in
     * process.
     */
    fun getNotCompletedPath(): List<RouteStop> {
        val notCompletedPath = ArrayList<RouteStop>()
        for (i in 1 until path!!.size) {
            val stop = path!![i]
            stop.tempPosition = i
            if (stop.status == null || stop.status!!.isEmpty() || STATUS_IN_PROCESS == stop.status) {
                notCompletedPath.add(stop)
            }
        }
        return notCompletedPath
    }

    fun isCompleted(): Boolean {
        return STATUS_COMPLETED == this.status
    }

    /**
     * True for a completed order whose first stop requires a document return and whose return is
     * still in progress. That means the sub-status is in-return or the first stop has no return
     * info yet.
     */
    fun isReturningDoc(): Boolean {
        return path?.firstOrNull()?.requirePor.orFalse() && status == STATUS_COMPLETED
                && (subStatus == SUB_STATUS_IN_RETURN || path?.firstOrNull()?.porInfo.isNullOrEmpty())
                && path?.firstOrNull()?.porType == RouteStop.POR_TYPE_DOCUMENT
    }

    /**
     * Unlike isNWReturning, this checks each stop's own status for the in-return value, and only
     * on completed orders.
     */
    fun isReturning(): Boolean {
        if (STATUS_COMPLETED == status) {
            path?.forEach {
                if (SUB_STATUS_IN_RETURN == it.status) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Compares the provider's deliveryType with "RIDE". A null provider gives false, and the same
     * rule holds for isRental.
     */
    val isRide: Boolean
        get() {
            return "RIDE" == provider?.deliveryType
        }

    fun isShopping(): Boolean {
        return "SHOPPING" == provider?.type
    }

    val isRental: Boolean
        get() {
            return "RENTAL" == provider?.deliveryType
        }

    /**
     * Taken from the provider. It is false when there is no provider.
     */
    val isNationWide: Boolean
        get() {
            return provider?.isNationWide ?: false
        }

    fun isPaying(): Boolean {
        return STATUS_PAYING.equals(status, ignoreCase = true)
    }

    /**
     * True for a ride or rental order that is accepted with the arrived sub-status.
     */
    fun isRideArrived(): Boolean {
        return ((isRide || isRental) && STATUS_ACCEPTED == status && SUB_STATUS_ARRIVED == subStatus)
    }

    /**
     * True when the order has a pool id different from its own id.
     */
    fun isPooling(): Boolean {
        return this.poolId != null && this.id != poolId
    }

    /**
     * Applies only to same-day parents and non-pickup stops. It finds the first stop in path
     * carrying the given stop's order id and returns whether that stop's status is picked up. It
     * returns false when no stop matches.
     */
    fun hasSDPickedUpFor(routeStop: RouteStop): Boolean {
        if (isFromSameDay() && !routeStop.isPickup) {

            path!!.forEachIndexed { _, it ->
                if (it.hasOrderId(routeStop.getOrderId())) {
                    return SUB_STATUS_PICKED_UP == it.status
                }
            }
        }
        return false
    }

    fun isPoolWith(poolId: String?): Boolean {
        return isPooling() && this.poolId == poolId
    }

    /**
     * Hidden stops are removed only when the path has more than two stops, and path is then
     * replaced with a new list. Example: three stops with one hidden leave two, but two stops with
     * one hidden stay as they are.
     */
    fun validatePath() {
        val isHadPathHidden = path?.find { it.isHidden.orFalse() } != null
        Logger.log("isHadPathHidden", "is have path hidden: $isHadPathHidden , path size: ${path?.size?.toString()?: "null"}}")

        val hiddenStop = path?.find { it.isHidden.orFalse() }
        hiddenStop?.let {
            if ((path?.size ?: 0) > 2) {
                path = path?.filter { u ->
                    !u.isHidden.orFalse()
                }?.toMutableList()
            }
        }

    }

    /**
     * Runs only for a non-empty path and a null childIds. A first stop with neither a name nor a
     * mobile is filled from the ordering user, and that user counts as new with fewer than 5
     * ratings. Example: userNumRating 4 marks the stop as a new customer, and 5 does not. A first
     * stop without its own admin note inherits the order's note.
     */
    fun rearrangePathInfo() {
        val path = path
        if (path != null && path.size > 0 && childIds == null) {
            val stop = path[0]
            if (TextHelper.isNullOrEmpty(stop.name) && TextHelper.isNullOrEmpty(stop.mobile)) {
                stop.name = userName
                stop.mobile = userId
                val facebookId = userFacebookId
                if (facebookId != null) {
                    stop.avatarUrl = AppUtil.getFacebookAvatarUrl(facebookId)
                }
                stop.isNewCustomer = userNumRating < 5
                stop.userRating = userRating
            } else if (storeId <= 0) {
                stop.isHasExtendSenderInfo = true
            }
            if (stop.adminNote == null) {
                stop.adminNote = adminNote
            }
        }
    }

    /**
     * Returns true for the first stop of that order id that is a "DROP OFF" stop and has a COD
     * payment method set. path must be non-null.
     */
    fun childOrderNeedPOD(orderId: String): Boolean {
        path!!.forEach {
            if (it.getOrderId() == orderId && it.type == "DROP OFF" && it.codPaymentMethod != null) {
                return true
            }
        }
        return false
    }

    /**
     * True when any request has type "ITEM". A null requests list gives false.
     */
    fun hasItemRequest(): Boolean {
        return requests?.any { "ITEM" == it.type } ?: false
    }

    /**
     * Shown for completed orders that have a failed stop and were flagged to notify about a
     * package return.
     */
    fun shouldShowPRIndicator(): Boolean {
        return STATUS_COMPLETED == status && hasFailedStopPoint() && isNotifyPackageReturn
    }

    /**
     * orderTime is in seconds, so it is scaled by 1000 to compare with milliseconds. The warning
     * starts more than 25000 ms (25 seconds) after the order time.
     */
    fun shouldWarningExpandFindDriverScope(): Boolean {
        return System.currentTimeMillis() - orderTime * 1000 > 25000.0
    }

    val waitingTimeWarningExpandFindDriverTimeFromCreate: Long
        get() = 10000L

    @SerializedName("child_ids")
    var childIds: List<String>? = null


    @SerializedName("order_time")
    var orderTime = 0.0

    @SerializedName("accept_duration")
    var acceptDuration = 0.0

    @SerializedName("duration")
    var duration = 0.0

    @SerializedName("cancel_time")
    var cancelTime = 0.0

    @SerializedName("cancel_by_user")
    var isCancelByUser = false

    @SerializedName("cancel_by")
    var cancelBy: String? = null

    @SerializedName("currency")
    var currencyCode: String? = null

    @SerializedName("discount")
    private var mDiscount = 0.0

    /**
     * Returns voucherDiscount when it is positive, otherwise mDiscount. The setter writes only
     * mDiscount.
     */
    var discount: Double
        get() = if (voucherDiscount > 0) voucherDiscount else mDiscount
        set(value) {
            mDiscount = value
        }

    @SerializedName("create_time")
    var createTime = 0.0

    @SerializedName("item_discount")
    var itemDiscount = 0.0

    /**
     * The setter mirrors each value into mItemFee. Gson sets fields by reflection without calling
     * setters, so values read from JSON are not mirrored.
     */
    @SerializedName("item_fee")
    var itemFee = 0.0
        set(value) {
            field = value
            mItemFee = value
        }

    @SerializedName("total_fee")
    var totalFee = 0.0

    @SerializedName("service_id")
    var serviceId: String? = null

    @SerializedName("distance_fee")
    var distance_fee = 0.0

    @SerializedName("stop_fee")
    var stop_fee = 0.0

    @SerializedName("requests")
    var requests: List<ServiceRequest>? = null

    @SerializedName("request_fee")
    private var mRequestFee = 0.0

    /**
     * Returns specialRequestPrice when it is positive, otherwise the stored mRequestFee. The
     * setter writes only mRequestFee.
     */
    var request_fee: Double
        get() = if (specialRequestPrice > 0) specialRequestPrice else mRequestFee
        set(value) {
            mRequestFee = value
        }

    @SerializedName("board_time")
    var board_time = 0.0

    /**
     * -1.0 is the default when the server sends no distance.
     */
    @SerializedName("distance")
    var distance = -1.0

    @SerializedName("service_name")
    var serviceName: String? = null

    @SerializedName("total_pay")
    var totalPay = 0.0

    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("user_name")
    var userName: String? = null

    @SerializedName("user_bonus_account")
    var userBonusAccount = 0.0

    @SerializedName("user_main_account")
    var userMainAccount = 0.0

    @SerializedName("promo_code")
    var promotionCode: String? = null

    @SerializedName("supplier_id")
    var supplierId: String? = null

    @SerializedName("supplier_name")
    var supplierName: String? = null

    @SerializedName("supplier_bonus_account")
    var supplier_bonus_account = 0.0

    @SerializedName("supplier_main_account")
    var supplierMainAccount = 0.0

    @SerializedName("rating_by_supplier")
    var ratingByDriver = 0

    @SerializedName("rating_by_user")
    var ratingByUser = 0

    @SerializedName("comment_by_supplier")
    var commentBySupplier: String? = null

    @SerializedName("store_note")
    var storeNote: String? = null

    var isCalledClient = false

    @SerializedName("store_rating_by_user")
    var storeRateByUser = 0

    @SerializedName("store_comment_by_user")
    var storeCommentByUser: String? = null

    @SerializedName("supplier_rating")
    var driverRating = 0.0

    @SerializedName("supplier_avatar")
    var supplierAvatar: String? = null

    @SerializedName("user_rating")
    var userRating = 0.0

    @SerializedName("user_num_rating")
    var userNumRating = 0

    @SerializedName("comment_by_user")
    var commentByUser: String? = null

    var serviceIconUrl: String? = null

    var serviceMapIconUrl: String? = null

    @SerializedName("remarks")
    var remarks: String? = null

    @SerializedName("supplier_plate_number")
    var plateNumber: String? = null

    @SerializedName("vehicle_type")
    var vehicleType: String? = null

    @SerializedName("vehicle_color")
    var vehicleColor: String? = null

    /**
     * Joins the plate, the vehicle type and the vehicle color (with a fixed prefix) using ", ",
     * and skips any null or empty part. Example: a null plate, type "Van" and an empty color give
     * "Van".
     */
    val vehicleInfo: String
        get() {
            var info = plateNumber ?: ""
            if (!vehicleType.isNullOrEmpty()) {
                if (info.isNotEmpty()) {
                    info += ", "
                }
                info += vehicleType
            }
            if (!vehicleColor.isNullOrEmpty()) {
                if (info.isNotEmpty()) {
                    info += ", "
                }
                info += "màu " + vehicleColor
            }
            return info
        }

    var supplierInList = 0

    /**
     * Uses the same three end statuses as isFinished, but a completed order counts here even while
     * a package return is pending.
     */
    fun isShownInHome(): Boolean {
        return STATUS_FAILED.equals(status, ignoreCase = true) || STATUS_COMPLETED.equals(status, ignoreCase = true) || STATUS_CANCELLED.equals(status, ignoreCase = true)
    }



    @SerializedName("group_id")
    var groupId: String? = null

    @SerializedName("max_cod")
    var maxCod = 0.0

    @SerializedName("online_pay")
    var onlinePay = 0.0

    @SerializedName("distance_price")
    var distancePrice = 0.0

    @SerializedName("weight_price")
    var weightPrice = 0.0

    @SerializedName("special_request_price")
    var specialRequestPrice = 0.0

    @SerializedName("stoppoint_price")
    var stopPointPrice = 0.0

    @SerializedName("vat")
    var VAT = 0.0

    @SerializedName("subtotal_price")
    var subTotalPrice = 0.0

    @SerializedName("voucher_discount")
    var voucherDiscount = 0.0

    @SerializedName("total_price")
    var totalPrice = 0.0

    @SerializedName("parent_id")
    var parentId: String? = null

    @SerializedName("notify_package_return")
    var isNotifyPackageReturn = false

    @SerializedName("supplier_subtotal_price")
    var supplierSubTotalPrice = 0.0

    @SerializedName("supplier_distance_price")
    var supplierDistancePrice = 0.0

    @SerializedName("supplier_stoppoint_price")
    var supplierStopPointPrice = 0.0

    @SerializedName("supplier_special_request_price")
    var supplierSpecialRequestPrice = 0.0

    @SerializedName("collect_cash_for_aha")
    var collectCashForAha = 0.0

    @SerializedName("supplier_total_price")
    var supplierTotalPrice = 0.0

    @SerializedName("liability")
    var liability = 0.0

    private var canResubmitFlag = false

    @SerializedName("commission_fee")
    var commissionFee = 0.0

    @SerializedName("pay_by_cash")
    var payByCash = 0.0

    @SerializedName("pay_by_balance")
    var payByBalance = 0.0

    @SerializedName("required_item_description")
    var isRequiredItemDescription = false

    /**
     * No SerializedName key is given, and mapPaymentMethod fills it from a supplied list.
     */
    @JvmField
    var paymentDetail: Payment? = null

    @SerializedName("payment_details")
    var orderPaymentDetails: OrderPaymentDetails? = null

    @SerializedName("insurance_policy")
    var insurancePolicy: InsurancePolicy? = null

    @SerializedName("partner")
    var partner: String? = null

    @JvmField
    @SerializedName("covid_19")
    var covidInfo: String? = null

    @JvmField
    @SerializedName("reimbursement")
    var reimbursement: ReimbursementData? = null

    @SerializedName("package_detail")
    var packageDetail: ArrayList<ItemDescription>? = null

    var packageDimensions: ItemDescription? = null

    @SerializedName("delivery_type")
    var deliveryType: String? = null

    @SerializedName("temp_item")
    var tempItem: TempItem? = null

    @SerializedName("reward")
    var incentiveReward: OrderPoint? = null

    @SerializedName("booking_description")
    var bookingDescription: String? = null

    @SerializedName("child_rent_ids")
    var childRentIds: List<String>? = null

    @SerializedName("rental_suppliers")
    var rentalSuppliers: ArrayList<RentalSupplier>? = null

    /**
     * The first rental supplier that has a supplier id, or null when none has one.
     */
    val tripRentalDriver: RentalSupplier?
        get() = foundDrivers().firstOrNull()

    @SerializedName("sub_status")
    var subStatus: String? = null

    @SerializedName("allowed_vehicles")
    var allowedVehicles: List<String>? = null

    @SerializedName("order_instructions")
    var orderInstructions: List<OrderInstructions>? = null

    @SerializedName("share_link")
    var shareLink: String? = null

    @SerializedName("supplier_price_details")
    var supplierPriceDetails: SupplierPriceDetails? = null

    @SerializedName("package_size")
    var packageSize: String? = null

    @SerializedName("package_weight")
    var packageWeight: Double? = null

    @SerializedName("item_descriptions")
    var itemDescriptions: ArrayList<ItemDescription>? = null

    @SerializedName("user_price_details")
    var userPriceDetails: UserPrice? = null

    @SerializedName("user_note")
    var userNote: String? = null

    /**
     * @return rental suppliers that have a supplier id
     */
    fun foundDrivers(): List<RentalSupplier> {
        return rentalSuppliers?.filter { !it.supplierId.isNullOrEmpty() } ?: listOf()
    }

    fun foundNumberOfDrivers(): Int {
        return foundDrivers().size
    }

    /**
     * On rental orders the answer is whether the found driver was rated, which is false when there
     * is no driver. Other orders use ratingByUser > 0.
     */
    fun isUserRated(): Boolean {
        val driverRated = (tripRentalDriver?.ratingByUser ?: 0) > 0
        return driverRated.takeIf { isRental } ?: (ratingByUser > 0)
    }

    /**
     * Turns the exact status into an analytics label. An accepted order is split by whether the
     * sub-status is arrived. Any other status, or a null status, gives an empty string.
     */
    fun mapAnalyticsStatus(): String {
        return status?.let {
            when (it) {
                STATUS_ASSIGNING -> "finding_driver"
                STATUS_ACCEPTED -> {
                    if (SUB_STATUS_ARRIVED == subStatus) {
                        "driver_come"
                    } else {
                        "driver_ontheroad"
                    }
                }
                STATUS_IN_PROCESS -> "in_processing"
                STATUS_PAYING -> "waiting_payment"
                else -> ""
            }
        } ?: ""
    }

    /**
     * Looks up the payment by orderPaymentDetails.methodId first. If that finds nothing, it
     * matches the payment code to paymentMethod's value case-insensitively. paymentDetail is
     * replaced by the lookup result even when the method then returns false. On success it creates
     * orderPaymentDetails from the match, or fills only a blank title or icon URL in the existing
     * one.
     */
    fun mapPaymentMethod(paymentList: List<Payment>): Boolean {
        if (paymentList.isEmpty()) return false

        val id = orderPaymentDetails?.methodId
        paymentDetail = id?.let { methodId -> paymentList.find { it.methodId == methodId } }
            ?: paymentList.find { it.code.equals(paymentMethod?.value, ignoreCase = true) }

        val payment = paymentDetail
        if (payment == null || payment.methodId.isNullOrEmpty()) return false
        if (orderPaymentDetails == null) {
            orderPaymentDetails = OrderPaymentDetails(paymentDetail)
        } else {
            if (orderPaymentDetails?.methodTitle.isNullOrEmpty()) {
                orderPaymentDetails?.methodTitle = paymentDetail?.name()
            }
            if (orderPaymentDetails?.iconUrl.isNullOrEmpty()) {
                orderPaymentDetails?.iconUrl = paymentDetail?.iconUrl
            }
        }
        return true
    }

    var storeId: Int = 0
        get() = 0

    /**
     * -1 is the default when the server sends no failed-stop value.
     */
    @SerializedName("stop_fail")
    var stopFail = -1

    @SerializedName("accept_time")
    var acceptTime = 0.0

    @SerializedName("complete_time")
    var completeTime = 0.0

    @SerializedName("pooling_score")
    var poolingScore = 0.0

    /**
     * Starts as not yet answered (2) until the server sends the user's feedback.
     */
    @SerializedName("uniform_user_feedback")
    var uniformUserFeedback = UNIFORM_FEEDBACK_NOT_YET


    @SerializedName("items")
    var items: MutableList<StoreItem>? = null

    @SerializedName("item_vat_fee")
    var itemVATFee = 0.0

    @SerializedName("vat_fee")
    private var mVATFee = 0.0

    @SerializedName("rebroadcast_time")
    var rebroadcastTime = 0.0

    @SerializedName("store_name")
    var storeName: String? = null

    @SerializedName("partner_distance_fee")
    var partnerDistanceFee = 0.0

    @SerializedName("partner_fee")
    var partnerFee = 0.0

    @SerializedName("partner_discount")
    var partnerDiscount = 0.0

    @SerializedName("partner_surcharge")
    var partnerSurcharge = 0.0

    @SerializedName("confirm_time")
    var confirmTime = 0.0

    @SerializedName("payment_type")
    var paymentType: String? = null

    @SerializedName("payment_response_transid")
    var paymentTransId: String? = null

    @SerializedName("supplier_payment_response_transid")
    private var mSupplierPaymentTransId: String? = null

    @SerializedName("supplier_payment_method")
    var supplierPaymentType: String? = null

    @SerializedName("polylines")
    var polylinePoints: String? = null

    @SerializedName("admin_note")
    var adminNote: String? = null

    @SerializedName("pool_id")
    var poolId: String? = null

    @SerializedName("assigned_by")
    var assigned_by: String? = null

    @SerializedName("user_facebook_id")
    var userFacebookId: String? = null

    @SerializedName("total_cod")
    var totalCOD = 0.0

    @SerializedName("tracking_link")
    var trackingLink: String? = null

    @SerializedName("cancel_comment")
    var cancelComment: String? = null

    @SerializedName("out_of_stock")
    var outOfStockItemIds: MutableList<String>? = null

    var outOfStockItems: MutableList<StoreItem>? = null

    @SerializedName("idle_until")
    var idleUntilTime: Double = 0.0

    /**
     * Starts at -1.0, follows itemFee when assigned through its setter, and is parceled
     * separately.
     */
    private var mItemFee: Double = -1.0

    @SerializedName("uniform_verify")
    var isUniformVerify = false

    @SerializedName("uniform_verify_message_vi_vn")
    var verifyMessageVi: String? = null

    @SerializedName("uniform_verify_message_en_us")
    var verifyMessageEn: String? = null

    /**
     * Locale equality needs an exact match with vi-VN, so "vi" without a country, or any other
     * locale, gets the English message.
     */
    fun getLocalUniformVerifyMessage(): String? {
        return if (Locale.getDefault().equals(Locale("vi", "VN")))  verifyMessageVi else verifyMessageEn
    }

    /**
     * Defaults to true and is carried through the parcel only.
     */
    var isRequireTo = true

    @SerializedName("payment_method")
    var paymentMethod: PaymentMethod? = null

    @SerializedName("delay_until")
    var delayUntil: Double = 0.0

    @SerializedName("special_actions")
    var specialActions: OrderSpecialActions? = null

    @SerializedName("tooltip")
    var tooltip: Map<String, Tooltip>? = null

    /**
     * Defaults to an empty list, so JSON without a path field leaves a non-null path.
     */
    @SerializedName("path")
    var path: MutableList<RouteStop>? = arrayListOf()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes every value in the exact order the Parcel constructor reads it back. Nullable numbers
     * are written as zero when null, and lists go through writeList or writeTypedList to match
     * createTypedArrayList and readList on the reading side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tplName)
        dest.writeParcelable(expectedDeliveryTime, flags)
        dest.writeDouble(mSurcharge)
        dest.writeDouble(surgeRate)
        dest.writeString(status)
        dest.writeDouble(distance)
        dest.writeString(userId)
        dest.writeString(promotionCode)
        dest.writeDouble(orderTime)
        dest.writeDouble(acceptDuration)
        dest.writeDouble(duration)
        dest.writeDouble(cancelTime)
        dest.writeByte((if (isCancelByUser) 1 else 0).toByte())
        dest.writeString(currencyCode)
        dest.writeDouble(mDiscount)
        dest.writeDouble(createTime)
        dest.writeDouble(itemDiscount)
        dest.writeDouble(itemFee)
        dest.writeDouble(totalFee)
        dest.writeString(serviceId)
        dest.writeDouble(distance_fee)
        dest.writeDouble(stop_fee)
        dest.writeTypedList(requests)
        dest.writeString(id)
        dest.writeDouble(mRequestFee)
        dest.writeList(path)
        dest.writeString(serviceName)
        dest.writeDouble(totalPay)
        dest.writeString(userName)
        dest.writeDouble(userBonusAccount)
        dest.writeDouble(userMainAccount)
        dest.writeString(supplierName)
        dest.writeString(supplierId)
        dest.writeDouble(supplier_bonus_account)
        dest.writeDouble(supplierMainAccount)
        dest.writeInt(ratingByDriver)
        dest.writeInt(ratingByUser)
        dest.writeString(commentBySupplier)
        dest.writeByte((if (isCalledClient) 1 else 0).toByte())
        dest.writeString(remarks)
        dest.writeInt(storeRateByUser)
        dest.writeString(storeCommentByUser)
        dest.writeString(storeNote)
        dest.writeDouble(driverRating)
        dest.writeDouble(userRating)
        dest.writeString(commentByUser)
        dest.writeString(serviceIconUrl)
        dest.writeString(plateNumber)
        dest.writeString(serviceMapIconUrl)
        dest.writeInt(supplierInList)
        dest.writeStringList(photos)
        dest.writeStringList(packageImages)
        dest.writeByte((if (partnerFlag) 1 else 0).toByte())
        dest.writeByte((if (isRequireTo) 1 else 0).toByte())
        dest.writeString(userFacebookId)
        dest.writeString(assigned_by)
        dest.writeString(cancelComment)
        dest.writeParcelable(provider, flags)
        dest.writeString(poolId)
        dest.writeByte(if (canResubmitFlag) 1.toByte() else 0)
        dest.writeInt(userNumRating)
        dest.writeDouble(board_time)
        dest.writeDouble(pickupTime)
        dest.writeInt(stopFail)
        dest.writeDouble(acceptTime)
        dest.writeDouble(completeTime)
        dest.writeDouble(poolingScore)
        dest.writeInt(storeId)
        dest.writeTypedList(items)
        dest.writeDouble(itemVATFee)
        dest.writeDouble(mVATFee)
        dest.writeDouble(rebroadcastTime)
        dest.writeString(storeName)
        dest.writeDouble(partnerDistanceFee)
        dest.writeDouble(partnerFee)
        dest.writeDouble(partnerDiscount)
        dest.writeDouble(partnerSurcharge)
        dest.writeString(appName)
        dest.writeDouble(confirmTime)
        dest.writeString(paymentType)
        dest.writeString(paymentTransId)
        dest.writeString(mSupplierPaymentTransId)
        dest.writeString(supplierPaymentType)
        dest.writeString(polylinePoints)
        dest.writeString(adminNote)
        dest.writeDouble(totalCOD)
        dest.writeStringList(outOfStockItemIds)
        dest.writeTypedList(outOfStockItems)
        dest.writeDouble(idleUntilTime)
        dest.writeDouble(mItemFee)
        dest.writeInt(uniformUserFeedback)
        dest.writeByte((if (isUniformVerify) 1 else 0).toByte())
        dest.writeString(verifyMessageVi)
        dest.writeString(verifyMessageEn)
        dest.writeParcelable(paymentMethod, flags)
        dest.writeParcelable(specialActions, flags)
        dest.writeString(groupId)
        dest.writeStringList(childIds)
        dest.writeDouble(maxCod)
        dest.writeDouble(onlinePay)
        dest.writeDouble(distancePrice)
        dest.writeDouble(weightPrice)
        dest.writeDouble(specialRequestPrice)
        dest.writeDouble(stopPointPrice)
        dest.writeDouble(VAT)
        dest.writeDouble(subTotalPrice)
        dest.writeDouble(voucherDiscount)
        dest.writeDouble(totalPrice)
        dest.writeString(parentId)
        dest.writeByte((if (isNotifyPackageReturn) 1 else 0).toByte())
        dest.writeDouble(supplierSubTotalPrice)
        dest.writeDouble(supplierDistancePrice)
        dest.writeDouble(supplierStopPointPrice)
        dest.writeDouble(supplierSpecialRequestPrice)
        dest.writeDouble(collectCashForAha)
        dest.writeDouble(supplierTotalPrice)
        dest.writeDouble(liability)
        dest.writeDouble(commissionFee)
        dest.writeDouble(payByCash)
        dest.writeDouble(payByBalance)
        dest.writeByte((if (isRequiredItemDescription) 1 else 0).toByte())
        dest.writeParcelable(paymentDetail, flags)
        dest.writeParcelable(orderPaymentDetails, flags)
        dest.writeParcelable(insurancePolicy, flags)
        dest.writeString(partner)
        dest.writeString(covidInfo)
        dest.writeParcelable(reimbursement, flags)
        dest.writeList(packageDetail)
        dest.writeParcelable(packageDimensions, flags)
        dest.writeString(deliveryType)
        dest.writeParcelable(tempItem, flags)
        dest.writeParcelable(incentiveReward, flags)

        dest.writeDouble(premiumServiceFee ?: 0.0)
        dest.writeDouble(surgeValue ?: 0.0)
        dest.writeString(bookingDescription)
        dest.writeDouble(checkInTime ?: 0.0)
        dest.writeFloat(hoursOfRental ?: 0f)
        dest.writeDouble(hourPrice ?: 0.0)
        dest.writeStringList(childRentIds)
        dest.writeList(rentalSuppliers)
        dest.writeDouble(hourFee ?: 0.0)
        dest.writeString(subStatus)
        dest.writeList(allowedVehicles)
        dest.writeList(reportDriverPerformance)
        dest.writeDouble(auraEarned ?: 0.0)
        dest.writeList(orderInstructions)
        dest.writeString(shareLink)
        dest.writeParcelable(supplierPriceDetails, flags)
        dest.writeString(packageSize)
        dest.writeDouble(packageWeight ?: 0.0)
        dest.writeList(itemDescriptions)
        dest.writeParcelable(userPriceDetails, flags)
        dest.writeString(userNote)
        dest.writeDouble(delayUntil)
    }

    companion object {

        const val CANCEL_CMT_BY_DRIVER = "Cancel by supplier"
        const val CANCEL_NO_DRIVER = "Auto cancel, no driver accepted"
        const val CANCEL_NOT_PAY = "Auto cancel, user not pay"
        const val CANCEL_AUTO = "Auto cancel, no driver accepted"
        const val CANCEL_BY_SUPPLIER = "supplier"
        /**
         * Milliseconds in one minute: 1000 × 60 = 60000.
         */
        const val A_MINUTES = 1000 * 60
        const val IN_FAVORITE = 1
        const val IN_BANNED = 2
        const val SUB_STATUS_SUCCESS = "SUCCESS"
        const val CANCEL_BY_ITEM_INVALID = "1. Không đủ đồ"
        const val CANCEL_BY_CUSTOMER_ASK = "2. Khách yêu cầu hủy"
        const val CANCEL_BY_UNABLE_FULFILL = "4. Không đủ điều kiện đơn hàng"
        const val CANCEL_BY_OTHER_REASON = "5. Lý do khác"

        const val STATUS_PAYING = "PAYING"
        const val STATUS_CONFIRMING = "CONFIRMING"
        const val STATUS_COMPLETED = "COMPLETED"
        const val STATUS_CANCELLED = "CANCELLED"
        const val STATUS_ACCEPTED = "ACCEPTED"
        const val STATUS_FAILED = "FAILED"
        const val STATUS_IN_PROCESS = "IN PROCESS"
        const val STATUS_ASSIGNING = "ASSIGNING"
        const val STATUS_REJECTED = "REJECTED"
        const val STATUS_IDLE = "IDLE"
        const val SUB_STATUS_RETURNED = "RETURNED"
        const val SUB_STATUS_ARRIVED = "ARRIVED"
        const val SUB_STATUS_PICKED_UP = "PICKED UP"
        const val SUB_STATUS_PICKING = "PICKING"
        const val SUB_STATUS_DROPPING = "DROPPING"
        const val SUB_STATUS_IN_RETURN = "IN_RETURN"

        /**
         * Values for uniformUserFeedback. 2 means no answer yet and -1 means skipped.
         */
        const val UNIFORM_FEEDBACK_YES = 1
        const val UNIFORM_FEEDBACK_NO = 0
        const val UNIFORM_FEEDBACK_NOT_YET = 2
        const val UNIFORM_FEEDBACK_SKIP = -1

        /**
         * Substring searched for in request categories by codNeedToBeTransferred.
         */
        @JvmField val TRANSFER_COD_POSTFIX: CharSequence = "TRANSFER-COD"

        /**
         * 25000 ms, which is 25 seconds.
         */
        const val WAITING_TIME_SHOW_NEED_MORE_TIME = 25000L
        /**
         * 30 × 60 × 1000 = 1800000 ms, which is 30 minutes.
         */
        const val MIN_SCHEDULE_TIME = 30 * 60 * 1000L

        /**
         * 50 × 1000 = 50000 ms, which is 50 seconds.
         */
        const val DELAY_2h4h_RECOMMEND_OTHER_SERVICE = 50 * 1000L

        /**
         * Parcelable factory: createFromParcel calls the protected Parcel constructor, and
         * newArray returns an array of nulls of the requested size.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<Order> {
            override fun createFromParcel(parcel: Parcel): Order {
                return Order(parcel)
            }

            override fun newArray(size: Int): Array<Order?> {
                return arrayOfNulls(size)
            }
        }
    }
}
