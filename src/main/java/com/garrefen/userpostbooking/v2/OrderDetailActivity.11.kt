package com.garrefen.userpostbooking.v2

import app.analytics.AnalyticsManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import animation.MarkerRouteAnimator
import app.animation.StepRouteAnimator
import api.ApiController
import app.binding2.ActivityOrderDetailsV2Binding
import com.garrefen.library.BaseActivity
import com.garrefen.library.BaseApplication
import com.garrefen.library.EventTracker
import com.garrefen.library.api.response.ETAResponse
import com.garrefen.library.fragment.MyMapFragment
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.osrm.StepManeuver
import com.garrefen.userpostbooking.AddressMarkerHelper
import com.garrefen.userpostbooking.PostBookingDialogs
import com.garrefen.userpostbooking.R
import com.garrefen.userpostbooking.cancel.CancelReasonActivity
import com.garrefen.userwidget.OrderActionListener
import com.garrefen.userwidget.dialog.BikeCancelBottomActionSheet
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Destination
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import dialog.Dialog2
import app.domain.GetFeatureBannerUseCase
import app.domain.GetPackageSizeDefinitions
import eta.GetETAUseCase
import app.exception.AuthException
import app.exception.ErrorEvent
import extension.createIntent
import extension.isRideOrRental
import image.ImagePickerCallback
import image.ImageSelectionListener
import app.api.LocationRepository
import map.MapCallbacks
import map.MarkerMap
import marker.AnimatedMarker
import marker.MarkerData
import marker.MarkerIcons
import app.repository.OrderFacade
import app.client.util.AnalyticsSink
import app.util.AppUtil
import app.util.DialogUtils
import app.util.ErrorMessages
import javax.inject.Inject

