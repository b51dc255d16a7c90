package com.garrefen.userpostbooking.v2

import app.analytics.AnalyticsManager
import android.content.Intent
import android.os.Bundle
import android.view.ScaleGestureDetector
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.api.LocationRepository
import checkout.OrderResult
import com.garrefen.library.EventTracker
import com.garrefen.library.WebViewActivity
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.library.fragment.MyMapFragment
import com.garrefen.library.model.Order
import com.garrefen.library.model.payment.Payment
import com.garrefen.usercore.UserBaseApp
import com.garrefen.userpostbooking.PostBookingDialogs
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.OrderActionListener
import com.garrefen.userwidget.dialog.BikeCancelBottomActionSheet
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import app.binding2.ActivityOrderDetailsV2Binding
import app.dialog.ChangeDropOffBottomSheet
import app.domain.GetPackageSizeDefinitions
import eta.GetETAUseCase
import app.gateway.DataGateway
import imagepicker.ImagePickerCallback
import imagepicker.ImagePickerListener
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import map.CameraUpdates
import map.GoogleMapWrapper
import map.MapEventListener
import app.map.marker.ImageMarker
import marker.MapMarker
import app.map.marker.OverlayItem
import app.viewmodel.NearbyDriversViewModel
import app.map.marker.AnimatedRouteOverlay
import payment.PaymentAppLauncher
import order.senderrecipient.SenderRecipientEditor
import app.client.util.AnalyticsSink
import ui.showToast
import app.util.AppUtil
import app.util.DialogUtils
import app.util.DisplayUtils
import app.util.Logger
import vn.zalopay.sdk.Environment
import vn.zalopay.sdk.ZaloPayError
import vn.zalopay.sdk.ZaloPaySDK
import vn.zalopay.sdk.listeners.PayOrderListener

