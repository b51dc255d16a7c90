package com.garrefen.userpostbooking.v2

import app.analytics.AnalyticsManager
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.util.Rational
import android.view.ScaleGestureDetector
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.AppOpsManagerCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import animation.MarkerAnimator
import app.animation.StepRouteAnimator
import app.api.LocationRepository
import com.garrefen.library.BaseApplication
import com.garrefen.library.EventTracker
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.api.response.ETAResponse
import com.garrefen.library.fragment.MyMapFragment
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.Order
import com.garrefen.library.model.Rate
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.osrm.StepManeuver
import com.garrefen.library.model.payment.Payment
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.api.response.CardConnectUrl
import com.garrefen.userpostbooking.AddressMarkerHelper
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.OrderActionListener
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import app.binding2.ActivityOrderDetailsV2Binding
import app.dialog.ChangeDropOffBottomSheet
import app.domain.GetFeatureBannerUseCase
import app.domain.GetPackageSizeDefinitions
import eta.GetETAUseCase
import extensions.isRideOrRental
import app.gateway.DataGateway
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import listener.PartActionListener
import listener.PartClickListener
import mapmodel.MapMarker
import mapmodel.MapPolyline
import maps.MapController
import maps.OnMapReadyListener
import app.map.marker.AnimatedRouteOverlay
import app.map.marker.ImageMarker
import marker.OrderMarker
import app.map.marker.SweepRadarOverlay
import parts.AccountPart
import app.repository.OrderFacade
import repository.UserRepository
import order.senderrecipient.SenderRecipientEditor
import app.client.util.AnalyticsSink
import utils.ScreenUtils
import app.util.ToastHelper
import app.util.ViewUtils
import app.viewmodel.NearbyDriversViewModel
import kotlin.math.ln

