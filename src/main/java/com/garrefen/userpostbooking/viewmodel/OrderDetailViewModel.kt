/*
 * Backs an order detail screen: it fetches an order through DataRepository, turns it into an
 * ordered list of DetailItem rows published on detailItems, and reports events such as loading,
 * errors, cancel prompts and payment hand-offs through uiState. Most flows end in loadOrder: after
 * a payment, a cancellation or a matching push update it reloads, and applyOrder then records
 * orderId, rebuilds the rows, refreshes the auto-charge flag from the current user and checks a
 * pending ShopeePay result. The payment and cancel methods read orderId with !!, and only
 * applyOrder sets it, so they need an order loaded first. Cancellation goes through
 * OrderRepository and payment status polling through UserRepository.
 */
package com.garrefen.userpostbooking.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import b8.OrderUtils
import b8.TextUtils2
import b8.DateFormatter
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.library.model.ListOfOrders
import com.garrefen.library.model.Order
import com.garrefen.library.model.Rate
import com.garrefen.library.model.User
import com.garrefen.library.model.chat.RDChatMessage
import com.garrefen.library.model.order.RentalSupplier
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.usercore.api.response.StatusResponse
import com.garrefen.userpostbooking.R
import d9.AppContainer
import f9.DataRepository
import f9.UserRepository
import j9.LocaleHelper
import m7.Resource
import m7.ResourceStatus
import t7.BookingDescItem
import t7.DeliveryItem
import t7.DetailItem
import t7.InfoItem
import t7.PaymentItem
import t7.RequestsItem
import t7.RouteItem
import u7.DividerItem
import u7.DriverItem
import u7.StatusItem
import u7.TimelineItem
import u7.TitleItem
import v6.AnalyticsTracker
import w6.OrderRepository
import x7.ApiException
import y6.ApiCallback
import h8.ZaloPaymentResponse
import java.util.Locale
import javax.inject.Inject

