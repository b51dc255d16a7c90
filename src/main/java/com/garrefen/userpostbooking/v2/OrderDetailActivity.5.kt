package com.garrefen.userpostbooking.v2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ScaleGestureDetector
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsManager
import app.client.util.AnalyticsSink
import app.client.util.AppPreferences
import com.garrefen.library.BaseApplication
import com.garrefen.library.EventTracker
import com.garrefen.library.WebViewActivity
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.library.fragment.MyMapFragment
import com.garrefen.library.model.Order
import com.garrefen.library.model.Rate
import com.garrefen.library.model.RouteStop
import com.garrefen.library.utils.PreviewPhotoActivity
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Destination
import com.garrefen.userpostbooking.PostBookingDialogs
import com.garrefen.userpostbooking.R
import com.garrefen.userpostbooking.tip.TipActivity
import com.garrefen.userwidget.OrderActionListener
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import app.binding2.ActivityOrderDetailsV2Binding
import deeplink.AppLauncher
import order.event.OrderEventMapper
import app.exception.ApiException2
import app.exception.AuthException
import app.exception.CodeLengthException
import exception.OrderNotAllowedException
import app.exception.ServerErrorWithCode
import extensions.createIntent
import extensions.isRideOrRental
import extensions.showToast
import imagepicker.ImagePickerListener
import imagepicker.ImageSelectionCallback
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import maps.CameraUpdates
import maps.MapCallbacks
import maps.MapController
import app.map.marker.ImageMarker
import app.map.marker.OverlayItem
import app.order.extract.OrderExtractor
import app.repository.UserRepository
import livedata.repository.Status
import order.senderrecipient.SenderRecipientEditor
import app.util.DisplayUtils
import app.util.ErrorMessages
import app.util.ToastHelper
import app.viewmodel.NearbyDriversViewModel

