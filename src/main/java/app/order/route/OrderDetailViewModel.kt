/*
 * Holds the state of one order's detail screen. reloadOrder fetches the order through OrderFacade,
 * and onOrderLoaded stores its id, rebuilds the list of OrderExtractor rows that buildItems
 * arranges by the order's phase, loads user settings and checks a pending transaction status.
 * Screen events such as loading, errors, cancel dialogs and payment hand-offs are emitted as
 * UiState values on state, with any payload attached to the constant's value field. autoPay picks
 * a pay method from the order's payment code, and each pay method either reloads the order on
 * success or emits a payment state for the screen to act on. Cancellation checks the order status
 * first, then calls UserOrderRepository and reloads on success.
 */
package app.order.route

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsManager
import app.client.util.RemoteConfigHelper
import app.exception.ApiException
import app.order.extract.BookingDescriptionInfo
import app.order.extract.OrderExtractor
import app.order.extract.OrderFlagsInfo
import app.order.extract.OrderPriceInfo
import app.order.extract.RequestsInfo
import app.order.extract.RouteStopInfo
import app.order.extract.Timeline
import app.order.extract2.DriverInfoExtractor
import app.order.extract2.NoOpExtractor
import app.order.extract2.OrderNoteExtractor
import app.order.extract2.OrderStatusExtractor
import app.order.extract2.RideTitleExtractor
import app.payment.OrderResult
import app.repository.OrderFacade
import app.repository.UserOrderRepository
import app.repository.UserRepository
import app.task.RequestCallback
import app.util.AppUtil
import app.util.DateFormatUtils
import app.util.OrderHelper
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.library.model.ListOfOrders
import com.garrefen.library.model.Order
import com.garrefen.library.model.Rate
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.User
import com.garrefen.library.model.chat.RDChatMessage
import com.garrefen.library.model.order.RentalSupplier
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.usercore.UserBaseApp
import com.garrefen.userpostbooking.R
import javax.inject.Inject
import livedata.repository.Status

/**
 * Built by injection. dataRepository serves order fetches, user fetches and payment calls,
 * userRepository serves transaction status, and orderRepository serves cancellation as LiveData.
 */
