package com.garrefen.userpostbooking.v2

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.map.marker.ImageMarker
import app.map.marker.OverlayItem
import app.animation.AnimationHelper
import app.binding2.ActivityOrderDetailsV2Binding
import com.garrefen.flutter_user.UserAhaRideActivity
import com.garrefen.library.EventTracker
import com.garrefen.library.WebViewActivity
import com.garrefen.library.fragment.MyMapFragment
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.UserWebViewActivity
import com.garrefen.usercore.model.Destination
import com.garrefen.usercore.model.VoucherBanner
import com.garrefen.userpostbooking.AddressMarkerHelper
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.OrderActionListener
import com.garrefen.userwidget.dialog.UserDialogUtils
import app.dialog.ConfirmDialog
import imagepicker.ImagePickerCallback
import imagepicker.ImageSelectListener
import javax.inject.Inject
import app.gateway.DataGateway
import app.analytics.AnalyticsManager
import app.api.UrlBuilder
import rk.MapCallback
import rk.MapWrapper
import app.util.DisplayUtils
import app.util.Logger
import app.util.StoragePermissions
import app.util.ToastHelper
import app.util.ViewUtils
import app.util2.createIntent
import app.util2.isRideOrRental
import app.util2.showDialogFragment
import app.util2.startActivity
import app.config3.AppConfig
import app.client.util.AnalyticsSink
import app.client.util.AppPreferences
import app.client.util.RemoteConfigHelper

