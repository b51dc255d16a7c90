package com.garrefen.userpostbooking.v2

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ScaleGestureDetector
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import com.garrefen.flutter_user.AuraTransactionsActivity
import com.garrefen.library.BaseApplication
import com.garrefen.library.EventTracker
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.fragment.MyMapFragment
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.Order
import com.garrefen.library.model.Rate
import com.garrefen.library.model.payment.Payment
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.UserWebViewActivity
import com.garrefen.usercore.api.response.CardConnectUrl
import com.garrefen.usercore.model.Complain
import com.garrefen.usercore.model.Destination
import com.garrefen.usercore.model.VoucherBanner
import com.garrefen.userpostbooking.R
import com.garrefen.userpostbooking.v2.cyrinex.CyriNexActivity
import com.garrefen.userwidget.OrderActionListener
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import app.analytics.AnalyticsManager
import animation.AnimationHelper
import bottomsheet.OrderBottomSheet
import app.binding2.ActivityOrderDetailsV2Binding
import imagepicker.ImagePickerListener
import imagepicker.MapIcon3DAdapter
import navigation.launchActivityForResult
import navigation.showDialogFragment
import navigation.showToast
import app.map.marker.AnimatedRouteOverlay
import app.task.RequestCallback
import app.util.ToastHelper
import app.client.util.AnalyticsSink
import app.client.util.AppPreferences
import app.client.util.RemoteConfigHelper
import vn.zalopay.sdk.ZaloPaySDK

/**
 * Order tracking screen: map with route, bottom sheet and status-based menu, with
 * picture-in-picture support; most user actions go through the presenter.
 */