class OrderDetailViewModel @Inject constructor(
    private val dataRepository: DataRepository,
    private val userRepository: UserRepository,
    private val orderRepository: OrderRepository
) : ViewModel() {

    /**
     * The value sits on the enum constant itself, so there is one slot per constant, shared by
     * every instance of this ViewModel; each emitter assigns it just before choosing that state,
     * and observers should read it when the state arrives.
     */
    enum class UiState(var value: Any? = null) {
        CANCEL_REASON, CANCEL_TIMEOUT_ERROR, LOADING, DISMISS_LOADING,
        CANCEL_FOOD_ORDER_CONFIRMATION, CANCEL_ORDER_WARNING,
        RATING_APP, ORDER_DETAIL_ERROR, CANCEL_ORDER_ERROR,
        MESSAGE, GENERAL_ERROR, DEEPLINK_PAYMENT, MOMO_PAYMENT,
        VIETTEL_PAYMENT, ZALO_PAYMENT
    }

    /**
     * The last order received, read by every row builder and payment path; replaced by loadOrder
     * or setOrder.
     */
    private var order: Order? = null
    /**
     * Set only in applyOrder, not in setOrder, so the payment, rating and cancel calls use the id
     * of the last applied order.
     */
    private var orderId: String? = null
    private var forceRefresh = false
    /**
     * Kept from the last wallet payment so resumePendingShopeePay can poll its
     * paymentProviderLogId once the order is reloaded.
     */
    private var paymentResponse: PaymentResponse? = null
    /**
     * Updated by refreshAutoCharge for ZaloPay or ShopeePay orders only; for any other method it
     * keeps its previous value.
     */
    var autoChargeAllowed = false
    private var autoChargePending = false
    private var currentUserId = AppContainer.getInstance().userId

    private val _detailItems = MutableLiveData<List<DetailItem>>()
    val detailItems: LiveData<List<DetailItem>> = _detailItems

    private val _uiState = MutableLiveData<UiState>()
    val uiState: MutableLiveData<UiState> = _uiState

    /**
     * -1 marks no progress; loadOrder resets to it when the order moves from ACCEPTED to IN
     * PROCESS.
     */
    private var progress = -1f
    /**
     * Unread chat message counts keyed by sender id, filled by setUnreadMessages and looked up by
     * driver supplierId when rows are built.
     */
    private var unreadCountByUser: Map<String?, Int> = emptyMap()

    fun getOrder(): Order? = order

    fun setOrder(order: Order?) {
        this.order = order
    }

    fun setProgress(progress: Float) {
        this.progress = progress
    }

    /**
     * With no order this hands on an empty list, whereas setForceRefresh does nothing in that
     * case.
     */
    fun refreshItems() {
        _detailItems.m(buildItems(order))
    }

    fun onCancelReasonSelected(reason: String) {
        cancelOrder(reason)
    }

    fun loadOrder(orderId: String?) {
        // Null or empty ids are ignored with no UiState change.
        if (orderId.isNullOrEmpty()) return
        _uiState.m(UiState.LOADING)
        dataRepository.getOrder(orderId, null, object : ApiCallback<Order?>() {
            override fun onSuccess(order: Order?) {
                // The previous order is checked before it is replaced: only a change from ACCEPTED
                // to IN PROCESS resets progress, and a first load with no previous order never
                // does.
                if (this@OrderDetailViewModel.order != null
                    && "IN PROCESS" == order?.status
                    && "ACCEPTED" == (this@OrderDetailViewModel.order?.status ?: "")
                ) {
                    progress = -1f
                }
                this@OrderDetailViewModel.order = order
                applyOrder()
            }

            override fun onError(e: Throwable): Boolean {
                // The exception travels as the state's value.
                _uiState.m(UiState.ORDER_DETAIL_ERROR.also { it.value = e })
                return true
            }

            // Runs after either outcome, closing the LOADING chosen above.
            override fun onComplete() {
                _uiState.m(UiState.DISMISS_LOADING)
            }
        })
    }

    fun onOrderUpdated(type: String, content: Any?) {
        // Only String content can carry an id; anything else leaves updatedOrderId null and the
        // update is ignored, as is an id for a different order.
        val updatedOrderId = if (content is String) TextUtils2.extractId(content as String?) else null
        if (order != null && updatedOrderId != null && order!!.id == updatedOrderId) {
            // Every type starting with "order_" reloads, the two named ones included; other types
            // do nothing.
            when {
                "order_complete" == type -> loadOrder(updatedOrderId)
                "order_rebroadcast" == type -> loadOrder(updatedOrderId)
                type.startsWith("order_") -> loadOrder(updatedOrderId)
            }
        }
    }

    fun onActionClicked(actionId: Int, extra: Any?) {
        // Action 1 is the only handled action, and extra is not read.
        if (actionId == 1) {
            handlePayment(false)
            AnalyticsTracker.trackEvent("OrderDetail", "pay_btn", null, null)
        }
    }

    fun applyOrder() {
        // Requires a non-null order. orderId is taken first because the payment and cancel paths
        // reached afterwards read it with !!.
        orderId = order!!.id
        _detailItems.m(buildItems(order))
        refreshAutoCharge()
        resumePendingShopeePay()
    }

    fun onPaymentResult(data: String, method: PaymentMethod, phoneNumber: String) {
        // MOMO results resubmit the payment together with the wallet data and phone; ZALOPAY only
        // logs order_paid; other methods do nothing.
        if (PaymentMethod.MOMO == method) {
            order?.let { payOnline(it.totalForPaying.toInt(), method, phoneNumber, data) }
        } else if (PaymentMethod.ZALOPAY == method) {
            AppContainer.getInstance().logOrderEvent("order_paid", orderId)
        }
    }

    fun setUnreadMessages(unreadMessagesList: List<RDChatMessage>) {
        // For example three messages, two from sender a and one from b, give {a=2, b=1}.
        unreadCountByUser = unreadMessagesList.groupBy { it.userFirebaseId }.mapValues { it.value.size }
        _detailItems.m(buildItems(order))
    }

    fun onRate(rentalDriverPhone: String, rate: Rate, createTime: Long, paid: Boolean) {
        rate.orderId = orderId
        order?.let {
            // The phone argument is matched against each found driver's supplierId; with no match
            // only the rows are rebuilt.
            val driver = it.foundDrivers().firstOrNull { d -> d.supplierId == rentalDriverPhone }
            driver?.ratingByUser = rate.rate
            _detailItems.m(buildItems(it))
        }
        // Example: paid order, 31 days old: 31 × 86,400,000 = 2,678,400,000 ms > 2.592E9, so
        // RATING_APP is chosen; an unpaid 5-day-old order (4.32E8 < 6.048E8) is not. A createTime
        // of 0 never prompts.
        if (rate.rate == 5 && !AppContainer.getInstance().isVip) {
            // Milliseconds: 30 days when paid, otherwise 7 days
            val interval = if (paid) 2.592E9 else 6.048E8
            if (createTime != 0L && System.currentTimeMillis() - createTime > interval) {
                _uiState.m(UiState.RATING_APP)
            }
        }
    }

    fun payWithZalo(method: PaymentMethod) {
        _uiState.m(UiState.LOADING)
        // The amount is totalForPaying converted with toInt. A null response becomes GENERAL_ERROR
        // and a failure goes through reportError.
        dataRepository.payWithZalo(orderId!!, method.methodId, method.methodType,
            order!!.totalForPaying.toInt(), object : ApiCallback<ZaloPaymentResponse>() {
                override fun onSuccess(response: ZaloPaymentResponse?) {
                    response?.let { _uiState.m(UiState.ZALO_PAYMENT.also { s -> s.value = it }) }
                        ?: run { _uiState.m(UiState.GENERAL_ERROR) }
                }
                override fun onError(e: Throwable): Boolean { reportError(e); return true }
                override fun onComplete() { _uiState.m(UiState.DISMISS_LOADING) }
            })
    }

    fun cancelOrder(reason: String) {
        // Only the reason "Canceled by user", which onCancelClicked passes, chooses LOADING; other
        // reasons start without it.
        if ("Canceled by user" == reason) _uiState.m(UiState.LOADING)
        val currentOrderId = orderId!!
        // The first path entry goes with the request; a null path returns with nothing sent.
        val path = order?.path?.get(0) ?: return
        orderRepository.cancelOrder(currentOrderId, path, reason)
            .subscribe { resource -> onCancelResult(resource) }
    }

    fun checkCancelReason() {
        order?.let {
            // Statuses before a driver accepts go straight to the reason prompt, while ACCEPTED
            // first counts earlier cancellations.
            if ("PAYING" == it.status || "CONFIRMING" == it.status || "IDLE" == it.status) {
                _uiState.m(UiState.CANCEL_REASON)
            } else if ("ACCEPTED" == it.status) {
                loadCancelledCount()
            } else {
                val provider = it.provider
                // Example: createTime 1000, cancelTimeout 300, now 1400 s gives 400 > 300, so
                // CANCEL_TIMEOUT_ERROR is chosen and no reason prompt follows.
                if ("ASSIGNING" == it.status && provider != null && provider.cancelTimeout > 0) {
                    val now = System.currentTimeMillis() / 1000
                    if (now - it.createTime > provider.cancelTimeout) {
                        _uiState.m(UiState.CANCEL_TIMEOUT_ERROR)
                        return
                    }
                }
                _uiState.m(UiState.CANCEL_REASON)
            }
        }
    }

    fun onCancelClicked() {
        // PAYING and CONFIRMING cancel at once without a prompt; every other status asks for a
        // reason.
        if ("PAYING" == order!!.status || "CONFIRMING" == order!!.status) cancelOrder("Canceled by user")
        else _uiState.m(UiState.CANCEL_REASON)
    }

    fun setForceRefresh(force: Boolean) {
        forceRefresh = force
        order?.let { _detailItems.m(buildItems(it)) }
    }

    /**
     * Each step needs the one before it: the list stops at the first missing time, so with
     * acceptTime null only the placed entry returns. Times are multiplied by 1000 before
     * formatting; only the first shows date and time, the rest time only.
     */
    fun buildTimeline(context: Context, rentalSupplier: RentalSupplier): List<TimelineItem> {
        val timeline = ArrayList<TimelineItem>()
        val item1 = TimelineItem()
        item1.title = context.getString(R.string.order_placed)
        val createTime = rentalSupplier.createTime ?: return timeline
        item1.time = DateFormatter.formatDateTime(createTime * 1000)
        timeline.add(item1)
        val item2 = TimelineItem()
        item2.title = context.getString(R.string.driver_accepted)
        val acceptTime = rentalSupplier.acceptTime ?: return timeline
        item2.time = DateFormatter.formatTime(acceptTime.toLong() * 1000)
        timeline.add(item2)
        val item3 = TimelineItem()
        item3.title = context.getString(R.string.started)
        val checkInTime = rentalSupplier.checkInTime ?: return timeline
        item3.time = DateFormatter.formatTime(checkInTime.toLong() * 1000)
        timeline.add(item3)
        val item4 = TimelineItem()
        item4.title = context.getString(R.string.completed)
        val checkOutTime = rentalSupplier.checkOutTime ?: return timeline
        item4.time = DateFormatter.formatTime(checkOutTime.toLong() * 1000)
        timeline.add(item4)
        return timeline
    }

    /**
     * Three layouts: finished orders put the route right after the status, payment-on-top orders
     * put payment right after the status, and all others put payment after the delivery row.
     */
    private fun buildItems(order: Order?): List<DetailItem> {
        if (order == null) return emptyList()
        val items = ArrayList<DetailItem>()
        if (order.isFinished) {
            items.add(createStatusItem(order))
            val route = createRouteItem(order)
            if (route != null) {
                items.add(createAddressTitleItem(order))
                items.add(route)
            }
            items.add(createOrderIdItem(order))
            createDeliveryItem(order)?.let { items.add(it) }
            createBookingDescItem(order)?.let { items.add(it) }
            createRequestsItem(order)?.let { items.add(it) }
            createDriverItems(order)?.let { items.addAll(it) }
            items.add(createPaymentItem(order))
            items.add(createInfoItem(order))
        } else if (order.isPaymentOnTop) {
            items.add(createStatusItem(order))
            items.add(createPaymentItem(order))
            items.add(createOrderIdItem(order))
            createDeliveryItem(order)?.let { items.add(it) }
            createBookingDescItem(order)?.let { items.add(it) }
            // The divider is added only when drivers were found, in both unfinished layouts.
            if (order.foundDrivers().isNotEmpty()) items.add(DividerItem())
            createRequestsItem(order)?.let { items.add(it) }
            createDriverItems(order)?.let { items.addAll(it) }
            val route = createRouteItem(order)
            if (route != null) {
                items.add(createAddressTitleItem(order))
                items.add(route)
            }
            items.add(createInfoItem(order))
        } else {
            items.add(createStatusItem(order))
            items.add(createOrderIdItem(order))
            createDeliveryItem(order)?.let { items.add(it) }
            items.add(createPaymentItem(order))
            createBookingDescItem(order)?.let { items.add(it) }
            if (order.foundDrivers().isNotEmpty()) items.add(DividerItem())
            createRequestsItem(order)?.let { items.add(it) }
            createDriverItems(order)?.let { items.addAll(it) }
            val route = createRouteItem(order)
            if (route != null) {
                items.add(createAddressTitleItem(order))
                items.add(route)
            }
            items.add(createInfoItem(order))
        }
        return items
    }

    private fun createOrderIdItem(order: Order): TitleItem {
        return TitleItem().apply {
            titleRes = R.string.order_id
            orderId = order.id
            // Fills timestamp with the delivery row's deliveryId, which builds the delivery row a
            // second time for each build.
            timestamp = createDeliveryItem(order)?.deliveryId
        }
    }

    private fun createAddressTitleItem(order: Order): TitleItem {
        return TitleItem().apply { titleRes = R.string.title_activity_search_address }
    }

    private fun createRequestsItem(order: Order): RequestsItem? {
        // Only orders with storeId 0 and a non-empty requests list get this row.
        if (order.storeId == 0 && !order.requests.isNullOrEmpty()) {
            val item = RequestsItem()
            item.bind(order, null)
            return item
        }
        return null
    }

    private fun createDriverItems(order: Order): List<DriverItem>? {
        // A hidden list, or a cancelled order with no drivers, becomes one row flagged isEmpty.
        if (isDriverListHidden(order) || (order.status == "CANCELLED" && order.foundNumberOfDrivers() == 0)) {
            val empty = DriverItem()
            empty.bind(order, 0)
            empty.isEmpty = true
            return listOf(empty)
        }
        val items = ArrayList<DriverItem>()
        var i = 0
        for (driver in order.foundDrivers()) {
            val di = DriverItem()
            // Each driver row is bound with its position, 0 upward.
            di.bind(order, i++)
            // Unread count for this supplier, 0 when it has none.
            di.setRating(unreadCountByUser[di.supplierId] ?: 0)
            di.bindDetails(order, LocaleHelper.getCurrentLocale())
            items.add(di)
        }
        // Otherwise an order with no found drivers still gets one placeholder row, though without
        // the isEmpty flag.
        if (items.isEmpty()) {
            val empty = DriverItem()
            empty.bind(order, 0)
            items.add(empty)
        }
        return items
    }

    fun createStatusItem(order: Order): StatusItem = StatusItem().apply {
        bind(order, LocaleHelper.getCurrentLocale())
    }

    private fun createRouteItem(order: Order): RouteItem? {
        if (order.path.isNullOrEmpty()) return null
        return RouteItem().apply { bind(order, 0) }
    }

    private fun createInfoItem(order: Order): InfoItem = InfoItem().apply { bind(order, null) }

    private fun createDeliveryItem(order: Order): DeliveryItem? {
        val returnable = order.needReturn()
        val finished = order.isFinished
        val items = OrderUtils.getTimelineItems(order)
        // A delivery row exists only when the last timeline item is a DeliveryItem; it becomes
        // returnable when the order is finished or needs a return.
        if (items.isNullOrEmpty() || items.size <= 0) return null
        val last = items[items.size - 1]
        if (last is DeliveryItem) {
            last.setReturnable(finished || returnable)
            last.setDeliveryType(order.deliveryType)
            return last
        }
        return null
    }

    private fun createPaymentItem(order: Order): PaymentItem {
        return PaymentItem().apply {
            bind(order, false)
            // The payment row opens only in the payment-on-top and finished layouts.
            isExpanded = order.isPaymentOnTop || order.isFinished
        }
    }

    private fun createBookingDescItem(order: Order): BookingDescItem? {
        if (order.bookingDescription.isNullOrEmpty()) return null
        return BookingDescItem().apply { bind(order, null) }
    }

    private fun isDriverListHidden(order: Order): Boolean {
        val now = System.currentTimeMillis() / 1000
        val hideDrivers = order.provider?.rentOrderConfig?.hideDriverListSecs
        // Example: completeTime 1000, hideDriverListSecs 600, now 1700 > 1600, so the list is
        // hidden; a completeTime of 0 or a missing setting never hides it.
        return order.status == "COMPLETED"
                && order.completeTime != 0.0
                && hideDrivers != null
                && now > order.completeTime + hideDrivers
    }

    private fun handlePayment(useSaved: Boolean) {
        // Does nothing unless the order is paying and has a payment method.
        if (order != null && order!!.isPaying) {
            val method = order?.paymentMethod ?: return
            when (method) {
                PaymentMethod.ZALOPAY -> {
                    // useSaved picks the saved method only for ZaloPay and ShopeePay; MoMo,
                    // ViettelPay and SmartPay ignore it, and other methods do nothing.
                    if (useSaved) payWithSavedMethod(order?.paymentMethod ?: return)
                    else payWithZalo(order?.paymentMethod ?: return)
                }
                PaymentMethod.MOMO -> payWithWallet(PaymentMethod.MOMO)
                PaymentMethod.VIETTELPAY -> payWithViettel()
                PaymentMethod.SHOPEEPAY -> {
                    if (useSaved) payWithSavedMethod(order?.paymentMethod ?: return)
                    else payWithWallet(PaymentMethod.SHOPEEPAY)
                }
                PaymentMethod.SMARTPAY -> payWithWallet(PaymentMethod.SMARTPAY)
                else -> {}
            }
        }
    }

    private fun payOnline(amount: Int, method: PaymentMethod, phone: String, data: String) {
        _uiState.m(UiState.LOADING)
        // On success the order is reloaded and order_pay logged; no onError override is given
        // here.
        dataRepository.payOrder(this.orderId!!, method.methodId, method.methodType,
            amount, phone, data, object : ApiCallback<Unit?>() {
                override fun onSuccess(v: Unit?) {
                    loadOrder(this@OrderDetailViewModel.orderId)
                    AppContainer.getInstance().logOrderEvent("order_pay", this@OrderDetailViewModel.orderId)
                }
                override fun onComplete() { _uiState.m(UiState.DISMISS_LOADING) }
            })
    }

    private fun payWithSavedMethod(method: PaymentMethod) {
        _uiState.m(UiState.LOADING)
        // Charges onlinePay, or 0 when absent, rather than totalForPaying. A null response does
        // nothing, and errors choose no state beyond DISMISS_LOADING.
        dataRepository.payWithMethod(orderId!!, method.methodId, method.methodType,
            order?.onlinePay?.toInt() ?: 0, object : ApiCallback<MessageResponse?>() {
                override fun onSuccess(response: MessageResponse?) {
                    response?.let {
                        loadOrder(orderId)
                        AppContainer.getInstance().logOrderEvent("order_pay", orderId)
                    }
                }
                override fun onError(e: Throwable): Boolean = true
                override fun onComplete() { _uiState.m(UiState.DISMISS_LOADING) }
            })
    }

    private fun payWithWallet(method: PaymentMethod) {
        _uiState.m(UiState.LOADING)
        // The method value, lowercased in the default locale, names the wallet.
        dataRepository.payWithWallet(orderId!!, method.value.lowercase(Locale.getDefault()),
            order!!.totalForPaying.toInt(), object : ApiCallback<PaymentResponse?>() {
                override fun onSuccess(response: PaymentResponse?) {
                    // Stored even when null, which clears any earlier response.
                    paymentResponse = response
                    response?.let {
                        when (method) {
                            // Deeplink wallets receive the response paired with the method; MoMo
                            // receives the response alone.
                            PaymentMethod.SMARTPAY, PaymentMethod.SHOPEEPAY ->
                                _uiState.m(UiState.DEEPLINK_PAYMENT.also { p -> p.value = it to method })
                            else -> _uiState.m(UiState.MOMO_PAYMENT.also { m -> m.value = it })
                        }
                    } ?: run { _uiState.m(UiState.GENERAL_ERROR) }
                }
                override fun onError(e: Throwable): Boolean { reportError(e); return true }
                override fun onComplete() { _uiState.m(UiState.DISMISS_LOADING) }
            })
    }

    private fun payWithViettel() {
        _uiState.m(UiState.LOADING)
        dataRepository.payWithViettel(orderId!!, PaymentMethod.VIETTELPAY.value.lowercase(Locale.getDefault()),
            order!!.totalForPaying.toInt(), object : ApiCallback<PaymentResponse?>() {
                override fun onSuccess(response: PaymentResponse?) {
                    response?.let { _uiState.m(UiState.VIETTEL_PAYMENT.also { m -> m.value = it }) }
                        ?: run { _uiState.m(UiState.GENERAL_ERROR) }
                }
                override fun onError(e: Throwable): Boolean { reportError(e); return true }
                override fun onComplete() { _uiState.m(UiState.DISMISS_LOADING) }
            })
    }

    private fun refreshAutoCharge() {
        // Both onSuccess and onNext apply the user, so the flag follows every value the call
        // delivers.
        dataRepository.getCurrentUser(object : ApiCallback<User?>() {
            override fun onSuccess(usr: User?) {
                usr?.let { applyUser(it) }
            }
            override fun onNext(user: User?) {
                super.onNext(user)
                user?.let { applyUser(it) }
            }
            override fun onComplete() {}
            private fun applyUser(usr: User) {
                if (order?.paymentMethod == PaymentMethod.ZALOPAY) {
                    autoChargeAllowed = usr.allowAutoChargeZaloPay()
                } else if (order?.paymentMethod == PaymentMethod.SHOPEEPAY) {
                    autoChargeAllowed = usr.allowAutoChargeShopeePay()
                }
                // A pending auto-charge runs once, using the freshly read flag to choose the saved
                // method.
                if (autoChargePending) {
                    autoChargePending = false
                    handlePayment(autoChargeAllowed)
                }
            }
        }, true)
    }

    private fun resumePendingShopeePay() {
        if (order?.paymentMethod != PaymentMethod.SHOPEEPAY) return
        // A null order has already returned above; this stops once the order is no longer paying.
        if (order != null && !order!!.isPaying) return
        paymentResponse?.paymentProviderLogId?.let { logId ->
            paymentResponse = null
            userRepository.checkPaymentStatus(logId).subscribe { res ->
                if (res.getStatus() == ResourceStatus.SUCCESS) {
                    val statusResponse = res.data as StatusResponse?
                    if (statusResponse != null && statusResponse.isSuccess) {
                        loadOrder(order?.id)
                    }
                }
            }
        }
    }

    private fun onCancelResult(resource: Resource<*>) {
        // Statuses other than SUCCESS and ERROR are ignored.
        when (resource.getStatus()) {
            ResourceStatus.SUCCESS -> {
                // Loading is dismissed before the reload, which chooses LOADING again itself.
                _uiState.m(UiState.DISMISS_LOADING)
                loadOrder(orderId)
                AppContainer.getInstance().logOrderEvent("order_cancel", orderId)
                AppContainer.getInstance().onOrderCancelled(orderId)
            }
            ResourceStatus.ERROR -> {
                _uiState.m(UiState.DISMISS_LOADING)
                _uiState.m(UiState.CANCEL_ORDER_ERROR.also { s -> s.value = resource.error })
            }
            else -> {}
        }
    }

    private fun loadCancelledCount() {
        _uiState.m(UiState.LOADING)
        dataRepository.getCancelledOrders(object : ApiCallback<ListOfOrders?>() {
            override fun onSuccess(orders: ListOfOrders?) {
                _uiState.m(UiState.DISMISS_LOADING)
                var count = 0
                // Counts orders cancelled by the user that had a supplier and belong to the
                // current user.
                orders?.orders?.forEach { o ->
                    if (o.isCancelByUser && o.supplierId != null && AppContainer.getInstance().userId == o.userId) count++
                }
                showCancelPrompt(count)
            }
            override fun onError(e: Throwable): Boolean {
                _uiState.m(UiState.DISMISS_LOADING)
                // On failure the prompt still appears, with a count of 0.
                showCancelPrompt(0)
                return false
            }
            override fun onComplete() {}
        })
    }

    /**
     * A count of -1 selects the food order confirmation; any other count selects
     * CANCEL_ORDER_WARNING.
     */
    private fun showCancelPrompt(count: Int) {
        if (count == -1) {
            _uiState.m(UiState.CANCEL_FOOD_ORDER_CONFIRMATION)
        } else {
            _uiState.m(UiState.CANCEL_ORDER_WARNING)
        }
    }

    private fun reportError(e: Throwable) {
        // An ApiException's displayMessage is preferred; a null or empty message falls back to
        // GENERAL_ERROR.
        val msg = if (e is ApiException) e.displayMessage else e.message
        if (msg != null && msg.isNotEmpty()) {
            _uiState.m(UiState.MESSAGE.also { it.value = msg })
        } else {
            _uiState.m(UiState.GENERAL_ERROR)
        }
    }
}