class OrderDetailActivity : OrderDetailActivityBase(), MapCallback, ScaleGestureDetector.OnScaleGestureListener,
    ImagePickerCallback, PostBookingView, MapWrapper.ClickListener, UserDialogUtils.DialogListener, EventTracker,
    AnalyticsSink, View.OnClickListener, ImageSelectListener, OrderActionListener {

    private lateinit var binding: ActivityOrderDetailsV2Binding
    private var mapFragment: MyMapFragment? = null
    private var userId: String? = null
    private var orderId: String? = null
    private var presenter: OrderDetailPresenter? = null
    private var mapWrapper: MapWrapper? = null
    private var hasShownDialog: Boolean = false
    private var order: Order? = null
    private var isFromHistory: Boolean = false
    private var isLoading: Boolean = false
    private var overlayItems: List<OverlayItem>? = null
    private var panelOffset: Float = 0f
    private var hasAutoRemind: Boolean = false
    @Inject lateinit var apiController: DataGateway
    private var chatHelper: AnimationHelper? = null
    private var isTracking: Boolean = false
    private var mapController: AddressMarkerHelper? = null
    private var isPaused: Boolean = false
    private var isDialogMode: Boolean = false
    private var isActive: Boolean = false
    private var cachedWeights: Array<Float?>? = null
    private var isFromNotification: Boolean = false
    private var bottomSheetHidden: Boolean = false
    private var isFirstLoad: Boolean = true

    private fun onButtonClicked(buttonId: Int) {
        when (buttonId) {
            R.id.tvCancelOrder -> {
                val logAttr: OrderDetailAttributes = buildAnalyticsAttributes()
                AnalyticsManager.logActionWithAttribute(
                    "order_tracking_page",
                    "cancel_order_click",
                    logAttr
                )
                val actionCancel: OrderDetailPresenter? = presenter
                // Cancelling is delegated to the presenter, and nothing happens if it has not been
                // created yet.
                actionCancel?.onCancelAction()
                val orderStatus: Bundle = Bundle()
                orderStatus.putString("status", order?.status)
                return
            }
            R.id.tvShareOrder -> {
                shareOrder(false)
                return
            }
            R.id.tvReuseOrder -> {
                val reuseAction: OrderDetailPresenter? = presenter
                reuseAction?.onReuseClick()
                AnalyticsManager.logActionWithAttribute(
                    "OrderDetail",
                    "reuse_btn",
                    null
                )
                return
            }
            R.id.tvNeedHelp -> {
                openReportPage()
                return
            }
            R.id.tvReportDriverPerf -> {
                val config: AppConfig = AppConfig.getInstance()
                val urlTemplate: String = config.reportDriverUrl
                val sessionId: String = UserBaseApp.getInstance().sessionId
                // Falls back to the orderId field when the order has not loaded yet, so the link
                // can still be built early.
                val resolvedId: String? = order?.id ?: orderId
                val langCode: String = DisplayUtils.getLanguageCode()
                // The template's placeholders are filled in this order: session id, order id,
                // language code.
                val url: String = String.format(urlTemplate, sessionId, resolvedId, langCode)
                val key1: String = "extra_url"
                val pair1: Pair<String, String> = Pair(key1, url)
                val key2: String = "extra_is_dialog"
                val pair2: Pair<String, Boolean> = Pair(key2, false)
                val key3: String = "extra_is_report_order"
                val pair3: Pair<String, Boolean> = Pair(key3, true)
                val str: String = getString(R.string.etiquette_feedback)
                val key4: String = "extra_title"
                val pair4: Pair<String, String> = Pair(key4, str)
                val args2: Array<Pair<String, Any?>> = arrayOf(pair1, pair2, pair3, pair4)
                val extras2: Bundle = bundleOf(*args2)
                val webIntent2: Intent = Intent(this, UserWebViewActivity::class.java)
                webIntent2.putExtras(extras2)
                // 536870912 is FLAG_ACTIVITY_SINGLE_TOP.
                webIntent2.flags = 536870912
                startActivity(webIntent2)
                return
            }
            else -> return
        }
    }

    private fun openVoucherBanner(voucherBanner: VoucherBanner) {
        // A web link takes precedence over a deep link. If both are null or empty, nothing
        // happens.
        if (voucherBanner.link.isNullOrEmpty().not()) {
            val key1: String = "extra_url"
            val pair1: Pair<String, String?> = Pair(key1, voucherBanner.link)
            val key2: String = "extra_is_dialog"
            val pair2: Pair<String, Boolean> = Pair(key2, false)
            val key3: String = "extra_origin_link"
            val pair3: Pair<String, Boolean> = Pair(key3, true)
            val args: Array<Pair<String, Any?>> = arrayOf(pair1, pair2, pair3)
            val extras: Bundle = bundleOf(*args)
            val webIntent: Intent = Intent(this, UserWebViewActivity::class.java)
            webIntent.putExtras(extras)
            // 536870912 is FLAG_ACTIVITY_SINGLE_TOP, so an existing web view on top is reused
            // instead of stacking another.
            webIntent.flags = 536870912
            startActivity(webIntent)
            return
        }
        if (voucherBanner.deepLink.isNullOrEmpty().not()) {
            try {
                val openIntent: Intent = Intent("android.intent.action.VIEW")
                val deepLinkUri: Uri = Uri.parse(voucherBanner.deepLink)
                openIntent.setData(deepLinkUri)
                // 335544320 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP. This screen is
                // also finished after a successful launch.
                openIntent.addFlags(335544320)
                startActivity(openIntent)
                finish()
                return
            } catch (error: Exception) {
                Logger.log("OrderDetail", error.message ?: "")
                return
            }
        }
    }

    private fun onRemindDismissClick(view: View) {
        // The analytics event is sent only in dialog mode, but the screen always closes.
        if (isDialogMode) {
            val params: Bundle = Bundle()
            val userInstance: UserBaseApp = UserBaseApp.getInstance()
            val userCityIds: List<String?>? = userInstance.cityIds
            params.putStringArrayList("city_id", userCityIds as ArrayList<String?>?)
            params.putString("user_id", userInstance.firebaseToken)
            params.putString("order_id", orderId)
            AnalyticsManager.logEventWithParams("RemindRating", "dismiss_btn", null, params)
        }
        trackCloseIconClick()
        finish()
    }

    private fun onRemindRateClick(view: View) {
        shareOrder(true)
    }

    private fun openPaymentMethods(methodId: String?, currentBalance: String?, isChildAccount: Boolean?, paymentAmount: Double?) {
        var methodType: String = "order"
        val updatedOrder: Order? = order
        if (updatedOrder != null) {
            val isRideService: Boolean = isRideOrRental(updatedOrder)
            // Ride and rental orders list payment methods of type "ride"; every other case,
            // including a null order, uses "order".
            if (isRideService) {
                methodType = "ride"
            }
        }
        showDialogFragment(
            this,
            Destination.PaymentMethodListDialog,
            supportFragmentManager,
            Pair<String?, String?>("selected_method_id", methodId),
            Pair<String?, String?>("user_balance", currentBalance),
            Pair<String?, Boolean?>("user_balance_child", isChildAccount),
            Pair<String?, Boolean?>("allow_cash_by_recipient", updatedOrder?.allowCashByRecipient()),
            Pair<String?, String?>("service_id", updatedOrder?.serviceId),
            Pair<String?, Boolean?>("allow_cash_methods", updatedOrder?.paymentDetail?.isCash),
            Pair<String?, Boolean?>(
                "allow_parent_balance",
                if (isChildAccount == false) {
                    // The parent balance is allowed only when isChildAccount is exactly false. A
                    // null value counts as not allowed.
                    true
                } else {
                    false
                }
            ),
            Pair<String?, Double?>("payment_amount", paymentAmount),
            Pair<String?, String?>("payment_method_type", methodType)
        )
    }

    private fun openAccountVerify() {
        trackVerifyAccountClick()
        startActivity(this, Destination.AccountVerify)
    }

    private fun setupMap() {
        // Old markers are removed first so that redrawing the stops does not duplicate them.
        mapController?.removeMarkers(mapFragment)
        val stopRoutes: List<RouteStop?>? = order?.path
        if (stopRoutes != null) {
            showStops(stopRoutes)
        }
        val floatingFab = binding.floatingButton
        // The button is hidden after 50 ms, which is before showSuccess runs at 200 ms.
        floatingFab.postDelayed(Runnable {
            val contextView1 = binding.floatingButton
            contextView1.hide()
            ViewUtils.fadeOut(binding.titleText)
        }, 50L)
        binding.flContainer.postDelayed(Runnable {
            showSuccess()
        }, 200L)
    }

    private fun onReloadResult(result: ActivityResult) {
        // Restarts this screen with the same intent, so its extras such as the order id are kept.
        finish()
        startActivity(intent)
    }

    private fun clearMapController() {
        val markerHelper: AddressMarkerHelper? = mapController
        markerHelper?.refreshMarkers()
    }

    private fun requestNotificationPermission() {
        val alreadyAsked: Boolean = AppPreferences.getBoolean(
            "order_detail_notification_permission_requested",
            false
        )
        // The prompt is shown at most once. The flag is saved as soon as the dialog is shown,
        // whatever the user chooses. If notifications are already enabled the flag is not saved,
        // so the prompt can still appear later if they are turned off.
        if (alreadyAsked.not() && NotificationManagerCompat.from(this).areNotificationsEnabled().not()) {
            ConfirmDialog.showConfirmDialog(
                supportFragmentManager,
                getString(R.string.dialog_allow_notification_title),
                getString(R.string.dialog_allow_notification_content),
                getString(R.string.receive_notification),
                R.drawable.ic_allow_notificaiton
            ) { checked: Boolean ->
                StoragePermissions.openAppSettings(this)
            }
            AppPreferences.saveBoolean(
                "order_detail_notification_permission_requested",
                true
            )
        }
    }

    private fun openIntercity(order: Order) {
        val intent: Intent? = createIntent(
            this,
            Destination.Intercity,
            Pair<String?, Parcelable?>("order", order)
        )
        // 335544320 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP. If no intent can be
        // created, this screen stays open.
        intent?.addFlags(335544320)
        if (intent == null) {
            return
        }
        startActivity(intent)
        finish()
    }

    private fun openAhaRide(order: Order) {
        val rideIntent: Intent = Intent(this, UserAhaRideActivity::class.java)
        rideIntent.putExtra("extra_reorder_id", order.id)
        // The result comes back through the activity result callback tagged with request code 125.
        startActivityForResult(rideIntent, 125)
    }

    private fun reorder(order: Order?) {
        // Nationwide orders use intercity reorder flow.
        if (order != null && order.isNationWide) {
            openIntercity(order)
            return
        }
        // Truck orders preserve package detail contents.
        if (order != null && order.isTruck.not()) {
            val packageDetail: ArrayList<ItemDescription>? = order.packageDetail
            packageDetail?.clear()
        }
        // Shopping orders use web reorder screen.
        if (order != null && order.isShopping) {
            val shoppingReorderUrl: String = RemoteConfigHelper.getStringFlag("shopping_reorder_url")
            val urlBuilder: UrlBuilder = UrlBuilder(shoppingReorderUrl)
            val userInstance: UserBaseApp = UserBaseApp.getInstance()
            val token: String = userInstance.sessionId
            val cityId: String? = userInstance.startupRoute
            val currentLatitude: String? = userInstance.lastLocation?.latitude?.toString()
            val currentLongitude: String? = userInstance.lastLocation?.longitude?.toString()
            val reorderId: String? = order.id
            val reorderUrl: String = urlBuilder
                .addQueryParam("token", token)
                .addQueryParam("city_id", cityId)
                .addQueryParam("lat", currentLatitude)
                .addQueryParam("lng", currentLongitude)
                .addQueryParam("orderId", reorderId)
                .build()
            WebViewActivity.start(this, getString(R.string.shopping), reorderUrl)
            finish()
            return
        }
        // Ride/rental orders use Flutter reorder flow.
        if (order != null && isRideOrRental(order)) {
            openAhaRide(order)
            return
        }
        val properties: Bundle = bundleOf(Pair("time", System.currentTimeMillis()))
        AnalyticsManager.logEventWithGroup("my_order", "ReOrder", properties)
        // A null order still falls through to NewOrder, with a null order extra and a one-element
        // array holding null.
        val deliveryType: String? = order?.deliveryType ?: order?.provider?.deliveryType
        val reorderDestination: Intent? = createIntent(
            this,
            Destination.NewOrder,
            Pair<String?, Parcelable?>("order", order),
            Pair<String?, Array<String?>>("delivery_type", arrayOf<String?>(deliveryType))
        )
        // 335544320 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP. This screen finishes only
        // when an intent was actually created.
        reorderDestination?.addFlags(335544320)
        if (reorderDestination == null) {
            return
        }
        startActivity(reorderDestination)
        finish()
    }

    private fun setupMapFragment() {
        val sheetHidden: Boolean = this.bottomSheetHidden
        // With the bottom sheet hidden, no map fragment is created and the order is loaded
        // straight away. The presenter must already exist here or the !! throws.
        if (sheetHidden) {
            val orderPresenter: OrderDetailPresenter = presenter!!
            val notificationFlag: Boolean = this.isFromNotification
            val orderId: String? = this.orderId
            val userId: String? = this.userId
            orderPresenter.setupOrder(
                notificationFlag,
                orderId,
                userId,
                this.isFromHistory
            )
            return
        }
        mapFragment = MyMapFragment()
        val supportManager: FragmentManager = supportFragmentManager
        val transaction: androidx.fragment.app.FragmentTransaction = supportManager.beginTransaction()
        val replaced: androidx.fragment.app.FragmentTransaction = transaction.replace(
            R.id.map_container,
            mapFragment!!
        )
        replaced.commit()
        // The scale detector and map setup use this activity as callback, so onMapReady and the
        // scale events arrive here.
        mapFragment!!.createScaleDetector(this, this)
        val mapFragmentRef: MyMapFragment? = mapFragment
        mapFragmentRef?.setupMap(this, this)
    }

    private fun setupBottomSheet() {
        // The map zoom is reset to DEFAULT_MAP_ZOOM before the panel height is computed.
        getMapViewModel().setMapZoom(DEFAULT_MAP_ZOOM)
        val bottomOffset: Int = computeBottomOffset()
        binding.slidingPanel.setPanelHeight(bottomOffset)
        val params: ViewGroup.LayoutParams = binding.flContainer.getLayoutParams()
        params.height = getContentLayoutId()
        binding.flContainer.setPadding(0, 0, 0, 0)
        binding.flContainer.setLayoutParams(params)
        showSettings()
    }

    private fun onLocationPicked(result: ActivityResult) {
        val resultCode: Int = result.getResultCode()
        // -1 is Activity.RESULT_OK.
        val hasLocation: Boolean = resultCode == -1
        if (hasLocation.not()) {
            return
        }
        val resultIntent: Intent? = result.data
        var pickedStop: RouteStop? = null
        if (resultIntent != null) {
            // On API 33 and above the typed getParcelableExtra is used. Older versions use the
            // untyped call with a safe cast, so an extra of the wrong type becomes null.
            if (Build.VERSION.SDK_INT >= 33) {
                pickedStop = resultIntent.getParcelableExtra("location", RouteStop::class.java)
            } else {
                val fallbackStop: Parcelable? = resultIntent.getParcelableExtra<Parcelable?>("location")
                pickedStop = fallbackStop as? RouteStop
            }
        }
        val data: Intent? = result.data
        var pickedAddress: GeoAddress? = null
        if (data != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                pickedAddress = data.getParcelableExtra("address", GeoAddress::class.java)
            } else {
                val fallbackAddress: Parcelable? = data.getParcelableExtra<Parcelable?>("address")
                pickedAddress = fallbackAddress as? GeoAddress
            }
        }
        val address: GeoAddress? = pickedAddress
        // A returned stop wins over a returned address. An address alone is wrapped in a new
        // RouteStop, and if neither is present the route is not updated.
        if (pickedStop == null) {
            if (address == null) {
                return
            }
            val newStop: RouteStop = RouteStop(address)
            pickedStop = newStop
        }
        presenter?.updateStopPoint(pickedStop)
    }

    private fun setupPanelLayout() {
        val params: ViewGroup.LayoutParams = binding.flContainer.getLayoutParams()
        params.height = getContentLayoutId()
        binding.flContainer.setPadding(0, 0, 0, 0)
        binding.flContainer.setLayoutParams(params)
        showSuccess()
    }

    private fun animateMarker(marker: ImageMarker?) {
        // A null marker returns without refreshing the map.
        val cornerIndex: Int = marker?.let { findFarthestCornerIndex(it) } ?: return
        // Each corner index maps to one anchor point. Any other index leaves the anchor unchanged,
        // but the map view is still refreshed.
        when (cornerIndex) {
            0 -> marker.setAnchor(1.0f, 1.0f)
            1 -> marker.setAnchor(0.0f, 1.0f)
            2 -> marker.setAnchor(0.0f, 0.0f)
            3 -> marker.setAnchor(1.0f, 0.0f)
            else -> {
            }
        }
        mapFragment?.refreshMapView()
    }

    private fun bindClickListeners(binding: ActivityOrderDetailsV2Binding) {
        // Every view shares this activity as its click listener, so onClick has to tell them apart
        // by view id.
        binding.btnSecondary.setOnClickListener(this)
        binding.btnPrimary.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.includedHeader.backButton.setOnClickListener(this)
        binding.includedHeader.shareButton.setOnClickListener(this)
        binding.includedHeader.helpButton.setOnClickListener(this)
        binding.includedHeader.callButton.setOnClickListener(this)
        binding.includedHeader.chatButton.setOnClickListener(this)
        binding.includedHeader.closeButton.setOnClickListener(this)
        binding.tvSubtitle.setOnClickListener(this)
        binding.infoLayout.setOnClickListener(this)
        binding.imvAvatar.setOnClickListener(this)
    }

    private fun onPaymentResult(result: ActivityResult) {
        val resultCode: Int = result.getResultCode()
        // -1 is Activity.RESULT_OK. Cancelled or failed payment screens leave the order untouched.
        val success: Boolean = resultCode == -1
        if (success.not()) {
            return
        }
        val data: Intent? = result.data
        if (data == null) {
            return
        }
        val paymentUri: Uri? = data.data
        if (paymentUri == null) {
            return
        }
        // Prefer vnp_response_code and fall back to resultCd. If neither is present the code stays
        // null, equals() returns false, and the user gets the failure toast.
        var vnpResponseCode: String? = paymentUri.getQueryParameter("vnp_response_code")
        if (vnpResponseCode == null) {
            vnpResponseCode = paymentUri.getQueryParameter("resultCd")
        }
        // Only "00" and "00_000" count as success, ignoring case. Any other value, including an
        // empty one, shows the failure toast and does not reload.
        val isSuccess: Boolean = vnpResponseCode.equals("00", ignoreCase = true)
        if (isSuccess.not()) {
            val isSuccessLegacy: Boolean = vnpResponseCode.equals("00_000", ignoreCase = true)
            if (!isSuccessLegacy) {
                ToastHelper.showMessage(this, R.string.payment_failed)
                return
            }
        }
        val currentPresenter: OrderDetailPresenter? = presenter
        val orderIdValue: String? = orderId
        // The reload needs both a presenter and a known orderId. bottomSheetHidden is passed
        // through so the reload matches the current layout mode.
        if (currentPresenter != null) {
            if (orderIdValue == null) return
            val isSheetHidden: Boolean = bottomSheetHidden
            currentPresenter.loadOrder(orderIdValue, isSheetHidden)
        }
    }

    companion object {
        /**
         * 16 is the map zoom level applied when the bottom sheet is set up.
         */
        private val DEFAULT_MAP_ZOOM: Float = 16.0f
    }
}
