package com.garrefen.userpostbooking.v2

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.Observer
import app.api.LocationRepository
import app.domain.GetFeatureBannerUseCase
import app.domain.GetPackageSizeDefinitions
import app.order.extract.DriverRatingInfo
import app.order.extract.ItemAtPosition
import app.order.extract.OrderExtractor
import app.order.extract.OrderFlagsInfo
import app.order.extract.OrderPriceInfo
import app.order.extract.OrderStatusInfo
import app.order.extract.PhotosField
import app.order.extract.RemarkField
import app.order.extract.RatingInfo
import app.order.extract.RequestsInfo
import app.order.extract.RouteInfo
import app.order.extract.RouteStopInfo
import app.order.extract.Timeline
import app.order.extract.TipState
import app.repository.OrderFacade
import app.repository.UserRepository
import app.task.RequestCallback
import app.util.DateFormatUtils
import app.util.OrderHelper
import com.garrefen.library.api.response.ETAResponse
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.Order
import com.garrefen.library.model.Rate
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.osrm.Matching
import com.garrefen.library.model.osrm.StepManeuver
import com.garrefen.library.model.payment.Payment
import com.garrefen.usercore.api.request.EditSenderRecipientInfoReq
import com.garrefen.usercore.model.VoucherBanner
import eta.GetETAUseCase
import flow.ApiState
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import livedata.repository.Resource
import order.senderrecipient.SenderRecipientEditor

/**
 * Loads one order from the backend and keeps the order detail screen up to date: the order parts,
 * the header status, the driver's position and ETA while the order runs, and the actions the
 * screen hands on (cancel, rate, pay, reorder).
 */