open class OrderDetailActivity : OrderDetailActivityBase(),
    OnMapReadyListener,
    ScaleGestureDetector.OnScaleGestureListener,
    PartClickListener,
    PostBookingView,
    MapController.OnCameraIdleListener,
    UserDialogUtils.DialogListener,
    EventTracker,
    AnalyticsSink,
    View.OnClickListener,
    PartActionListener,
    OrderActionListener {

    private var hasAutoRemind = false

    private var adapter: OrderPartsAdapter? = null

    private var order: Order? = null

    private var isFromHistory: Boolean = false

    private var orderStatus: String? = null

    private var routeStop: RouteStop? = null

    private var cachedWeights: Array<Float?>? = null
    private var previousWeights: Array<Float?>? = null

    private var isMapReady = false
    private var isMapMoving = false
    private var isZooming = false
    private var isDialogMode = false
    private var isPipMode = false
    private var hasLoadedOrder = false

    private var mapController: AddressMarkerHelper? = null

    private var analyticsParams: Bundle? = null

    private var bottomSheet: ChangeDropOffBottomSheet? = null

    private var isPaused = false
    private var isRouteDrawn = false

    private var radarOverlay: SweepRadarOverlay? = null

    @Inject
    lateinit var ratingUseCase: SenderRecipientEditor

    @Inject
    lateinit var analyticsUseCase: GetFeatureBannerUseCase

    @Inject
    lateinit var packageSizeDefinitions: GetPackageSizeDefinitions

    @Inject
    lateinit var dataGateway: DataGateway

    @Inject
    lateinit var orderFacade: OrderFacade

    @Inject
    lateinit var chatUseCase: GetETAUseCase

    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject
    lateinit var userRepository: UserRepository

    private lateinit var binding: ActivityOrderDetailsV2Binding

    private var mapFragment: MyMapFragment? = null

    private var orderId: String? = null

    private var presenter: OrderDetailPresenter? = null

    private var map: MapController? = null

    private var bottomSheetHidden = false

    private var animateCamera: Boolean = false

    private var markers: List<OrderMarker>? = null

    private var routePolyline: MapPolyline? = null

    private var routeOverlay: AnimatedRouteOverlay? = null

    private var scaleFactor = 0f

    private var lastUpdateTime: Long = 0

    private var etaCalculator: MapMarker? = null

    private var markerAnimator: MarkerAnimator? = null

    private var stepRouteAnimator: StepRouteAnimator? = null

    private var isActive: Boolean = false

    private var userId: String? = null

    private var startMarker: ImageMarker? = null

    private var isTracking = false

    private var isFromNotification: Boolean = false

    private var isOrderCompleted = false

    private var isFirstLoad = true

    private val viewModel: NearbyDriversViewModel by viewModels()

    /**
     * No replay and no buffer, so an event emitted while nothing is collecting is dropped, and
     * emit suspends until every collector has received it.
     */
    private val uiEvents: MutableSharedFlow<UiEvent> by lazy { MutableSharedFlow() }

    /**
     * Result launchers are created as property initializers because the Activity Result API only
     * allows registration before the activity reaches STARTED.
     */
    private val additionFeeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onReloadResult(it)
        }

    private val cancelLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onEditResult(it)
        }

    private val addressLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onPaymentResult(result)
    }

    private val stepListener: StepRouteAnimator.StepRouteListener = object : StepRouteAnimator.StepRouteListener {
        override fun onStepManeuver(stepManeuver: StepManeuver?) {
            getPresenter()?.onStepManeuver(stepManeuver)
        }
    }

    private val ratingLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onLocationPicked(result) }

    /**
     * Returns the index of the visible map corner farthest from the marker, or -1 on failure.
     */
    private fun getFarthestCornerIndex(fromMarker: ImageMarker): Int {
        try {
            val location = GeoLocation(fromMarker.location.latitude, fromMarker.location.longitude)
            // A null map throws here and the catch below turns it into -1.
            val visibleRegion = map!!.projection.visibleRegion
            val farRight = visibleRegion.farRight
            val nearRight = visibleRegion.nearRight
            val farLeft = visibleRegion.farLeft
            val nearLeft = visibleRegion.nearLeft
            // Index order is 0 far-left, 1 far-right, 2 near-right, 3 near-left, and callers
            // receive this numbering.
            val distances = doubleArrayOf(
                location.distanceTo(GeoLocation(farLeft.latitude, farLeft.longitude)),
                location.distanceTo(GeoLocation(farRight.latitude, farRight.longitude)),
                location.distanceTo(GeoLocation(nearRight.latitude, nearRight.longitude)),
                location.distanceTo(GeoLocation(nearLeft.latitude, nearLeft.longitude))
            )
            var maxDistance = 0.0
            var maxIndex = 0
            // The comparison is strict, so on a tie the lowest index wins. If every distance is 0,
            // the result is 0.
            for (index in 0 until 4) {
                val distance = distances[index]
                if (distance > maxDistance) {
                    maxIndex = index
                    maxDistance = distance
                }
            }
            return maxIndex
        } catch (e: Exception) {
            e.printStackTrace()
            return -1
        }
    }

    private fun getMapVisibleHeight(): Int {
        return ScreenUtils.getScreenHeight() - getContentLayoutId() + ScreenUtils.getStatusBarHeight(this)
    }

    private fun handleRatingResult(data: Intent?) {
        // On API 33+ the typed overload is used. Older versions use the untyped one with a safe
        // cast, so a wrong type yields null.
        val rate = if (data != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                data.getParcelableExtra("extra_rating", Rate::class.java)
            else
                data.getParcelableExtra<Parcelable>("extra_rating") as? Rate
        } else null
        // No rating returned, whether from no data or a failed cast, resets the stars to 0 and
        // refreshes the first list item.
        if (rate == null) {
            adapter?.notifyItemChanged(0)
            setRatingStars(binding.layoutOrderHeader, 0)
        } else {
            order?.setUserRating(rate.getRate())
            // In dialog mode the order's completion time is stored, or 0.0 when unknown, and the
            // screen closes instead of showing the rating.
            if (isDialogMode) {
                val cacheManager = BaseApplication.requireInstance().getCacheManager()
                if (cacheManager != null) {
                    cacheManager.setLastCompletedOrderTime(order?.completeTime ?: 0.0)
                }
                finish()
            } else {
                presenter?.getRelativeFeatureBanner()
                setRatingStars(binding.layoutOrderHeader, rate.getRate())
                showRating(rate)
            }
        }
    }

    private fun resolveAccountTypeLabel(): String? {
        val partsList = presenter?.getParts()
        var userType: String? = null
        // Parts of type 52 count as account parts even when they are not AccountPart instances.
        val hasAccountParts = partsList?.any { it is AccountPart || it.getType() == 52 } == true
        if (hasAccountParts) {
            userType = UserBaseApp.instance.getUser()?.getUserType()

            // Matching is exact and case-sensitive. A null or unrecognised user type shows the
            // verification prompt.
            when (userType) {
                "Individual" -> {
                    return getString(com.garrefen.userwidget.R.string.profile_account_identified)
                }
                "Corporation" -> {
                    return getString(com.garrefen.userwidget.R.string.profile_account_corp)
                }
                "SMEs" -> {
                    return getString(com.garrefen.userwidget.R.string.profile_account_sme)
                }
                else -> {
                    return getString(com.garrefen.userwidget.R.string.profile_verify_information)
                }
            }
        }

        return null
    }

    /**
     * Converts the ratio of two pinch spans into a zoom level change.
     */
    private fun calculateZoomDelta(currentSpan: Float, lastSpan: Float): Float {
        // Log base 1.55 of the span ratio. Doubling the span gives ln 2 / ln 1.55 ≈ 0.693 / 0.438
        // ≈ 1.58 zoom levels, an unchanged span gives 0, and a shrinking pinch gives a negative
        // delta.
        return (ln(currentSpan.toDouble() / lastSpan) / ln(1.55)).toFloat()
    }

    private fun enterPictureInPicture() {
        // Enable on Android O and up.
        val cacheManager =
            UserBaseApp.instance.getCacheManager()
        if (cacheManager != null && cacheManager.isPictureInPictureEnabled()) {
            // PictureInPictureParams exists only from API 26. The cache flag is checked first, so
            // a disabled setting skips every other check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return
            }

            // Check if the feature is enabled on the device.
            if (!packageManager.hasSystemFeature(
                    PackageManager.FEATURE_PICTURE_IN_PICTURE
                )
            ) {
                return
            }

            val status = order?.getStatus()
            // Only orders still in progress can shrink into picture-in-picture.
            if (status != "IN PROCESS"
                && status != "ASSIGNING"
                && status != "ACCEPTED"
            ) {
                return
            }

            try {
                // The user can turn picture-in-picture off for this app alone. Any error while
                // checking counts as not allowed.
                if (AppOpsManagerCompat.checkOrNoteProxyOp(
                        this,
                        Process.myUid(),
                        "android:picture_in_picture", packageName
                    ) != AppOpsManager.MODE_ALLOWED
                ) {
                    return
                }
            } catch (e: Exception) {
                return
            }
            // The panel is reset before the container bounds are read, so the source hint matches
            // the reset layout.
            resetPanel()
            val sourceRectHint = Rect()
            binding.flContainer.getGlobalVisibleRect(sourceRectHint)
            val pictureInPictureParamsBuilder: PictureInPictureParams.Builder =
                PictureInPictureParams.Builder().setSourceRectHint(sourceRectHint)
            val displayRatio =
                (binding.flContainer.width.toFloat() / binding.flContainer.height).toDouble()
            // Picture-in-picture only accepts aspect ratios between 1:2.39 and 2.39:1
            val isValidRational: Boolean = 0.41841 <= displayRatio &&
                    displayRatio <= 2.39
            // Outside the range no aspect ratio is set at all. The ratio is not clamped, and the
            // system default applies instead.
            if (isValidRational) {
                pictureInPictureParamsBuilder.setAspectRatio(
                    Rational(
                        binding.flContainer.width,
                        binding.flContainer.height
                    )
                )
            }
            // Failures to enter picture-in-picture are swallowed, and the activity stays full
            // screen.
            try {
                enterPictureInPictureMode(pictureInPictureParamsBuilder.build())
            } catch (ignored: Exception) {

            }
        }
    }

    private fun handleChangeDropOffNotification(value: Any?) {
        // The payload must be a two-element list of order id then message. Any other shape, or
        // another order's id, is ignored.
        if (value != null && value is List<*>) {
            if (value.size != 2) return
            val orderId = value.first() as? String
            if (order?.getId() != orderId) return
            var message = value.last() as? String
            // A missing or empty message falls back to a default text chosen by whether the order
            // is a ride or rental.
            if (message.isNullOrEmpty()) {
                val currentOrder = order
                message = if (currentOrder != null && currentOrder.isRideOrRental()) {
                    getString(R.string.change_destination_success)
                } else {
                    getString(R.string.change_delivery_address_success)
                }
            }

            // Launched on Main so the toast is shown on the main thread whatever thread delivered
            // the value.
            lifecycleScope.launch(Dispatchers.Main) {
                ToastHelper.show(this@OrderDetailActivity, message)
            }
        }
    }

    private fun handleIntentExtras(intent: Intent?) {
        if (intent == null) return

        userId = intent.getStringExtra("user_id")

        order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra("order", Order::class.java)
        else
            intent.getParcelableExtra<Parcelable>("order") as? Order

        isDialogMode = intent.getBooleanExtra("is_dialog_mode", false)
        hasAutoRemind = intent.getBooleanExtra("food", false)
        presenter?.setDialogMode(isDialogMode)

        // A parcelled order takes precedence over the "order_id" extra, and an empty "order_id" is
        // ignored.
        if (order != null) {
            orderId = order!!.getId()
            orderStatus = order!!.getStatus()
        } else {
            val intentOrderId = intent.getStringExtra("order_id")
            if (!intentOrderId.isNullOrEmpty()) orderId = intentOrderId
        }
        // finish() does not return from this method, so the remaining setup still runs with a null
        // orderId.
        if (orderId == null) finish()
        bottomSheetHidden =
            if (order != null) order!!.isNationWide() else orderId?.contains("ICT") ?: false
        if (bottomSheetHidden) {
            setSupportActionBar(binding.toolbar)
            if (supportActionBar != null) {
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            }
            if (supportActionBar != null) {
                supportActionBar!!.setDisplayShowTitleEnabled(false)
            }
        } else {
            ViewUtils.hide(binding.toolbar)
        }
        isActive = intent.getBooleanExtra("need_help", false)
        isFromNotification = intent.getBooleanExtra("retry_order", false)
        isFromHistory = intent.getBooleanExtra("pay_now", false)
        // Removed after reading, so a later pass over the same Intent sees false.
        if (isFromHistory) intent.removeExtra("pay_now")

        if (isActive) {
            openReportPage()
        }
        // Both modes drop the panel's top margin and force it fully expanded.
        if (bottomSheetHidden || isDialogMode) {

            val slidingParams = binding.bottomLayout.layoutParams as SlidingUpPanelLayout.LayoutParams
            slidingParams.topMargin = 0
            binding.bottomLayout.layoutParams = slidingParams
            binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED)

            // Log analytics here
            val params = Bundle()
            val cityIds = UserBaseApp.instance.getCityIds()
            @Suppress("UNCHECKED_CAST")
            params.putStringArrayList("city_id", cityIds as? ArrayList<String>)
            AnalyticsManager.logEvent(
                "RemindRating",
                "show",
                null,
                params
            )
        }
        val cardConnectUrl = intent.getParcelableExtra<CardConnectUrl>("card_payment_info")
        // Card info carried by the Intent is wrapped in a success response so it follows the same
        // path as a server reply.
        if (cardConnectUrl != null) processCardUrl(DataResponse("success", cardConnectUrl))

        if (intent.getBooleanExtra("open_chat", false)) {
            // The extra is consumed once so that re-handling this Intent does not repeat the
            // action.
            presenter?.onActionClick(51, null)
            intent.removeExtra("open_chat")
        }
    }

    private fun isDriverNotMoving(etaResponse: ETAResponse?, order: Order?): Boolean {
        val status = etaResponse?.getDisplayedEta()
            ?.getOrNull(order?.getNextDropOffIndex() ?: -1)
            ?.getStatus()
        return status == "NOT_MOVING"
    }

    private fun openOrderHistory(orderId: String?, payNow: Boolean, payment: Payment?) {
        // The history screen is opened through an app event carrying the pay-now flag and payment,
        // and this screen then closes.
        UserBaseApp.instance.postEvent(
            "open_order_history",
            bundleOf("order_id" to orderId, "pay_now" to payNow, "payment" to payment)
        )
        finish()
    }
}