class OrderDetailViewModel @Inject constructor(private val dataRepository: OrderFacade,
    private val userRepository: UserRepository, private val orderRepository: UserOrderRepository) :
    ViewModel() {
    /**
     * Set only in onOrderLoaded, from the loaded order. The pay and cancel methods dereference it
     * with !!, so they need an order to have been loaded first.
     */
    var orderId: String? = null
        private set
    /**
     * The last loaded order, replaced in reloadOrder's onSuccess. It stays null until the first
     * successful load, and a failed reload leaves the previous value in place.
     */
    var order: Order? = null
    private var enabled: Boolean = false
    /**
     * Kept from the last payWithGateway response so that checkShopeePayment can poll its
     * paymentProviderLogId after a later load.
     */
    private var paymentResponse: PaymentResponse? = null
    /**
     * Filled by loadUserSettings from the user's auto-charge setting for the order's payment
     * method, and passed to autoPay as allow.
     */
    var isAllowAutoCharge = false
    private var autoChargePending: Boolean = false
    private val itemsLiveData = MutableLiveData<List<OrderExtractor>>()
    private val stateLiveData = MutableLiveData<UiState>()
    private var cancelCountdown = -1f
    val items: LiveData<List<OrderExtractor>> get() = itemsLiveData
    /**
     * Exposed as MutableLiveData rather than LiveData, so observers can also set values on it.
     */
    val state: MutableLiveData<UiState> get() = stateLiveData

    /**
     * One-shot screen events delivered through state. MESSAGE, ORDER_DETAIL_ERROR,
     * CANCEL_ORDER_ERROR and the payment states carry their payload in value.
     */
    enum class UiState {
        CANCEL_REASON, CANCEL_TIMEOUT_ERROR, LOADING, DISMISS_LOADING, CANCEL_FOOD_ORDER_CONFIRMATION, CANCEL_ORDER_WARNING, RATING_APP, ORDER_DETAIL_ERROR, CANCEL_ORDER_ERROR, MESSAGE, GENERAL_ERROR, DEEPLINK_PAYMENT, MOMO_PAYMENT, VIETTEL_PAYMENT, ZALO_PAYMENT;

        /**
         * Each enum constant is a single shared instance, so assigning value overwrites the
         * payload of every earlier emission of that constant. An observer therefore reads whatever
         * was assigned last.
         */
        var value: Any? = null
    }

    /**
     * Public so callers can build the status row on its own. It reads ratingExpireTime from remote
     * config on every call.
     */
    fun buildOrderInfoItem(order: Order): OrderStatusExtractor {
        val orderStatusItem = OrderStatusExtractor()
        orderStatusItem.extractFromOrder(order, ratingExpireTime)
        return orderStatusItem
    }

    /**
     * Title row that shows the order id through R.string.order_id. Its rideId is the timestamp of
     * the last timeline entry, or null when buildDeliveryItem finds none.
     */
    private fun buildOrderIdItem(order: Order): RideTitleExtractor {
        val extractor = RideTitleExtractor()
        extractor.setMessageResId(R.string.order_id)
        extractor.setMessageArg(order.id)
        val timeline = buildDeliveryItem(order)
        extractor.rideId = timeline?.timestamp
        return extractor
    }

    private fun buildRouteItem(order: Order): RouteStopInfo? {
        // isNotEmpty() != true covers both a null path and an empty path, so either gives null.
        // buildItems then also skips the address title row.
        val extractor = if (order.path?.isNotEmpty() != true) null else {
            RouteStopInfo().apply {
                extractFromOrder(order, 0)
            }
        }
        return extractor
    }

    /**
     * Called twice per build, once from buildOrderIdItem and once from buildItems, and each call
     * runs OrderHelper.buildTimeline again.
     */
    private fun buildDeliveryItem(order: Order): Timeline? {
        val needReturn = order.needReturn()
        val isFinished = order.isFinished()
        val allTimeline = OrderHelper.buildTimeline(order)

        // Only the last entry is used; with three entries that is index 2. A null or empty
        // timeline, or a last entry that is not a Timeline, yields null.
        return if (allTimeline != null && allTimeline.size > 0) (allTimeline[allTimeline.size - 1]).let {
            when (it) {
                is Timeline -> {
                    // The row is marked active when the order is finished or still needs a return.
                    it.isActive = isFinished || needReturn
                    it.setStatus(order.deliveryType)
                    it
                }
                else -> {
                    null
                }
            }
        } else {
            null
        }
    }

    /**
     * Price row whose details are forced visible for payment-on-top or finished orders, so those
     * layouts always show the breakdown.
     */
    private fun buildPaymentItem(order: Order): OrderPriceInfo {
        val orderPriceItem = OrderPriceInfo()
        orderPriceItem.extractFromOrder(order, false)
        // force to display payment details
        orderPriceItem.isDisplayDetails = order.isPaymentOnTop() || order.isFinished()
        return orderPriceItem
    }

    private fun buildBookingDescriptionItem(order: Order): BookingDescriptionInfo? {
        // Null when bookingDescription is null or empty, so buildItems omits the row.
        return (if (order.bookingDescription?.isNotEmpty() != true) null else {
            BookingDescriptionInfo().apply {
                extractFromOrder(order, null)
            }
        })
    }

    /**
     * buildItems adds this header only alongside a non-null route row, so the title never appears
     * without a route.
     */
    private fun buildAddressTitleItem(order: Order): RideTitleExtractor {
        val extractor = RideTitleExtractor()
        extractor.setMessageResId(R.string.title_activity_search_address)
        return extractor
    }

    private fun buildRequestsItem(order: Order): RequestsInfo? {
        // Requests are shown only when storeId is 0 and the requests list is non-empty. Any
        // non-zero storeId gives no row.
        return (if (order.storeId != 0 || order.requests?.isNotEmpty() != true) null else {
            RequestsInfo().apply {
                extractFromOrder(order, null)
            }
        })
    }

    /**
     * Has three outcomes. A hidden driver list, or a CANCELLED order with zero found drivers,
     * gives one rating-enabled row built from index 0. Otherwise each found driver gets a row with
     * its unread count and rating permission. If no drivers were found, a single plain row from
     * index 0 is used, so the list always has at least one item.
     */
    private fun buildDriverItems(order: Order): List<DriverInfoExtractor> {
        var driverItems: List<DriverInfoExtractor>
        if (isDriverListHidden(order) || (order.status == "CANCELLED" &&
                order.foundNumberOfDrivers() == 0)) {
            driverItems = DriverInfoExtractor().run {
                extractFromOrder(order, 0)
                ratingShown = true
                listOf(this)
            }
        } else {
            driverItems = order.foundDrivers().mapIndexed { index, _ ->
                DriverInfoExtractor().run {
                    extractFromOrder(order, index)
                    // unreadCounts is keyed by the chat sender's userFirebaseId and looked up here
                    // by supplierId. A driver with no entry gets 0.
                    pendingDriverCount = unreadCounts[supplierId] ?: 0
                    updateRatingAllowed(order, ratingExpireTime)
                    this
                }
            }
            // Reached when foundDrivers() is empty and the order is neither hidden nor cancelled
            // with zero drivers.
            if (driverItems.isEmpty()) {
                driverItems = DriverInfoExtractor().let {
                    it.extractFromOrder(order, 0)
                    listOf(it)
                }
            }
        }
        return driverItems
    }

    /**
     * Flags row. Each of the three layouts in buildItems ends with it.
     */
    private fun buildInfoItem(order: Order): OrderFlagsInfo {
        val item = OrderFlagsInfo()
        item.extractFromOrder(order, null)
        return item
    }

    /**
     * Ignores a null or empty id. Emits LOADING, then fetches with the current order's
     * isNationWide, which is null before the first load.
     */
    fun reloadOrder(orderId: String?) {
        if (orderId != null && orderId.isNotEmpty()) {
            stateLiveData.setValue(UiState.LOADING)
            dataRepository.getOrder(orderId, null, order?.isNationWide,
                object : RequestCallback<Order>() {
                    // Emits ORDER_DETAIL_ERROR with the throwable as payload. order keeps its
                    // earlier value.
                    override fun onError(throwable: Throwable): Boolean {
                        stateLiveData.setValue(UiState.ORDER_DETAIL_ERROR.apply {
                            value = throwable
                        })
                        return true
                    }

                    // The LOADING emitted above is lifted only here, not in onSuccess or onError.
                    override fun onRequest() {
                        stateLiveData.setValue(UiState.DISMISS_LOADING)
                    }

                    override fun onSuccess(result: Order) {
                        // Compares the previous order with the result before replacing it. A
                        // change from ACCEPTED to IN PROCESS resets the cancel countdown to -1.
                        if (order != null) {
                            // the driver has just started the trip
                            if ("IN PROCESS" == result?.status) {
                                if ("ACCEPTED" == order?.status) {
                                    setCancelCountdown(-1f)
                                }
                            }
                        }
                        // Must be assigned before onOrderLoaded, which reads order!!.
                        order = result
                        onOrderLoaded()
                    }
                })
        }
    }

    /**
     * Read from remote config on each access, so rows built at different times may see different
     * values.
     */
    val ratingExpireTime: Long
        get() = RemoteConfigHelper.orderRatingExpireTime

    /**
     * True only for a COMPLETED order that has a non-zero completeTime and a configured
     * hideDriverListSecs, once the current time in seconds passes completeTime plus that window.
     * For example, completeTime 1000 and hideDriverListSecs 600 hide the list from second 1601 on.
     */
    private fun isDriverListHidden(order: Order): Boolean {
        val currentTime = System.currentTimeMillis() / 1000
        val provider = order.provider
        val orderRentConfig = provider?.rentOrderConfig
        val hideDriverListSecs = orderRentConfig?.hideDriverListSecs
        // The plain `and` evaluates all three checks, but the && stops the !! from running unless
        // hideDriverListSecs is non-null.
        return (("COMPLETED" == order.status) and (order.completeTime != 0.0) and
                (hideDriverListSecs != null)) && currentTime > order.completeTime +
            hideDriverListSecs!!
    }

    /**
     * Prefers ApiException.errorMessage over the throwable's own message. A null or empty message
     * falls back to GENERAL_ERROR instead of an empty MESSAGE.
     */
    fun handleError(throwable: Throwable) {
        val message = if (throwable is ApiException) throwable.errorMessage else throwable.message
        if (message != null && message.isNotEmpty()) {
            stateLiveData.setValue(UiState.MESSAGE.apply { value = message })
        }
        else {
            stateLiveData.setValue(UiState.GENERAL_ERROR)
        }
    }

    /**
     * Only String payloads count. The id is trimmed with AppUtil.trimAfterHyphen and must equal
     * the loaded order's id, so events for other orders, or events arriving before the first load,
     * are dropped.
     */
    fun onOrderEvent(event: String, data: Any?) {
        val eventOrderId = data?.takeIf { it is String }?.let { AppUtil.trimAfterHyphen(it as String) }
        if (order != null && eventOrderId != null && order!!.id == eventOrderId) {
            // order_complete, order_rebroadcast and every other event starting with order_ all
            // reload the same order.
            if ("order_complete" == event) {
                reloadOrder(eventOrderId)
            } else if ("order_rebroadcast" == event) {
                reloadOrder(eventOrderId)
            } else if (event.startsWith("order_")) {
                reloadOrder(eventOrderId)
            }
        }
    }

    /**
     * Rating counts as disabled when the app instance reports isFresh, and submitRating then skips
     * the app-rating prompt.
     */
    fun isRatingDisabled(): Boolean {
        return UserBaseApp.getInstance().isFresh
    }

    /**
     * Rebuilds the rows from the current order, which can matter for time-based rules such as the
     * driver-list hide window.
     */
    fun refreshItems() {
        itemsLiveData.setValue(buildItems(order))
    }

    /**
     * Only action 1 is handled. It calls autoPay with allow false, so payment codes that branch on
     * allow take their non-auto path, and then logs the pay button tap.
     */
    fun onPaymentAction(action: Int, further: Any?) {
        if (action == 1) {
            autoPay(false)
            AnalyticsManager.trackEvent("OrderDetail", "pay_btn", null, null)
        }
    }

    /**
     * Requires order to be set. Rows are rebuilt first, then loadUserSettings and
     * checkShopeePayment read the newly assigned order.
     */
    fun onOrderLoaded() {
        orderId = order!!.id
        itemsLiveData.setValue(buildItems(order))
        loadUserSettings()
        checkShopeePayment()
    }

    /**
     * paymentCode is passed into payWithMomo's token parameter. For the other recognised method,
     * only an analytics event is sent and no payment call is made.
     */
    fun payByMethod(paymentCode: String, payment: Payment, phone: String) {
        if (payment.isMomo) {
            if (order != null) {
                payWithMomo(order!!.totalForPaying.toInt(), payment, phone, paymentCode)
            }
        } else if (payment.isZaloPay) {
            AnalyticsManager.trackEvent("order_paid", orderId)
        }
    }

    fun cancelOrderWithReason(reason: String, code: String? = null) {
        cancelOrder(reason, code)
    }

    /**
     * Groups unread messages by sender userFirebaseId and counts them. Three messages from sender
     * a and one from sender b give {a=3, b=1}, and messages with a null sender are counted under
     * null. Rows are then rebuilt so driver rows pick up the counts.
     */
    fun updateUnreadCounts(unreadChatMessages: List<RDChatMessage>) {
        unreadCounts = unreadChatMessages.groupBy {
            it.userFirebaseId
        }.mapValues { entry ->
            entry.value.size
        }
        itemsLiveData.setValue(buildItems(order))
    }

    /**
     * Stamps the rate with the current order id and copies the score onto the found driver whose
     * supplierId equals phoneNumber. If no driver matches, the drivers are unchanged. Rows are
     * rebuilt afterwards.
     */
    fun submitRating(phoneNumber: String, rate: Rate, timestamp: Long, invalidReview: Boolean) {
        rate.orderId = orderId
        if (order != null) {
            order!!.foundDrivers().find {
                it.supplierId == phoneNumber
            }.apply {
                this?.ratingByUser = rate.rate
            }
            itemsLiveData.setValue(buildItems(order!!))
        }

        // The app-rating prompt needs a 5-star rate, rating not disabled, and a non-zero timestamp
        // older than the threshold. invalidReview selects the longer threshold. Both thresholds
        // are in milliseconds, like now().
        if (rate.rate == 5 && !isRatingDisabled() && timestamp != 0L) {
            if (if (invalidReview) now() - timestamp > 2592000000L
            else now() - timestamp > 604800000L
            ) {
                stateLiveData.setValue(UiState.RATING_APP)
            }
        }
    }

    /**
     * orderId!! must be non-null. A missing methodId or methodType returns from this method before
     * payOrder is called. On success the order is reloaded and the payment is logged.
     */
    fun payWithMomo(momoMoney: Int, payment: Payment, momoPhone: String, tokenMomo: String) {
        stateLiveData.setValue(UiState.LOADING)
        dataRepository.payOrder(orderId!!, payment.methodId ?: return, payment.methodType
            ?: return, momoMoney, momoPhone, tokenMomo,
            object : RequestCallback<Unit>() {
                override fun onRequest() {
                    stateLiveData.setValue(UiState.DISMISS_LOADING)
                }

                override fun onSuccess(result: Unit) {
                    reloadOrder(orderId)
                    AnalyticsManager.trackEvent("order_pay", orderId)
                }
            })
    }

    /**
     * Sends onlinePay rather than totalForPaying, or 0 when order or onlinePay is null. A missing
     * method field returns before the request. onError emits no state.
     */
    fun payWithShopeePay(payment: Payment) {
        stateLiveData.setValue(UiState.LOADING)
        dataRepository.sendPaymentRequest(
            orderId!!,
            payment.methodId ?: return,
            payment.methodType ?: return,
            order?.onlinePay?.toInt() ?: 0,
            object : RequestCallback<MessageResponse>() {
                override fun onRequest() {
                    stateLiveData.setValue(UiState.DISMISS_LOADING)
                }

                override fun onSuccess(result: MessageResponse) {
                    result?.let {
                        reloadOrder(orderId)
                        AnalyticsManager.trackEvent("order_pay", orderId)
                    }
                }

                override fun onError(throwable: Throwable): Boolean {
                    return true
                }
            })
    }

    /**
     * Charges totalForPaying with the payment code. The response is handed to the screen as a
     * payment state: a Pair with the payment for deep-link codes, or the response alone otherwise.
     */
    fun payWithGateway(payment: Payment) {
        stateLiveData.setValue(UiState.LOADING)
        dataRepository.chargeOrder(orderId!!, payment.code.orEmpty(),
            order!!.totalForPaying.toInt(), object : RequestCallback<PaymentResponse>() {
                override fun onRequest() {
                    stateLiveData.setValue(UiState.LOADING)
                }

                override fun onSuccess(paymentResponse: PaymentResponse) {
                    // Stored even when null, which clears any earlier response before
                    // checkShopeePayment runs next.
                    this@OrderDetailViewModel.paymentResponse = paymentResponse
                    paymentResponse?.let {
                        val paymentCode = payment.code
                        stateLiveData.setValue(
                            if ("smartpay" == paymentCode || "shopeepay" == paymentCode) UiState.DEEPLINK_PAYMENT.apply {
                                value = paymentResponse to payment
                            }
                            else UiState.MOMO_PAYMENT.apply {
                                value = paymentResponse
                            }
                        )
                    } ?: run {
                        stateLiveData.setValue(UiState.GENERAL_ERROR)
                    }
                }

                override fun onError(throwable: Throwable): Boolean {
                    handleError(throwable)
                    return true
                }
            })
    }

    /**
     * Retries payment under a fixed method string. The response goes to the screen as
     * VIETTEL_PAYMENT, a null response becomes GENERAL_ERROR, and failures go through handleError.
     */
    fun payWithViettelPay() {
        stateLiveData.setValue(UiState.LOADING)
        dataRepository.retryPayment(orderId!!, "viettelpay", order!!.totalForPaying.toInt(),
            object : RequestCallback<PaymentResponse>() {
                override fun onRequest() {
                    stateLiveData.setValue(UiState.DISMISS_LOADING)
                }

                override fun onSuccess(paymentResponse: PaymentResponse) {
                    paymentResponse?.let {
                        stateLiveData.setValue(UiState.VIETTEL_PAYMENT.apply {
                            value = paymentResponse
                        })
                    } ?: run {
                        stateLiveData.setValue(UiState.GENERAL_ERROR)
                    }
                }

                override fun onError(throwable: Throwable): Boolean {
                    handleError(throwable)
                    return true
                }
            })
    }

    /**
     * Settles the order and passes the OrderResult to the screen as ZALO_PAYMENT. A missing
     * methodId or methodType returns before any request.
     */
    fun payWithZaloPay(payment: Payment) {
        stateLiveData.setValue(UiState.LOADING)
        dataRepository.settleOrder(orderId!!, payment.methodId ?: return, payment.methodType
            ?: return, order!!.totalForPaying.toInt(), object : RequestCallback<OrderResult>() {
            override fun onRequest() {
                stateLiveData.setValue(UiState.DISMISS_LOADING)
            }

            override fun onSuccess(orderResult: OrderResult) {
                orderResult?.let {
                    stateLiveData.setValue(UiState.ZALO_PAYMENT.apply {
                        value = orderResult
                    })
                } ?: run {
                    stateLiveData.setValue(UiState.GENERAL_ERROR)
                }
            }

            override fun onError(throwable: Throwable): Boolean {
                handleError(throwable)
                return true
            }
        })
    }

    fun setCancelCountdown(cancelCountdown: Float) {
        this.cancelCountdown = cancelCountdown
    }

    /**
     * Does nothing unless the order is paying and has a paymentDetail. For the two codes that test
     * allow, true picks the payWithShopeePay path and false picks that code's other method. Codes
     * not listed are ignored.
     */
    fun autoPay(allow: Boolean) {
        if (order != null && order!!.isPaying()) {
            order?.paymentDetail?.let { payment ->
                when (payment.code) {
                    "momo" -> {
                        payWithGateway(
                            payment)
                    }
                    "zalopay" -> {
                        if (allow) payWithShopeePay(order!!.paymentDetail!!) else payWithZaloPay(
                            order!!.paymentDetail!!
                        )
                    }
                    "viettelpay" -> payWithViettelPay()
                    "shopeepay" -> {
                        if (allow) payWithShopeePay(payment) else payWithGateway(payment)
                    }
                    "smartpay" -> payWithGateway(payment)
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Only the fixed reason "Canceled by user" emits LOADING first. The returned LiveData is
     * observed with observeForever. On SUCCESS it dismisses loading, reloads, logs and tells the
     * app the order changed. On ERROR it dismisses loading and emits CANCEL_ORDER_ERROR with the
     * message. Other statuses are ignored.
     */
    fun cancelOrder(reason: String, reasonCode: String? = null) {
        if ("Canceled by user" == reason) {
            stateLiveData.setValue(UiState.LOADING)
        }
        val cancelLiveData = orderRepository.cancelOrder(orderId!!, reason,
            reasonCode
        )
        cancelLiveData.observeForever { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    stateLiveData.setValue(UiState.DISMISS_LOADING)
                    reloadOrder(orderId)
                    AnalyticsManager.trackEvent("order_cancel", orderId)
                    UserBaseApp.getInstance().onOrderUpdated(orderId)
                }
                Status.ERROR -> {
                    stateLiveData.setValue(UiState.DISMISS_LOADING)
                    stateLiveData.setValue(UiState.CANCEL_ORDER_ERROR.apply {
                        value = resource.message
                    })
                }
                else -> {
                }
            }
        }
    }

    /**
     * Routes by status. PAYING, CONFIRMING and IDLE go straight to CANCEL_REASON, and ACCEPTED
     * first counts the user's cancelled orders. ASSIGNING with a positive cancelTimeout is blocked
     * once the order is older than that many seconds. Any other status also gets CANCEL_REASON.
     */
    fun onCancelPressed() {
        if (order != null) {
            if ("PAYING" == order!!.status || "CONFIRMING" == order!!.status || "IDLE" ==
                order!!.status
            ) {
                stateLiveData.setValue(UiState.CANCEL_REASON)
            } else if ("ACCEPTED" == order!!.status) {
                countCancelledOrders()
            } else {
                val provider: ServiceProvider? = order!!.provider
                if ("ASSIGNING" == order!!.status && provider != null && provider.cancelTimeout > 0) {
                    // With createTime 1000, cancelTimeout 300 and now at second 1301, 301 > 300
                    // gives CANCEL_TIMEOUT_ERROR. At second 1300 the reason dialog is shown
                    // instead.
                    if ((now() / 1000).toDouble() - order!!.createTime >
                        provider.cancelTimeout
                    ) {
                        stateLiveData.setValue(UiState.CANCEL_TIMEOUT_ERROR)
                        return
                    }
                }
                stateLiveData.setValue(UiState.CANCEL_REASON)
            }
        }
    }

    /**
     * Wall-clock milliseconds. submitRating uses it directly, and onCancelPressed divides it by
     * 1000 to get seconds.
     */
    fun now(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Requires a loaded order. PAYING and CONFIRMING orders are cancelled at once with the fixed
     * reason, which also makes cancelOrder emit LOADING. Other statuses ask for a reason.
     */
    fun onCancelAction() {
        if ("PAYING" == order!!.status || "CONFIRMING" == order!!.status) {
            cancelOrder("Canceled by user")
        } else {
            stateLiveData.setValue(UiState.CANCEL_REASON)
        }
    }

    /**
     * Both the cached user and the fetched user go through onCache, so the auto-charge setting may
     * be applied twice, and the later call wins.
     */
    fun loadUserSettings() {
        dataRepository.fetchCurrentUser(object : RequestCallback<User>() {
            override fun onRequest() {}

            override fun onSuccess(user: User) {
                if (user != null) {
                    onCache(user)
                }
            }

            override fun onCacheLoaded(user: User) {
                super.onCacheLoaded(user)
                if (user != null) {
                    onCache(user)
                }
            }

            // Only orders paying by one of the two methods checked here update isAllowAutoCharge.
            // Otherwise it keeps its earlier value.
            private fun onCache(user: User) {
                if (order != null && order!!.paymentDetail != null && order!!.paymentDetail!!.isZaloPay) {
                    isAllowAutoCharge = user.allowAutoChargeZaloPay()
                } else if (order != null && order!!.paymentDetail != null &&
                    order!!.paymentDetail!!.isShopeePay) {
                    isAllowAutoCharge = user.allowAutoChargeShopeePay()
                }
                // Clears the flag before calling autoPay, so a second onCache call does not pay
                // again.
                if (autoChargePending) {
                    autoChargePending = false
                    autoPay(isAllowAutoCharge)
                }
            }
        }, true)
    }

    /**
     * Counts orders that were cancelled by the user, have a supplierId, and whose userId equals
     * the app's firebaseToken. The warning is then shown. A failed fetch shows it with count 0.
     */
    fun countCancelledOrders() {
        stateLiveData.setValue(UiState.LOADING)
        dataRepository.fetchOrders(object : RequestCallback<ListOfOrders>() {
            override fun onRequest() {}

            override fun onError(throwable: Throwable): Boolean {
                stateLiveData.setValue(UiState.DISMISS_LOADING)
                showCancelDialog(0)
                return false
            }

            override fun onSuccess(listOfOrders: ListOfOrders) {
                var cancelCount = 0
                stateLiveData.setValue(UiState.DISMISS_LOADING)
                if (listOfOrders != null && listOfOrders.orders != null){
                    for (or in listOfOrders.orders) {
                        if (or.isCancelByUser && or.supplierId != null && UserBaseApp
                                .getInstance().firebaseToken == or.userId) {
                            cancelCount++
                        }
                    }
                }

                showCancelDialog(cancelCount)
            }
        })
    }

    /**
     * Every count other than -1, including 0, leads to CANCEL_ORDER_WARNING, and the count is not
     * passed on.
     */
    private fun showCancelDialog(count: Int) {
        if (count == -1) {
            stateLiveData.setValue(UiState.CANCEL_FOOD_ORDER_CONFIRMATION)
        } else {
            stateLiveData.setValue(UiState.CANCEL_ORDER_WARNING)
        }
    }

    /**
     * Runs after each load. It goes on only for a paying order using this method that has a stored
     * paymentProviderLogId.
     */
    private fun checkShopeePayment() {
        if (order?.paymentMethod != PaymentMethod.SHOPEEPAY) {
            return
        }

        if (order?.isPaying() != true) {
            return
        }

        if (paymentResponse == null || paymentResponse?.paymentProviderLogId == null) {
            return
        }

        val id = paymentResponse?.paymentProviderLogId ?: return
        // Cleared before polling, because a successful status reloads the order and runs this
        // check again. With the response gone, the same id is not polled twice.
        paymentResponse = null
        userRepository.getTransactionStatus(id).observeForever {
            when (it.status) {
                Status.SUCCESS -> {
                    val statusResponse = it.data
                    if (statusResponse?.isSuccess() == true) {
                        reloadOrder(order?.id)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Rows are rebuilt only when an order is loaded.
     */
    fun setEnabled(enable: Boolean) {
        enabled = enable
        order?.let {
            itemsLiveData.setValue(buildItems(it))
        }
    }

    /**
     * Builds up to four rows in a fixed order: placed, accepted, started, completed. The first
     * missing time ends the list, so a supplier with createTime and acceptTime but no checkInTime
     * yields two rows even when checkOutTime is set.
     */
    fun buildTimeline(context: Context, supplier: RentalSupplier): List<OrderNoteExtractor> {
        val list = mutableListOf<OrderNoteExtractor>()
        OrderNoteExtractor().apply {
            label = context.getString(R.string.order_placed)
            supplier.createTime?.let {
                // Times are multiplied by 1000 before formatting. The placed time includes the
                // date, and later steps show only hour and minute.
                value = DateFormatUtils.formatDateTimeDashed(it * 1000L)
                list.add(this)
            } ?: return list
        }
        OrderNoteExtractor().apply {
            label = context.getString(R.string.driver_accepted)
            supplier.acceptTime?.let {
                value = DateFormatUtils.formatHourMinute(it.toLong() * 1000L)
                list.add(this)
            } ?: return list
        }
        OrderNoteExtractor().apply {
            label = context.getString(R.string.started)
            supplier.checkInTime?.let {
                value = DateFormatUtils.formatHourMinute(it.toLong() * 1000L)
                list.add(this)
            } ?: return list
        }
        OrderNoteExtractor().apply {
            label = context.getString(R.string.completed)
            supplier.checkOutTime?.let {
                value = DateFormatUtils.formatHourMinute(it.toLong() * 1000L)
                list.add(this)
            } ?: return list
        }
        return list
    }

    /**
     * Returns an empty list when there is no order. Finished orders show the route near the top
     * and the drivers before payment. Payment-on-top orders put payment right after the status
     * row. Other orders put payment after the delivery row. The route and address title come last
     * before the flags row in both unfinished layouts.
     */
    fun buildItems(order: Order?): List<OrderExtractor> {
        if (order == null) {
            return emptyList()
        }
        val result = mutableListOf<OrderExtractor>()
        if (order.isFinished()) {
            result.add(buildOrderInfoItem(order))
            buildRouteItem(order)?.let {
                result.add(buildAddressTitleItem(order))
                result.add(it)
            }
            result.add(buildOrderIdItem(order))
            buildDeliveryItem(order)?.let {
                result.add(it)
            }
            buildBookingDescriptionItem(order)?.let {
                result.add(it)
            }
            buildRequestsItem(order)?.let {
                result.add(it)
            }
            buildDriverItems(order)?.let {
                result.addAll(it)
            }
            result.add(buildPaymentItem(order))
            result.add(buildInfoItem(order))
        } else if (order.isPaymentOnTop()) {
            result.add(buildOrderInfoItem(order))
            result.add(buildPaymentItem(order))
            result.add(buildOrderIdItem(order))
            buildDeliveryItem(order)?.let {
                result.add(it)
            }
            buildBookingDescriptionItem(order)?.let {
                result.add(it)
            }
            if (order.foundDrivers().isNotEmpty()) {
                // Added before the requests and driver rows only in unfinished layouts, and only
                // when drivers were found.
                result.add(NoOpExtractor())
            }
            buildRequestsItem(order)?.let {
                result.add(it)
            }
            buildDriverItems(order)?.let {
                result.addAll(it)
            }
            buildRouteItem(order)?.let {
                result.add(buildAddressTitleItem(order))
                result.add(it)
            }
            result.add(buildInfoItem(order))
        } else {
            result.add(buildOrderInfoItem(order))
            result.add(buildOrderIdItem(order))
            buildDeliveryItem(order)?.let {
                result.add(it)
            }
            result.add(buildPaymentItem(order))
            buildBookingDescriptionItem(order)?.let {
                result.add(it)
            }
            if (order.foundDrivers().isNotEmpty()) {
                result.add(NoOpExtractor())
            }
            buildRequestsItem(order)?.let {
                result.add(it)
            }
            buildDriverItems(order)?.let {
                result.addAll(it)
            }
            buildRouteItem(order)?.let {
                result.add(buildAddressTitleItem(order))
                result.add(it)
            }
            result.add(buildInfoItem(order))
        }

        return result
    }

    /**
     * Maps sender id to unread count. updateUnreadCounts replaces it as a whole, and
     * buildDriverItems reads it. It starts empty, so driver rows show 0 until the first update.
     */
    private var unreadCounts: Map<String?, Int> = emptyMap()

}