open class OrderDetailActivity : OrderDetailActivityBase(), OnMapReadyCallback,
    ScaleGestureDetector.OnScaleGestureListener, MapIcon3DAdapter, PostBookingView, GoogleMap.OnMarkerClickListener,
    UserDialogUtils.DialogListener, EventTracker, AnalyticsSink, View.OnClickListener, ImagePickerListener,
    OrderActionListener {

    private var hasAutoRemind = false
    private var order: Order? = null
    private var isFromHistory = false
    private var isDialogMode = false
    private var analyticsParams: Bundle? = null
    private var bottomSheet: OrderBottomSheet? = null
    private var skipRefreshOnResume = false

    private lateinit var binding: ActivityOrderDetailsV2Binding
    private var isInPipMode = false
    private var mapFragment: MyMapFragment? = null
    private var orderId: String? = null
    private var presenter: OrderDetailPresenter? = null
    private var googleMap: GoogleMap? = null
    private var bottomSheetHidden = false
    private var pendingMarker: AnimatedRouteOverlay? = null
    private var panelOffset = 0f
    private var lastUpdateTime = 0L
    private var chatHelper: AnimationHelper? = null
    private var isActive = false
    private var userId: String? = null
    private var isScreenDestroyed = false
    private var isFromNotification = false

    private val cancelLauncher: ActivityResultLauncher<Intent>
    private val ratingLauncher: ActivityResultLauncher<Intent>
    private val addressLauncher: ActivityResultLauncher<Intent>

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (bottomSheetHidden) {
            return super.onCreateOptionsMenu(menu)
        }
        // Auto-remind orders and orders with a positive storeId get the food-cancel menu whatever
        // their status, but only once an order is loaded.
        return if (hasAutoRemind || order?.storeId?.let { it > 0 } == true) {
            if (order != null) {
                menuInflater.inflate(R.menu.menu_order_detail_canceled_food, menu)
                true
            } else {
                super.onCreateOptionsMenu(menu)
            }
        } else {
            var hasMenu = true
            val order = order ?: return super.onCreateOptionsMenu(menu)
            when (order.status) {
                "ASSIGNING", "IDLE", "PAYING" -> {
                    menuInflater.inflate(R.menu.menu_order_detail_assigning, menu)
                }
                "ACCEPTED" -> {
                    menuInflater.inflate(R.menu.menu_order_detail_accept, menu)
                }
                "IN PROCESS" -> {
                    menuInflater.inflate(R.menu.menu_order_detail_in_process, menu)
                }
                "FAILED" -> {
                    menuInflater.inflate(R.menu.menu_order_detail_failed, menu)
                }
                "COMPLETED" -> {
                    menuInflater.inflate(R.menu.menu_order_detail_completed, menu)
                }
                "CANCELLED" -> {
                    menuInflater.inflate(R.menu.menu_order_detail_canceled, menu)
                }
                else -> {
                    // An unknown status returns false, so no menu is shown.
                    hasMenu = false
                }
            }
            hasMenu
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isScreenDestroyed = true
        ratingLauncher.unregister()
        addressLauncher.unregister()
        presenter?.onPause()
        UserBaseApp.instance.removeObserver(this)
        // Only a dialog-mode screen whose order still needs a rating reminder stores the
        // completion time and raises the reminder priority.
        order?.takeIf { it.needRemindRating(RemoteConfigHelper.remindOrderRatingExpireTime) && isDialogMode }?.let {
            BaseApplication.getInstance().cacheManager?.setLastCompletedOrderTime(it.completeTime)
            UserBaseApp.instance.onPriorityChanged(4)
        }
    }

    override fun onItemAdded(item: Any?) {
        when (item) {
            is Rate -> {
                // The rating is stamped with the current user before it reaches the presenter.
                item.userId = userId
                val installedTime = AppPreferences.getInstalledTime()
                val isComplain = AppPreferences.isComplainedApp()
                presenter!!.onRated(item, installedTime, isComplain)
            }
            is Complain -> {
                showLoading()
                getApiController().submitFeedback(
                    "I have a complain", item.content, "app_complain", null,
                    object : RequestCallback<Unit?>() {
                        override fun onRequest() {
                            hideLoading()
                        }

                        override fun onSuccess(result: Unit?) {
                            // Set only on success; a later rating reads this flag.
                            AppPreferences.setComplainedApp(true)
                        }
                    })
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        mapFragment!!.setMapListener(this)
        // Loading the order waits for the map, so route and markers always have a map to draw on.
        presenter!!.setupOrder(isFromNotification, orderId, userId, isFromHistory)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning true consumes the click, so the map's default marker behaviour (info window,
        // camera move) never runs.
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This may replace orderId; another order is opened only if the presenter already has a
        // non-empty id that differs.
        handleIntentExtras(intent)
        val currentOrderId = presenter?.orderId
        if (currentOrderId?.isNotEmpty() == true && currentOrderId != orderId) {
            openOrder(orderId)
        }
        try {
            // The payment SDK may throw on intents it does not expect; that failure must not break
            // new-intent handling.
            ZaloPaySDK.getInstance().onResult(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        presenter?.onStop()
        // Calling the leave hint here means every pause tries to enter picture-in-picture, not
        // only a home-button exit.
        onUserLeaveHint()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        isInPipMode = isInPictureInPictureMode
        // In picture-in-picture only the map is set up; the bottom sheet comes back when the
        // window expands.
        if (isInPictureInPictureMode) {
            setupMap()
        } else {
            setupBottomSheet()
        }
    }

    override fun onReceiveAction(action: Int, data: Any?) {
        // Action 21 with an Int payload is a button press; it skips the presenter and the
        // analytics bundle.
        if (action == 21 && data is Int) {
            onButtonClicked(data)
            return
        }

        // The presenter sees every other action before the local handling below.
        presenter!!.onActionClick(action, data)

        val bundle = Bundle().apply {
            putStringArrayList("city_id", BaseApplication.getInstance().permissions as ArrayList<String>?)
            putString("user_id", BaseApplication.getInstance().authToken)
            putString("order_id", orderId)
        }

        when (action) {
            1 -> {
                val paymentMethod = order!!.paymentMethod
                bundle.putString("payment_method", paymentMethod?.value)
                bundle.putDouble("amount", order!!.totalForPaying)
            }
            11 -> AnalyticsManager.logEvent("OrderDetail", "price_details", null, bundle)
            17 -> openReportPage()
            19 -> AnalyticsManager.logEvent("OrderDetail", "update_address_btn", null, bundle)
            30 -> AnalyticsManager.logEvent("OrderDetail", "reim_enter", null, bundle)
            53 -> {
                (data as? VoucherBanner)?.let(::openVoucherBanner)
            }
            54 -> launchActivityForResult(
                Destination.SearchAddress,
                addressLauncher,
                "index" to (order?.path?.size ?: 0),
                "is_ride" to true,
                "service_id" to order?.serviceId,
                "order_id" to orderId
            )
            55 -> loadEDocuments()
            56 -> startActivity(Intent(this, AuraTransactionsActivity::class.java))
            57 -> openPackageInfo()
            58 -> openAccountVerify()
            59 -> {
                // Does nothing until an order is loaded.
                val order = this.order ?: return
                cancelLauncher.launch(CyriNexActivity.canCancelOrder(this, order))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set when a resume must not trigger a full reload.
        if (!skipRefreshOnResume) {
            presenter?.onReset()
        }
        // The header rating always restarts at zero stars.
        binding.layoutOrderHeader.setRatingStars(0)
        requestNotificationPermission()
        setupBottomSheet()
        AnalyticsManager.logScreenEvent("order_tracking_page", "screen_show", buildAnalyticsAttributes())
    }

    /**
     * panelOffset is -1 right after a pinch starts or ends, so the first callback only records the
     * baseline span. Later zooms go by the span change since the last applied zoom, which
     * accumulates between throttled steps.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        if (panelOffset == -1f) {
            panelOffset = detector.currentSpan
        } else if (System.currentTimeMillis() - lastUpdateTime >= 100) {
            // Zoom the map at most once every 100 ms while pinching
            lastUpdateTime = System.currentTimeMillis()
            googleMap!!.animateCamera(
                CameraUpdateFactory.zoomBy(
                    computeZoomStep(
                        detector.currentSpan,
                        panelOffset
                    )
                ), 50, null
            )
            panelOffset = detector.currentSpan
        }
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        panelOffset = -1f
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        panelOffset = -1f
    }

    override fun onStart() {
        super.onStart()
        UserBaseApp.instance.addObserver(this)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        enterPictureInPicture()
    }

    override fun showTypedMessage(resString: Int, type: Int) {
        val panelHeight = binding.slidingPanel.panelHeight
        when (type) {
            0 -> {
                ToastHelper.showSuccess(this, getString(resString), panelHeight)
            }
            1 -> {
                ToastHelper.showInfo(this, getString(resString), panelHeight)
            }
            2 -> {
                ToastHelper.showWarning(this, getString(resString), panelHeight)
            }
            3 -> {
                ToastHelper.showError(
                    this, getString(resString), panelHeight,
                    iconRes = com.garrefen.core.ui.R.drawable.ic_toast_error
                )
            }
        }
    }

    override fun trackEventValue(action: String, data: Any?) {
        // Unknown actions are ignored, and a payload of the wrong type arrives as null.
        when (action) {
            "refresh" -> presenter?.onReset()
            "save_tracking_bundle" -> analyticsParams = data as? Bundle
            "select_payment_method" -> bottomSheet?.updatePaymentMethod(data as? Payment)
            "pay_by_card" -> {
                processCardUrl(data as? DataResponse<CardConnectUrl?>)
            }
        }
    }

    override fun showPolyline(points: List<LatLng>?) {
        showNoNetwork()
        // No route is drawn while the order is still being assigned.
        if (isAssigning()) {
            return
        }
        if (googleMap != null && points != null) {
            pendingMarker = AnimatedRouteOverlay().apply {
                setLayer(3)
                setPoints(points)
                // An empty point list gives a null start location.
                setLocation(points.getOrNull(0))
                setStrokeWidth(resources.getDimensionPixelSize(R.dimen.route_width))
                setTrailColor(resources.getColor(R.color.route_color))
                setLineColor(resources.getColor(R.color.bg_route_color))
                setVisible(true)
                // Uses 0.0 when the order or its distance is missing.
                updateDuration(order?.distance ?: 0.0)
            }
            mapFragment?.moveCamera(pendingMarker)
            mapFragment?.refreshMapView()
        }
    }

    override fun showPickupOrder(order: Order?) {
        if (order == null) {
            return
        }
        val services = ListOfServiceProvider()
        // Nothing is shown when the order has no provider; the dialog lists just this one provider
        // at index 0.
        val provider = order.provider ?: return
        services.serviceProviders = arrayListOf(provider)
        showDialogFragment(
            Destination.ServicesInfoDialog, supportFragmentManager, "index" to 0, "sub_index" to -1,
            "services" to services, "is_view" to true
        )
        AnalyticsManager.logEvent("OrderDetail", "show_description", null, bundleOf("service_id" to order.id))
    }

    override fun showFailure(throwable: Throwable?) {
        showToast(R.string.cancel_fail)
    }

    override fun hideRoute() {
        getMapViewModel().clearRoute()
        getMapViewModel().clearMarkers()
    }

    override fun processCardUrl(response: DataResponse<CardConnectUrl?>?) {
        val status = response?.status
        // A missing status counts as success; only a null response or another status shows the
        // failure toast.
        if (response != null && (status == null || status == "success")) {
            // A non-empty redirect URL opens the card page; otherwise the order is reloaded
            // instead.
            response.data?.redirectUrl.takeIf { it?.isNotEmpty() == true }?.let { redirectUrl ->
                val intent = Intent(this@OrderDetailActivity, UserWebViewActivity::class.java).apply {
                    putExtras(bundleOf(
                        "extra_url" to redirectUrl,
                        "extra_return_url" to "https://delivery.example",
                        "extra_origin_link" to true
                    ))
                }
                ratingLauncher.launch(intent)
                return
            }
            presenter?.let {
                // Skips the reload when no order id is known.
                val orderId = orderId ?: return
                it.loadOrder(orderId, order?.isNationWide)
            }
        } else {
            ToastHelper.showMessage(this@OrderDetailActivity, R.string.payment_failed)
        }
    }

    override fun hideButtons() {
        // Posted to the UI thread so the padding change is safe from any calling thread.
        runOnUiThread { adjustMapPadding2() }
    }
}
