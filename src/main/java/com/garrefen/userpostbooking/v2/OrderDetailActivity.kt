/*
 * Shows one order's tracking screen: a map with stops, route and an animated driver marker, a
 * sliding panel with the order parts list, and a Compose header fed by a state flow. onCreate
 * builds an OrderDetailPresenter. The presenter's calls, such as showOrderParts, showStops,
 * drawRoute, showNavigationStep and showOrderInfo, draw the UI. Taps, results and app events go
 * back to it through onActionClick, loadOrder and onPush. The order, its id and the
 * bottomSheetHidden flag are read from the intent before super.onCreate and again in
 * handleIntentExtras. Loading starts from onMapReady, or straight from setupMapFragment when the
 * map is skipped.
 */
package com.garrefen.userpostbooking.v2

import android.app.Activity
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.os.Process
import android.text.format.DateUtils
import android.util.Rational
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.AppOpsManagerCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsManager
import app.animation.MarkerRouteAnimator
import app.animation.StepRouteAnimator
import app.api.LocationRepository
import app.api.UrlBuilder
import app.binding2.ActivityOrderDetailsV2Binding
import app.binding2.OrderDetailsHeaderBinding
import app.client.util.AnalyticsSink
import app.client.util.AppPreferences
import app.client.util.RemoteConfigHelper
import app.config3.AppConfig
import app.dialog.ChangeDropOffBottomSheet
import app.dialog.ConfirmDialog
import app.domain.GetFeatureBannerUseCase
import app.domain.GetPackageSizeDefinitions
import app.gateway.DataGateway
import app.map.marker.AnimatedRouteOverlay
import app.map.marker.ImageMarker
import app.map.marker.OverlayItem
import app.map.marker.OverlayView
import app.map.marker.SweepRadarOverlay
import app.order.extract.OrderExtractor
import app.order.extract.AccountInfo
import app.order.viewholder.FindDriverProgressView
import app.payment.PaymentDetailsDialog
import app.repository.OrderFacade
import app.repository.UserRepository
import app.task.RequestCallback
import app.util.AppUtil
import app.util.DateFormatUtils
import app.util.DialogUtils
import app.util.DisplayUtils
import app.util.ErrorMessages
import app.util.ImageUtils
import app.util.Logger
import app.util.MapIconFactory
import app.util.StoragePermissions
import app.util.ToastHelper
import app.util.ViewUtils
import app.util2.createIntent
import app.util2.isRideOrRental
import app.util2.launchActivityForResult
import app.util2.showDialogFragment
import app.util2.showToast
import app.util2.startActivity
import app.viewmodel.NearbyDriversViewModel
import app.ui2.AppColors
import com.garrefen.core.ui.R as CoreUiR
import com.garrefen.flutter_user.AuraTransactionsActivity
import com.garrefen.flutter_user.UserAhaRideActivity
import com.garrefen.library.BaseActivity
import com.garrefen.library.BaseApplication
import app.dialog.Dialog2
import app.exception.ConflictException
import app.exception.AuthException
import app.exception.CodeLengthException
import app.exception.ServerErrorWithCode
import app.exception.OrderNotAllowedException
import app.exception.ErrorEvent
import com.garrefen.library.EventTracker
import com.garrefen.library.WebViewActivity
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.api.response.ETAResponse
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.library.chat.ChatRepository
import com.garrefen.library.fragment.MyMapFragment
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.Order
import com.garrefen.library.model.OrderPaymentDetails
import com.garrefen.library.model.Rate
import com.garrefen.library.model.Route
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.chat.RDChatType
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.model.osrm.StepManeuver
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.library.utils.PreviewPhotoActivity
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.UserWebViewActivity
import com.garrefen.usercore.api.request.EditSenderRecipientInfoReq
import com.garrefen.usercore.api.response.CardConnectUrl
import com.garrefen.usercore.model.Complain
import com.garrefen.usercore.model.Destination
import com.garrefen.usercore.model.VoucherBanner
import com.garrefen.usercore.model.analytics.AddressAttribute
import com.garrefen.usercore.model.analytics.ItemInfoAttribute
import com.garrefen.usercore.model.analytics.OrderDetailAttributes
import com.garrefen.usercore.model.analytics.SpecialRequestAttribute
import com.garrefen.userpostbooking.AddressMarkerHelper
import com.garrefen.userpostbooking.PostBookingDialogs
import com.garrefen.userpostbooking.R
import com.garrefen.userpostbooking.aharent.RentOrderDetailActivity
import com.garrefen.userpostbooking.cancel.CancelReasonActivity
import com.garrefen.userpostbooking.report.ReportTypeDialogFragment
import com.garrefen.userpostbooking.safety.SafetyActivity
import com.garrefen.userpostbooking.tip.TipActivity
import com.garrefen.userpostbooking.v2.cyrinex.CyriNexActivity
import com.garrefen.userwidget.OrderActionListener
import com.garrefen.userwidget.R as UserWidgetR
import com.garrefen.userwidget.dialog.BikeCancelBottomActionSheet
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import deeplink.AppLauncher
import eta.GetETAUseCase
import imagepicker.MapLoadTimeoutListener
import imagepicker.MapIcon3DAdapter
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.ln
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livedata.repository.Status
import order.event.OrderEventMapper
import order.senderrecipient.SenderRecipientEditor
import payment.PaymentAppLauncher
import rating.RateDriverDialog
import app.payment.OrderResult
import vn.zalopay.sdk.Environment
import vn.zalopay.sdk.ZaloPayError
import vn.zalopay.sdk.ZaloPaySDK
import vn.zalopay.sdk.listeners.PayOrderListener

/**
 * One object serves as the presenter's view, the map and pinch callback, the marker, dialog and
 * click listener and the app event listener. State such as order and googleMap is therefore shared
 * by all those callbacks without further plumbing.
 */