class OrderDetailActivity : OrderDetailActivityBase(),
    MapCallbacks,
    ScaleGestureDetector.OnScaleGestureListener,
    ImagePickerCallback,
    PostBookingView,
    MarkerMap.MarkerListener,
    UserDialogUtils.DialogListener,
    EventTracker,
    AnalyticsSink,
    View.OnClickListener,
    ImageSelectionListener,
    OrderActionListener {

    private var order: Order? = null

    private var cachedWeights: Array<Float>? = null

    private var isDialogMode: Boolean = false

    private var skipRouteMarkers: Boolean = false

    private var animateCamera: Boolean = false

    private var mapController: AddressMarkerHelper? = null

    @Inject
    lateinit var apiController: ApiController

    @Inject
    lateinit var dataRepository: OrderFacade

    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject
    lateinit var getPackageSizeDefinition: GetPackageSizeDefinitions

    @Inject
    lateinit var getETAUseCase: GetETAUseCase

    @Inject
    lateinit var getFeatureBannerUseCase: GetFeatureBannerUseCase

    private lateinit var binding: ActivityOrderDetailsV2Binding
    private var mapFragment: MyMapFragment? = null
    private var orderId: String? = null
    private var presenter: OrderDetailPresenter? = null
    private var googleMap: MarkerMap? = null


    private var bottomSheetHidden: Boolean = false

    private var panelOffset: Float = 0f

    private var etaCalculator: AnimatedMarker? = null
    private var chatHelper: MarkerRouteAnimator? = null
    private var dropOffMarker: StepRouteAnimator? = null


    private var isActive = false

    private var userId: String? = null
    private var isFromNotification = false

    private var isHandled: Boolean = false

    private val stepListener: StepRouteAnimator.StepRouteListener =
        object : StepRouteAnimator.StepRouteListener {}

    override fun hideBottomSheet() {
        // These statuses cover orders with no driver yet; they get a confirmation sheet first,
        // while any other status goes straight to the reason screen.
        val statuses = listOf("ASSIGNING", "IDLE", "PAYING", "CONFIRMING")

        if (statuses.contains(order?.status)) {
            var cancelAssigningConfirm = R.string.cancel_assigning_confirm
            var cancelAssigningConfirmTitle = R.string.cancel_assigning_confirm_title
            // Cancel assigning
            if (order?.provider?.isBike == true) {
                cancelAssigningConfirm = R.string.cancel_assigning_confirm
            } else if (order?.isRideOrRental == true) {
                cancelAssigningConfirmTitle = R.string.cancel_assigning_ride_confirm_title
            }
            BikeCancelBottomActionSheet.newInstance(
                cancelAssigningConfirmTitle,
                cancelAssigningConfirm,
                R.drawable.img_cancel_order_cover,
                R.string.keep_it,
                R.string.cancel_this_order_short,
                {
                    AnalyticsManager.trackEvent(
                        "cancel_order_confirmation",
                        "keep_order_click",
                        buildAnalyticsAttributes().copy("cancel_order_confirmation")
                    )
                },
                {
                    // Only unassigned IDLE or ASSIGNING orders that are not nationwide and have
                    // passed the minimum time ask for a reason; a null order makes isNationWide
                    // compare false, so it cancels directly.
                    val statuses = listOf("IDLE", "ASSIGNING")
                    if (statuses.contains(order?.status) &&
                        (order?.isNationWide == false) &&
                        order?.isMinTimeExceeded == true
                    ) {
                        // Request code 992 is the same one used for every route into
                        // CancelReasonActivity from this screen.
                        startActivityForResult(CancelReasonActivity.createIntent(this, order), 992)
                    } else {
                        getPresenter()?.cancelWithReason(getString(R.string.cancel_by_user_prefix))
                    }
                    AnalyticsManager.trackEvent(
                        "cancel_order_confirmation",
                        "cancel_order_click",
                        buildAnalyticsAttributes().copy("cancel_order_confirmation")
                    )
                }
            ).show(supportFragmentManager, "BottomActionDialog")
            AnalyticsManager.trackEvent(
                "cancel_order_confirmation",
                "screen_show",
                buildAnalyticsAttributes().copy("cancel_order_confirmation")
            )
        } else {
            startActivityForResult(CancelReasonActivity.createIntent(this, order), 992)
        }
    }

    data class ProgressWaitingTimeUIState(
        val orderStatus: String = "",
        val progress: Float = -1f,
        val service: String = "",
        val order: Order? = null,
        val eta: Float = -1f,
        val etaResponse: ETAResponse? = null,
        val showWaitingBanner: Boolean = false
    )

    companion object {

        fun fetchAndStart(
            activity: BaseActivity?,
            dataRepository: OrderFacade,
            orderId: String,
            extras: Bundle,
            requestCode: Int? = null,
            flags: IntArray,
            onFinally: (() -> Unit)? = null
        ) {

            val callback = CardPaymentCallback(
                activity, extras, requestCode, flags, onFinally
            )
            // Loading is shown before the fetch; the callback receives onFinally along with the
            // launch arguments.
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
        fun start(context: Context?, extras: Bundle, requestCode: Int?, vararg flags: Int) {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtras(extras)
            for (flag in flags) {
                intent.addFlags(flag)
            }
            // A request code needs an AppCompatActivity context; with any other context nothing is
            // started.
            if (requestCode == null) {
                context?.startActivity(intent)
            } else {
                (context as? AppCompatActivity)?.startActivityForResult(intent, requestCode)
            }
        }
    }

    override fun setRefreshing(visibleIndicator: Boolean) {

    }

    override fun onDown() {}
    override fun handleAuthError(error: Throwable): Boolean {
        return when {
            // `&&` binds tighter than `||`: either an ErrorEvent on an order owned by the current
            // user, or an AuthException that requires login.
            error is ErrorEvent && order?.userId != null && order?.userId == UserBaseApp.instance().currentUserId() ||
                    error is AuthException && error.requiresLogin() -> {
                DialogUtils.showLogoutDialog(this, object : Dialog2.DialogListener() {
                    override fun onNegative(dialog: Dialog2) {
                        super.onNegative(dialog)
                        finish()
                    }

                    override fun onPositive(dialog: Dialog2) {
                        super.onPositive(dialog)
                        // The session is cleared on the disk executor before the login screen
                        // starts; if appExecutors() is null, neither happens.
                        UserBaseApp.instance().appExecutors()?.diskIO?.execute {
                            BaseApplication.appContextProvider.clearSession()
                            createIntent(this@OrderDetailActivity, Destination.Authenticate)?.let {
                                // NEW_TASK with CLEAR_TASK drops the whole back stack, so Back
                                // cannot return to this signed-out screen.
                                it.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(it)
                            }
                        }
                    }
                })

                // True means the error was handled by the logout dialog; the fallback path shows a
                // message, closes the screen and returns false.
                true
            }
            else -> {
                ErrorMessages.showError(this, error, R.string.something_went_wrong)
                finish()
                false
            }
        }
    }

    override fun showSettings() {
        // With the bottom sheet hidden, the panel is always expanded and the floating button and
        // title are removed.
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


    override fun showRoute(pickup: RouteStop?, dropOff: RouteStop?) {
        // When set, pickup and drop-off markers are never drawn by this method.
        if (skipRouteMarkers) {
            return
        }
        mapController?.showMarkers(pickup, dropOff, mapFragment)
    }


    override fun showStops(stops: List<RouteStop>) {
        if (isAssigning()) {
            // While assigning, the first stop is left out of the route markers.
            addRouteMarkers(stops.drop(1))
        } else {
            addRouteMarkers(stops)
        }
    }


    override fun hideMenu() {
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

    override fun showNavigationStep(
        stepStart: StepManeuver,
        stepEnd: StepManeuver?,
        serviceIcon: Bitmap?
    ) {
        if (presenter?.isScreenActive() == false) {
            return
        }
        if (order?.isFinished == true) {
            return
        }

        // With no map, the step is still passed on to the presenter so it can move to the next
        // step.
        if (googleMap == null) {
            this.presenter?.onStepManeuver(stepEnd)
            return
        }

        if (mapViewModel.is3DIconEnabled()) {
            // Created once, starting at the first step's location, and reused for every later
            // step.
            if (chatHelper == null) {
                chatHelper = MarkerRouteAnimator(
                    this, googleMap!!, stepStart.geoLocation
                , mapViewModel.getMarkerDataCache())
            }
            chatHelper?.animateStep(stepStart, stepEnd, serviceIcon, animateCamera, stepListener)
        } else {
            hideRoute()

            // The marker is added only once; later steps move the same marker.
            if (etaCalculator == null) {
                val icon = serviceIcon?.let {
                    AppUtil.scaleBitmap(
                        it,
                        AppUtil.dpToPx(this, if (it.width == it.height) 36f else 18f)
                    )
                }

                val markerOptions = MarkerData()
                if (icon == null) {
                    markerOptions.setIcon(MarkerIcons.fromResource(R.drawable.ico_truck_map))
                    markerOptions.setAnchor(0.5f, 0.5f)
                } else {
                    markerOptions.setIcon(MarkerIcons.fromBitmap(icon))
                    markerOptions.setAnchor(0.5f, 0.5f)
                }
                markerOptions.setPosition(stepStart.latLng)
                etaCalculator?.remove()
                etaCalculator = googleMap?.addAnimatedMarker(markerOptions)
            }

            // The previous animator turns the marker toward the new step before it is cancelled.
            // On the first step it is null, so no rotation happens.
            dropOffMarker?.rotateMarkerTowards(etaCalculator, stepStart.latLng, stepEnd?.latLng)

            dropOffMarker?.run {
                cancelAnimation()
            }
            // Replacing the animator on each step keeps only one step animation running on the
            // marker.
            dropOffMarker = StepRouteAnimator(etaCalculator, stepStart, stepEnd).also {
                it.setListener(stepListener)
            }
        }

        // The camera follows the step's end point, or its start when there is no end.
        if (stepEnd != null) {
            moveCameraToPoint(stepEnd.latLng)
        } else {
            moveCameraToPoint(stepStart.latLng)
        }
    }

    override fun showOrderCompleted(order: Order?) {
        // Ride and rental orders never show the completion dialog here.
        if (order?.isRideOrRental == true) {
            return
        }
        val order1 = order ?: return

        PostBookingDialogs.showCompletedDialog(this, order1)
    }
}