open class OrderDetailActivity : OrderRefreshActivity(), MapEventListener,
    ScaleGestureDetector.OnScaleGestureListener, ImagePickerCallback, PostBookingView,
    GoogleMapWrapper.CameraChangeListener, UserDialogUtils.DialogListener, EventTracker,
    AnalyticsSink, View.OnClickListener, ImagePickerListener, OrderActionListener {

    @Inject
    lateinit var apiController: DataGateway
    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject
    lateinit var ratingUseCase: SenderRecipientEditor

    @Inject
    lateinit var chatUseCase: GetETAUseCase

    @Inject
    lateinit var packageSizeDefinitions: GetPackageSizeDefinitions

    private lateinit var binding: ActivityOrderDetailsV2Binding

    private var mapFragment: MyMapFragment? = null

    private var orderId: String? = null

    private var presenter: OrderDetailPresenter? = null

    private var googleMap: GoogleMapWrapper? = null

    private var bottomSheetHidden = false

    private var driverMarker: AnimatedRouteOverlay? = null

    private var pendingMarker: OverlayItem? = null

    private var openSource: String? = null

    private var fromMarker: ImageMarker? = null

    private var isFromNotification = false

    private var isOrderOpened = false

    private var order: Order? = null

    private var isFromHistory = false

    private var cameraPadding: Array<Float>? = null

    private var isNoticeSuppressed = false

    private var isNoticeVisible = false

    private var isCreateOrCharging = false

    private var analyticsParams: Bundle? = null

    private var bottomSheet: ChangeDropOffBottomSheet? = null

    private var isActionBarVisible = false

    private var isChatVisible = false

    private val mapViewModel: NearbyDriversViewModel by viewModels()

    /**
     * Only RESULT_OK reloads the order, keeping the current sheet state; any other result is
     * ignored.
     */
    private val additionFeeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            presenter?.loadOrder(orderId, bottomSheetHidden)
        }
    }

    /**
     * Same rule as the addition-fee result: reload only on RESULT_OK.
     */
    private val detailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            presenter?.loadOrder(orderId, bottomSheetHidden)
        }
    }

    override fun openOrder(orderId: String?) {
        val repository = dataRepository()
        if (orderId == null) {
            return
        }
        // Once the new order is fetched and started, this screen is closed.
        fetchAndStart(this, repository, orderId, bundleOf("order_id" to orderId)) {
            finish()
        }
    }

    override fun showMessageRes(resString: Int) {
        showToast(resString)
    }

    override fun onCancel() {
        // The marker is hidden and the map redrawn only if it was showing.
        if (fromMarker != null) {
            if (fromMarker!!.isVisible) {
                fromMarker!!.isVisible = false
                mapFragment!!.refreshMapView()
            }
        }
    }

    override fun onEventReceived(type: String, value: Any?) {
        // This does not return, so the logout event is still passed to the presenter and the
        // checks below.
        if (type == "logout") {
            finishAndRemoveTask()
        }
        presenter?.onPush(type, value)

        // The chat preview is refreshed on a new message only once an order is held.
        if (UserBaseApp.NEW_MESSAGE_TRIGGER == type && order != null) {
            loadChatPreview()
        }

        if (type == "order_update_address") {
            // The order is reloaded and the success logged before the screen check, so both happen
            // in either branch.
            presenter?.loadOrder(orderId, bottomSheetHidden)
            logChangeDropoffSuccess()
            analyticsParams = null

            // The new drop-off is applied at once, and the change sheet dismissed, only while the
            // presenter reports the screen active. Otherwise it is applied after 1.5 s and the
            // sheet is left as it is.
            if (presenter?.isScreenActive() == true) {
                handleChangeDropOffNotification(value)
                bottomSheet?.dismissAllowingStateLoss()
            } else {
                // Wait for the screen to come back before applying the new drop-off
                val delayTime = 1500L
                lifecycleScope.launch {
                    delay(delayTime)
                    handleChangeDropOffNotification(value)
                }
            }
        }
    }

    override fun onZoomIn() {
        if (googleMap != null) {
            val currentZoom = googleMap!!.cameraPosition().zoom
            // Zooms in one level over 200 ms and keeps the current centre.
            googleMap!!.animateCamera(
                CameraUpdates.newLatLngZoom(
                    googleMap!!.cameraPosition().target,
                    currentZoom + 1
                ), 200, null
            )
        }
    }

    override fun setCallButtonVisible(visible: Boolean) {
        binding.safetyBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setButtonVisible(visible: Boolean) {
        isActionBarVisible = visible
        binding.actionBarBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun trackEvent(action: String, vararg data: Any) {
        when (action) {
            "pay_by_zalo_pay" -> {
                // ZaloPay data must hold an OrderResult first and a Payment last; any other shape
                // is dropped silently.
                val response = data.firstOrNull() as? OrderResult ?: return
                val payment = data.lastOrNull() as? Payment ?: return
                onPaymentMethodResult(response, payment)
            }
            "pay_by_deeplink" -> {
                val response = data.firstOrNull() as? PaymentResponse ?: return
                val payment = data.lastOrNull() as? Payment ?: return
                // These three codes hand off to the payment app; every other code shows the result
                // directly.
                when (payment.code) {
                    "smartpay", "shopeepay", "viettelpay" -> onPaymentSuccess(response, payment)
                    else -> showPaymentResult(response)
                }
            }
            "open_payment_methods" -> {
                // Positions are fixed: 0 method id, 1 balance, 2 child-account flag, last amount.
                // A missing or mistyped entry becomes null.
                openPaymentMethods(
                    methodId = data.firstOrNull() as? String,
                    currentBalance = data.getOrNull(1) as? String,
                    isChildAccount = data.getOrNull(2) as? Boolean,
                    paymentAmount = data.lastOrNull() as? Double
                )
            }
        }
    }

    override fun showOrderSummary(order: Order) {
        reorder(order)
    }

    override fun onMarkerClicked(marker: MapMarker) {
    }

    override fun setListener(callback: DialogUtils.DialogAction) {
    }

    override fun showSuccess() {
        // Needs both the order and the map fragment; without either the camera is left as it is.
        if (order == null || mapFragment == null) {
            return
        }
        // While assigning, the camera centres on the last stop only and returns before the bounds
        // fit below.
        if (isAssigning()) {
            val geoLocation = order?.path?.lastOrNull()?.geoLocation
            if (geoLocation != null && googleMap != null) {
                val latLng = geoLocation.latLng()
                if (latLng != null) {
                    googleMap!!.moveCamera(
                        CameraUpdates.newLatLngZoom(
                            latLng,
                            mapViewModel.getMapZoom()
                        )
                    )
                }
            }
            return
        }

        val builder = LatLngBounds.Builder()
        order?.path?.forEach {
            val latLng = it.geoLocation?.latLng()
            if (latLng != null) {
                builder.include(latLng)
            }
        }

        // Padding is 20 dp while creating or charging, else a fifth of the smaller map side. For a
        // 1080 x 1920 px map that is min(1080, 1920) / 5 = 216 px. A missing map size gives 0.
        val padding = if (isCreateOrCharging) {
            DisplayUtils.dpToPx(this, 20f)
        } else {
            min(mapFragment?.mapWidth ?: 0f, mapFragment?.mapHeight ?: 0f) / 5
        }

        // build() throws IllegalStateException when no stop had a location, and newLatLngBounds
        // can fail before the map is laid out. The catch falls back to the last stop at the view
        // model's zoom.
        try {
            googleMap?.moveCamera(
                CameraUpdates.newLatLngBounds(builder.build(), padding.toInt())
            )
        } catch (e: Exception) {
            // Fall back to the last stop when the bounds can't be applied
            val geoLocation = order?.path?.lastOrNull()?.geoLocation
            if (geoLocation != null && googleMap != null) {
                val latLng = geoLocation.latLng()
                if (latLng != null) {
                    googleMap!!.moveCamera(
                        CameraUpdates.newLatLngZoom(
                            latLng,
                            mapViewModel.getMapZoom()
                        )
                    )
                }
            }
        }
    }

    override fun showEta(order: Order) {
        val bundle = bundleOf(
            "extra_currency" to order.currency,
            "extra_data" to order.reimbursement,
            "extra_order_id" to order.id
        )

        // The addition-fee screen gets currency, reimbursement and order id; a RESULT_OK there
        // reloads the order.
        val intent = Intent(this, AdditionFeeActivity::class.java)
        intent.putExtras(bundle)

        additionFeeLauncher.launch(intent)
    }

    override fun showNoNetwork() {
        // The driver overlay is dropped and any pending marker is added once, then both references
        // are cleared.
        driverMarker?.let { it.dismiss() }
        driverMarker = null
        pendingMarker?.let {
            mapFragment?.addMarker(it)
        }
        pendingMarker = null
    }

    override fun dismiss() {
        hideLoading()
    }

    override fun showContent() {
        AppUtil.dialNumber(this, order?.driverId)
        AnalyticsManager.logEvent("OrderDetail", "call_driver_btn", null, null, true)
    }

    override fun onRefresh() {
        presenter!!.setupOrderWithRefresh(isFromNotification, orderId, openSource, isFromHistory)
    }

    override fun hideContent() {
        if (isCreateOrCharging) {
            showLoading(0)
        } else {
            showLoading()
        }
    }

    override fun isActive(): Boolean {
        return true
    }

    override fun onPaymentDone() {
        AppUtil.dialSalesHotline(this)
        val data = Bundle()
        data.putString("user_id", UserBaseApp.instance.userId)
        data.putStringArrayList("city_id", UserBaseApp.instance.cityIds as ArrayList<String>?)
        // Expects the order to be loaded; order!! throws when it is null.
        data.putString("status", order!!.status)
        data.putString("order_id", order!!.id)
        AnalyticsManager.logEvent("OrderDetail", "call_support_btn", null, data, true)
    }

    override fun setBadgeCount(count: Int) {
        // Nothing is shown once the activity is finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            // A count of -1 shows the confirm dialog. Any other value offers the cancel sheet,
            // whose confirm action cancels the order.
            if (count == -1) {
                PostBookingDialogs.showConfirmDialog(this) { dialog, which ->
                    onDialogDismissed(this, dialog, which)
                }
            } else {
                val sheet = BikeCancelBottomActionSheet.newInstance(
                    R.string.cancel_order_title_delivery,
                    R.string.cancel_order_message_delivery,
                    R.drawable.img_cancel_order_driver_accepted,
                    R.string.dont_cancel_it,
                    R.string.cancel_this_order_short,
                    {}
                ) {
                    getOrderPresenter()?.cancelOrder()
                }
                sheet.show(supportFragmentManager)
            }
        }
    }

    override fun showPaymentWebView(data: PaymentResponse) {
        val url = data.data
        if (url != null) {
            WebViewActivity.start(this, getString(R.string.payment), url)
        }
    }

    override fun showNotice(visible: Boolean, message: String?) {
        isNoticeVisible = visible
        // The notice shows only when requested and not suppressed. The text changes only when
        // visible, so a hidden notice keeps its last text.
        binding.noticeLayout.visibility =
            if (!isNoticeSuppressed && isNoticeVisible) View.VISIBLE else View.GONE
        if (visible) {
            binding.noticeText.text = message
        }
    }

    override fun moveToDefaultLocation() {
        if (googleMap != null) {
            googleMap!!.moveCamera(
                CameraUpdates.newLatLngZoom(
                    LatLng(10.776897, 106.695508),
                    mapViewModel.getMapZoom()
                )
            )
            // Keeps the fragment's stored camera state in step with the move just made.
            mapFragment!!.updateCamera(googleMap!!.cameraState())
        }
    }

    override fun onPaymentSuccess(data: PaymentResponse, payment: Payment) {
        PaymentAppLauncher.launch(this, data.data, payment)
    }

    /**
     * Every finish(), including the one in openOrder, also removes the task.
     */
    override fun finish() {
        finishAndRemoveTask()
    }

    override fun onPaymentMethodResult(response: OrderResult, payment: Payment) {
        // Without a token the SDK is never called and only the failure message is shown.
        if (response.token == null) {
            showMessage(getString(R.string.payment_failed))
            return
        }
        // The SDK is initialised on every payment with this response's app id. The sandbox is used
        // unless the app is in production.
        ZaloPaySDK.init(
            response.appId,
            if (UserBaseApp.instance.isProduction) Environment.PRODUCTION else Environment.SANDBOX
        )
        ZaloPaySDK.getInstance().payOrder(
            this,
            response.token,
            getString(R.string.payment_order_scheme_v2) + "://" + getString(R.string.payment_host),
            object : PayOrderListener {
                override fun onPaymentCanceled(zpTransToken: String?, appTransID: String?) {
                }

                override fun onPaymentError(
                    zaloPayError: ZaloPayError?,
                    zpTransToken: String?,
                    appTransID: String?
                ) {
                    Logger.d("Order", "Zalopay error: $zaloPayError")
                    // A missing ZaloPay app leads to its download page instead of a failure
                    // message.
                    if (zaloPayError == ZaloPayError.PAYMENT_APP_NOT_FOUND) {
                        UserBaseApp.instance.openZaloPayDownload(this@OrderDetailActivity)
                    } else {
                        showMessage(getString(R.string.payment_failed))
                    }
                }

                override fun onPaymentSucceeded(
                    transactionId: String?,
                    transToken: String?,
                    appTransID: String?
                ) {
                    Logger.d("Order", "Zalopay success: $transactionId")
                    // Payment is verified with the presenter only when a transaction id came back.
                    if (transactionId != null) {
                        getOrderPresenter()?.verifyPayment(transactionId, payment, "")
                    } else {
                        showMessage(getString(R.string.payment_failed))
                    }
                }
            }
        )
    }

    override fun invalidateMenu() {
        invalidateOptionsMenu()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }
}