open class OrderDetailActivity : OrderDetailActivityBase(),
    OnMapReadyCallback,
    ScaleGestureDetector.OnScaleGestureListener,
    MapIcon3DAdapter,
    MapLoadTimeoutListener,
    PostBookingView,
    GoogleMap.OnMarkerClickListener,
    UserDialogUtils.DialogListener,
    EventTracker,
    AnalyticsSink,
    View.OnClickListener,
    OrderActionListener {

    // Injected by OrderDetailMembersInjector, so these are not private.
    @Inject
    lateinit var apiController: DataGateway

    /**
     * Handed to the presenter, and reused by openOrder to fetch an order before opening it.
     * Together with locationRepository and cardRepository it must be injected for onCreate to
     * build the presenter.
     */
    @Inject
    lateinit var dataRepository: OrderFacade

    /**
     * Only passed on to the presenter's constructor; nothing in this class calls it directly.
     */
    @Inject
    lateinit var chatUseCase: GetETAUseCase

    /**
     * Passed to the presenter's constructor and used nowhere else in this class.
     */
    @Inject
    lateinit var analyticsUseCase: GetFeatureBannerUseCase

    /**
     * Passed to the presenter's constructor and used nowhere else in this class.
     */
    @Inject
    lateinit var packageSizeDefinition: GetPackageSizeDefinitions

    /**
     * Passed to the presenter; its initialization is one of the three checks onCreate makes before
     * building it.
     */
    @Inject
    lateinit var locationRepository: LocationRepository

    /**
     * Passed to the presenter's constructor and used nowhere else in this class.
     */
    @Inject
    lateinit var ratingUseCase: SenderRecipientEditor

    /**
     * Passed to the presenter, and queried directly by checkTransaction for a transaction's
     * status.
     */
    @Inject
    lateinit var cardRepository: UserRepository

    /**
     * Inflated in onCreate after super.onCreate. Every view access, including the toolbar set up
     * in handleIntentExtras, happens after that point.
     */
    private lateinit var binding: ActivityOrderDetailsV2Binding

    /**
     * Stays null when the repositories onCreate checks were not injected. Calls made through ?.
     * are then skipped, while several callbacks use !! and need it.
     */
    private var presenter: OrderDetailPresenter? = null

    /**
     * The order as this screen last saw it. It is taken from the "order" extra on start and on a
     * new intent, then replaced each time bindOrder shows an update from the presenter.
     */
    private var order: Order? = null

    /**
     * Either the extra order's id or the "order_id" extra; when neither gives one, onCreate calls
     * finish().
     */
    private var orderId: String? = null

    /**
     * From the "user_id" extra; passed to setupOrder and stamped on every Rate reported through
     * onItemAdded.
     */
    private var userId: String? = null

    /**
     * Status at launch. close() compares the current status against it and broadcasts a status
     * event only when they differ.
     */
    private var orderStatus: String? = null

    private var routeStop: RouteStop? = null

    private var pickupStop: RouteStop? = null

    /**
     * Set from the "food" boolean extra; when true, onCreateOptionsMenu uses the canceled-food
     * menu whatever the status.
     */
    private var hasAutoRemind = false

    /**
     * Read from the "pay_now" extra, which is then removed from the intent so the same intent
     * can't trigger it twice. It is handed to setupOrder and setupOrderWithRefresh.
     */
    private var isFromHistory: Boolean = false

    private var isDialogMode = false

    /**
     * Read from the "need_help" extra; when true, the report page opens as soon as the extras are
     * handled.
     */
    private var isActive: Boolean = false

    /**
     * Read from the "retry_order" extra and passed to every setupOrder call.
     */
    private var isFromNotification: Boolean = false

    /**
     * True for a nationwide order, or when only an id is known and it contains "ICT". It switches
     * the screen to a toolbar layout with no map fragment and a permanently expanded panel, and it
     * picks the theme before super.onCreate.
     */
    private var bottomSheetHidden = false

    /**
     * Starts true so the first order update is bound. showOrderParts clears it after binding and
     * sets it again when the status changes.
     */
    private var isFirstLoad = true

    private var isPaused = false

    private var isTracking = false

    private var isMapReady = false

    private var isMapMoving = false

    private var isZooming = false

    private var isPipMode = false

    private var hasLoadedOrder = false

    private var isRouteDrawn = false

    private var isOrderCompleted = false

    /**
     * Created by bindOrder on the first update and only refilled afterwards, so the scroll
     * listener is added once.
     */
    private var adapter: OrderPartsAdapter? = null

    private var cachedWeights: Array<Float?>? = null
    private var previousWeights: Array<Float?>? = null

    /**
     * Draws the pickup and drop-off pair for showRoute. Its markers are removed or refreshed when
     * the map is rebuilt or nearby drivers change.
     */
    private var mapController: AddressMarkerHelper? = null

    /**
     * Bundle saved by the "save_tracking_bundle" event. It is logged once when the address update
     * arrives and then dropped.
     */
    private var analyticsParams: Bundle? = null

    /**
     * The open change-drop-off sheet. It is kept so a selected payment method can be passed to it,
     * and so it can be dismissed when the new address is confirmed.
     */
    internal var bottomSheet: ChangeDropOffBottomSheet? = null

    private var radarOverlay: SweepRadarOverlay? = null

    /**
     * Stays null when bottomSheetHidden is set, since setupMapFragment returns before creating it.
     */
    private var mapFragment: MyMapFragment? = null

    /**
     * Set only in onMapReady; every drawing method checks it first or calls through ?.
     */
    private var googleMap: GoogleMap? = null

    private var animateCamera: Boolean = false

    /**
     * Overlay items for the current stops. They are removed from the map and cleared at the start
     * of each addRouteMarkers call, so repeated updates don't stack markers.
     */
    private var markers: MutableList<OverlayItem>? = null

    /**
     * Route drawn by drawRoutePolyline; clearRoute removes it.
     */
    private var routePolyline: Polyline? = null

    private var routeOverlay: AnimatedRouteOverlay? = null

    private var scaleFactor = 0f

    /**
     * Time of the last pinch zoom step, used by onScale to apply at most one camera zoom per 100
     * ms.
     */
    private var lastUpdateTime: Long = 0

    /**
     * Driver marker for the 2D animation path in showNavigationStep. It is added once and then
     * moved by StepRouteAnimator, and removed and nulled when the order shows as cancelled or
     * completed.
     */
    private var etaCalculator: Marker? = null

    private var stepRouteAnimator: StepRouteAnimator? = null

    private var startMarker: ImageMarker? = null

    /**
     * Hidden "tap to relocate" label placed at the pickup by addRouteMarkers. animateMarker
     * re-anchors it when the camera starts to move, and hideFromMarker hides it.
     */
    private var fromMarker: ImageMarker? = null

    /**
     * Holds the map zoom and the nearby drivers list. The zoom is reset to DEFAULT_MAP_ZOOM in
     * setupBottomSheet and read by every camera move that zooms to a point.
     */
    private val mapViewModel: NearbyDriversViewModel by viewModels()

    private var hasShownDialog: Boolean = false
    private var isLoading: Boolean = false
    /**
     * Last pinch span seen by onScale. -1 marks a gesture that has not yet recorded a span; it is
     * set at both the start and the end of a pinch.
     */
    private var panelOffset: Float = 0f
    /**
     * 3D marker animator, created on the first step when 3D icons are enabled and reused for later
     * steps.
     */
    private var chatHelper: MarkerRouteAnimator? = null

    /**
     * When true, checkIdleOrderPrompt returns after consuming the stored id but before any prompt.
     */
    private var flagL = false
    /**
     * Radar overlay marking the pickup while a driver is searched for; showStopOnMap creates,
     * moves or removes it.
     */
    private var stopOverlay: SweepRadarOverlay? = null

    private var supplierName: String? = null
    /**
     * Set by markOrderReady, which onCreate calls only for an order that isn't finished yet.
     */
    private var isOrderReady = false
    private var pickupMarkerOffsets: Array<Float>? = null
    private var destinationMarkerOffsets: Array<Float>? = null
    private var useSmallMarkers: Boolean = false
    /**
     * Set after an edit of sender or recipient info is sent to the presenter from onEditResult.
     */
    private var isInfoEdited: Boolean = false
    private var shouldExpandPanel = false

    private var isCameraMoving = false
    private var isOrderLoaded = false
    private var scaleStartValues: Array<Float>? = null
    private var scaleEndValues: Array<Float>? = null
    private var isChatOpened = false
    private var isUiHidden: Boolean = false

    // Forces the next order update to be displayed even after the first load.
    private var isPaymentPending = false

    /**
     * Animated route overlay from showAnimatedRoute; clearRoute takes it off the map and nulls it.
     */
    private var pendingMarker: AnimatedRouteOverlay? = null
    private var openSource: String? = null
    private var isOrderOpened = false
    private var cameraPadding: Array<Float>? = null
    /**
     * While true, setNoticeVisible keeps the notice hidden even when the presenter asks for it.
     */
    private var isNoticeSuppressed = false
    private var isNoticeVisible = false
    /**
     * Chooses the small fixed padding in fitMapToRoute.
     */
    private var isCreateOrCharging = false
    private var isActionBarVisible = false
    private var isChatVisible = false

    private var reopenOnCompleted = false
    private var isLoaded = false

    private var isCanceled = false
    private var isStraightLine = false
    private var isPaymentSuccess = false
    private var isQuickBuy = false
    private var orderType: String? = null

    private var skipRefreshOnResume = false
    /**
     * Mirrors the picture-in-picture state; adjustMapPadding drops the bottom map padding while it
     * is true.
     */
    private var isInPipMode = false
    private var isScreenDestroyed = false

    private var skipRouteMarkers: Boolean = false
    /**
     * Step animator driving the 2D driver marker; the previous one is cancelled before each new
     * step starts.
     */
    private var dropOffMarker: StepRouteAnimator? = null
    private var isHandled: Boolean = false

    /**
     * State of the Compose header: order status, find-driver progress, ETA and the waiting banner.
     */
    private val _detailFlow: MutableStateFlow<FindDriverState> = DefaultStateProvider()()

    /**
     * Shared by the 3D and 2D animators in showNavigationStep. Each finished step is reported to
     * the presenter, which is the same call showNavigationStep makes itself when there is no map
     * to animate on.
     */
    private val stepListener: StepRouteAnimator.StepRouteListener = object : StepRouteAnimator.StepRouteListener {
        override fun onStepCompleted(stepManeuver: StepManeuver?) {
            getPresenter()?.onStepManeuver(stepManeuver)
        }
    }

    /**
     * Launchers are registered as field initializers because AndroidX only accepts
     * registerForActivityResult before the activity reaches STARTED. This one is used for action
     * 59 and hands the result to onEditResult.
     */
    private val cancelLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onEditResult(this, it)
        }

    /**
     * Opened for action 54 to search an address; the picked stop goes to onLocationPicked.
     */
    private val addressLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onLocationPicked(result)
    }

    /**
     * Opened by processCardUrl for the card-payment web page. onPaymentResult reads the payment
     * result from the returned data URI.
     */
    private val ratingLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onPaymentResult(result) }

    /**
     * Used by openTip. On success the tip type is logged, and isPaymentPending makes the next
     * showOrderParts rebind the parts even when the status hasn't changed.
     */
    private val additionFeeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra("tip_type")?.let { trackTipCompleteSuccess(it) }
                isPaymentPending = true
            }
        }

    /**
     * Used by openAdditionFee; a successful result reloads the order with the current panel mode.
     */
    private val feeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            presenter?.loadOrder(orderId, bottomSheetHidden)
        }
    }

    private val detailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            presenter?.loadOrder(orderId, bottomSheetHidden)
        }
    }

    /**
     * Returns which visible map corner lies farthest from the marker: 0 far-left, 1 far-right, 2
     * near-right, 3 near-left, in the order of the distances array. Any exception, such as
     * googleMap being null, gives -1, which animateMarker ignores.
     */
    private fun getFarthestCornerIndex(fromMarker: ImageMarker): Int {
        try {
            val location = GeoLocation(fromMarker.location.latitude, fromMarker.location.longitude)
            val visibleRegion = googleMap!!.projection.visibleRegion
            val farRight = visibleRegion.farRight
            val nearRight = visibleRegion.nearRight
            val farLeft = visibleRegion.farLeft
            val nearLeft = visibleRegion.nearLeft
            val distances = doubleArrayOf(
                location.distanceTo(GeoLocation(farLeft.latitude, farLeft.longitude)),
                location.distanceTo(GeoLocation(farRight.latitude, farRight.longitude)),
                location.distanceTo(GeoLocation(nearRight.latitude, nearRight.longitude)),
                location.distanceTo(GeoLocation(nearLeft.latitude, nearLeft.longitude))
            )
            var maxDistance = 0.0
            var maxIndex = 0
            // Strict comparison keeps the earlier corner on a tie. For example, distances [500,
            // 800, 800, 300] give 1. If every distance is 0, the result stays 0.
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
        return DisplayUtils.getScreenHeight() - getMapBaseHeight() + DisplayUtils.getStatusBarHeight(this)
    }

    /**
     * Public entry for a rating result Intent. A missing Rate resets the header stars and redraws
     * the first list row. A Rate is stored on the order; then in dialog mode the completion time
     * is recorded and the screen closes, otherwise the stars are updated and the rating goes to
     * the presenter through showRating.
     */
    fun handleRateCallback(data: Intent?) {
        val rate = if (data != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                data.getParcelableExtra("extra_rating", Rate::class.java)
            else
                data.getParcelableExtra<Parcelable>("extra_rating") as? Rate
        } else null
        if (rate == null) {
            adapter?.notifyItemChanged(0)
            setRatingStars(binding.includedHeader, 0)
        } else {
            // Kept on the local order so the rating shows without a reload.
            order?.userRating = rate.rate.toDouble()
            if (isDialogMode) {
                val cacheManager = BaseApplication.getInstance().getCacheManager()
                if (cacheManager != null) {
                    cacheManager.setLastCompletedOrderTime(order?.completeTime ?: 0.0)
                }
                finish()
            } else {
                presenter?.getRelativeFeatureBanner()
                setRatingStars(binding.includedHeader, rate.rate)
                showRating(rate)
            }
        }
    }

    /**
     * Gives a label for the user's account type, but only when the presenter's parts include an
     * account part; otherwise null. It is used as the "verify_reminder" value in the after_booking
     * analytics events.
     */
    private fun resolveAccountTypeLabel(): String? {
        val partsList = presenter?.parts
        var userType: String? = null
        // Parts of type 52 count as account parts even when they are not AccountInfo instances.
        val hasAccountParts = partsList?.any { it is AccountInfo || it.getType() == 52 } == true
        if (hasAccountParts) {
            // An unknown or null user type falls through to the verify-information label.
            userType = UserBaseApp.getInstance().user?.userType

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
        // Log base 1.55 of the span ratio. Spans growing from 300 to 450 px (ratio 1.5) zoom in by
        // about 0.93, a doubling by about 1.58, and an unchanged span by 0; shrinking spans give
        // negative values.
        return (ln(currentSpan.toDouble() / lastSpan) / ln(1.55)).toFloat()
    }

    /**
     * Called from onUserLeaveHint. It returns without entering picture-in-picture unless the
     * cached setting allows it, the device is on Android O or later and has the feature, the order
     * is in progress, assigning or accepted, and the app op is allowed. Any exception while
     * checking the op also stops it.
     */
    private fun enterPictureInPicture() {
        // Enable on Android O and up.
        val cacheManager =
            UserBaseApp.getInstance().getCacheManager()
        if (cacheManager != null && cacheManager.isPictureInPictureEnabled) {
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

            val status = order?.status
            if (status != "IN PROCESS"
                && status != "ASSIGNING"
                && status != "ACCEPTED"
            ) {
                return
            }

            try {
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
            // The panel is collapsed to height 0 and the map made full height first, so the window
            // that shrinks into picture-in-picture shows the map alone.
            resetPanel()
            val sourceRectHint = Rect()
            // The map container's on-screen rectangle is the hint the system animates from.
            binding.mapContainer.getGlobalVisibleRect(sourceRectHint)
            val pictureInPictureParamsBuilder: PictureInPictureParams.Builder =
                PictureInPictureParams.Builder().setSourceRectHint(sourceRectHint)
            val displayRatio =
                (binding.mapContainer.width.toFloat() / binding.mapContainer.height).toDouble()
            // Picture-in-picture only accepts aspect ratios between 1:2.39 and 2.39:1
            val isValidRational: Boolean = 0.41841 <= displayRatio &&
                    displayRatio <= 2.39
            // Out-of-range ratios are left unset instead of being passed to the builder. For
            // example, 1080×1500 px gives 0.72 and is set; 1080×2700 px gives 0.4 and is skipped.
            if (isValidRational) {
                pictureInPictureParamsBuilder.setAspectRatio(
                    Rational(
                        binding.mapContainer.width,
                        binding.mapContainer.height
                    )
                )
            }
            try {
                // A refusal by the system is swallowed, so the activity simply stays full screen.
                enterPictureInPictureMode(pictureInPictureParamsBuilder.build())
            } catch (ignored: Exception) {

            }
        }
    }

    /**
     * Handles the payload of an address-update event, expected as a two-item list [orderId,
     * message]. Other shapes, or an id for a different order, are ignored. A null or empty message
     * is replaced by a ride or delivery success text before the toast is posted on the main
     * thread.
     */
    private fun handleChangeDropOffNotification(value: Any?) {
        if (value != null && value is List<*>) {
            if (value.size != 2) return
            val orderId = value.first() as? String
            if (order?.id != orderId) return
            var message = value.last() as? String
            if (message.isNullOrEmpty()) {
                val currentOrder = order
                message = if (currentOrder != null && currentOrder.isRideOrRental()) {
                    getString(R.string.change_destination_success)
                } else {
                    getString(R.string.change_delivery_address_success)
                }
            }

            lifecycleScope.launch(Dispatchers.Main) {
                ToastHelper.show(this@OrderDetailActivity, message)
            }
        }
    }

    /**
     * Reads the launching extras into the screen state; runs from onCreate after the binding
     * exists and again from onNewIntent. Without an "order" extra, order becomes null and orderId
     * is kept unless an "order_id" extra supplies a new one.
     */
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

        if (order != null) {
            orderId = order!!.id
            orderStatus = order!!.status
        } else {
            val intentOrderId = intent.getStringExtra("order_id")
            if (!intentOrderId.isNullOrEmpty()) orderId = intentOrderId
        }
        // finish() only schedules closing, so the rest of this method still runs with a null id.
        if (orderId == null) finish()
        // For example, no order extra and an id containing "ICT" gives true; an order extra
        // decides by its own nationwide flag.
        bottomSheetHidden =
            if (order != null) order!!.isNationWide else orderId?.contains("ICT") ?: false
        // The toolbar with an up button is only used in the nationwide layout; otherwise it is
        // hidden and the header inside the panel takes its place.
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
        if (isFromHistory) intent.removeExtra("pay_now")

        if (isActive) {
            openReportPage()
        }
        // In the nationwide and dialog layouts the panel sits flush at the top and is expanded at
        // once. Each time extras are handled in those layouts, a RemindRating show event is
        // logged.
        if (bottomSheetHidden || isDialogMode) {

            val slidingParams = binding.bottomLayout.layoutParams as SlidingUpPanelLayout.LayoutParams
            slidingParams.topMargin = 0
            binding.bottomLayout.layoutParams = slidingParams
            binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED)

            // Log analytics here
            val params = Bundle()
            val cityIds = UserBaseApp.getInstance().cityIds
            @Suppress("UNCHECKED_CAST")
            params.putStringArrayList("city_id", cityIds as? ArrayList<String>)
            AnalyticsManager.logEvent(
                "RemindRating",
                "show",
                null,
                params
            )
        }
        // A card payment result delivered in the intent is handled as a successful response: a
        // redirect URL opens the payment page, otherwise the order is reloaded.
        val cardConnectUrl = intent.getParcelableExtra<CardConnectUrl>("card_payment_info")
        if (cardConnectUrl != null) processCardUrl(DataResponse("success", cardConnectUrl))

        // Action 51 is the same action the chat button sends. The extra is removed so a later call
        // with the same intent doesn't open chat again.
        if (intent.getBooleanExtra("open_chat", false)) {
            presenter?.onActionClick(51, null)
            intent.removeExtra("open_chat")
        }
    }

    /**
     * Looks up the ETA entry for the next drop-off index. A null order makes the index -1,
     * getOrNull returns null and the result is false, as it is for any status other than
     * NOT_MOVING.
     */
    private fun isDriverNotMoving(etaResponse: ETAResponse?, order: Order?): Boolean {
        val status = etaResponse?.displayedEta
            ?.getOrNull(order?.getNextDropOffIndex() ?: -1)
            ?.status
        return status == "NOT_MOVING"
    }

    /**
     * Asks the app to open order history through a broadcast event carrying the id, the pay-now
     * flag and the payment, then closes this screen.
     */
    private fun openOrderHistory(orderId: String?, payNow: Boolean, payment: Payment?) {
        UserBaseApp.getInstance().notifyEventWithData(
            "open_order_history",
            bundleOf("order_id" to orderId, "pay_now" to payNow, "payment" to payment)
        )
        finish()
    }
    /**
     * Handles the panel buttons that arrive as action 21 with a view id. Each branch returns, and
     * an unknown id does nothing.
     */
    private fun onButtonClicked(buttonId: Int) {
        when (buttonId) {
            R.id.tvCancelOrder -> {
                // Attributes are built before the presenter acts, so they describe the order as it
                // was when cancel was tapped.
                val logAttr: OrderDetailAttributes = buildAnalyticsAttributes()
                AnalyticsManager.logActionWithAttribute(
                    "order_tracking_page",
                    "cancel_order_click",
                    logAttr
                )
                val actionCancel: OrderDetailPresenter? = presenter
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
                val sessionId: String = UserBaseApp.getInstance().sessionId.orEmpty()
                val resolvedId: String? = order?.id ?: orderId
                val langCode: String = DisplayUtils.getLanguageCode()
                // The configured template takes the session id, the order id and the language
                // code, in that order. The order id falls back to orderId when the order isn't
                // loaded.
                val url: String = String.format(urlTemplate, sessionId, resolvedId, langCode)
                val extras: Bundle = bundleOf(
                    "extra_url" to url,
                    "extra_is_dialog" to false,
                    "extra_is_report_order" to true,
                    "extra_title" to getString(R.string.etiquette_feedback)
                )
                val webIntent: Intent = Intent(this, UserWebViewActivity::class.java)
                webIntent.putExtras(extras)
                webIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(webIntent)
                return
            }
            else -> return
        }
    }

    /**
     * Opens a banner's web link if it has one, else its deep link, else nothing. The web link
     * stays on this screen's task. A deep link is started in a new task, and this screen only
     * finishes when that start doesn't throw.
     */
    private fun openVoucherBanner(voucherBanner: VoucherBanner) {
        if (voucherBanner.link.isNullOrEmpty().not()) {
            val extras: Bundle = bundleOf(
                "extra_url" to voucherBanner.link,
                "extra_is_dialog" to false,
                "extra_origin_link" to true
            )
            val webIntent: Intent = Intent(this, UserWebViewActivity::class.java)
            webIntent.putExtras(extras)
            // An existing web view on top is reused instead of stacking another.
            webIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(webIntent)
            return
        }
        if (voucherBanner.deepLink.isNullOrEmpty().not()) {
            try {
                val openIntent: Intent = Intent("android.intent.action.VIEW")
                val deepLinkUri: Uri = Uri.parse(voucherBanner.deepLink)
                openIntent.setData(deepLinkUri)
                // This screen is also finished after a successful launch.
                openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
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

    /**
     * Shows the payment-method list. methodType becomes "ride" for ride or rental orders and
     * "order" otherwise.
     */
    private fun openPaymentMethods(methodId: String?, currentBalance: String?, isChildAccount: Boolean?, paymentAmount: Double?) {
        var methodType: String = "order"
        val updatedOrder: Order? = order
        if (updatedOrder != null) {
            val isRideService: Boolean = updatedOrder.isRideOrRental()
            if (isRideService) {
                methodType = "ride"
            }
        }
        this.showDialogFragment(
            Destination.PaymentMethodListDialog,
            supportFragmentManager,
            Pair<String, Any?>("selected_method_id", methodId),
            Pair<String, Any?>("user_balance", currentBalance),
            Pair<String, Any?>("user_balance_child", isChildAccount),
            Pair<String, Any?>("allow_cash_by_recipient", updatedOrder?.allowCashByRecipient()),
            Pair<String, Any?>("service_id", updatedOrder?.serviceId),
            Pair<String, Any?>("allow_cash_methods", updatedOrder?.paymentDetail?.isCash()),
            Pair<String, Any?>(
                "allow_parent_balance",
                if (isChildAccount == false) {
                    true
                } else {
                    false
                }
            ),
            Pair<String, Any?>("payment_amount", paymentAmount),
            Pair<String, Any?>("payment_method_type", methodType)
        )
    }

    /**
     * Reached through action 58. It logs the verify click with the current account label before
     * opening verification.
     */
    private fun openAccountVerify() {
        trackVerifyAccountClick()
        startActivity(Destination.AccountVerify)
    }

    /**
     * Runs on entering picture-in-picture. The helper's markers are removed and the stops are
     * drawn again. The floating button and title then fade after 50 ms, and the camera refits
     * after 200 ms.
     */
    private fun setupMap() {
        mapController?.removeMarkers(mapFragment)
        val stopRoutes: List<RouteStop?>? = order?.path
        if (stopRoutes != null) {
            showStops(stopRoutes)
        }
        val floatingFab = binding.floatingButton
        // The button is hidden after 50 ms, which is before fitMapToRoute runs at 200 ms.
        floatingFab.postDelayed(Runnable {
            binding.floatingButton.hide()
            ViewUtils.fadeOut(binding.titleText)
        }, 50L)
        binding.mapContainer.postDelayed(Runnable {
            fitMapToRoute()
        }, 200L)
    }

    private fun onReloadResult(result: ActivityResult) {
        finish()
        startActivity(intent)
    }

    /**
     * Called after nearby drivers are drawn, so the helper's markers are redrawn as well.
     */
    private fun clearMapController() {
        val markerHelper: AddressMarkerHelper? = mapController
        markerHelper?.refreshMarkers()
    }

    /**
     * Runs on every resume but asks at most once per install. The preference is saved as soon as
     * the dialog is shown, whatever the user picks, and nothing is asked while notifications are
     * already enabled. The dialog's action opens the app settings.
     */
    private fun requestNotificationPermission() {
        val alreadyAsked: Boolean = AppPreferences.getBoolean(
            "order_detail_notification_permission_requested",
            false
        )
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

    /**
     * Opens the intercity flow for a nationwide reorder in a fresh task and closes this screen.
     */
    private fun openIntercity(order: Order) {
        val intent: Intent? = this.createIntent(
            Destination.Intercity,
            Pair<String, Any?>("order", order)
        )
        // If no intent can be created, this screen stays open.
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (intent == null) {
            return
        }
        startActivity(intent)
        finish()
    }

    /**
     * Ride and rental reorders go through this activity; its result under request code 125 is read
     * in onActivityResult.
     */
    private fun openAhaRide(order: Order) {
        val rideIntent: Intent = Intent(this, UserAhaRideActivity::class.java)
        rideIntent.putExtra("extra_reorder_id", order.id)
        startActivityForResult(rideIntent, 125)
    }

    /**
     * Sends a reorder to the flow matching the order, checked in this order: nationwide, shopping,
     * ride or rental, then the generic new-order screen. A null order skips every special case and
     * reaches the generic screen with null extras.
     */
    private fun reorder(order: Order?) {
        // Nationwide orders use intercity reorder flow.
        if (order != null && order.isNationWide) {
            openIntercity(order)
            return
        }
        // Truck orders preserve package detail contents.
        if (order != null && order.isTruck().not()) {
            // clear() empties the list held by the passed order itself, so any other holder of the
            // same Order instance sees the package details gone.
            val packageDetail: ArrayList<ItemDescription>? = order.packageDetail
            packageDetail?.clear()
        }
        // Shopping orders use web reorder screen.
        if (order != null && order.isShopping()) {
            // The base URL comes from remote config. The user's session, first city, last location
            // and the order id are appended as query parameters.
            val shoppingReorderUrl: String = RemoteConfigHelper.getStringFlag("shopping_reorder_url")
            val urlBuilder: UrlBuilder = UrlBuilder(shoppingReorderUrl)
            val userInstance: UserBaseApp = UserBaseApp.getInstance()
            val token: String = userInstance.sessionId.orEmpty()
            val cityId: String? = userInstance.cityIds?.firstOrNull()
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
        if (order != null && order.isRideOrRental()) {
            openAhaRide(order)
            return
        }
        // Only the generic path logs the ReOrder event.
        val properties: Bundle = bundleOf(Pair("time", System.currentTimeMillis()))
        AnalyticsManager.logEventWithGroup("my_order", "ReOrder", properties)
        // The order's own delivery type is preferred over its provider's, and it is passed as a
        // one-element array.
        val deliveryType: String? = order?.deliveryType ?: order?.provider?.deliveryType
        val reorderDestination: Intent? = this.createIntent(
            Destination.NewOrder,
            Pair<String, Any?>("order", order),
            Pair<String, Any?>("delivery_type", arrayOf<String?>(deliveryType))
        )
        // This screen finishes only when an intent was actually created.
        reorderDestination?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (reorderDestination == null) {
            return
        }
        startActivity(reorderDestination)
        finish()
    }

    /**
     * Starts loading in one of two ways. In the nationwide layout no map is created and setupOrder
     * runs at once. Otherwise a map fragment replaces the container content and setupOrder waits
     * for onMapReady, so it runs once either way.
     */
    private fun setupMapFragment() {
        val sheetHidden: Boolean = this.bottomSheetHidden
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
        // The fragment receives this activity as scale listener and map callback, which is what
        // routes onScale and onMapReady here.
        mapFragment!!.createScaleDetector(this, this)
        val mapFragmentRef: MyMapFragment? = mapFragment
        mapFragmentRef?.setupMap(this, this)
    }

    /**
     * Restores the normal layout: zoom back to 16, the collapsed panel at 45% of the screen
     * height, and the map filling the rest plus 40 dp. For example, on a 2000 px screen the panel
     * is 900 px and the map 1100 px plus 40 dp. Runs on every resume and when picture-in-picture
     * ends.
     */
    private fun setupBottomSheet() {
        mapViewModel.mapZoom = DEFAULT_MAP_ZOOM
        val bottomOffset: Int = computeBottomOffset()
        binding.slidingPanel.setPanelHeight(bottomOffset)
        val params: ViewGroup.LayoutParams = binding.mapContainer.getLayoutParams()
        params.height = getMapBaseHeight()
        binding.mapContainer.setPadding(0, 0, 0, 0)
        binding.mapContainer.setLayoutParams(params)
        applyPanelState()
    }

    /**
     * Reads the result of the address search. A RouteStop under "location" is used as is;
     * otherwise a GeoAddress under "address" is wrapped in a new RouteStop. A cancelled result, or
     * neither extra, leaves the route unchanged.
     */
    private fun onLocationPicked(result: ActivityResult) {
        val resultCode: Int = result.resultCode
        val hasLocation: Boolean = resultCode == RESULT_OK
        if (hasLocation.not()) {
            return
        }
        val resultIntent: Intent? = result.data
        var pickedStop: RouteStop? = null
        if (resultIntent != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pickedStop = resultIntent.getParcelableExtra("location", RouteStop::class.java)
            } else {
                val fallbackStop: Parcelable? = resultIntent.getParcelableExtra<Parcelable?>("location")
                pickedStop = fallbackStop as? RouteStop
            }
        }
        val data: Intent? = result.data
        var pickedAddress: GeoAddress? = null
        if (data != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pickedAddress = data.getParcelableExtra("address", GeoAddress::class.java)
            } else {
                val fallbackAddress: Parcelable? = data.getParcelableExtra<Parcelable?>("address")
                pickedAddress = fallbackAddress as? GeoAddress
            }
        }
        val address: GeoAddress? = pickedAddress
        if (pickedStop == null) {
            if (address == null) {
                return
            }
            val newStop: RouteStop = RouteStop(address)
            pickedStop = newStop
        }
        presenter?.updateStopPoint(pickedStop)
    }

    /**
     * Used after the suggested-service panel is closed, so the map returns to its base height and
     * refits the route.
     */
    private fun setupPanelLayout() {
        val params: ViewGroup.LayoutParams = binding.mapContainer.getLayoutParams()
        params.height = getMapBaseHeight()
        binding.mapContainer.setPadding(0, 0, 0, 0)
        binding.mapContainer.setLayoutParams(params)
        fitMapToRoute()
    }

    /**
     * Anchors the label so it extends from its point toward the visible corner farthest from it.
     * Anchor (1,1) puts the image above and left of the point for the far-left corner, (0,1) above
     * right, (0,0) below right and (1,0) below left. A null marker returns before any refresh; -1
     * leaves the anchor but still refreshes.
     */
    private fun animateMarker(marker: ImageMarker?) {
        val cornerIndex: Int = marker?.let { getFarthestCornerIndex(it) } ?: return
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

    /**
     * Every button, including the five rating stars, goes to onClick.
     */
    private fun bindClickListeners(binding: ActivityOrderDetailsV2Binding) {
        binding.skipBtn.setOnClickListener(this)
        binding.yesBtn.setOnClickListener(this)
        binding.noBtn.setOnClickListener(this)
        binding.safetyBtn.setOnClickListener(this)
        binding.btnShareBookForOther.setOnClickListener(this)
        binding.icCloseSuggestService.setOnClickListener(this)
        binding.includedHeader.btnCancel.setOnClickListener(this)
        binding.includedHeader.btnPayNow.setOnClickListener(this)
        binding.includedHeader.backButton.setOnClickListener(this)
        binding.includedHeader.shareButton.setOnClickListener(this)
        binding.includedHeader.helpButton.setOnClickListener(this)
        binding.includedHeader.callButton.setOnClickListener(this)
        binding.includedHeader.chatButton.setOnClickListener(this)
        binding.includedHeader.closeButton.setOnClickListener(this)
        listOf(
            binding.includedHeader.star1,
            binding.includedHeader.star2,
            binding.includedHeader.star3,
            binding.includedHeader.star4,
            binding.includedHeader.star5
        ).forEach { it.setOnClickListener(this) }
    }

    /**
     * Reads the payment web page's result. Only RESULT_OK with a data URI is looked at. The
     * result-code query parameter is read under its first name, falling back to the second, and
     * "00" or "00_000" in any case counts as success. Any other code shows a failure toast;
     * success reloads the order.
     */
    private fun onPaymentResult(result: ActivityResult) {
        val resultCode: Int = result.resultCode
        // Cancelled or failed payment screens leave the order untouched.
        val success: Boolean = resultCode == RESULT_OK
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
        var vnpResponseCode: String? = paymentUri.getQueryParameter("vnp_response_code")
        if (vnpResponseCode == null) {
            vnpResponseCode = paymentUri.getQueryParameter("resultCd")
        }
        // The nullable-receiver equals returns false for a null code, so a URI without either
        // parameter counts as failed.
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
        if (currentPresenter != null) {
            // Without an order id, the reload is skipped silently.
            if (orderIdValue == null) return
            val isSheetHidden: Boolean = bottomSheetHidden
            currentPresenter.loadOrder(orderIdValue, isSheetHidden)
        }
    }

    /**
     * Creates the adapter once. While the list is dragged or settling its auto scroll is paused,
     * and it resumes when scrolling becomes idle.
     */
    private fun initOrderParts(orderPath: List<OrderExtractor>) {
        adapter = OrderPartsAdapter(orderPath, this)
        binding.rvOrderDetail.adapter = adapter
        binding.rvOrderDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                adapter?.setAutoScrollPaused(newState != RecyclerView.SCROLL_STATE_IDLE)
            }
        })
    }

    /**
     * One-shot reminder for an idle order. UserBaseApp's address field is used as a marker that
     * must equal this orderId, and it is cleared before the other checks so the reminder can't
     * fire twice. Only idle 2H or 4H orders continue. The prompt text gets "15" or "60", and the
     * wait is 600 s, passed as 600000 ms.
     */
    private fun checkIdleOrderPrompt() {
        val user = UserBaseApp.getInstance()
        // The prompt fires only for the order whose id matches the stored address.
        if (user.address == null || user.address != orderId) return
        user.address = null
        if (flagL) return
        val order = order ?: return
        if (order.status != "IDLE") return

        val timeStr = when {
            order.is2HService() -> "15"
            order.is4HService() -> "60"
            else -> return
        }

        val timePrompt = 600L
        // Waits while a driver is searched for, then reminds the user about the idle order.
        checkWaitingDriverTimeJob(this, timePrompt * 1000, timeStr)
    }

    /**
     * Switches between the two panel layouts. The nationwide or dialog layout hides the header,
     * locks the panel expanded and removes its top margin; it also flattens the floating button,
     * giving it and the list a 40 dp top inset. The normal layout restores the header, touch, a 40
     * dp top margin, and a button with elevation 16 inset by the general margin plus the status
     * bar height.
     */
    private fun applyPanelMode(
        binding: ActivityOrderDetailsV2Binding,
        isDialogMod: Boolean,
    ) {
        if (bottomSheetHidden || isDialogMod) {
            ViewUtils.hide(binding.includedHeader.root)
            binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED)
            binding.slidingPanel.setTouchEnabled(false)
            (binding.bottomLayout.layoutParams as? SlidingUpPanelLayout.LayoutParams)?.topMargin =
                0
            // Assigning the same LayoutParams back makes the view request a new layout, which the
            // changed margin needs to take effect.
            binding.bottomLayout.layoutParams =
                (binding.bottomLayout.layoutParams as? SlidingUpPanelLayout.LayoutParams)
            binding.floatingButton.setCompatElevation(0f)
            binding.floatingButton.elevation = 0f
            (binding.floatingButton.layoutParams as FrameLayout.LayoutParams).setMargins(
                0,
                DisplayUtils.dpToPx(this, 40f).toInt(),
                0,
                0,
            )
            // Reassigned so the new margins are laid out.
            binding.floatingButton.layoutParams = binding.floatingButton.layoutParams
            binding.rvOrderDetail.setPadding(0, DisplayUtils.dpToPx(this, 40f).toInt(), 0, 0)
        } else {
            ViewUtils.show(binding.includedHeader.root)
            binding.slidingPanel.setTouchEnabled(true)
            (binding.bottomLayout.layoutParams as? SlidingUpPanelLayout.LayoutParams)?.topMargin =
                DisplayUtils.dpToPx(this, 40f).toInt()
            binding.bottomLayout.layoutParams =
                (binding.bottomLayout.layoutParams as? SlidingUpPanelLayout.LayoutParams)
            binding.floatingButton.setCompatElevation(16f)
            binding.floatingButton.elevation = 16f
            val margin = resources.getDimensionPixelSize(R.dimen.margin_general) +
                    DisplayUtils.getStatusBarHeight(this)
            (binding.floatingButton.layoutParams as FrameLayout.LayoutParams).setMargins(
                margin,
                margin,
                margin,
                margin,
            )
            binding.floatingButton.layoutParams = binding.floatingButton.layoutParams
        }
    }

    /**
     * Fetches the loaded order's chat messages to show a preview; needs an order and a non-empty
     * token. The last message gives the text (its payload for text, a fixed label for an image,
     * empty otherwise), and the count is the list size. An empty list or an error reports an empty
     * preview with count 0.
     */
    private fun loadChatPreview() {
        if (order == null) return
        val userRepo = UserBaseApp.getInstance()
        val token = userRepo.getToken()
        if (token.isNullOrEmpty()) return
        ChatRepository.loadMessages(
            order!!.id,
            userRepo.getToken()!!,
            {
                var text = ""
                if (it.size > 0) {
                    val lastChat = it[it.size - 1]
                    text = when (lastChat.type) {
                        RDChatType.TYPE_TEXT.type -> lastChat.payload
                        RDChatType.TYPE_IMAGE.type -> getString(R.string.image_label)
                        else -> ""
                    }
                    getPresenter()?.onMessageUpdated(text, it.size)
                } else getPresenter()?.onMessageUpdated("", 0)
            },
            {
                getPresenter()?.onMessageUpdated("", 0)
                it?.printStackTrace()
            },
        )
    }

    /**
     * Used by the unpaid food-order cancel dialog: dismissing it asks the presenter to cancel the
     * unpaid order.
     */
    private fun onDialogDismissed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        presenter?.onCancelUnpaid()
    }

    /**
     * Builds the analytics attributes from the current order and device location. The first stop
     * is the pickup, and every later stop is a drop-off numbered from 1. So a path [P, A, B] gives
     * pickup P and drop-offs A as 1 and B as 2. With fewer than two stops, the drop-off and item
     * lists are null.
     */
    private fun buildAnalyticsAttributes(): OrderDetailAttributes {
        val currentLocation = UserBaseApp.getInstance().location
        return OrderDetailAttributes(
            screen = "order_tracking_page",
            deviceLat = currentLocation?.latitude,
            deviceLng = currentLocation?.longitude,
            serviceId = order?.serviceId,
            orderId = order?.id,
            distance = order?.distance,
            pickupAddress = order?.path?.firstOrNull()?.let {
                AddressAttribute(
                    address = it.address,
                    lat = it.lat,
                    lng = it.lng,
                    name = it.name,
                    phone = it.mobile,
                )
            },
            dropoffAddress = order?.path?.takeIf { it.size > 1 }?.subList(
                1,
                order?.path?.size ?: 1
            )?.withIndex()?.map {
                AddressAttribute(
                    dropoffIndex = it.index + 1,
                    address = it.value.address,
                    lat = it.value.lat,
                    lng = it.value.lng,
                    name = it.value.name,
                    phone = it.value.mobile,
                    codAmount = it.value.cod,
                )
            }?.let { ArrayList(it) },
            service = order?.serviceName,
            itemInfo = order?.path?.takeIf { it.size > 1 }?.subList(
                1,
                order?.path?.size ?: 1
            )?.map {
                ItemInfoAttribute(
                    dropoffAddress = it.address,
                    itemWeight = it.weight,
                    itemType = it.itemDescriptions?.map { itemDescription -> itemDescription.text }
                        ?.let { itemDescriptions -> ArrayList(itemDescriptions) },
                )
            }?.let { ArrayList(it) },
            noteForDriver = order?.remarks,
            pickupTime = order?.idleUntilTime,
            specialRequest = order?.requests?.map {
                SpecialRequestAttribute(
                    requestName = it.localizedName,
                    requestDetail = it.description,
                    requestFee = it.baseAmount,
                )
            }?.let { ArrayList(it) },
            promoCode = order?.promotionCode,
            paymentMethod = order?.paymentDetail?.name(),
            totalFee = order?.totalFee,
            totalCodAmount = order?.path?.sumOf { it.cod },
            eta = presenter?.getLastEta() ?: -1f,
            orderStatus = order?.status,
            driverRating = order?.driverRating,
            supplierId = order?.supplierId,
        )
    }

    /**
     * Opens the change-drop-off sheet for the loaded order, reached through action 19; nothing
     * happens without an order.
     */
    private fun showCancelDialog() {
        val order = order ?: return
        bottomSheet = ChangeDropOffBottomSheet.newInstance(order)
        bottomSheet?.show(
            supportFragmentManager,
            ChangeDropOffBottomSheet::class.java.simpleName,
        )
    }

    /**
     * Opens the chat under request code 126; onActivityResult reloads the preview whatever result
     * comes back.
     */
    private fun openChat(orderId: String?) {
        if (orderId == null) return
        val intent = android.content.Intent(
            this,
            UserAhaRideActivity::class.java,
        )
        intent.putExtra("extra_chat_order_id", orderId)
        startActivityForResult(intent, 126)
    }

    /**
     * Three routes to help. With the help-center flag on, it opens a web page built from the
     * configured format with the user name, order id, token and language. Otherwise it opens a
     * report-type dialog for orders with a store id above 0, or else the help destination with the
     * order.
     */
    private fun openReportPage() {
        if (RemoteConfigHelper.getBooleanFlag("user_help_center_url")) {
            val uri = String.format(
                AppConfig.getInstance().formatString,
                UserBaseApp.getInstance().userName,
                order?.id ?: orderId,
                UserBaseApp.getInstance().getToken(),
                DisplayUtils.getLanguageCode(),
            )
            val intent = Intent(this, UserWebViewActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "extra_url" to uri,
                    "extra_is_report_order" to true,
                    "extra_title" to if (order?.isRideOrRental() == true) getString(R.string.report_ride_order) else getString(
                        R.string.report_order,
                    ),
                ),
            )
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        } else {
            val order = order
            if (order != null && order.storeId > 0) {
                ReportTypeDialogFragment.newInstance(order.id).show(
                    supportFragmentManager,
                    ReportTypeDialogFragment::class.java.simpleName,
                )
            } else this.startActivity(Destination.ZendeskHelp, "order" to this.order)
        }
    }

    /**
     * A non-null list adds a new polyline without removing an earlier one, so drawRoute clears
     * first. A null list only removes the existing polyline. Null points are dropped before
     * drawing.
     */
    private fun drawRoutePolyline(routeWayPoints: List<LatLng?>?) {
        // Without a map, nothing is drawn or removed.
        if (googleMap == null) return
        if (routeWayPoints != null) {
            val settings = PolylineOptions()
            settings.addAll(routeWayPoints.filterNotNull())
            settings.color(resources.getColor(R.color.route_color))
            settings.width(resources.getDimensionPixelSize(R.dimen.route_width).toFloat())
            routePolyline = googleMap!!.addPolyline(settings)
        } else if (routePolyline != null) {
            routePolyline?.remove()
            routePolyline = null
        }
    }

    /**
     * Collapses the panel to height 0, lets the map fill the window, then reapplies the panel
     * state; used just before entering picture-in-picture.
     */
    private fun resetPanel() {
        binding.slidingPanel.setPanelHeight(0)
        val layoutParams = binding.mapContainer.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.mapContainer.layoutParams = layoutParams
        applyPanelState()
    }

    /**
     * Marks the first stop with a radar overlay while a driver is searched for. Any route is
     * cleared first, and a null stop removes the overlay. showOrderInfo calls this on every
     * update, passing the first stop only while assigning.
     */
    private fun showStopOnMap(stop: RouteStop?) {
        if (stop != null) {
            clearRoute()
            // The first call creates the overlay; later calls take the existing overlay off the
            // map before it is placed again.
            if (stopOverlay == null) {
                stopOverlay = SweepRadarOverlay()
            } else {
                mapFragment?.removeItem(stopOverlay)
            }
            stopOverlay?.let {
                stop.getLocation()?.latLng()?.let(it::setLocation)
                // The overlay is placed on layer 1, shown, and then added to the map.
                it.setLayer(1)
                it.setVisible(true)
                mapFragment?.addItem(it)
            }
        } else {
            mapFragment?.removeItem(stopOverlay)
            stopOverlay = null
        }
    }
    private fun resizeMapContainer(activity: OrderDetailActivity) {
        ViewUtils.show(activity.binding.llPanel)
        val layoutParams = activity.binding.mapContainer.layoutParams
        val extraHeight = DisplayUtils.dpToPx(activity, 80f).toInt()
        layoutParams.height = activity.getMapBaseHeight() + extraHeight
        activity.binding.mapContainer.setPadding(0, 0, 0, 0)
        activity.binding.mapContainer.layoutParams = layoutParams
    }

    /**
     * Redraws one marker per stop that has a location; a null map skips everything. Index 0 is the
     * pickup, drawn on layer 2 except while confirming, and joined by the hidden relocate label on
     * layer 1 even then. Later stops use the drop-off icon when there is exactly one, and numbered
     * icons (1, 2, …) when there are more.
     */
    private fun addRouteMarkers(locs: List<RouteStop>) {
        if (googleMap == null) {
            return
        }
        if (markers == null) {
            markers = mutableListOf()
        }
        // Remove the markers of the previous route before drawing the new one
        markers?.forEach { marker ->
            mapFragment?.removeItem(marker)
        }
        mapFragment?.removeItem(fromMarker)
        markers?.clear()

        locs.forEachIndexed { index, stop ->
            val markerData = com.google.android.gms.maps.model.MarkerOptions()
            markerData.anchor(0.5f, 0.2f)
            val originalIcon: Bitmap?
            val iconRes: Int
            if (index == 0) {
                // Merchants get the merchant pin, ride or rental pickups the ride pin, and other
                // pickups the order pin; the last two have small variants when useSmallMarkers is
                // set.
                iconRes =
                    if (stop.type == "MERCHANT") {
                        R.drawable.ic_pin_merchant
                    } else if (order?.let { it.isRideOrRental() } == true) {
                        if (useSmallMarkers) R.drawable.ic_new_ride_pick_up_small else R.drawable.ic_new_ride_pick_up
                    } else if (useSmallMarkers) R.drawable.ic_pick_up_small else R.drawable.ic_new_order_pick_up
                if ("MERCHANT" === stop.type) {
                    originalIcon = ImageUtils.drawTextOnResource(this, null as String?, iconRes)
                    markerData.anchor(0.5f, 1f)
                } else {
                    originalIcon = ImageUtils.drawTextOnResource(this, null as String?, iconRes)
                }
                // If drawing on the resource returns no bitmap, the resource itself is used as the
                // icon.
                if (originalIcon != null) {
                    markerData.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(originalIcon))
                } else {
                    markerData.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(iconRes))
                }
            } else {
                iconRes =
                    if (useSmallMarkers) R.drawable.ic_drop_off_small else R.drawable.ic_new_order_drop_off
                // Only a path of exactly two stops uses the plain drop-off icon; a path [P, A, B]
                // labels A with "1" and B with "2".
                if (index == 1 && locs.size == 2) {
                    originalIcon = ImageUtils.drawTextOnResource(this, null, iconRes)
                } else {
                    originalIcon = MapIconFactory.createTextIcon(this, index.toString() + "")
                }
                if (originalIcon != null) {
                    markerData.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(originalIcon))
                } else {
                    markerData.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(iconRes))
                }
            }
            // Stops without a location get no marker at all. The anchor set below replaces the
            // ones set earlier for every placed marker.
            if (stop.geoLocation != null) {
                markerData.position(
                    LatLng(
                        stop.geoLocation?.latitude ?: 0.0,
                        stop.geoLocation?.longitude ?: 0.0
                    )
                )
                markerData.anchor(0.5f, 0.9f)

                if (index == 0) {
                    pickupStop = stop
                    if (order?.status != "CONFIRMING") {
                        val overlayItem = OverlayView.MarkerFactory.create(
                            markerData,
                            originalIcon,
                            2
                        )
                        mapFragment?.addItem(overlayItem)
                        markers?.add(overlayItem!!)

                        // Offsets come from the marker size and the icon's lower fifth, less the
                        // shadow. For example, size 48, shadow x 2 and y 4, and an icon 100 px
                        // tall give d = 20 and offsets [22, 24, 22, 16].
                        val x = resources.getDimension(R.dimen.pick_up_marker_size)
                        val shadowY = resources.getDimension(R.dimen.eta_shadow_y)
                        val shadowX = resources.getDimension(R.dimen.eta_shadow_x)
                        val d = if (originalIcon != null) originalIcon.height * 0.2f else 0f
                        pickupMarkerOffsets = arrayOf(
                            x / 2 - shadowX,
                            x - d - shadowY,
                            x / 2 - shadowX,
                            d - shadowY
                        )
                    }
                    val relocateIcon = ImageUtils.textToBitmap(
                        this,
                        getString(R.string.tap_to_relocate)
                    )
                    val relocateMarkerData = com.google.android.gms.maps.model.MarkerOptions()
                    relocateMarkerData.position(markerData.position)
                    relocateMarkerData.anchor(0.5f, 0.9f)
                    val relocateMarker = OverlayView.MarkerFactory.create(
                        relocateMarkerData,
                        relocateIcon,
                        1
                    )
                    fromMarker = relocateMarker as ImageMarker
                    fromMarker?.setVisible(false)
                    mapFragment?.addItem(fromMarker)
                } else {
                    val overlayItem = OverlayView.MarkerFactory.create(
                        markerData,
                        originalIcon,
                        2
                    )
                    mapFragment?.addItem(overlayItem)
                    markers?.add(overlayItem!!)

                    // Offsets are recorded only for the last stop, with the same formula as the
                    // pickup's.
                    if (index == locs.size - 1) {
                        val x = resources.getDimension(R.dimen.destination_marker_size)
                        val shadowY = resources.getDimension(R.dimen.eta_shadow_y)
                        val shadowX = resources.getDimension(R.dimen.eta_shadow_x)
                        val d = if (originalIcon != null) originalIcon.height * 0.2f else 0f
                        destinationMarkerOffsets = arrayOf(
                            x / 2 - shadowX,
                            x - d - shadowY,
                            x / 2 - shadowX,
                            d - shadowY
                        )
                    }
                }
            }
        }

        mapFragment?.refreshMapView()
    }

    /**
     * Shares the order's link; nothing happens without one. The plain share sends a single line
     * with the link. The book-for-someone share builds lines for the driver, vehicle (if any),
     * payment, pickup and each drop-off. It adds the pickup ETA when that is positive and the ride
     * hasn't arrived, then the link, and titles the chooser with the driver line.
     */
    private fun shareOrder(isShareForSb: Boolean) {
        val str = this.order?.shareLink
        if (!str.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            if (!isShareForSb) {
                val sb =
                    getString(R.string.share_order_detail_link, this.order?.shareLink)
                intent.putExtra(Intent.EXTRA_TEXT, sb)
                startActivity(Intent.createChooser(intent, getString(R.string.action_share)))
                return
            }
            var orderDriverNameText = getString(
                R.string.share_driver_info,
                this.order?.supplierName,
                this.order?.driverId
            )

            val vehicleInfo = this.order?.vehicleInfo
            if (!vehicleInfo.isNullOrEmpty()) {
                val vehicleText = getString(R.string.share_vehicle_info, vehicleInfo)
                orderDriverNameText = orderDriverNameText + "\n" + vehicleText
            }

            val paymentMethod = this.order?.paymentDetail?.shortNameIfPresent()
            val totalPrice = this.order?.getFormattedTotalPrice()
            val paymentText = getString(
                R.string.share_payment_info,
                paymentMethod,
                totalPrice
            )

            val pickupAddress = this.order?.path?.firstOrNull()?.address
            val pickupText = getString(
                R.string.share_pickup_info,
                pickupAddress
            )

            var body = orderDriverNameText + "\n" + paymentText + "\n" + pickupText

            val stops = this.order?.path
            stops?.forEachIndexed { index, locationInfo ->
                if (index != 0) {
                    // A single drop-off is written as ": address"; with more, each carries its
                    // index, as " 1: address", " 2: address".
                    val dropoffText = if (stops.size == 2) {
                        "\n" + getString(R.string.share_dropoff_info, ": " + locationInfo.address)
                    } else {
                        "\n" + getString(
                            R.string.share_dropoff_info,
                            " " + index + ": " + locationInfo.address
                        )
                    }
                    body = body + dropoffText
                }
            }

            val lastEta = presenter?.getLastEta() ?: 0f
            // isRideArrived() == false is false for a null order, so no ETA line is added then.
            if (lastEta > 0 && this.order?.isRideArrived() == false) {
                val pickupTimeText =
                    getString(R.string.share_book_for_sb_pickup_time, lastEta.toInt().toString())
                body = body + "\n" + pickupTimeText
            }

            val link = getString(
                R.string.share_book_for_sb_link,
                this.order?.shareLink
            )

            intent.putExtra("android.intent.extra.TEXT", body + "\n\n" + link)
            startActivity(Intent.createChooser(intent, orderDriverNameText))
        }
    }

    /**
     * The only caller is cancelLauncher, which passes this screen as activity. The presenter
     * receives the returned order together with the edit request.
     */
    private fun onEditResult(
        activity: OrderDetailActivity,
        result: ActivityResult
    ) {
        // The info counts as edited only when both the order and the
        // edited data came back.
        if (result.resultCode == RESULT_OK) {
            val intent = result.data
            val order = intent?.getParcelableExtra<Order>("extra:order")
            if (order != null) {
                val intent = result.data
                val editedData =
                    intent?.getParcelableExtra<EditSenderRecipientInfoReq>("extra:edited_data")
                if (editedData != null) {
                    activity.presenter?.updateSenderRecipientInfo(order, editedData)
                    activity.isInfoEdited = true
                }
            }
        }
    }

    /**
     * Resets all five stars to the normal image, then fills the first star count; for example, 3
     * fills stars 1 to 3. Values outside 1..5, such as 0, leave all five empty.
     */
    private fun setRatingStars(binding: OrderDetailsHeaderBinding, star: Int) {
        val imageViews = listOf(
            binding.star1,
            binding.star2,
            binding.star3,
            binding.star4,
            binding.star5
        )
        imageViews.forEach { it.setImageResource(R.drawable.ic_order_detail_rate_normal) }
        if (star in 1..5) {
            for (index in 0 until star) {
                imageViews[index].setImageResource(R.drawable.ic_order_detail_rate_select)
            }
        }
    }

    /**
     * Flags the order ready and loads the chat preview; does nothing without an order.
     */
    private fun markOrderReady() {
        if (order != null) {
            isOrderReady = true
            loadChatPreview()
        }
    }

    /**
     * Shows an order update. It stores the order and passes its provider and the pickup location
     * to the view model. It then refreshes the list, analytics, map controls, panel state,
     * animations and header. An order with a tracking link opens in a web view and this screen
     * finishes 500 ms later; the return skips all the remaining updates.
     */
    private fun bindOrder(orderParts: List<OrderExtractor>, order: Order?) {
        this.order = order

        mapViewModel.updateServiceProvider(order?.provider, pickupStop?.geoLocation, false)
        // Orders with a tracking link are shown in a web view instead of this screen
        if (order != null && !order.trackingLink.isNullOrEmpty()) {
            WebViewActivity.start(this, "#$orderId", order.trackingLink)
            Handler().postDelayed({ this.finishIfAlive(this) }, 500)
            return
        }

        if (adapter == null) {
            initOrderParts(orderParts)
        } else {
            adapter?.setOrderParts(orderParts)
            adapter?.notifyDataSetChanged()
        }
        trackScreenShown(orderParts)
        updateMapControls()
        // Completed and idle orders, and shouldExpandPanel, scroll to the top and expand the
        // panel.
        if (shouldExpandPanel || "COMPLETED" == order?.status || "IDLE" == order?.status) {
            binding.rvOrderDetail.scrollToPosition(0)
            binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED)
        }
        if (order?.status == "CONFIRMING") {
            ViewUtils.show(binding.lottieEmpty)
            binding.lottieEmpty.playAnimation()
        } else {
            ViewUtils.hide(binding.lottieEmpty)
            binding.lottieEmpty.pauseAnimation()
        }
        // Bike orders never show the loading animation; other orders show it only while assigning.
        if (order?.provider?.isBike() == true) {
            ViewUtils.hide(binding.lottieLoading)
        } else if (isAssigning()) {
            ViewUtils.show(binding.lottieLoading)
            binding.lottieLoading.playAnimation()
        } else {
            ViewUtils.hide(binding.lottieLoading)
            binding.lottieLoading.pauseAnimation()
        }
        applyPanelMode(this.binding, this.isDialogMode)
        order?.let { showOrderInfo(it) }
    }

    private fun isAssigning(): Boolean {
        return "ASSIGNING" == order?.status
    }

    /**
     * Skips finish() when the screen is already finishing, for example when the user closed it
     * within the 500 ms delay.
     */
    private fun finishIfAlive(activity: OrderDetailActivity) {
        if (!activity.isFinishing) {
            activity.finish()
        }
    }

    /**
     * Common analytics keys are put first and extras after, so an extra with the same key
     * overwrites the base value.
     */
    private fun buildEventBundle(vararg extras: Pair<String, Any?>): Bundle {
        val pairs = mutableListOf<Pair<String, Any?>>(
            "screen" to "after_booking",
            "event_timestamp" to System.currentTimeMillis(),
            "order_id" to orderId,
            "service_id" to order?.serviceId
        )
        pairs.addAll(extras)
        return bundleOf(*pairs.toTypedArray())
    }

    /**
     * Sent on every bound order update, not only the first display.
     */
    private fun trackScreenShown(orderParts: List<OrderExtractor>) {
        val reminderLevel = resolveAccountTypeLabel()
        AnalyticsManager.sendEvent(
            "after_booking",
            "screen_show",
            null,
            buildEventBundle("verify_reminder" to (reminderLevel ?: "")),
            AnalyticsManager.DataGroup.BasicGroup
        )
    }

    /**
     * Without an order, the compass and camera are off. With one, zoom and scroll gestures are on
     * and tilt and rotate are off.
     */
    private fun updateMapControls() {
        val currentOrder = order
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

    /**
     * Skipped while finishing. Otherwise the rating goes to the presenter with the install time
     * and the complained-app flag.
     */
    private fun showRating(rate: Rate) {
        if (isFinishing) return
        val installedTime = AppPreferences.getInstalledTime()
        val complainedApp = AppPreferences.isComplainedApp()
        presenter?.onRated(rate, installedTime, complainedApp)
    }

    /**
     * Action 55: the document job only starts when the order has a document path.
     */
    private fun loadEDocuments() {
        val eDocumentPath = order?.eDocumentPath
        if (!eDocumentPath.isNullOrEmpty()) {
            viewElectronicDocumentJob(this@OrderDetailActivity, null)
        }
    }

    private fun getContentWidth(): Int {
        return DisplayUtils.getScreenWidth()
    }

    /**
     * Action 57: opens the intercity screen in view-only mode for the package info. Without an
     * order, or when no intent is created, nothing opens.
     */
    private fun openPackageInfo() {
        val currentOrder = order ?: return
        this.createIntent(
            Destination.Intercity,
            "order" to currentOrder,
            "is_view_package_info_only" to true
        )?.let { startActivity(it) }
    }

    // When the order is accepted, frame the point together with the first stop; otherwise zoom to the point
    private fun moveCameraToPoint(pickupPosition: LatLng) {
        // The bounds cover the point and the first stop, with padding a fifth of the smaller map
        // side (120 px for a 1000×600 px map). A map sized 0 returns before animating.
        // newLatLngBounds throws if the map has not been laid out; that is caught and printed.
        if (order?.status == "ACCEPTED") {
            val stop = order?.path?.getOrNull(0) ?: return
            // Build the map boundary
            val bounds: LatLngBounds.Builder = LatLngBounds.Builder()
            bounds.include(pickupPosition)
            stop.getLocation()?.let { bounds.include(it.latLng()) }
            val size: Float = minOf(mapFragment!!.mapWidth, mapFragment!!.mapHeight)
            val padding = (size / 5f).toInt()
            try {
                if (mapFragment?.mapHeight == 0f || mapFragment?.mapWidth == 0f) {
                    return
                }
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        bounds.build(),
                        padding
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(pickupPosition, mapViewModel.mapZoom)
            )
        }
    }

    override fun showMessage(message: String) {
        ToastHelper.show(this, message)
    }

    // A finished order or a pending payment makes the order parts be shown again
    override fun showOrderParts(myOrder: List<OrderExtractor?>?, newOrder: Order) {
        // A status change (a driver taken, the order finished) re-renders the parts once, not on
        // every poll: an accepted order gets its driver's row.
        if (order?.status != newOrder?.status) {
            isFirstLoad = true
        }
        // Updates after the first load are ignored unless the order's status has just changed or a
        // tip payment succeeded, so routine status polls don't rebuild the order parts.
        if (isFirstLoad || isPaymentPending) {
            isFirstLoad = false
            // Bound at once: the stops and the camera fit the presenter shows next read this order.
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                bindOrder(myOrder?.filterNotNull() ?: emptyList(), newOrder)
                // Parts are bound at once, but the list itself only appears a second later through
                // setShowDetails(true).
                delay(1000)
                setShowDetails(true)
                if (isPaymentPending) isPaymentPending = false
            }
        }
    }


    override fun showError(error: Throwable) {
        hideLoading()
        ErrorMessages.showError(this, error, R.string.something_went_wrong)
    }

    override fun clearMap() {
        googleMap?.clear()
    }

    /**
     * copy's first two positional arguments are orderStatus and progress, so reordering
     * FindDriverState's fields would change what this sets.
     */
    override fun setProgress(progress: Float) {
        lifecycleScope.launch {
            _detailFlow.update { current ->
                current.copy(
                    order?.status ?: "",
                    progress,
                    order = order
                )
            }
        }
    }

    /**
     * Skipped while finishing. The dialog's action asks the presenter to create the order again,
     * and any exception while showing it is printed instead of thrown.
     */
    override fun showReorderDialog(time: Long) {
        try {
            if (isFinishing) return
            PostBookingDialogs.showReorderDialog(this, time, {
                getPresenter()?.onCreateOrderClick()
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showAppRating() {
        PostBookingDialogs.showRatingDialog(this, this)
    }

    /**
     * hideUI is stored before the chat opens. The presenter is then told, and an analytics event
     * logs the city ids, user and order.
     */
    override fun openChat(hideUI: Boolean, threadId: String) {
        isUiHidden = hideUI
        openChat(threadId)
        presenter?.onChatOpened()
        val bundle = Bundle()
        bundle.putStringArrayList("city_id", UserBaseApp.getInstance().cityIds?.let { ArrayList(it) })
        bundle.putString("user_id", UserBaseApp.getInstance().currentUserId())
        bundle.putString("order_id", orderId)
        AnalyticsManager.logEvent("OrderDetail", "sms_driver_btn", null, bundle)
    }

    /**
     * Logs the tip entry point, then opens the tip screen with the order's currency, price, status
     * and driver avatar; additionFeeLauncher reads the result.
     */
    override fun openTip(order: Order) {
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

    override fun openPaymentDeeplink(data: PaymentResponse) {
        data.deeplink?.let { AppLauncher.openDeepLink(this, it) }
    }

    /**
     * An empty or missing portal URL shows an error toast instead of a page.
     */
    override fun openInsurancePortal(order: Order) {
        if (order.portalUrl?.isNotEmpty() == true) {
            val title = order.insuranceRequest?.displayName ?: getString(R.string.delivery_guarantee)
            WebViewActivity.start(this, title, order.portalUrl)
        } else {
            val message = getString(R.string.error_no_insurance_portal_url)
            ToastHelper.show(this, message)
        }
    }

    override fun showGenericError() {
        showMessage(getString(R.string.something_went_wrong))
    }

    override fun setLoadingIndicator(visibleIndicator: Boolean) {
    }

    override val isProcessing: Boolean get() = true

    /**
     * Observes the transaction status with this activity's lifecycle. Only a successful load with
     * a successful response reloads the order.
     */
    override fun checkTransaction(tranId: String) {
        cardRepository.getTransactionStatus(tranId)
            .observe(this) { t ->
                if (t.status == Status.SUCCESS) {
                    val response = t.data
                    if (response != null && response.isSuccess()) {
                        getPresenter()?.loadOrder(order?.id, bottomSheetHidden)
                    }
                }
            }
    }

    override fun showOrder(order: Order) {
    }

    protected fun getPresenter(): OrderDetailPresenter? {
        return presenter
    }

    /**
     * Broadcasts the status change, under the event name OrderEventMapper gives, before closing.
     * For example, launched as ASSIGNING and now COMPLETED, the event carries orderId. An
     * unchanged or unmapped status sends nothing.
     */
    override fun close() {
        val currentOrder = order
        if (currentOrder?.status != orderStatus) {
            val eventName = OrderEventMapper.toEventName(currentOrder?.status)
            if (eventName != null) {
                UserBaseApp.getInstance().notifyEventWithData(eventName, orderId)
            }
        }
        finish()
    }

    override fun dismissDialog() {
        // Done by performing a click on the header title, so whatever listener that title has
        // runs.
        binding.includedHeader.titleText.performClick()
    }

    override fun onCameraMoveStarted() {
        animateMarker(fromMarker)
    }

    /**
     * Without photos nothing opens; otherwise the preview starts at the tapped index.
     */
    override fun onImageClicked(order: Order, index: Int) {
        val photos = order?.photos ?: return
        PreviewPhotoActivity.start(this, photos.toCollection(ArrayList()), index)
    }

    override fun onPressUp() {}

    override fun onSingleTapConfirmed() {}

    override fun showRouteUpdated() {
        ToastHelper.showShort(this, R.string.trip_route_updated)
    }

    /**
     * Maps order errors to messages. It returns true when the error is handled here, and false for
     * a conflict or a retryable auth error so the caller deals with them. && binds tighter than
     * ||, so a ConflictException is unhandled whether or not it is retryable.
     */
    override fun handleUrlError(debugUrl: String?, error: Throwable?): Boolean {
        var handled = true
        if (error is CodeLengthException) {
            val detail = error.detail
            // The detail is compared case-insensitively with the concurrent-order text; a match
            // shows a dialog instead of a toast.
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
        } else if (error is ConflictException || error is AuthException && error.isRetryable) {
            handled = false
        } else {
            showToast(R.string.cannot_make_order)
        }
        return handled
    }

    override fun handleError(error: Throwable): Boolean {
        showToast(R.string.something_went_wrong)
        return false
    }

    /**
     * Any earlier route is removed first; while assigning, the route stays empty.
     */
    override fun drawRoute(path: List<LatLng?>?) {
        clearRoute()
        if (isAssigning()) return
        drawRoutePolyline(path)
    }

    /**
     * Observer for the nearby drivers list. Markers are drawn only for a non-empty list when the
     * presenter has a map icon; the helper's markers are refreshed every time.
     */
    private fun showNearbyDrivers() {
        mapViewModel.nearbyDrivers.value?.let { drivers ->
            if (drivers.isNotEmpty()) {
                presenter?.mapIcon?.let { icon ->
                    mapViewModel.showDriverMarkers(this, googleMap, mapViewModel.nearbyDrivers.value, icon, R.drawable.ico_truck_map)
                }
            }
        }
        clearMapController()
    }

    /**
     * Logs the ride drop-off change only when a tracking bundle was saved and the order is a ride
     * or rental, or not loaded.
     */
    private fun logChangeDropoffSuccess() {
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
    /**
     * Fetches the order and opens it through fetchAndStart, closing this screen as its final step.
     */
    override fun openOrder(orderId: String) {
        val repository = dataRepository
        if (orderId == null) {
            return
        }
        fetchAndStart(this, repository, orderId, bundleOf("order_id" to orderId)) {
            finish()
        }
    }

    override fun showMessageRes(resString: Int) {
        showToast(resString)
    }

    /**
     * Refreshes the map only when the label was visible, so repeated calls cost nothing.
     */
    override fun hideFromMarker() {
        if (fromMarker != null) {
            if (fromMarker!!.isVisible) {
                fromMarker!!.isVisible = false
                mapFragment!!.refreshMapView()
            }
        }
    }

    /**
     * App event listener, registered in onStart and removed in onDestroy, so events also arrive
     * while the screen is stopped. Every event goes to the presenter. Logout finishes the whole
     * task, a new message reloads the chat preview, and an address update reloads the order and
     * logs it once.
     */
    override fun trackEvent(type: String, value: Any?) {
        if (type == "logout") {
            finishAndRemoveTask()
        }
        presenter?.onPush(type, value)

        if (UserBaseApp.NEW_MESSAGE_TRIGGER == type && order != null) {
            loadChatPreview()
        }

        if (type == "order_update_address") {
            presenter?.loadOrder(orderId, bottomSheetHidden)
            logChangeDropoffSuccess()
            analyticsParams = null

            // While the screen is active, the toast shows and the sheet is dismissed now.
            // Otherwise the payload is handed to PushTriggerCoroutine with a 1500 ms delay.
            if (presenter?.isScreenActive() == true) {
                handleChangeDropOffNotification(value)
                bottomSheet?.dismissAllowingStateLoss()
            } else {
                // Wait for the screen to come back before applying the new drop-off
                val delayTime = 1500L
                lifecycleScope.launch {
                    PushTriggerCoroutine(this@OrderDetailActivity, delayTime, this@OrderDetailActivity, value).run(this)
                }
            }
        }
    }

    /**
     * Zooms one level in around the current centre over 200 ms.
     */
    override fun onDoubleTap() {
        if (googleMap != null) {
            val currentZoom = googleMap!!.cameraPosition.zoom
            googleMap!!.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    googleMap!!.cameraPosition.target,
                    currentZoom + 1
                ), 200, null
            )
        }
    }

    override fun setSafetyButtonVisible(visible: Boolean) {
        binding.safetyBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setActionBarButtonVisible(visible: Boolean) {
        isActionBarVisible = visible
        binding.actionBarBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Payment actions with positional data. For both pay actions the first item is the response
     * and the last the Payment; a wrong type returns without acting. open_payment_methods reads
     * the method id, balance, child flag and amount at positions 0, 1, 2 and last.
     */
    override fun trackEvent(action: String, vararg data: Any?) {
        when (action) {
            "pay_by_zalo_pay" -> {
                val response = data.firstOrNull() as? OrderResult ?: return
                val payment = data.lastOrNull() as? Payment ?: return
                onPaymentMethodResult(response, payment)
            }
            "pay_by_deeplink" -> {
                val response = data.firstOrNull() as? PaymentResponse ?: return
                val payment = data.lastOrNull() as? Payment ?: return
                // The three listed codes open their payment app with the response data; any other
                // code follows the response's deep link.
                when (payment.code) {
                    "smartpay", "shopeepay", "viettelpay" -> onPaymentSuccess(response, payment)
                    else -> openPaymentDeeplink(response)
                }
            }
            "open_payment_methods" -> {
                openPaymentMethods(
                    methodId = data.firstOrNull() as? String,
                    currentBalance = data.getOrNull(1) as? String,
                    isChildAccount = data.getOrNull(2) as? Boolean,
                    paymentAmount = data.lastOrNull() as? Double
                )
            }
        }
    }

    override fun onReorder(order: Order) {
        reorder(order)
    }

    override fun onSingleTap(overlayItem: OverlayItem?) {
    }

    override fun setListener(callback: DialogUtils.DialogAction?) {
    }

    /**
     * Fits the camera to the order's stops and returns without an order or map fragment. While
     * assigning, the camera zooms to the last stop instead. Otherwise all stops with a location
     * form the bounds.
     */
    override fun fitMapToRoute() {
        if (order == null || mapFragment == null) {
            return
        }
        if (isAssigning()) {
            val geoLocation = order?.path?.lastOrNull()?.geoLocation
            if (geoLocation != null && googleMap != null) {
                val latLng = geoLocation.latLng()
                if (latLng != null) {
                    googleMap!!.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            latLng,
                            mapViewModel.mapZoom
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

        // A fixed 20 dp when isCreateOrCharging is set; otherwise a fifth of the smaller map side,
        // so 1000×600 px gives 120 px.
        val padding = if (isCreateOrCharging) {
            DisplayUtils.dpToPx(this, 20f)
        } else {
            min(mapFragment?.mapWidth ?: 0f, mapFragment?.mapHeight ?: 0f) / 5
        }

        // newLatLngBounds throws when the map hasn't been laid out, and LatLngBounds.Builder.build
        // throws when no stop had a location. Both fall back to zooming on the last stop.
        try {
            googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngBounds(builder.build(), padding.toInt())
            )
        } catch (e: Exception) {
            // Fall back to the last stop when the bounds can't be applied
            val geoLocation = order?.path?.lastOrNull()?.geoLocation
            if (geoLocation != null && googleMap != null) {
                val latLng = geoLocation.latLng()
                if (latLng != null) {
                    googleMap!!.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            latLng,
                            mapViewModel.mapZoom
                        )
                    )
                }
            }
        }
    }

    /**
     * The result goes to feeLauncher, which reloads the order on success.
     */
    override fun openAdditionFee(order: Order) {
        val bundle = bundleOf(
            "extra_currency" to order.currency,
            "extra_data" to order.reimbursement,
            "extra_order_id" to order.id
        )

        val intent = Intent(this, AdditionFeeActivity::class.java)
        intent.putExtras(bundle)

        feeLauncher.launch(intent)
    }

    override fun clearRoute() {
        // Clears the route: the drawn polyline and the animated route overlay come off the map
        // (MyMapFragment.removeItem takes an item off).
        routePolyline?.remove()
        routePolyline = null
        pendingMarker?.let {
            mapFragment?.removeItem(it)
        }
        pendingMarker = null
    }

    override fun dismiss() {
        hideLoading()
    }

    /**
     * Dials the order's driverId value; an unloaded order passes null to dialNumber.
     */
    override fun callDriver() {
        AppUtil.dialNumber(this, order?.driverId)
        AnalyticsManager.trackEventUsePaid("OrderDetail", "call_driver_btn", null, null, true)
    }

    /**
     * Public refresh hook; it needs the presenter to exist.
     */
    fun onRefresh() {
        presenter!!.setupOrderWithRefresh(isFromNotification, orderId, openSource, isFromHistory)
    }

    override fun showCancelLoading() {
        if (isCreateOrCharging) {
            showLoading()
        } else {
            showLoading()
        }
    }

    override fun isActive(): Boolean {
        return true
    }

    /**
     * Reads the order with !!, so it needs a loaded order.
     */
    override fun callSupport() {
        AppUtil.dialSalesHotline(this)
        val data = Bundle()
        data.putString("user_id", UserBaseApp.getInstance().currentUserId())
        data.putStringArrayList("city_id", UserBaseApp.getInstance().cityIds as ArrayList<String>?)
        data.putString("status", order!!.status)
        data.putString("order_id", order!!.id)
        AnalyticsManager.trackEventUsePaid("OrderDetail", "call_support_btn", null, data, true)
    }

    /**
     * Dialogs are skipped once the activity is finishing or destroyed, since showing a fragment
     * after state is saved would throw.
     */
    override fun onCancelOrderChecked(code: Int) {
        if (!isFinishing && !isDestroyed) {
            // A code of -1 shows the confirm dialog. Any other value offers the cancel sheet,
            // whose confirm action cancels the order.
            if (code == -1) {
                PostBookingDialogs.showCancelFoodOrderDialog(this) { dialog, which ->
                    onDialogDismissed(dialog, which)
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
                    getPresenter()?.cancelOrder()
                }
                sheet.show(supportFragmentManager)
            }
        }
    }

    /**
     * Opens the payment URL in a web view; a null response or URL does nothing.
     */
    override fun openPaymentPage(data: PaymentResponse?) {
        val url = data?.data
        if (url != null) {
            WebViewActivity.start(this, getString(R.string.payment), url)
        }
    }

    /**
     * The notice shows only when it is requested and not suppressed. The text is updated only for
     * a visible request, so hiding keeps the old text.
     */
    override fun setNoticeVisible(visible: Boolean, message: String?) {
        isNoticeVisible = visible
        binding.noticeLayout.visibility =
            if (!isNoticeSuppressed && isNoticeVisible) View.VISIBLE else View.GONE
        if (visible) {
            binding.noticeText.text = message
        }
    }

    override fun onMapLoadTimeout() {
        // When the map hasn't loaded in time, the camera is moved to a fixed default point at the
        // current zoom.
        if (googleMap != null) {
            googleMap!!.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(10.776897, 106.695508),
                    mapViewModel.mapZoom
                )
            )
            // Keeps the overlay's projection in step with the move just made.
            mapFragment!!.setProjection(googleMap!!.projection)
        }
    }

    /**
     * Opens the matching payment app with the response data and the chosen payment.
     */
    override fun onPaymentSuccess(data: PaymentResponse, payment: Payment) {
        PaymentAppLauncher.openPayment(this, data.data, payment)
    }

    /**
     * Every finish(), including the one in openOrder, closes only this screen.
     */
    override fun finish() {
        super.finish()
    }

    override fun onPaymentMethodResult(response: OrderResult?, payment: Payment?) {
        if (response?.token == null || payment == null) {
            showMessage(getString(R.string.payment_failed))
            return
        }
        ZaloPaySDK.init(
            response.appId,
            if (UserBaseApp.getInstance().isProduction) Environment.PRODUCTION else Environment.SANDBOX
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
                    if (zaloPayError == ZaloPayError.PAYMENT_APP_NOT_FOUND) {
                        PaymentAppLauncher.installZaloPay(this@OrderDetailActivity)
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
                    if (transactionId != null) {
                        getPresenter()?.verifyPayment(transactionId, payment, "")
                    } else {
                        showMessage(getString(R.string.payment_failed))
                    }
                }
            }
        )
    }

    /**
     * Lets the presenter rebuild the options menu after a status change, since onCreateOptionsMenu
     * picks the menu from the status.
     */
    override fun invalidateMenu() {
        invalidateOptionsMenu()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }
    /**
     * Redraws the header for an order. Every optional part is hidden first and only the ones the
     * status needs are shown again, so a status change leaves no stale part visible. The flow
     * update feeds the Compose banner and progress. The status texts come from the presenter as a
     * pair of title and sub-status.
     */
    override fun showOrderInfo(order: Order) {
        ViewUtils.hide(binding.includedHeader.layoutPaying)
        ViewUtils.hide(binding.includedHeader.layoutTime)
        ViewUtils.hide(binding.includedHeader.tvSubStatus)
        ViewUtils.hide(binding.includedHeader.tvRatingHint)
        ViewUtils.hide(binding.includedHeader.layoutRating)
        ViewUtils.hide(binding.includedHeader.ivStatus)
        ViewUtils.hide(binding.includedHeader.layoutEmpty)
        var lastEtaTime = presenter?.getLastEta() ?: -1f
        _detailFlow.update {
            it.copy(
                orderStatus = order.status ?: ""
                , order = order
                , eta = lastEtaTime
                , etaResponse = presenter?.getEtaResponse()
                , showWaitingBanner = order.shouldWarningExpandFindDriverScope()
            )
        }
        val _status = order.status ?: ""
        val slot =
            order.path?.get(0)?.porInfo
        val ratingExpireTime = RemoteConfigHelper.orderRatingExpireTime
        val _needReturn = order.needReturn()
        // Rating is offered only to orders without a return leg, not yet rated by the user and
        // still inside the remote-config rating window.
        val showRating =
            !_needReturn && order.ratingByUser <= 0 && order.allowShowRating(ratingExpireTime)
        val _isSameDay =
            order.provider?.isSameDayService() ?: false
        val statusText = presenter?.buildStatusText(
            context = this@OrderDetailActivity,
            status = _status,
            isSameDay = _isSameDay,
            isInstant = order.isRideOrRental(),
            lastEta = lastEtaTime,
            isNeedReturn = _needReturn,
            isReturning = order.isReturningDoc(),
            isRated = order.ratingByUser > 0,
            allowRating = showRating,
            isCancelByUser = order.isCancelByUser,
            cancelComment = order.cancelComment
        )
        // An empty or null title keeps the previous status text.
        if (statusText?.first != null && statusText.first?.isNotEmpty() == true) {
            binding.includedHeader.tvStatus.text = statusText.first
        }
        if (statusText?.second != null && statusText.second?.isNotEmpty() == true) {
            binding.includedHeader.tvSubStatus.setTextColor(getColor(com.garrefen.library.R.color.gray_70_latest))
            binding.includedHeader.tvSubStatus.text =
                statusText.second
            ViewUtils.show(binding.includedHeader.tvSubStatus)
        }
        when (_status) {
            "ASSIGNING" -> {

                // Only 2H and 4H services show a window, starting at the order time in seconds.
                // For example, 09:00 gives "09:00 - 10:00" for 2H and "09:00 - 11:00" for 4H.
                // Today shows a Today line; other days show the formatted date.
                if (order.is4HService() || order.is2HService()) {
                    val startCal = Calendar.getInstance()
                    startCal.timeInMillis = order.orderTime.toLong() * 1000L
                    val startTime = DateFormatUtils.formatDateCustom(
                        startCal.timeInMillis, "HH:mm"
                    )
                    var endCal = Calendar.getInstance()
                    endCal.timeInMillis = order.orderTime.toLong() * 1000L
                    var endTime = ""
                    if (order.is2HService()) {
                        endCal.add(Calendar.MINUTE, 60)
                    } else {
                        endCal.add(Calendar.MINUTE, 120)
                    }
                    endTime = DateFormatUtils.formatDateCustom(
                        endCal.timeInMillis, "HH:mm"
                    )
                    val service_duration = String.format("%s - %s", startTime, endTime)
                    if (DateUtils.isToday(endCal.timeInMillis)) {
                        binding.includedHeader.tvTime.text =
                            getString(R.string.today) + "\n" + service_duration
                    } else {
                        binding.includedHeader.tvTime.text =
                            DateFormatUtils.formatDateCustom(
                                endCal.timeInMillis,
                                DateFormatUtils.getDateFormatPattern()
                            ) + "\n" + service_duration
                    }
                    ViewUtils.show(binding.includedHeader.layoutTime)
                }
                ViewUtils.show(binding.includedHeader.layoutActions)
            }
            "IN PROCESS" -> {
                // RIDE
                if (order.provider?.isBike() == true) {
                    // a driver within 0.2 counts as arrived
                    val driverToPickup = presenter?.findDriverDistance()

                    // A driver at or under 0.200 from the pickup counts as arrived, forcing the
                    // ETA to 0.
                    if (driverToPickup != null && driverToPickup <= 0.200) {
                        lastEtaTime = 0f
                    }
                    // Arrived bikes that aren't rides show the driver icon instead of a time.
                    if (lastEtaTime == 0f && !order.isRideOrRental()) {
                        binding.includedHeader.ivStatus.setImageResource(com.garrefen.core.ui.R.drawable.ic_order_inprocess_driver_accepted)
                        ViewUtils.show(binding.includedHeader.ivStatus)
                    } else {
                        // Check ETA
                        if (lastEtaTime > 0 && !order.isRideOrRental()) {
                            if (!presenter!!.isDriverNear() && !isDriverNotMoving(
                                    presenter?.getEtaResponse(),
                                    order
                                )
                            ) {
                                // The next drop-off's ETA is rounded up, so 4.2 shows 5. Without
                                // that entry the overall ETA is truncated, so 4.9 shows 4.
                                val dropOffEtaResponseStr =
                                    presenter?.getEtaResponse()?.displayedEta
                                        ?.getOrNull(order.getNextDropOffIndex())
                                        ?.eta
                                        ?.let {
                                            ceil(it).toInt().toString()
                                        }
                                binding.includedHeader.tvTime.text = getString(
                                    R.string.time_minutes,
                                    dropOffEtaResponseStr
                                        ?: ((lastEtaTime.toInt().toString()))
                                )
                                ViewUtils.show(binding.includedHeader.layoutTime)
                            }
                        }
                    }
                } else if(order.isRideOrRental()) {
                    //do nothing
                } else {
                    // SERVICE
                    if (lastEtaTime > 0) {
                        binding.includedHeader.tvTime.text =
                            getString(
                                R.string.time_minutes,
                                (lastEtaTime.toInt()).toString()
                            )
                        ViewUtils.show(binding.includedHeader.layoutTime)
                    }
                }
            }

            "ACCEPTED" -> {
                // The accepted window runs one hour from the accept time; accepted at 14:20 gives
                // "14:20" to "15:20".
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = (order.acceptTime * 1000L).toLong()
                val startTime = DateFormatUtils.formatDateCustom(
                    calendar.timeInMillis, "HH:mm"
                )

                calendar.add(Calendar.HOUR_OF_DAY, 1)
                val endTime = DateFormatUtils.formatDateCustom(
                    calendar.timeInMillis, "HH:mm"
                )
                // Same-day orders show the arriving icon, or the window while the driver isn't
                // near. Other orders show a minutes ETA instead, skipped for rides that have
                // arrived.
                if (_isSameDay){
                    if(presenter?.isDriverArriving() == true){
                        binding.includedHeader.ivStatus
                            .setImageResource(com.garrefen.core.ui.R.drawable.ic_order_inprocess_driver_accepted)
                        ViewUtils.show(binding.includedHeader.ivStatus)
                    } else if(!presenter!!.isDriverNear()){
                        binding.includedHeader.tvTime.text =
                            getString(
                                R.string.from_time_to_time,
                                startTime,
                                endTime
                            )
                        ViewUtils.show(binding.includedHeader.layoutTime)
                    }
                } else {
                    if (!order.isRideOrRental()
                        || (order.isRideOrRental() && !order.isRideArrived())){
                        if(presenter?.isDriverArriving() == true){
                            binding.includedHeader.ivStatus
                                .setImageResource(com.garrefen.core.ui.R.drawable.ic_order_inprocess_driver_accepted)
                            ViewUtils.show(binding.includedHeader.ivStatus)
                        } else if (lastEtaTime > 0f && !presenter!!.isDriverNear()) {
                            binding.includedHeader.tvTime.text =
                                getString(
                                    R.string.time_minutes,
                                    lastEtaTime.toInt().toString()
                                )
                            ViewUtils.show(binding.includedHeader.layoutTime)
                        }
                    }
                }
                // Nearby drivers are cleared once a driver has accepted.
                clearNearbyDrivers()
                ViewUtils.show(binding.includedHeader.layoutActions)
            }

            "PAYING" -> {
                ViewUtils.show(binding.includedHeader.layoutPaying)
                binding.includedHeader.tvSubStatus.setTextColor(
                    getColor(com.garrefen.library.R.color.blue_50)
                )
            }

            "CANCELLED" -> {
                if (order.isRideOrRental()) {
                    binding.includedHeader.ivStatus
                        .setImageResource(R.drawable.ic_trip_cancelled)
                } else {
                    binding.includedHeader.ivStatus
                        .setImageResource(R.drawable.ic_order_cancelled)
                }
                ViewUtils.show(binding.includedHeader.ivStatus)
                // The driver marker is removed and nulled before clearMap, so a later step creates
                // a new one instead of moving a removed marker.
                if (etaCalculator != null) {
                    etaCalculator?.remove()
                    etaCalculator = null
                }
                clearMap()
            }

            "IDLE" -> {
                // The idle window starts at the order time. Its length is 60 min for 2H, 120 for
                // 4H, 2 h for same-day, 120 for bulky truck and 15 otherwise. For example, 10:00
                // on a standard order gives "10:00 - 10:15".
                val cal = Calendar.getInstance()
                cal.timeInMillis = order.orderTime.toLong() * 1000L

                val startTime =  DateFormatUtils.formatDateCustom(
                        cal.timeInMillis,
                        "HH:mm"
                )

                if (order.is2HService()) {
                    cal.add(Calendar.MINUTE, 60)
                } else if (order.is4HService()) {
                    cal.add(Calendar.MINUTE, 120)
                } else if (_isSameDay) {
                    cal.add(Calendar.HOUR_OF_DAY, 2)
                } else if(order.isTruckBulky()) {
                    cal.add(Calendar.MINUTE, 120)
                } else {
                    cal.add(Calendar.MINUTE, 15)
                }
                val endTime = DateFormatUtils.formatDateCustom(
                    cal.timeInMillis,
                    "HH:mm"
                )
                val service_duration = String.format("%s - %s", startTime, endTime)

                if (DateUtils.isToday(cal.timeInMillis)) {
                    binding.includedHeader.tvTime.text =
                        getString(R.string.today) + "\n" + service_duration
                } else {
                    binding.includedHeader.tvTime.text = DateFormatUtils
                        .formatDateCustom(
                            cal.timeInMillis,
                            DateFormatUtils.getDateFormatPattern()
                        ) + "\n" + service_duration
                }
                ViewUtils.show(binding.includedHeader.layoutTime)
                ViewUtils.show(binding.includedHeader.layoutActions)
            }

            "COMPLETED" -> {
                // With the return indicator, an empty or missing porInfo on the first stop shows
                // the returning icon, and any value shows the completed icon.
                if (order.shouldShowPRIndicator()) {
                    if (slot == null || slot.isEmpty()) {
                        binding.includedHeader.ivStatus
                            .setImageResource(R.drawable.ic_order_returning)
                        ViewUtils.show(binding.includedHeader.ivStatus)
                    } else {
                        binding.includedHeader.ivStatus
                            .setImageResource(R.drawable.ic_order_completed)
                        ViewUtils.show(binding.includedHeader.ivStatus)

                    }
                } else {
                    if (order.isReturningDoc()) {
                        binding.includedHeader.ivStatus
                            .setImageResource(R.drawable.ic_order_return_doc)
                    } else if (order.isRideOrRental() ) {
                        binding.includedHeader.ivStatus
                            .setImageResource(R.drawable.ic_trip_completed)
                    } else {
                        binding.includedHeader.ivStatus
                            .setImageResource(R.drawable.ic_order_completed)
                    }
                    ViewUtils.show(binding.includedHeader.ivStatus)
                }
                // Rating prompts need no return leg, no returning document, no user rating yet and
                // an open rating window.
                if (!_needReturn && !order.isReturningDoc()) {
                    if (!order.isUserRated() && order.allowShowRating(ratingExpireTime)) {
                        ViewUtils.show(binding.includedHeader.tvRatingHint)
                        ViewUtils.show(binding.includedHeader.layoutRating)
                    }
                }
                if (etaCalculator != null) {
                    etaCalculator?.remove()
                    etaCalculator = null
                }
                clearMap()

                // start this screen again with the completed order
                if (reopenOnCompleted) {
                    start(this, bundleOf("order" to order), null, 131072)
                }
            }
        }

        // isShown also needs every ancestor visible, so the empty layout also appears when the
        // header root itself is hidden.
        if(!binding.includedHeader.ivStatus.isShown && !binding.includedHeader.layoutPaying.isShown
            && !binding.includedHeader.layoutTime.isShown && !binding.includedHeader.layoutActions.isShown){
            ViewUtils.show(binding.includedHeader.layoutEmpty)
        }
        // Runs on every header update, but the prompt fires at most once per stored marker.
        checkIdleOrderPrompt()

        // Only an assigning order passes its first stop; every other status removes the radar
        // overlay.
        val _assigningStop = if(isAssigning()) order.path?.first() else null
        showStopOnMap(_assigningStop)

    }

    /**
     * Names longer than 12 characters keep 12 and gain "...", so "ABCDEFGHIJKLMNOP" becomes
     * "ABCDEFGHIJKL...". A hidden or null name leaves the text as it was, while the share button
     * still follows visible.
     */
    override fun setUserNameVisible(visible: Boolean, userName: String?) {
        if (visible && userName != null) {
            // Names longer than 12 characters are cut and end with "..."
            val displayName = if (userName.length <= 12) userName else userName.replaceRange(12, userName.length, "...")
            binding.tvTotal.text = displayName
        }
        binding.btnShareBookForOther.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showCancelTimeout() {
        showToast(R.string.cancel_timeout)
    }

    override fun showCancelDialog(order: Order) {
        // Posts the cancel-order dialog from the lifecycle scope, with this screen as its
        // listener.
        lifecycleScope.launch {
            UserDialogUtils.showCancelOrderDialog(this@OrderDetailActivity, null, null, this@OrderDetailActivity)
        }
    }

    /**
     * Chooses the fee view by service. Rentals use the fee dialog without the ride flag, bike and
     * truck orders the payment details dialog, and others the fee dialog with their ride flag. A
     * data value that isn't OrderPaymentDetails is passed as null; without an order nothing shows.
     */
    override fun showBill(data: Any) {
        val orderPaymentDetails = data as? OrderPaymentDetails
        val orderValue = order ?: return
        val route = Route().apply {
            serviceProvider = orderValue.provider
            routeStops = orderValue.path
        }
        if (orderValue.isRental) {
            PostBookingDialogs.showFeeInfoDialog(
                this,
                orderValue.billDetail,
                route,
                orderPaymentDetails,
                orderValue.provider?.nameBaseOnLocale.orEmpty(),
                R.drawable.bg_white_corner_radius_12,
                isRideOrder = false
            )
        } else if (orderValue.provider?.isBike() == true || orderValue.provider?.isTruck() == true) {
            PaymentDetailsDialog.create(orderValue.billDetail, orderPaymentDetails?.iconUrl)
                .show(supportFragmentManager, PaymentDetailsDialog::class.java.name)
        } else {
            PostBookingDialogs.showFeeInfoDialog(
                this,
                orderValue.billDetail,
                route,
                orderPaymentDetails,
                orderValue.provider?.nameBaseOnLocale.orEmpty(),
                R.drawable.bg_white_corner_radius_12,
                (orderValue.isRideOrRental())
            )
        }
    }

    /**
     * Opens the rating dialog with the tapped star count. Rentals also pass the driverId and a
     * function callback; others pass a reference callback. Without an order it returns before
     * creating a dialog.
     */
    override fun showRating(rate: Int) {
        val dialog = if (order != null && order?.isRental == true) {
            RateDriverDialog.newInstance(
                order ?: return,
                rate,
                isDialogMode,
                order?.driverId,
                RateCallbackFunction(this)
            )
        } else {
            RateDriverDialog.newInstance(
                order ?: return,
                rate,
                isDialogMode,
                rateCallback = RateCallbackReference(this)
            )
        }
        dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
    }

    override fun showOrderUpdate(order: Order) {

    }


    /**
     * Results for the startActivityForResult calls: 124 reloads the order, 992 (cancel reason)
     * closes this screen, 125 (ride reorder) opens order history, and 126 (chat) reloads the chat
     * preview whatever the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 124 && resultCode == Activity.RESULT_OK -> {
                presenter?.reloadOrder()
            }

            992 == requestCode && Activity.RESULT_OK == resultCode -> {
                finish()
            }

            requestCode == 125 && Activity.RESULT_OK == resultCode && data != null -> {
                val orderId = data.getStringExtra("result_order_id")
                val payment =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getParcelableExtra(
                        "result_payment_method",
                        Payment::class.java
                    ) else data.getParcelableExtra<Parcelable>("result_payment_method") as? Payment
                // Pay now is true for every payment except balance, including a missing one.
                openOrderHistory(
                    orderId = orderId,
                    payNow = payment?.code != PaymentMethod.BALANCE.value,
                    payment = payment
                )
            }

            requestCode == 126 -> {
                loadChatPreview()
            }
        }
    }

    /**
     * Back doesn't call super, so it never finishes this screen by itself; the presenter's
     * onAppear decides what follows. The back, close and floating buttons and the home item all
     * come here.
     */
    override fun onBackPressed() {
        presenter?.onAppear()
    }

    /**
     * Most buttons become presenter action codes: 14, 15 and 16 for skip, yes and no; 1 for pay
     * now; 51 for chat; 10 with the star count for ratings. Each star first updates the stars
     * locally.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnCancel -> {
                presenter?.onCancelAction()
                AnalyticsManager.logEvent("OrderDetail", "cancel_btn", null)
            }

            R.id.skip_btn -> presenter?.onActionClick(14, null)
            R.id.yes_btn -> presenter?.onActionClick(15, null)
            R.id.no_btn -> presenter?.onActionClick(16, null)
            R.id.btnPayNow -> presenter?.onActionClick(1, null)
            R.id.imvOneStar -> {
                setRatingStars(binding.includedHeader, 1)
                presenter?.onActionClick(10, 1)
            }

            R.id.imvTwoStar -> {
                setRatingStars(binding.includedHeader, 2)
                presenter?.onActionClick(10, 2)
            }

            R.id.imvThreeStar -> {
                setRatingStars(binding.includedHeader, 3)
                presenter?.onActionClick(10, 3)
            }

            R.id.imvFourStar -> {
                setRatingStars(binding.includedHeader, 4)
                presenter?.onActionClick(10, 4)
            }

            R.id.imvFiveStar -> {
                setRatingStars(binding.includedHeader, 5)
                presenter?.onActionClick(10, 5)
            }

            R.id.safetyBtn -> {
                val intent = Intent(this, SafetyActivity::class.java)
                intent.putExtra("extra_order", order)
                startActivity(intent)
            }
            R.id.btnShareBookForOther -> {
                shareOrder(isShareForSb = true)
            }
            R.id.icCloseSuggestService -> {
                ViewUtils.gone(binding.llPanel)
                setupPanelLayout()
            }
            R.id.backButton, R.id.closeButton -> onBackPressed()
            R.id.shareButton -> shareOrder(false)
            R.id.helpButton -> openReportPage()
            R.id.callButton -> callDriver()
            R.id.chatButton -> presenter?.onActionClick(51, null)
        }
    }
    /**
     * Order matters here. The order extra is read before super.onCreate because the toolbar theme
     * must be set first. The presenter is built before handleIntentExtras and setupMapFragment so
     * both can reach it, and the binding exists before any view is touched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            order =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    @Suppress("DEPRECATION")
                    getIntent().getParcelableExtra("order", Order::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getIntent().getParcelableExtra<Parcelable>("order") as? Order
                }
        } catch (e: Exception) {
        }
        // A bad parcel leaves order null, and the id then comes from "order_id".
        order?.run {
            orderId = this.id
            orderStatus = this.status
        } ?: run {
            val id = getIntent().getStringExtra("order_id")
            if (id?.isNotEmpty() == true) {
                orderId = id
            }
        }
        // finish() doesn't stop onCreate; the remaining setup still runs.
        if (orderId == null) finish()
        bottomSheetHidden = if (order != null) {
            order?.isNationWide == true
        } else {
            orderId?.contains("ICT") == true
        }

        // setTheme only takes effect when called before super.onCreate sets up the window.
        if (bottomSheetHidden) {
            this.setTheme(R.style.AppThemeToolbar)
        }
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDetailsV2Binding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())

        // The presenter is built only when these three were injected; otherwise it stays null.
        if (this::dataRepository.isInitialized &&
            this::locationRepository.isInitialized &&
            this::cardRepository.isInitialized
        ) {
            presenter =
                OrderDetailPresenter(
                    dataRepository,
                    locationRepository,
                    cardRepository,
                    packageSizeDefinition,
                    ratingUseCase,
                    analyticsUseCase,
                    chatUseCase,
                    this,
                )
        }
        mapController = AddressMarkerHelper(this)
        handleIntentExtras(getIntent())
        // Each round of nearby drivers is drawn on the map.
        mapViewModel.nearbyDrivers.observe(this) { showNearbyDrivers() }
        presenter?.setDialogMode(isDialogMode)
        setupMapFragment()
        isOrderReady = false
        binding.floatingButton.setOnClickListener { view -> onFloatingButtonClick(view) }
        binding.actionBarBtn.setOnClickListener { view -> onActionBarButtonClick(view) }
        bindClickListeners(binding)
        // Any slide above 0 counts as map ready. The list shows only when details are enabled and
        // the adapter has items. Unless a rating reminder is showing, the floating and action bar
        // buttons hide past 0.9: 0.95 hides them and 0.5 shows the floating button. The action bar
        // button is visible only while the panel is expanded.
        binding.slidingPanel.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelStateChanged(
                panel: View?,
                previousState: SlidingUpPanelLayout.PanelState?,
                newState: SlidingUpPanelLayout.PanelState?,
            ) {
            }

            override fun onPanelSlide(panel: View, slideOffset: Float) {
                this@OrderDetailActivity.setMapReady(slideOffset > 0f)
                if (!isDetailsHidden() && hasDetails()) {
                    binding.rvOrderDetail.setVisibility(View.VISIBLE)
                } else {
                    binding.rvOrderDetail.setVisibility(View.GONE)
                }
                if (!isRatingReminder()) {
                    try {
                        if (slideOffset.toDouble() > .9) {
                            binding.floatingButton.hide()
                            ViewUtils.hide(binding.actionBarBtn)
                        } else {
                            binding.floatingButton.show()
                            binding.actionBarBtn.setVisibility(
                                if (!isPanelExpanded()) View.GONE else View.VISIBLE,
                            )
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        })
        binding.slidingPanel.setPanelHeight(computeBottomOffset())
        // The nationwide layout gets 12 dp more top padding on the panel.
        if (this.bottomSheetHidden) {
            binding.slidingPanel.setPadding(
                binding.slidingPanel.paddingLeft,
                binding.slidingPanel.paddingTop + DisplayUtils.dpToPx(this, 12f).toInt(),
                binding.slidingPanel.paddingRight,
                binding.slidingPanel.paddingBottom,
            )
        }
        binding.mapContainer.layoutParams.height = getMapBaseHeight()
        var order = order
        // Only an unfinished order loads the chat preview at start.
        if (order != null && !order.isFinished()) {
            markOrderReady()
        } else {
            isOrderReady = false
        }
        // Compose header: collects the flow and derives a banner icon and title. The banner shows
        // only when both are non-zero and the status is assigning, accepted or idle, and only bike
        // orders get either.
        binding.includedHeader.composeView.setContent {
            val orderDetail by _detailFlow.collectAsState()
            val order: Order? = orderDetail.order
            val provider = order?.provider
            val orderStatus = orderDetail.orderStatus

            // Icon rule: assigning or idle with a waiting warning gives the expand icon. Accepted
            // with the driver not moving gives boxes for 2H/4H and the route-issue icon otherwise.
            // For example, an accepted 2H bike order whose next drop-off ETA says NOT_MOVING shows
            // boxes.
            val painterRes =
                remember(orderStatus, orderDetail.etaResponse?.displayedEta, orderDetail.isLoading) {
                    when {
                        order == null -> 0
                        provider?.isBike() != true -> 0
                        (orderStatus == "ASSIGNING" || orderStatus == "IDLE") &&
                            order.shouldWarningExpandFindDriverScope() == true -> CoreUiR.drawable.ic_map_expand_waiting_time

                        orderStatus == "ACCEPTED" && isDriverNotMoving(orderDetail.etaResponse, order) ->
                            if (
                                order.is2HService() == true || order.is4HService() == true
                            )
                                CoreUiR.drawable.ic_boxes
                            else CoreUiR.drawable.ic_traffic_route_issue

                        else -> 0
                    }
                }

            // Keyed by status only, so the title is recomputed just when the status changes.
            val title = remember(orderStatus) {
                when {
                    order == null -> 0
                    provider?.isBike() != true -> 0
                    orderStatus == "ASSIGNING" || orderStatus == "IDLE" ->
                        UserWidgetR.string.expand_waiting_time_title
                    orderStatus == "ACCEPTED" ->
                        UserWidgetR.string.expand_waiting_time_bike_driver_location_issue_title

                    else -> 0
                }
            }

            Column(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .background(AppColors.surface),
            ) {
                val progress = orderDetail.progress
                // A negative progress, the default -1, hides the bar. A standard bike order that
                // is assigning gets it; 2H and 4H services don't.
                if (progress >= 0f && orderDetail.orderStatus == "ASSIGNING") {
                    val baseOrder = orderDetail.order

                    if (
                        baseOrder?.provider?.isBike() == true &&
                        baseOrder?.is2HService() == false &&
                        baseOrder?.is4HService() == false
                    ) {
                        FindDriverProgressView(
                            progress = progress,
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .height(6.dp)
                                    .padding(horizontal = 16.dp),
                        )
                        Spacer(modifier = Modifier.fillMaxWidth().height(12.dp))
                    }
                }
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(AppColors.divider),
                )

                AnimatedVisibility(
                    visible =
                        title != 0 &&
                            painterRes != 0 &&
                            (orderDetail.orderStatus == "ASSIGNING" ||
                                orderDetail.orderStatus == "ACCEPTED" ||
                                orderDetail.orderStatus == "IDLE"),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                ) {
                    Column(
                        modifier =
                            Modifier
                                .background(
                                    color = Color(0xFFFFEFBE),
                                    shape = RoundedCornerShape(8.dp),
                                ).padding(8.dp),
                    ) {
                        Row(
                            modifier =
                                Modifier.padding(
                                    end = 16.dp,
                                ),
                        ) {
                            Image(
                                painter = painterResource(painterRes),
                                contentDescription = "Expand waiting time",
                                modifier =
                                    Modifier
                                        .size(24.dp)
                                        .padding(end = 4.dp),
                            )
                            Text(
                                text = stringResource(title),
                                style =
                                    TextStyle(
                                        lineHeight = 16.sp,
                                        fontWeight = FontWeight(600),
                                        fontSize = 12.sp,
                                    ),
                                color = Color(0xFF3B2612),
                            )
                        }
                    }
                }
            }
        }
        // Each header state also goes to ItemCollector while the lifecycle scope lives.
        lifecycleScope.launch { _detailFlow.collect(ItemCollector) }
    }

    /**
     * The nationwide layout shows no menu of its own. Auto-remind or store orders get the
     * canceled-food menu once an order is loaded. Otherwise the status picks the menu, and an
     * unknown status returns false so no menu shows.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (bottomSheetHidden) {
            return super.onCreateOptionsMenu(menu)
        }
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
                    hasMenu = false
                }
            }
            hasMenu
        }
    }

    /**
     * Unregisters the two launchers, pauses the presenter and removes the app event listener. In
     * dialog mode, an order still needing a rating reminder records its completion time and marks
     * priority 4 as shown.
     */
    override fun onDestroy() {
        super.onDestroy()
        isScreenDestroyed = true
        ratingLauncher.unregister()
        addressLauncher.unregister()
        presenter?.onPause()
        UserBaseApp.getInstance().removeEventListener(this)
        order?.takeIf { it.needRemindRating(RemoteConfigHelper.remindOrderRatingExpireTime) && isDialogMode }?.let {
            BaseApplication.getInstance().cacheManager?.setLastCompletedOrderTime(it.completeTime)
            UserBaseApp.getInstance().markPriorityShown(4)
        }
    }

    /**
     * Dialog results: a Rate gets the user id and goes to the presenter. A Complain is sent as
     * feedback with a loading indicator, and a success sets the complained flag that later ratings
     * pass on.
     */
    override fun onItemAdded(item: Any?) {
        when (item) {
            is Rate -> {
                item.userId = userId
                val installedTime = AppPreferences.getInstalledTime()
                val isComplain = AppPreferences.isComplainedApp()
                presenter!!.onRated(item, installedTime, isComplain)
            }
            is Complain -> {
                showLoading()
                apiController.submitFeedback(
                    "I have a complain", item.content, "app_complain", null,
                    object : RequestCallback<Unit>() {
                        override fun onRequest() {
                            hideLoading()
                        }

                        override fun onSuccess(result: Unit) {
                            AppPreferences.setComplainedApp(true)
                        }
                    })
            }
        }
    }

    /**
     * The map path starts loading here; the nationwide path starts it from setupMapFragment.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        mapFragment!!.setMapListener(this)
        presenter!!.setupOrder(isFromNotification, orderId, userId, isFromHistory)
    }

    /**
     * Returning true consumes marker taps, so the map neither centres on the marker nor opens an
     * info window.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        return true
    }

    /**
     * Re-reads the extras. When the presenter holds a different order than the new id, that order
     * is fetched and opened and this screen closes. The intent also goes to the wallet SDK.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntentExtras(intent)
        val currentOrderId = presenter?.orderId
        if (currentOrderId?.isNotEmpty() == true && currentOrderId != orderId) {
            orderId?.let { openOrder(it) }
        }
        try {
            ZaloPaySDK.getInstance().onResult(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The up button goes through onBackPressed; super still runs to produce the result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The presenter is stopped on pause and restarted through onReset on resume.
     */
    override fun onPause() {
        super.onPause()
        presenter?.onStop()
    }

    /**
     * Entering picture-in-picture redraws the stops and refits the camera; leaving restores the
     * panel layout.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        isInPipMode = isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            setupMap()
        } else {
            setupBottomSheet()
        }
    }

    /**
     * Action 21 carries a button id and is handled locally only. Every other action goes to the
     * presenter first, then gets this screen's side effects. These include analytics, the report
     * page, sheets, address search, documents, transactions, package info, account verification or
     * the action 59 screen.
     */
    override fun onReceiveAction(action: Int, data: Any?) {
        if (action == 21 && data is Int) {
            onButtonClicked(data)
            return
        }

        presenter!!.onActionClick(action, data)

        val bundle = Bundle().apply {
            putStringArrayList("city_id", BaseApplication.getInstance().topics as ArrayList<String>?)
            putString("user_id", UserBaseApp.getInstance().currentUserId())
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
            19 -> {
                AnalyticsManager.logEvent("OrderDetail", "update_address_btn", null, bundle)
                showCancelDialog()
            }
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
                val order = this.order ?: return
                cancelLauncher.launch(CyriNexActivity.createIntent(this, order))
            }
        }
    }

    /**
     * Reloads through onReset unless refresh on resume is skipped. It then clears the header
     * stars, asks for notifications at most once, resets the panel layout and logs the screen.
     */
    override fun onResume() {
        super.onResume()
        if (!skipRefreshOnResume) {
            presenter?.onReset()
        }
        setRatingStars(binding.includedHeader, 0)
        requestNotificationPermission()
        setupBottomSheet()
        AnalyticsManager.logScreenEvent("order_tracking_page", "screen_show", buildAnalyticsAttributes())
    }

    /**
     * The first event after a pinch starts only records the span. After that, at most every 100
     * ms, the camera zooms over 50 ms by the span ratio since the last step. For example, a span
     * shrinking from 400 to 200 px zooms out about 1.58 levels.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        if (panelOffset == -1f) {
            panelOffset = detector.currentSpan
        } else if (System.currentTimeMillis() - lastUpdateTime >= 100) {
            // Zoom the map at most once every 100 ms while pinching
            lastUpdateTime = System.currentTimeMillis()
            googleMap!!.animateCamera(
                CameraUpdateFactory.zoomBy(
                    calculateZoomDelta(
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
        UserBaseApp.getInstance().addEventListener(this)
    }

    /**
     * Leaving with Home tries picture-in-picture.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        enterPictureInPicture()
    }

    /**
     * Types 0 to 3 pick success, info, warning and error toasts, offset by the panel height; any
     * other type shows nothing.
     */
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

    /**
     * Keyed events from the presenter or dialogs. They refresh, save the drop-off tracking bundle,
     * pass a chosen payment to the open sheet, or handle a card payment response.
     */
    override fun trackEventValue(action: String, data: Any?) {
        when (action) {
            "refresh" -> presenter?.onReset()
            "save_tracking_bundle" -> analyticsParams = data as? Bundle
            "select_payment_method" -> bottomSheet?.updatePaymentMethod(data as? Payment)
            "pay_by_card" -> {
                processCardUrl(data as? DataResponse<CardConnectUrl>)
            }
        }
    }

    /**
     * Replaces any route with an animated overlay on layer 3, starting at the first point. Its
     * duration is set from the order distance, or 0 when unknown. Nothing is drawn while
     * assigning, without a map, or for null points.
     */
    override fun showAnimatedRoute(points: List<LatLng?>?) {
        clearRoute()
        if (isAssigning()) {
            return
        }
        if (googleMap != null && points != null) {
            pendingMarker = AnimatedRouteOverlay().apply {
                setLayer(3)
                setPoints(points.filterNotNull())
                points.getOrNull(0)?.let { setLocation(it) }
                setStrokeWidth(resources.getDimensionPixelSize(R.dimen.route_width).toFloat())
                setTrailColor(resources.getColor(R.color.route_color))
                setLineColor(resources.getColor(R.color.bg_route_color))
                setVisible(true)
                updateDuration(order?.distance ?: 0.0)
            }
            mapFragment?.addItem(pendingMarker)
            mapFragment?.refreshMapView()
        }
    }

    /**
     * Shows the service info dialog for the order's provider alone; without a provider, nothing
     * shows or logs.
     */
    override fun showServiceInfo(order: Order) {
        val services = ListOfServiceProvider()
        val provider = order.provider ?: return
        services.serviceProviders = arrayListOf(provider)
        showDialogFragment(
            Destination.ServicesInfoDialog, supportFragmentManager, "index" to 0, "sub_index" to -1,
            "services" to services, "is_view" to true
        )
        AnalyticsManager.logEvent("OrderDetail", "show_description", null, bundleOf("service_id" to order.id))
    }

    override fun showCancelFailed(throwable: Throwable) {
        showToast(R.string.cancel_fail)
    }

    /**
     * Empties both the drivers list and their markers.
     */
    override fun clearNearbyDrivers() {
        mapViewModel.clearNearbyDrivers()
        mapViewModel.clearMarkers()
    }

    /**
     * Accepts a null or "success" status. A non-empty redirect URL opens in a web view launched by
     * ratingLauncher, whose result goes to onPaymentResult. Without one, the order reloads using
     * its nationwide flag. Any other status, or a null response, shows a failure toast.
     */
    override fun processCardUrl(response: DataResponse<CardConnectUrl>?) {
        val status = response?.status
        if (response != null && (status == null || status == "success")) {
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
                val orderId = orderId ?: return
                it.loadOrder(orderId, order?.isNationWide)
            }
        } else {
            ToastHelper.showMessage(this@OrderDetailActivity, R.string.payment_failed)
        }
    }

    /**
     * runOnUiThread runs at once on the main thread and posts otherwise, so the presenter may call
     * this from any thread.
     */
    override fun updateMapPadding() {
        runOnUiThread { adjustMapPadding() }
    }

    /**
     * For assigning, idle, paying or confirming orders a confirm sheet is shown; any other status
     * goes straight to the cancel reason screen under 992. Analytics log the sheet and both the
     * keep and cancel choices.
     */
    override fun confirmCancelOrder() {
        val statuses = listOf("ASSIGNING", "IDLE", "PAYING", "CONFIRMING")

        if (statuses.contains(order?.status)) {
            var cancelAssigningConfirm = R.string.cancel_assigning_confirm
            var cancelAssigningConfirmTitle = R.string.cancel_assigning_confirm_title
            // Cancel assigning
            if (order?.provider?.isBike() == true) {
                cancelAssigningConfirm = R.string.cancel_assigning_confirm
            } else if (order?.isRideOrRental() == true) {
                cancelAssigningConfirmTitle = R.string.cancel_assigning_ride_confirm_title
            }
            BikeCancelBottomActionSheet.newInstance(
                cancelAssigningConfirmTitle,
                cancelAssigningConfirm,
                R.drawable.img_cancel_order_cover,
                R.string.keep_it,
                R.string.cancel_this_order_short,
                {
                    AnalyticsManager.logActionWithAttribute(
                        "cancel_order_confirmation",
                        "keep_order_click",
                        buildAnalyticsAttributes().copy("cancel_order_confirmation")
                    )
                },
                {
                    // On confirm, an idle or assigning non-nationwide order past its minimum time
                    // asks for a reason; any other order is cancelled directly with the user
                    // prefix.
                    val statuses = listOf("IDLE", "ASSIGNING")
                    if (statuses.contains(order?.status) &&
                        (order?.isNationWide == false) &&
                        order?.isMinTimeExceeded() == true
                    ) {
                        startActivityForResult(CancelReasonActivity.createIntent(this, order), 992)
                    } else {
                        getPresenter()?.cancelWithReason(getString(R.string.cancel_by_user_prefix))
                    }
                    AnalyticsManager.logActionWithAttribute(
                        "cancel_order_confirmation",
                        "cancel_order_click",
                        buildAnalyticsAttributes().copy("cancel_order_confirmation")
                    )
                }
            ).show(supportFragmentManager, "BottomActionDialog")
            AnalyticsManager.logActionWithAttribute(
                "cancel_order_confirmation",
                "screen_show",
                buildAnalyticsAttributes().copy("cancel_order_confirmation")
            )
        } else {
            startActivityForResult(CancelReasonActivity.createIntent(this, order), 992)
        }
    }

    /**
     * Header state. progress and eta default to -1, meaning none, which hides the progress bar.
     * setProgress copies by position, so orderStatus and progress must stay the first two fields.
     */
    data class FindDriverState(
        val orderStatus: String = "",
        val progress: Float = -1f,
        val service: String = "",
        val order: Order? = null,
        val eta: Float = -1f,
        val etaResponse: ETAResponse? = null,
        val showWaitingBanner: Boolean = false,
        val isLoading: Boolean = false
    )

    override fun setRefreshing(visibleIndicator: Boolean) {

    }

    override fun onDown() {}
    /**
     * A matching user's ErrorEvent, or an auth error that requires login, shows a logout dialog
     * and returns true. There, "no" closes the screen, and "yes" clears the session on the disk
     * executor and opens login in a cleared task. Anything else shows the error, closes the screen
     * and returns false.
     */
    override fun handleAuthError(error: Throwable): Boolean {
        return when {
            error is ErrorEvent && order?.userId != null && order?.userId == UserBaseApp.getInstance().currentUserId() ||
                    error is AuthException && error.requiresLogin() -> {
                DialogUtils.showLogoutDialog(this, object : Dialog2.DialogListener() {
                    override fun onNegative(dialog: Dialog2) {
                        super.onNegative(dialog)
                        finish()
                    }

                    override fun onPositive(dialog: Dialog2) {
                        super.onPositive(dialog)
                        UserBaseApp.getInstance().getExecutors()?.diskIO?.execute {
                            BaseApplication.getInstance().clearSession()
                            this@OrderDetailActivity.createIntent(Destination.Authenticate)?.let {
                                it.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(it)
                            }
                        }
                    }
                })

                true
            }
            else -> {
                ErrorMessages.showError(this, error, R.string.something_went_wrong)
                finish()
                false
            }
        }
    }

    /**
     * Nationwide: buttons hidden and panel expanded. Otherwise the panel is expanded in dialog
     * mode and collapsed in the normal view.
     */
    override fun applyPanelState() {
        if (bottomSheetHidden) {
            binding.floatingButton.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
            return
        }
        if (isDialogMode) {
            binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        } else {
            binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }
    }


    /**
     * Skipped while skipRouteMarkers is set; otherwise the helper draws the pair on the map
     * fragment.
     */
    override fun showRoute(pickup: RouteStop, dropOff: RouteStop) {
        if (skipRouteMarkers) {
            return
        }
        mapController?.showMarkers(pickup, dropOff, mapFragment)
    }


    /**
     * Null stops are dropped. While assigning, the first stop is also dropped, since showStopOnMap
     * marks it with the radar overlay.
     */
    override fun showStops(stops: List<RouteStop?>?) {
        if (stops == null) return
        val stops = stops.filterNotNull()
        if (isAssigning()) {
            addRouteMarkers(stops.drop(1))
        } else {
            addRouteMarkers(stops)
        }
    }


    /**
     * Success toast with a custom view, shown at the bottom with a large margin for LENGTH_LONG.
     */
    override fun showSurveySuccess() {
        val inflater = layoutInflater
        val layout: View =
            inflater.inflate(R.layout.custom_toast, findViewById(R.id.custom_toast_container))

        val text: TextView = layout.findViewById(R.id.text)
        text.setText(R.string.driver_survey_success)
        text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle, 0, 0, 0)

        with(Toast(applicationContext)) {
            setGravity(
                Gravity.BOTTOM, 0,
                resources.getDimensionPixelSize(R.dimen.margin_general_large)
            )
            duration = Toast.LENGTH_LONG
            view = layout
            show()
        }
    }

    /**
     * Animates the driver from one step to the next; skipped when the presenter's screen isn't
     * active or the order is finished. Without a map, the step is reported as done at once so the
     * presenter can move on. 3D icons use MarkerRouteAnimator. Otherwise one marker is created,
     * turned toward the end point and moved by a fresh StepRouteAnimator. The camera then follows
     * the end point, or the start when there is no end.
     */
    override fun showNavigationStep(
        stepStart: StepManeuver,
        stepEnd: StepManeuver?,
        serviceIcon: Bitmap?
    ) {
        if (presenter?.isScreenActive() == false) {
            return
        }
        if (order?.isFinished() == true) {
            return
        }

        if (googleMap == null) {
            this.presenter?.onStepManeuver(stepEnd)
            return
        }

        if (mapViewModel.is3DIconEnabled()) {
            if (chatHelper == null) {
                chatHelper = MarkerRouteAnimator(
                    this, googleMap!!, stepStart.geoLocation
                , mapViewModel.markerDataCache)
            }
            chatHelper?.animateStep(stepStart, stepEnd, serviceIcon, animateCamera, stepListener)
        } else {
            clearNearbyDrivers()

            if (etaCalculator == null) {
                val icon = serviceIcon?.let {
                    // Square icons scale to 36 dp and others to 18 dp; without a bitmap, the truck
                    // resource is used.
                    AppUtil.scaleBitmap(
                        it,
                        AppUtil.dpToPx(this, if (it.width == it.height) 36f else 18f)
                    )
                }

                val markerOptions = MarkerOptions()
                if (icon == null) {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ico_truck_map))
                    markerOptions.anchor(0.5f, 0.5f)
                } else {
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon))
                    markerOptions.anchor(0.5f, 0.5f)
                }
                markerOptions.position(stepStart.geoLocation.latLng())
                etaCalculator?.remove()
                etaCalculator = googleMap?.addMarker(markerOptions)
            }

            dropOffMarker?.rotateMarkerTowards(etaCalculator, stepStart.geoLocation.latLng(), stepEnd?.geoLocation?.latLng())

            // The previous animation is cancelled before the new one starts, so two animators
            // never move the marker at once.
            dropOffMarker?.run {
                cancelAnimation()
            }
            dropOffMarker = StepRouteAnimator(etaCalculator, stepStart, stepEnd).also {
                it.startRouteAnimation(stepListener)
            }
        }

        if (stepEnd != null) {
            moveCameraToPoint(stepEnd.geoLocation.latLng())
        } else {
            moveCameraToPoint(stepStart.geoLocation.latLng())
        }
    }

    /**
     * Rides and rentals skip the timeline dialog.
     */
    override fun showOrderCompleted(order: Order) {
        if (order?.isRideOrRental() == true) {
            return
        }
        PostBookingDialogs.showTimelineDialog(this, order)
    }

    private var showDetails = false
    private var ratingReminder = false

    /** Height of the sliding panel when collapsed: 45% of the screen. */
    private fun computeBottomOffset(): Int = (DisplayUtils.getScreenHeight() * 0.45f).toInt()

    /** Height of the map area above the collapsed panel. */
    private fun getMapBaseHeight(): Int =
        DisplayUtils.getScreenHeight() - computeBottomOffset() + DisplayUtils.dpToPx(this, 40f).toInt()

    /** Keeps the map's controls and camera clear of the collapsed panel. */
    private fun adjustMapPadding() {
        // The map's bottom padding equals the panel height, except in picture-in-picture where it
        // is 0.
        googleMap?.setPadding(0, 0, 0, if (isInPipMode) 0 else binding.slidingPanel.panelHeight)
    }

    private fun setMapReady(ready: Boolean) {
        isMapReady = ready
    }

    /**
     * The list becomes visible only when it is shown and non-empty.
     */
    private fun setShowDetails(show: Boolean) {
        showDetails = show
        binding.rvOrderDetail.visibility = if (show && hasDetails()) View.VISIBLE else View.GONE
    }

    private fun isDetailsHidden(): Boolean = !showDetails

    /**
     * A null adapter counts as no items.
     */
    private fun hasDetails(): Boolean = (adapter?.itemCount ?: 0) > 0

    /**
     * Read by the panel slide listener: while true, sliding doesn't change the floating and action
     * bar buttons.
     */
    fun isRatingReminder(): Boolean = ratingReminder

    fun setRatingReminder(reminder: Boolean) {
        ratingReminder = reminder
    }

    private fun isPanelExpanded(): Boolean =
        binding.slidingPanel.panelState == SlidingUpPanelLayout.PanelState.EXPANDED

    /**
     * The floating button acts as Back.
     */
    private fun onFloatingButtonClick(view: View) {
        onBackPressed()
    }

    private fun onActionBarButtonClick(view: View) {
        binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
    }

    /**
     * Logs the completed tip with its type under after_booking.
     */
    private fun trackTipCompleteSuccess(tipType: String) {
        AnalyticsManager.sendEvent(
            "after_booking",
            "tip_complete_success",
            null,
            buildEventBundle("tip_type" to tipType),
            AnalyticsManager.DataGroup.BasicGroup
        )
    }

    /**
     * The order as last bound, or as read from the intent before the first update.
     */
    fun getCurrentOrder(): Order? = order

    /** Applies a pushed drop-off change once the screen is back. */
    fun forwardEvent(payload: Any?) {
        handleChangeDropOffNotification(payload)
    }

    /** Redraws the order parts after the receiver info changed. */
    fun refreshPanel() {
        adapter?.notifyDataSetChanged()
    }

    override fun showProgress() {
        showLoading()
    }

    companion object {
        /**
         * Zoom restored by setupBottomSheet and used by every point zoom.
         */
        private val DEFAULT_MAP_ZOOM: Float = 16.0f


        /**
         * Shows loading on the given activity and fetches the order with its payment.
         * CardPaymentCallback receives the extras, request code, flags and onFinally, and carries
         * on from the response. A null activity fetches without a loading indicator.
         */
        fun fetchAndStart(
            activity: BaseActivity?,
            dataRepository: OrderFacade,
            orderId: String,
            extras: Bundle,
            requestCode: Int? = null,
            flags: IntArray = IntArray(0),
            onFinally: (() -> Unit)? = null
        ) {

            val callback = CardPaymentCallback(
                activity, extras, requestCode, flags, onFinally
            )
            activity?.showLoading()
            dataRepository.fetchOrderWithPayment(orderId, null, callback)
        }

        /**
         * Start order details activity
         * @param context context
         * @param extras Bundle of extra data
         * @param requestCode if need use startActivityForResult method, pass request code for result here.
         * @param flags array of intent flags
         */
        /**
         * Loads the order first (with its card payment info), then opens this screen.
         */
        fun start(
            activity: BaseActivity?,
            dataRepository: OrderFacade,
            orderId: String,
            extras: Bundle,
            requestCode: Int? = null,
            vararg flags: Int
        ) = fetchAndStart(activity, dataRepository, orderId, extras, requestCode, flags)

        /**
         * Goes through start, so a rental order extra still opens the rental screen.
         */
        fun startForResult(context: Context?, extras: Bundle, requestCode: Int) =
            start(context, extras, requestCode)

        /**
         * Opens the rental screen when the "order" extra is a rental, and this screen otherwise,
         * with all flags added. Without a request code the context starts it. With one, only an
         * AppCompatActivity can start it for a result; any other context starts nothing.
         */
        fun start(context: Context?, extras: Bundle, requestCode: Int?, vararg flags: Int) {
            // A rental order (its service's delivery type) has its own screen, which reads the same extras.
            val rental = extras.getParcelable<Order>("order")?.isRental == true
            val intent = Intent(context, if (rental) RentOrderDetailActivity::class.java else OrderDetailActivity::class.java)
            intent.putExtras(extras)
            for (flag in flags) {
                intent.addFlags(flag)
            }
            if (requestCode == null) {
                context?.startActivity(intent)
            } else {
                (context as? AppCompatActivity)?.startActivityForResult(intent, requestCode)
            }
        }
    }
}