open class OrderDetailActivity : OrderDetailActivityBase(),
    MapCallbacks,
    ScaleGestureDetector.OnScaleGestureListener,
    ImageSelectionCallback,
    PostBookingView,
    MapController.Listener,
    UserDialogUtils.DialogListener,
    EventTracker,
    AnalyticsSink,
    View.OnClickListener,
    ImagePickerListener,
    OrderActionListener {

    private lateinit var binding: ActivityOrderDetailsV2Binding
    private var mapFragment: MyMapFragment? = null
    private var orderId: String? = null
    private var presenter: OrderDetailPresenter? = null
    private var googleMap: MapController? = null
    private var isCameraMoving = false
    private var markers: List<OverlayItem>? = null
    private var fromMarker: ImageMarker? = null
    private val mapViewModel: NearbyDriversViewModel by viewModels()
    private var isFirstLoad = true
    private var order: Order? = null
    private var isMapReady = false
    private var adapter: OrderDetailAdapter? = null
    private var isOrderLoaded = false
    private var scaleStartValues: Array<Float>? = null
    private var scaleEndValues: Array<Float>? = null
    private var isChatOpened = false
    private var isTracking = false
    private var isRouteDrawn = false

    private var isUiHidden: Boolean = false

    // Forces the next order update to be displayed even after the first load.
    private var isPaymentPending = false

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var updateSenderRecipientOrderInfoUseCase: SenderRecipientEditor

    private fun updateMapControls() {
        val currentOrder = order
        // Without an order the camera stays locked. With one, only zoom and pan are allowed, and
        // tilt and rotate stay off.
        if (currentOrder == null) {
            googleMap?.uiSettings?.isCompassEnabled = false
            mapFragment?.setCameraEnabled(false)
        } else {
            googleMap?.uiSettings?.isZoomGesturesEnabled = true
            googleMap?.uiSettings?.isScrollGesturesEnabled = true
            googleMap?.uiSettings?.isTiltGesturesEnabled = false
            googleMap?.uiSettings?.isRotateGesturesEnabled = false
            mapFragment?.setCameraEnabled(true)
        }
    }

    private fun showRating(rate: Rate) {
        // No rating is forwarded while the activity is closing.
        if (isFinishing) return
        val installedTime = AppPreferences.getInstalledTime()
        val complainedApp = AppPreferences.isComplainedApp()
        presenter?.onRated(rate, installedTime, complainedApp)
    }

    private fun loadEDocuments() {
        val eDocumentPath = order?.eDocumentPath
        // The document job starts only for a non-empty path.
        if (!eDocumentPath.isNullOrEmpty()) {
            lifecycleScope.launch {
                ViewElectronicDocumentJob(this@OrderDetailActivity, order, eDocumentPath, lifecycleScope)
            }
        }
    }

    private var orderStatus: String? = null
    private var pickupStop: RouteStop? = null

    private fun getContentWidth(): Int {
        return DisplayUtils.getScreenWidth()
    }

    private fun openPackageInfo() {
        val currentOrder = order ?: return
        createIntent(
            this,
            Destination.Intercity,
            "order" to currentOrder,
            "is_view_package_info_only" to true
        )?.let { startActivity(it) }
    }

    // When the order is accepted, frame the point together with the first stop; otherwise zoom to the point
    private fun moveCameraToPoint(pickupPosition: LatLng) {
        if (order?.status == "ACCEPTED") {
            // Only the first stop of the path is framed. With no stops the camera is not moved at
            // all.
            val stop = order?.path?.getOrNull(0) ?: return
            // Build the map boundary
            val bounds: LatLngBounds.Builder = LatLngBounds.Builder()
            bounds.include(pickupPosition)
            stop.location?.let { bounds.include(it.latLng()) }
            val size: Float = minOf(mapFragment!!.getMapWidth(), mapFragment!!.getMapHeight())
            // Padding is a fifth of the shorter map side. For example, a 1000 x 1600 map gives
            // 200.
            val padding = (size / 5f).toInt()
            try {
                // A map that has not been laid out yet has a zero side, so no bounds update is
                // attempted.
                if (mapFragment?.getMapHeight() == 0f || mapFragment?.getMapWidth() == 0f) {
                    return
                }
                googleMap?.animateCamera(
                    CameraUpdates.newLatLngBounds(
                        bounds.build(),
                        padding
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            googleMap?.animateCamera(
                CameraUpdates.newLatLngZoom(pickupPosition, mapViewModel.getMapZoom())
            )
        }
    }

    override fun showMessage(message: String?) {
        if (message != null) {
            ToastHelper.show(this, message)
        }
    }

    // A finished order or a pending payment makes the order parts be shown again
    override fun displayOrderDetail(myOrder: List<OrderExtractor>?, newOrder: Order?) {
        // The finished check runs only on a status change, so a finished order re-renders once,
        // not on every poll.
        if (order?.status != newOrder?.status) {
            if (newOrder?.isFinished == true) {
                isFirstLoad = true
            }
        }
        // Updates after the first load are ignored unless the order has just become finished or a
        // tip payment succeeded, so routine status polls don't rebuild the order parts.
        if (isFirstLoad || isPaymentPending) {
            isFirstLoad = false
            lifecycleScope.launch(Dispatchers.Main) {
                updateOrderParts(myOrder, newOrder)
                // The details panel opens one second after the parts are rebuilt. The pending flag
                // is cleared only after that, so an update arriving in between renders again.
                delay(1000)
                setShowDetails(true)
                if (isPaymentPending) isPaymentPending = false
            }
        }
    }


    override fun showError(error: Throwable?) {
        hideLoading()
        ErrorMessages.showError2(this, error, R.string.something_went_wrong)
    }

    override fun hideProgress() {
        googleMap?.clear()
    }

    override fun updateFindDriverProgress(progress: Float) {
        // With no current order the status is sent as an empty string while progress still
        // updates.
        lifecycleScope.launch {
            _detailFlow.update { current ->
                current.copy(
                    getCurrentOrder()?.status ?: "",
                    progress,
                    order = getCurrentOrder()
                )
            }
        }
    }

    override fun updateTimer(time: Long) {
        try {
            if (isFinishing) return
            // The countdown callback triggers order creation again through the presenter.
            PostBookingDialogs.showCountdownDialog(this, time, {
                getPresenter()?.onCreateOrderClick()
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun resetState() {
        PostBookingDialogs.showPostBookingDialog(this, this)
    }

    override fun onChatDriverClick(hideUI: Boolean, threadId: String?) {
        isUiHidden = hideUI
        openChat(threadId)
        presenter?.onChatOpened()
        val bundle = Bundle()
        bundle.putStringArrayList("city_id", BaseApplication.getInstance().getCityIds() as ArrayList<String>?)
        bundle.putString("user_id", BaseApplication.getInstance().getUserId())
        bundle.putString("order_id", orderId)
        AnalyticsManager.logEvent("OrderDetail", "sms_driver_btn", null, bundle)
    }

    override fun showOrderDetail(order: Order) {
        AnalyticsManager.trackAction(
            "Tip_EntryPoint",
            "btn",
            params = bundleOf(
                "order_status" to order.status,
                "order_fee" to order.totalFee,
                "service_id" to order.serviceId
            )
        )
        val bundle = bundleOf(
            "currency" to order.currency,
            "order_id" to order.id,
            "driver_image_url" to order.supplierAvatar,
            "order_price" to order.totalFee,
            "order_status" to order.status,
            "service_id" to order.serviceId
        )
        val intent = Intent(this, TipActivity::class.java).apply { putExtras(bundle) }
        additionFeeLauncher.launch(intent)
    }

    override fun showPaymentResult(data: PaymentResponse) {
        data.deeplink?.let { AppLauncher.openDeepLink(this, it) }
    }

    /**
     * Registered as a property initializer, so it happens before the activity starts, which the
     * activity result API requires.
     */
    private val additionFeeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra("tip_type")?.let { trackTipCompleteSuccess(it) }
                // Marks the next order update to be rendered even though the first load is done,
                // so the tip shows up in the details.
                isPaymentPending = true
            }
        }

    override fun showOrderStatus(order: Order) {
        // A non-empty portal URL opens in a web view, titled by the insurance name or a default
        // string. Otherwise a toast explains that there is none.
        if (order.portalUrl?.isNotEmpty() == true) {
            val title = order.insuranceRequest?.displayName ?: getString(R.string.delivery_guarantee)
            WebViewActivity.open(this, title, order.portalUrl)
        } else {
            val message = getString(R.string.error_no_insurance_portal_url)
            ToastHelper.show(this, message)
        }
    }

    override fun close() {
        // Only a message is shown, and the activity stays open.
        showMessage(getString(R.string.something_went_wrong))
    }

    override fun setLoadingIndicator(visibleIndicator: Boolean) {
    }

    /**
     * Always reports processing, whatever the state.
     */
    override fun isProcessing(): Boolean = true

    override fun showTransaction(tranId: String) {
        userRepository.getTransactionStatus(tranId)
            .observe(this) { t ->
                if (t.status == Status.SUCCESS) {
                    val response = t.data
                    // The order is reloaded only when the lookup succeeded and the transaction
                    // itself reports success. The observer stops with the activity's lifecycle.
                    if (response != null && response.isSuccess) {
                        getPresenter()?.loadOrder(getCurrentOrder()?.id, isLoading)
                    }
                }
            }
    }

    override fun showOrder(order: Order?) {
    }

    protected fun getPresenter(): OrderDetailPresenter? {
        return presenter
    }

    private var analyticsParams: Bundle? = null

    override fun refreshView() {
        val currentOrder = order
        // The status event fires only when the status differs from the stored one. The activity
        // finishes either way.
        if (currentOrder?.status != orderStatus) {
            val eventName = OrderEventMapper.toEventName(currentOrder?.status)
            if (eventName != null) {
                UserBaseApp.getInstance().trackOrderStatusEvent(eventName, orderId)
            }
        }
        finish()
    }

    override fun dismissDialog() {
        // Dismissal works by simulating a tap on the header title.
        binding.includedHeader.titleText.performClick()
    }

    override fun onAnimateMarker() {
        animateMarker(fromMarker)
    }

    override fun updateOrderAt(order: Order?, index: Int) {
        // Without photos nothing opens. Otherwise the preview starts at the given index.
        val photos = order?.photos ?: return
        PreviewPhotoActivity.start(this, photos.toCollection(ArrayList()), index)
    }

    override fun onDismissed() {}

    override fun onRetry() {
        ToastHelper.showShort(this, R.string.trip_route_updated)
    }

    override fun handleUrlError(debugUrl: String?, error: Throwable): Boolean {
        // True means the error was already shown here. False leaves it to the caller.
        var handled = true
        if (error is CodeLengthException) {
            val detail = error.detail
            // Only this exact server detail, in any letter case, gets the dialog. Any other detail
            // of this type falls through to the generic toast.
            if (detail != null && "concurrent order not allow" == detail.lowercase(Locale.getDefault())) {
                UserDialogUtils.showDialog(
                    this,
                    getString(R.string.concurrent_order_error_title),
                    getString(R.string.concurrent_order_error_message),
                    0,
                    R.string.ok,
                    null
                )
                return handled
            }
            showToast(R.string.cannot_make_order)
        } else if (error is ServerErrorWithCode) {
            showToast(R.string.login_account_deactive)
        } else if (error is OrderNotAllowedException) {
            showToast(R.string.cannot_make_order)
        } else if (error is ApiException2 || error is AuthException && error.isRetryable) {
            handled = false
        } else {
            showToast(R.string.cannot_make_order)
        }
        return handled
    }

    override fun handleError(error: Throwable): Boolean {
        showToast(R.string.something_went_wrong)
        // The toast is shown, but false still reports the error as unhandled.
        return false
    }

    override fun drawRoute(path: List<LatLng>?) {
        // The network notice is shown before the assigning check, so it appears even when no route
        // is drawn.
        showNoNetwork()
        if (isAssigning()) return
        drawRoute2(path)
    }

    override fun onMapUpdated() {
        // Driver markers need both a non-empty driver list and a presenter icon. The controller is
        // cleared afterwards in every case.
        mapViewModel.nearbyDrivers.value?.let { drivers ->
            if (drivers.isNotEmpty()) {
                presenter?.mapIcon?.let { icon ->
                    mapViewModel.showDriverMarkers(this, googleMap, mapViewModel.nearbyDrivers.value, icon, R.drawable.ico_truck_map)
                }
            }
        }
        clearMapController()
    }

    private fun logChangeDropoffSuccess() {
        // Logged only when params were collected earlier, and only for ride or rental orders or
        // when no order is loaded.
        if (analyticsParams != null) {
            val currentOrder = order
            if (currentOrder == null || currentOrder.isRideOrRental()) {
                AnalyticsManager.trackEvent(
                    "AhaRide_ChangeDropoff",
                    "success",
                    analyticsParams
                )
            }
        }
    }

    private fun trackCloseIconClick() {
        AnalyticsManager.sendEvent(
            "after_booking",
            "close_icon_click",
            null,
            buildEventBundle("verify_reminder" to (resolveAccountTypeLabel() ?: "")),
            AnalyticsManager.DataGroup.BasicGroup
        )
    }

    private fun trackVerifyAccountClick() {
        AnalyticsManager.sendEvent(
            "after_booking",
            "verify_account_click",
            null,
            buildEventBundle("verify_reminder" to (resolveAccountTypeLabel() ?: "")),
            AnalyticsManager.DataGroup.BasicGroup
        )
    }
}