class OrderDetailPresenter(
    private val dataRepository: OrderFacade,
    private val locationRepository: LocationRepository,
    private val userRepository: UserRepository,
    private val packageSizeDefinitions: GetPackageSizeDefinitions,
    private val senderRecipientEditor: SenderRecipientEditor,
    private val featureBannerUseCase: GetFeatureBannerUseCase,
    private val etaUseCase: GetETAUseCase,
    val orderDetailView: PostBookingView,
) {
    var orderId: String? = null
        private set
    var order: Order? = null
    var parts: List<OrderExtractor> = emptyList()
        private set
    var voucherBanners: List<VoucherBanner>? = null
    var subscriptionBanners: List<VoucherBanner>? = null
    var mapIcon: Bitmap? = null

    private var userId: String? = null
    private var isDialogMode = false
    private var screenActive = false
    private var loading = false
    private var lastEta = -1f
    private var etaResponse: ETAResponse? = null
    private var driverLocation: GeoLocation? = null
    private val pendingSteps = ArrayDeque<StepManeuver>()
    private var chatPreview: Pair<String, Int>? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var trackingJob: Job? = null
    private var waitDriverJob: Job? = null

    fun setDialogMode(dialogMode: Boolean) {
        isDialogMode = dialogMode
    }

    fun isLoading(): Boolean = loading

    fun isScreenActive(): Boolean = screenActive

    fun getLastEta(): Float = lastEta

    fun getEtaResponse(): ETAResponse? = etaResponse

    fun setupOrder(isFromNotification: Boolean, orderId: String?, userId: String?, isFromHistory: Boolean) {
        this.userId = userId
        loadOrder(orderId, order?.isNationWide)
    }

    fun setupOrderWithRefresh(isFromNotification: Boolean, orderId: String?, openSource: String?, isFromHistory: Boolean) {
        setupOrder(isFromNotification, orderId, userId, isFromHistory)
    }

    /**
     * Fetches the order; on success the parts, header and route are shown again.
     */
    fun loadOrder(orderId: String?, isNationWide: Boolean?) {
        if (orderId.isNullOrEmpty()) return
        this.orderId = orderId
        loading = true
        dataRepository.getOrder(orderId, userId, isNationWide, object : RequestCallback<Order>() {
            override fun onSuccess(result: Order) {
                loading = false
                onOrderLoaded(result)
            }

            override fun onError(error: Throwable): Boolean {
                loading = false
                return orderDetailView.handleAuthError(error)
            }

            override fun onRequest() {}
        })
    }

    fun reloadOrder() {
        loadOrder(orderId, order?.isNationWide)
    }

    private fun onOrderLoaded(newOrder: Order) {
        val previousStatus = order?.status
        order = newOrder
        divideToPartsAndUpdateStatic(newOrder)
        orderDetailView.showOrderInfo(newOrder)
        orderDetailView.showStops(newOrder.path)
        orderDetailView.fitMapToRoute()
        orderDetailView.invalidateMenu()
        if (previousStatus != null && previousStatus != newOrder.status && newOrder.status == "COMPLETED") {
            orderDetailView.showOrderCompleted(newOrder)
        }
        if (newOrder.status == "ASSIGNING" && waitDriverJob?.isActive != true) {
            val lastOrder = Ref.ObjectRef<Order>().apply { element = newOrder }
            waitDriverJob = scope.launch { WaitDriverProgressCoroutine(lastOrder, this@OrderDetailPresenter).run() }
        }
        ShowAdsBannerAction(this).invoke()
        if (screenActive) startTracking()
    }

    /** Rebuilds the parts of the order and shows them. */
    fun divideToPartsAndUpdateStatic(order: Order?) {
        parts = divideToParts(order)
        if (order != null) DivideToPartsCoroutine(this, order).run()
    }

    fun callUpdateOrderUi() {
        order?.let { orderDetailView.showOrderParts(parts, it) }
    }

    /**
     * The rows of the order, in screen order: order info, driver, route and its stops, items,
     * requests, note, photos, rating and tip once completed, payment and the action buttons.
     */
    private fun divideToParts(order: Order?): List<OrderExtractor> {
        if (order == null) return emptyList()
        val result = mutableListOf<OrderExtractor>()
        fun add(part: OrderExtractor, param: Any? = null) {
            try {
                part.extractFromOrder(order, param)
                result.add(part)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        (OrderHelper.buildTimeline(order)?.lastOrNull() as? Timeline)?.let { result.add(it) }
        if (!order.supplierId.isNullOrEmpty()) add(OrderStatusInfo())
        add(RouteInfo())
        order.path?.indices?.forEach { add(RouteStopInfo(), it) }
        order.packageDetail?.indices?.forEach { add(ItemAtPosition(), it) }
        if (!order.requests.isNullOrEmpty()) add(RequestsInfo())
        if (!order.remarks.isNullOrEmpty()) add(RemarkField(6))
        if (!order.photos.isNullOrEmpty()) add(PhotosField())
        if (order.status == "COMPLETED") {
            if (order.ratingByUser > 0) add(RatingInfo()) else add(DriverRatingInfo())
            add(TipState(true))
        }
        add(OrderPriceInfo())
        add(OrderFlagsInfo())
        return result
    }

    // --- live tracking -------------------------------------------------------------------

    fun onReset() {
        screenActive = true
        reloadOrder()
    }

    fun onStop() {
        screenActive = false
        trackingJob?.cancel()
    }

    fun onPause() {
        screenActive = false
        scope.cancel()
    }

    private fun startTracking() {
        val current = order ?: return
        if (current.isFinished() || (current.status != "ACCEPTED" && current.status != "IN PROCESS")) {
            trackingJob?.cancel()
            return
        }
        if (trackingJob?.isActive == true) return
        trackingJob = scope.launch {
            while (isActive && screenActive) {
                refreshDriver()
                fetchEta()
                delay(TRACKING_PERIOD_MS)
            }
        }
    }

    private fun refreshDriver() {
        val id = orderId ?: return
        dataRepository.matchRouteUpdate(id, order?.status, driverLocation, null, object : RequestCallback<Matching?>() {
            override fun onRequest() {}

            override fun onSuccess(result: Matching?) {
                result ?: return
                val steps = result.stepManeuvers
                result.lastLocation?.let { driverLocation = it }
                if (!steps.isNullOrEmpty()) {
                    pendingSteps.addAll(steps)
                    onStepManeuver(null)
                }
            }
        })
    }

    private suspend fun fetchEta() {
        val id = orderId ?: return
        val state = etaUseCase.fetchEtaForServices(id, order?.serviceId)
        if (state is ApiState.SuccessState) {
            val response = state.data ?: return
            val eta = response.displayedEta?.getOrNull(order?.getNextDropOffIndex() ?: 0)?.eta
            ProcessAndUpdateEtaCoroutine(this, eta ?: -1f, response).run()
        }
    }

    fun setEta(eta: Float, response: ETAResponse) {
        lastEta = eta
        etaResponse = response
        order?.let { orderDetailView.showOrderInfo(it) }
    }

    /** Moves the driver marker along the next step of the route. */
    fun onStepManeuver(done: StepManeuver?) {
        val start = pendingSteps.removeFirstOrNull() ?: return
        orderDetailView.showNavigationStep(start, pendingSteps.firstOrNull(), mapIcon)
    }

    /** Driver within a minute of the next stop. */
    fun isDriverNear(): Boolean = lastEta in 0f..1f

    fun isDriverArriving(): Boolean = lastEta == 0f

    /** Straight-line distance in km from the driver to the pickup, or null while it is unknown. */
    fun findDriverDistance(): Double? {
        val driver = driverLocation ?: return null
        val pickup = order?.path?.firstOrNull()?.geoLocation ?: return null
        return driver.distanceTo(pickup) / 1000.0
    }

    /**
     * Header texts of the order: the status, then a line that tells more (driver name and ETA,
     * cancel comment, rating hint).
     */
    fun buildStatusText(
        context: Context,
        status: String,
        isSameDay: Boolean,
        isInstant: Boolean,
        lastEta: Float,
        isNeedReturn: Boolean,
        isReturning: Boolean,
        isRated: Boolean,
        allowRating: Boolean,
        isCancelByUser: Boolean,
        cancelComment: String?,
    ): Pair<String?, String?> {
        val title = OrderHelper.getStatusText(context, status, isNeedReturn || isReturning)
        // an accepted order's line names the hour it was accepted and the hour after it, as the order widget's does
        val accepted = Calendar.getInstance().apply { timeInMillis = ((order?.acceptTime ?: 0.0) * 1000L).toLong() }
        val from = DateFormatUtils.formatDateCustom(accepted.timeInMillis, "HH:mm")
        accepted.add(Calendar.HOUR_OF_DAY, 1)
        val subtitle = when {
            status == "CANCELLED" && !cancelComment.isNullOrEmpty() -> cancelComment
            else -> OrderHelper.getStatusDescription(context, status, order?.supplierName, if (isSameDay) -1f else lastEta, true,
                from, DateFormatUtils.formatDateCustom(accepted.timeInMillis, "HH:mm"))?.toString()
        }
        return title to subtitle
    }

    // --- actions -------------------------------------------------------------------------

    /**
     * Actions of the order parts; those that open another screen go to the view.
     */
    fun onActionClick(action: Int, data: Any?) {
        val current = order ?: return
        when (action) {
            1 -> orderDetailView.openAdditionFee(current)
            5 -> orderDetailView.callDriver()
            10 -> (data as? Int)?.let { orderDetailView.showRating(it) }
            11 -> data?.let { orderDetailView.showBill(it) }
            14 -> orderDetailView.dismissDialog()
            15, 16 -> orderDetailView.showSurveySuccess()
            18 -> orderDetailView.showServiceInfo(current)
            22 -> orderDetailView.showOrderCompleted(current)
            23 -> (data as? Int)?.let { orderDetailView.onImageClicked(current, it) }
            29 -> orderDetailView.openInsurancePortal(current)
            30 -> orderDetailView.openAdditionFee(current)
            31 -> orderDetailView.openTip(current)
            51 -> orderDetailView.openChat(false, current.id ?: "")
        }
    }

    fun onCancelAction() {
        if (order != null) orderDetailView.confirmCancelOrder()
    }

    fun cancelOrder() {
        cancelWithReason(CANCELED_BY_USER)
    }

    fun onCancelUnpaid() {
        cancelWithReason(CANCELED_BY_USER)
    }

    /** Cancels the order on the backend with the reason given. */
    fun cancelWithReason(reason: String, code: String? = null) {
        val id = orderId ?: return
        val result = dataRepository.cancelOrder(id, reason, code)
        val callback = CancelOrderCallback(reason, this)
        result.observeForever(object : Observer<Resource<Unit>> {
            override fun onChanged(value: Resource<Unit>) {
                callback(value)
                if (value.status != livedata.repository.Status.LOADING) result.removeObserver(this)
            }
        })
    }

    /** The order was cancelled: show it as it now stands. */
    fun cancelOrderAction() {
        reloadOrder()
    }

    /** The rating dialog has sent [rate] to the backend: the order is shown rated. */
    fun onRated(rate: Rate, installedTime: Long, complainedApp: Boolean) {
        order?.userRating = rate.rate.toDouble()
        reloadOrder()
        // Happy users who never complained are asked to rate the app.
        if (rate.rate >= 5 && installedTime > 0 && !complainedApp) orderDetailView.showAppRating()
    }

    fun onReuseClick() {
        orderDetailView.showReorderDialog(0L)
    }

    fun onCreateOrderClick() {
        order?.let { orderDetailView.onReorder(it) }
    }

    fun onAppear() {
        orderDetailView.close()
    }

    fun onMessageUpdated(text: String, count: Int) {
        chatPreview = text to count
    }

    fun onChatOpened() {
        chatPreview = chatPreview?.copy(second = 0)
    }

    /** App events about this order reload it. */
    fun onPush(type: String, value: Any?) {
        if (value == orderId || (value as? List<*>)?.firstOrNull() == orderId) reloadOrder()
    }

    fun updateStopPoint(stop: RouteStop) {
        val current = order ?: return
        current.path = (current.path.orEmpty() + stop).toMutableList().let { ArrayList(it) }
        divideToPartsAndUpdateStatic(current)
        orderDetailView.showStops(current.path)
    }

    fun updateSenderRecipientInfo(order: Order, req: EditSenderRecipientInfoReq) {
        scope.launch(Dispatchers.IO) {
            senderRecipientEditor.updateSenderRecipientInfo(order, req).collect { UpdateSenderRecipientCoroutine(this@OrderDetailPresenter).run(it) }
        }
    }

    fun verifyPayment(transactionId: String, payment: Payment, phone: String) {
        orderDetailView.checkTransaction(transactionId)
    }

    fun getRelativeFeatureBanner() {
        loadFeatureBanners(order?.serviceId)
    }

    fun loadFeatureBanners(serviceId: String?) {
        scope.launch(Dispatchers.IO) {
            LoyaltyBannerFlow(featureBannerUseCase(serviceId.orEmpty())).collect { banners ->
                SubscriptionBannerCollector(this@OrderDetailPresenter, banners) { callUpdateOrderUi() }
            }
        }
    }

    companion object {
        private const val TRACKING_PERIOD_MS = 10_000L
        private const val CANCELED_BY_USER = "Canceled by user"
    }
}

/** Rebuilds and shows the parts of the presenter's order. */
internal fun divideToPartsAndUpdateStatic(presenter: OrderDetailPresenter, order: Order?) {
    presenter.divideToPartsAndUpdateStatic(order)
}
