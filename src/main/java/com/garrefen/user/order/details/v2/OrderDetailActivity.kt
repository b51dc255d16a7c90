/*
 * Shows one delivery order as a map above a sliding panel of details, acting as the view that
 * OrderDetailPresenter drives through the OrderDetailView callbacks. The order comes in through
 * the Intent, either as a parcelled Order or as an id. Once the map callback stores the GoogleMap,
 * the presenter loads the order, and showOrder binds the list, header and animations. onDriverStep
 * moves the driver marker one step at a time and hands each finished step back to the presenter.
 * Shared fields such as order, inPipMode, driverMarker and driverRotation tie these callbacks
 * together, and inPipMode switches icons, padding and layout for picture-in-picture.
 */
package com.garrefen.user.order.details.v2

import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.format.DateUtils
import android.util.Rational
import android.view.Gravity
import android.view.Menu
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.legacy.widget.Space
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrefen.library.AppCore
import com.garrefen.library.WebViewActivity
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.library.api.response.StatusResponse
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.chat.ChatManager
import com.garrefen.library.model.Complain
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.Order
import com.garrefen.library.model.Rate
import com.garrefen.library.model.Route
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.chat.RDChatMessage
import com.garrefen.library.model.chat.RDChatType
import com.garrefen.library.model.osrm.StepManeuver
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.library.utils.BitmapUtils
import com.garrefen.library.utils.PreviewPhotoActivity
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.user.auth.AuthenticateActivity
import com.garrefen.user.help.ZendeskHelpActivity
import com.garrefen.user.order.create.NearbyDriverViewModel
import com.garrefen.user.order.create.NewOrderActivity
import com.garrefen.user.order.create.ServicesInfoActivity
import com.garrefen.user.order.details.CancelReasonActivity
import com.garrefen.user.order.details.ChatActivity
import com.garrefen.user.order.details.RatingActivity
import com.garrefen.user.order.details.UpdateRouteActivity
import com.garrefen.user.report.ReportFragment
import com.garrefen.user.widget.animator.MapStepRouteAnimation
import com.garrefen.user.widget.animator.Rotate3DMarker
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.sothree.slidinguppanel.SlidingUpPanelLayout

import async.ApiCallback
import common.AlertDialogHelper
import common.AlertUtils
import common.AppLocale
import common.AppLogger
import common.DateFormatter
import common.DeviceUtils
import common.ErrorHandler
import common.OrderUtils
import common.ViewUtils
import config.AppConfig
import data.LocationRepository
import data.UrlBuilder
import deeplink.DeeplinkHandler
import dialog.YesNoDialog
import errors.AccessDeniedError
import errors.CanceledError
import errors.ConnectionError
import errors.HttpError
import errors.ServerError
import errors.ServiceError
import events.OrderEvents
import helper.DialogHelper
import helper.FeedbackStore
import helper.MarkerBitmapHelper
import helper.RemoteConfigHelper
import helper.RouteAnimationHelper
import helper.ZaloPayInstaller
import items.OrderDetailItem
import listener.DataListener
import maps.IconMarker
import maps.MapMarker
import maps.MarkerFactory
import maps.RouteMarker
import mapview.MapListener
import mapview.MapMarkerListener
import mapview.OrderMapFragment
import payment.PaymentLauncher
import remote.ApiController
import remote.UserRepository
import repository.DataRepository
import repository.OrderRepository
import resource.ResourceStatus
import route.UpdateRouteView
import tracking.AnalyticsTracker
import wallet.ZaloPayResponse
import warning.CancelOrderWarningDialog

import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

/**
 * Implements many listener and view interfaces so that the map fragment, presenter, dialogs and
 * data events can all call back into this one screen; a large group of the callbacks at the end of
 * the class are empty on purpose and only satisfy the interfaces.
 */
class OrderDetailActivity : BaseDetailActivity(), com.google.android.gms.maps.OnMapReadyCallback, ScaleGestureDetector.OnScaleGestureListener, MapListener,
        OrderDetailView, DialogHelper.Callback, DataListener, View.OnClickListener, MapMarkerListener, UpdateRouteView {
    /**
     * Stays null until the map callback stores it, and most map-drawing methods return early while
     * it is null, so anything the presenter asks for before then draws nothing.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Created lazily on the first drawStops; every drawStops removes all of these from the map
     * fragment and clears the list before adding the new ones, so the list always matches the
     * markers on screen.
     */
    private var stopMarkers: MutableList<MapMarker>? = null
    /**
     * Set only by drawRoute and removed by clearRoute; showRoute always clears first because
     * drawRoute overwrites this reference without removing the previous line.
     */
    private var routeLine: com.google.android.gms.maps.model.Polyline? = null
    /**
     * Animated route overlay added by showAnimatedRoute; clearRoute removes it from the map
     * fragment and nulls it, so at most one overlay is tracked at a time.
     */
    private var routeOverlay: RouteMarker? = null
    /**
     * Finger span from the previous applied zoom step; -1 marks a fresh gesture, in which case the
     * next onScale only records the span and does not zoom.
     */
    private var pinchSpan = 0f
    /**
     * Wall-clock time of the last applied pinch zoom step, used to apply at most one zoom step per
     * 100 ms.
     */
    private var lastScaleTime: Long = 0
    /**
     * Marker for the driver created in onDriverStep; in 3D mode it is replaced on every step, and
     * it is removed and set to null when the header binds a CANCELLED or COMPLETED order.
     */
    private var driverMarker: com.google.android.gms.maps.model.Marker? = null
    /**
     * Rotation last applied to driverMarker; onDriverStep compares it with the new step rotation
     * to decide whether a rotate animation must run before the marker moves.
     */
    private var driverRotation = 0f

    @Inject
    lateinit var apiController: ApiController

    @Inject
    lateinit var dataRepository: DataRepository

    @Inject
    lateinit var orderRepository: OrderRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var locationRepository: LocationRepository

    /**
     * Created in onCreate after handleIntent has run; many callbacks dereference it with !!, so
     * they must not be reached before onCreate finishes.
     */
    protected var presenter: OrderDetailPresenter? = null
        private set
    private var mapFragment: OrderMapFragment? = null
    private var googleApiClient: com.google.android.gms.common.api.GoogleApiClient? = null
    private var appIndexAction: com.google.android.gms.appindexing.Action? = null
    /**
     * Taken from the parcelled order when present, otherwise from the order_id extra; it drives
     * loading, reloading, cancel-reason requests and the events posted on close.
     */
    private var orderId: String? = null
    private var userId: String? = null
    private var needHelp = false
    private var retryOrder = false
    private var payNow = false
    /**
     * True when the screen is opened as a rating reminder; it changes the banner layout, tracks
     * RemindRating events, and makes a rating result or onDestroy store the completion time.
     */
    private var dialogMode = false
    private var isFood = false
    private var order: Order? = null
    /**
     * Status of the order as it came in the Intent; close posts a status event only when the
     * current status differs from it, and it stays null when only an id was passed.
     */
    private var previousStatus: String? = null
    /**
     * First route stop that has a location, set by drawStops; showOrder passes its location to the
     * nearby-driver view model and gets null there until stops have been drawn.
     */
    private var currentStop: RouteStop? = null
    private var stopAdapter: OrderDetailAdapter? = null
    /**
     * Hidden text marker placed at the first stop; adjustEndMarker re-anchors it toward the
     * farthest visible corner each time the camera stops moving.
     */
    private var endMarker: IconMarker? = null
    /**
     * Passed to ChatActivity by openChat and set by chatWithDriver just before the chat thread
     * opens.
     */
    private var smsSent = false
    /**
     * True whenever the sliding panel is pulled above its collapsed position; the driver survey
     * row is shown only while this is false.
     */
    private var panelExpanded = false
    /**
     * Last value given to showDriverSurvey, kept so the panel slide listener can restore the
     * survey row when the panel collapses again.
     */
    private var driverSurveyShown = false
    /**
     * Mirrors the picture-in-picture state from onPictureInPictureModeChanged and selects the
     * small icons, tighter camera padding and progress mode used while in that state.
     */
    private var inPipMode = false
    private lateinit var nearbyDriverViewModel: NearbyDriverViewModel
    /**
     * When true, driver marker bitmaps are scaled by the ratio between the zoom value read from
     * the map and the view model's current zoom.
     */
    private var zoomLocked = false
    private var activityHandler: ActivityHandler? = null
    private var routeHelper: RouteAnimationHelper? = null

    /**
     * Closes the driver animation loop: each finished step animation reports its end maneuver to
     * the presenter, which can then send the next step back to onDriverStep.
     */
    private val stepRouteListener: MapStepRouteAnimation.StepRouteListener = object : MapStepRouteAnimation.StepRouteListener {
        override fun onEndStep(maneuver: StepManeuver?) {
            presenter!!.onStepEnded(maneuver)
        }
    }

    /**
     * Holds the activity only through a WeakReference, so a message still waiting in the queue
     * does not keep a finished activity in memory; the no-argument Handler binds to the looper of
     * the thread that creates it, which is the main thread in onCreate.
     */
    private class ActivityHandler(activity: OrderDetailActivity) : Handler() {
        private val activity: WeakReference<OrderDetailActivity>

        init {
            this.activity = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Message 1 is the only one handled; it is scheduled 5 s after each driver-location
            // update observed in onCreate and asks the presenter to fetch the driver location
            // again, doing nothing once the activity is gone.
            if (msg.what == 1) {
                val buildActivity = activity.get()
                buildActivity?.presenter?.refreshDriverLocation()
            }
        }
    }

    /**
     * A non-null path draws a new polyline with the route color and width_path thickness, and a
     * null path removes the current one; it does not remove an existing line before drawing, which
     * is why showRoute calls clearRoute first.
     */
    private fun drawRoute(routePath: List<LatLng>?) {
        if (googleMap == null) return
        if (routePath != null) {
            val options = com.google.android.gms.maps.model.PolylineOptions()
            options.b0(routePath)
            options.c0(resources.getColor(2131100591))
            options.t0(resources.getDimensionPixelSize(R.dimen.width_path).toFloat())
            routeLine = googleMap?.b(options)
        } else {
            if (routeLine != null) {
                routeLine?.remove()
                routeLine = null
            }
        }
    }

    /**
     * Rebuilds every stop marker from the given stops. The first stop gets the start or merchant
     * icon, and a two-stop order gets the drop-off icon for its second stop. With more stops, each
     * later stop gets a text marker showing its index, so three stops give markers "1" and "2".
     * Stops without a location get no marker but still count toward that numbering.
     */
    private fun drawStops(stops: List<RouteStop>) {
        if (googleMap == null) return
        // Lazily creates the list so the removal loop below always has something to iterate.
        if (stopMarkers == null) {
            stopMarkers = ArrayList()
        }
        // Removes all previous stop markers and the hidden end marker before drawing, so calling
        // this repeatedly does not stack markers.
        for (marker in stopMarkers!!) {
            mapFragment!!.removeMarker(marker)
        }
        mapFragment!!.removeMarker(endMarker)
        stopMarkers!!.clear()

        for (i in stops.indices) {
            val stop = stops[i]
            val markerOptions = com.google.android.gms.maps.model.MarkerOptions()
            markerOptions.anchor(0.5f, 0.2f)
            val bitmap: Bitmap?
            if (i == 0) {
                val startIconDrawable = if (inPipMode) 2131232274 else 2131232212
                if ("MERCHANT" == stop.getType()) {
                    bitmap = BitmapUtils.getBitmap(this, null, 2131232276)
                    markerOptions.anchor(0.5f, 1.0f)
                } else {
                    bitmap = BitmapUtils.getBitmap(this, null, startIconDrawable)
                }
                // If the bitmap could not be built, the marker falls back to loading the start
                // icon straight from its resource.
                if (bitmap != null) {
                    markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap))
                } else {
                    markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(startIconDrawable))
                }
            } else {
                val endIconDrawable = if (inPipMode) 2131232067 else 2131232210
                // Exactly two stops means a single drop-off, which gets the drop-off icon; with
                // more stops, each stop shows its index as text.
                bitmap = if (i == 1 && stops.size == 2) {
                    // Order with a single drop-off point
                    BitmapUtils.getBitmap(this, null, endIconDrawable)
                } else {
                    MarkerBitmapHelper.createTextMarker(this, "" + i)
                }
                if (bitmap != null) {
                    markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap))
                } else {
                    markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(endIconDrawable))
                }
            }
            // Only stops with a location get markers, and the anchor set here replaces any anchor
            // chosen above.
            if (stop.getGeoLocation() != null) {
                markerOptions.position(LatLng(stop.getGeoLocation().getLatitude(), stop.getGeoLocation().getLongitude()))
                markerOptions.anchor(0.5f, 0.9f)
                // The first stop becomes currentStop, and its marker is skipped while the order is
                // still CONFIRMING, but the hidden end marker is still created.
                if (i == 0) {
                    currentStop = stop
                    if ("CONFIRMING" != order!!.getStatus()) {
                        val marker = MarkerFactory.create(markerOptions, bitmap, 2)
                        mapFragment!!.addMarker(marker)
                        stopMarkers!!.add(marker)
                        val labelSize = resources.getDimension(2131165904)
                        val labelPadding = resources.getDimension(2131165504)
                        val labelPaddingSmall = resources.getDimension(2131165503)
                        val startTxtHeight = bitmap?.height
                    }

                    // Drop-off label, shown only on demand
                    val endBitmapRes = BitmapUtils.createTextBitmap(this, getString(R.string.label_dropoff))
                    // The hidden label marker shares the first stop's position and anchor; it
                    // starts invisible, and adjustEndMarker later moves its anchor as the camera
                    // changes.
                    val endMarkerOptions = com.google.android.gms.maps.model.MarkerOptions()
                    endMarkerOptions.position(markerOptions.position)
                    endMarkerOptions.anchor(0.5f, 0.9f)
                    endMarker = MarkerFactory.create(endMarkerOptions, endBitmapRes, 1) as IconMarker
                    endMarker!!.setVisible(false)
                    mapFragment!!.addMarker(endMarker)
                } else {
                    // Every later stop that has a location gets a marker, which is tracked in
                    // stopMarkers so the next redraw can remove it.
                    val marker = MarkerFactory.create(markerOptions, bitmap, 2)
                    mapFragment!!.addMarker(marker)
                    stopMarkers!!.add(marker)
                    if (i == stops.size - 1) {
                        val labelSize = resources.getDimension(2131165479)
                        val labelPadding = resources.getDimension(2131165504)
                        val labelPaddingSmall = resources.getDimension(2131165503)
                        val startTxtHeight = bitmap!!.height
                    }
                }
            }
        }
        // Markers are only queued on the fragment above; this call makes it redraw once after all
        // stops are added.
        mapFragment!!.refreshMarkers()
    }

    /**
     * Loads the last chat message only when an order is present and chat is switched on through
     * remote config.
     */
    private fun refreshChat() {
        if (order != null && RemoteConfigHelper.isChatEnabled()) {
            loadLastChatMessage()
        }
    }

    // Index of the visible-region corner that lies farthest from the marker
    private fun nearestCornerIndex(marker: IconMarker): Int {
        // Builds the marker position and the four corners of the visible region, then returns the
        // index of the corner with the largest distance; if all distances are zero, index 0 is
        // returned.
        try {
            val markerLocation = GeoLocation(marker.position().b, marker.position().n)
            val visibleRegion = googleMap!!.g().a()
            val cornerP = visibleRegion.p
            val cornerN = visibleRegion.n
            val cornerO = visibleRegion.o
            val cornerB = visibleRegion.b
            // Each index is filled from a fixed corner of the visible region; adjustEndMarker
            // relies on this index-to-corner mapping to pick the anchor.
            val distances = DoubleArray(4)
            distances[1] = markerLocation.distanceTo(GeoLocation(cornerP.b, cornerP.n))
            distances[2] = markerLocation.distanceTo(GeoLocation(cornerN.b, cornerN.n))
            distances[3] = markerLocation.distanceTo(GeoLocation(cornerB.b, cornerB.n))
            distances[0] = markerLocation.distanceTo(GeoLocation(cornerO.b, cornerO.n))

            // Starts from 0.0, so only strictly larger distances change the index; ties keep the
            // earlier index.
            var maxIndex = 0
            var maxValue = 0.0
            for (i in 0..3) {
                if (distances[i] > maxValue) {
                    maxValue = distances[i]
                    maxIndex = i
                }
            }
            return maxIndex
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Returning -1 tells adjustEndMarker to leave the anchor unchanged, for example while
            // the map is not ready.
            return -1
        }
    }

    /**
     * Converts a change in finger span into a zoom step on a base-1.55 log scale. A span growing
     * from 200 to 310 (ratio 1.55) gives +1.0, an unchanged span gives 0, and a shrinking span
     * gives a negative step that zooms out.
     */
    private fun zoomFactor(currentSpan: Float, previousSpan: Float): Float {
        return (Math.log(currentSpan.toDouble() / previousSpan) / Math.log(1.55)).toFloat()
    }

    /**
     * Enters picture-in-picture when the user leaves the screen, but only if every check passes.
     * The cached setting must be on, the device must run API 26 or later, and the order must be IN
     * PROCESS, ASSIGNING or ACCEPTED. The picture-in-picture app op must also be allowed; if that
     * check throws, the method simply returns.
     */
    private fun enterPipIfNeeded() {
        val manager: CacheManager? = App.core().cacheManager()
        if (!(manager != null && manager.isPictureInPictureEnabled())) return
        // PictureInPictureParams and enterPictureInPictureMode exist only from API 26 onward, so
        // older devices return here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        if ("IN PROCESS" != order?.getStatus() &&
            "ASSIGNING" != order?.getStatus() &&
            "ACCEPTED" != order?.getStatus()
        ) {
            return
        }
        // A failing app-op check is treated the same as a denied one: the method returns without
        // entering picture-in-picture.
        try {
            val mode = androidx.core.app.AppOpsManagerCompat.checkOrNoteProxyOp(
                this, android.os.Process.myUid(),
                "android:picture_in_picture", packageName
            )
            if (mode != AppOpsManager.MODE_ALLOWED) return
        } catch (ex: Exception) {
            return
        }

        // The layout is switched to a full-height map before the hint rectangle is measured, so
        // the rectangle and aspect ratio describe the map that will be shown.
        preparePipLayout()

        val hintRect = Rect()
        val mapContainer = findViewById<FrameLayout>(R.id.map_container)
        mapContainer.getGlobalVisibleRect(hintRect)
        // The aspect ratio comes from the map container's current width and height, so a 1080 by
        // 1400 container gives 1080:1400.
        val pipBuilder = PictureInPictureParams.Builder()
            .setSourceRectHint(hintRect)
            .setAspectRatio(Rational(mapContainer.width, mapContainer.height))
        enterPictureInPictureMode(pipBuilder.build())
    }

    /**
     * Reads the order extras, and a parcelled order takes priority over a bare order_id. With
     * neither present the activity finishes, but the rest of this method still runs. It is called
     * from onCreate and again from onNewIntent, so every field it sets is overwritten by the
     * newest intent.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        userId = intent.getStringExtra("user_id")
        order = intent.getParcelableExtra("order")
        dialogMode = intent.getBooleanExtra("is_dialog_mode", false)
        isFood = intent.getBooleanExtra("food", false)
        // From onCreate the presenter does not exist yet, so this call does nothing there;
        // onCreate sets dialog mode again after creating the presenter.
        presenter?.setDialogMode(dialogMode)
        // previousStatus is taken only from a parcelled order, so when only an id was passed it
        // stays null, and close will treat any loaded status as changed.
        if (order != null) {
            orderId = order!!.getId()
            previousStatus = order!!.getStatus()
        } else {
            orderId = intent.getStringExtra("order_id")
        }
        if (orderId == null) {
            finish()
        }
        needHelp = intent.getBooleanExtra("need_help", false)
        retryOrder = intent.getBooleanExtra("retry_order", false)
        payNow = intent.getBooleanExtra("pay_now", false)
        // The extra is removed once read, so the stored Intent no longer asks for immediate
        // payment if it is read again.
        if (payNow) {
            intent.removeExtra("pay_now")
        }

        if (needHelp) {
            openHelp()
        }
        // In dialog mode the banner's top margin is removed and the panel is expanded; the cast
        // assumes the banner sits inside the SlidingUpPanelLayout.
        if (dialogMode) {
            val layoutBanner = findViewById<RelativeLayout>(R.id.layoutBanner)
            val params = layoutBanner?.layoutParams as SlidingUpPanelLayout.LayoutParams
            params.topMargin = 0
            layoutBanner?.layoutParams = params
            findViewById<SlidingUpPanelLayout>(R.id.slidingPanel)?.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED)

            val dataTracking = Bundle()
            dataTracking.putStringArrayList("city_id", App.core().cityIds() as? ArrayList<String>)
            AnalyticsTracker.instance.logEvent("RemindRating", "show", null, dataTracking)
        }
    }

    /**
     * Compares the current thread's looper with the main looper; openChatThread uses it because
     * chat callbacks may arrive on another thread.
     */
    private val isOnMainThread: Boolean
        get() = Looper.myLooper() == Looper.getMainLooper()

    /**
     * Runs menu-style actions that list items deliver through onItemAction with event 21. Cancel
     * and reuse go to the presenter with analytics, help opens the help flow, and ratings asks the
     * presenter to rate the order.
     */
    private fun handleMenuAction(itemId: Int) {
        when (itemId) {
            R.id.cancel -> {
                presenter!!.cancelOrder()
                val data = Bundle()
                data.putString("status", order!!.getStatus())
                AnalyticsTracker.instance.trackEvent("OrderDetail", "cancel_btn", null, data, true)
            }

            R.id.help -> openHelp()
            R.id.reuse -> {
                presenter!!.reuseOrder()
                AnalyticsTracker.instance.logAction("OrderDetail", "reuse_btn", null)
            }

            R.id.ratings -> presenter!!.rateOrder()
        }
    }

    /**
     * Called on entering picture-in-picture; it redraws the stops with the small icons and hides
     * the close button through the delayed call below.
     */
    private fun showRouteSetup() {
        routeHelper?.attach(mapFragment)
        order?.getPath()?.let { showStops(it) }
        // The delays of 50 ms and 200 ms let the layout settle at the new window size before the
        // button is changed and the camera is fitted to the route.
        findViewById<FloatingActionButton>(R.id.closeBtn).postDelayed({
            findViewById<FloatingActionButton>(R.id.closeBtn)?.l()
        }, 50L)
        findViewById<FrameLayout>(R.id.map_container)?.postDelayed({ fitMapToRoute() }, 200L)
    }

    private fun refreshRouteAnimation() {
        routeHelper?.refresh()
    }

    /**
     * Shopping orders reopen in a web page whose URL carries the token, city id, last known
     * latitude and longitude, and order id. Any other order is handed to the new-order screen or
     * to the package-specific reuse action, depending on the enable_home_page flag. In every case
     * this screen then finishes.
     */
    private fun reorder(order: Order?) {
        if (order != null && order.isShopping()) {
            val builder = UrlBuilder(RemoteConfigHelper.getString("shopping_reorder_url"))
            val withCity = builder
                .add("token", App.core().token())
                .add("city_id", App.core().cityId())
            val latLocation = App.core().lastLocation()
            // With no last known location the lat and lng values are null; the builder decides
            // what a null value produces in the URL.
            val withLat = withCity.add("lat", latLocation?.latitude?.toString())
            val lngLocation = App.core().lastLocation()
            WebViewActivity.open(
                this@OrderDetailActivity,
                this@OrderDetailActivity.getString(R.string.tab_shopping),
                withLat
                    .add("lng", lngLocation?.longitude?.toString())
                    .add("orderId", order.getId())
                    .build()
            )
            this@OrderDetailActivity.finish()
        } else {
            // In both branches the promo code is cleared on the order before it is placed in the
            // reuse intent.
            val reuseIntent: Intent
            if (RemoteConfigHelper.getBoolean("enable_home_page")) {
                reuseIntent = Intent(this@OrderDetailActivity, NewOrderActivity::class.java)
                order?.setPromo_code(null)
                reuseIntent.putExtra("order", order)
            } else {
                reuseIntent = Intent(this.applicationContext.packageName + ".ACTION_REUSE")
                order?.setPromo_code(null)
                reuseIntent.putExtra("reuse_order", order)
            }

            // CLEAR_TOP brings an existing instance of the target to the top and removes the
            // screens above it.
            reuseIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            this@OrderDetailActivity.startActivity(reuseIntent)
            this@OrderDetailActivity.finish()
        }
    }

    /**
     * Restores the normal split: the panel takes 30 % of the screen height and the map 70 %, so a
     * 2000 px screen gives a 600 px panel and a 1400 px map. It also resets the zoom to 16, drops
     * the status padding and hides the picture-in-picture status text.
     */
    private fun exitPipLayout() {
        nearbyDriverViewModel.setZoom(16.0f)
        findViewById<SlidingUpPanelLayout>(R.id.slidingPanel).setPanelHeight((AppLocale.screenHeight() * 0.3).toInt())
        val mapContainer = findViewById<FrameLayout>(R.id.map_container)
        val layoutParams = mapContainer.layoutParams
        layoutParams.height = (AppLocale.screenHeight() * 0.7).toInt()
        mapContainer.setPadding(0, 0, 0, 0)
        mapContainer.layoutParams = layoutParams
        // The panel is collapsed after 200 ms, once the new map height has been laid out.
        mapContainer.postDelayed({ showMap() }, 200L)
        ViewUtils.invisible(findViewById<AppCompatTextView>(R.id.tvOrderStatusPIP))
    }

    /**
     * Rotates the driver marker from one rotation to another through Rotate3DMarker, then calls
     * onEnd. Without a marker it just records the target rotation and calls onEnd at once, so the
     * caller's continuation always runs.
     */
    private fun animateDriverMarker(fromRotation: Float, toRotation: Float, onEnd: () -> Unit) {
        if (driverMarker == null) {
            driverRotation = toRotation
            onEnd()
            return
        }

        // When zoom is locked, the scale becomes the zoom value read from the map divided by the
        // view model's current zoom; a reading of zero keeps the scale at 1.0.
        var zoomScale = 1.0
        if (zoomLocked) {
            val zoom = googleMap?.e()?.n
            if (zoom != 0.0f) {
                zoomScale = googleMap?.e()?.n?.toDouble() ?: 1.0
                zoomScale /= nearbyDriverViewModel.currentZoom()
            }
        }
        val iconSizePx = DeviceUtils.toPx(this, NearbyDriverViewModel.iconSizeDp()).toInt()
        val driverName = driverMarker?.remove() ?: "Driver"
        val marker = driverMarker!!
        val position = marker.b()

        // The animator gets frames from the view model for this scale and icon size. When it
        // finishes, the callback swaps in the marker it created, stores the new rotation and runs
        // onEnd.
        val animator = Rotate3DMarker(
            this,
            driverName,
            marker,
            fromRotation,
            toRotation,
            position,
            nearbyDriverViewModel.rotationFrames(zoomScale, iconSizePx),
            googleMap
        ) { newMarker ->
            driverMarker?.getPosition()
            driverMarker = newMarker
            driverRotation = toRotation
            onEnd()
        }
        animator.animate()
    }

    /**
     * Enabled switches to the rating-reminder layout: the header is hidden, the panel is expanded
     * and locked, and margins, padding and close-button elevation are set to zero. Disabled
     * restores the header, panel touch, a 40 dp banner margin, 16 px elevation, list top padding
     * and close-button margins. The layout-param casts assume the banner and close button still
     * have their layout parent types.
     */
    private fun updateRemindRatingLayout(enabled: Boolean) {
        val header = findViewById<LinearLayoutCompat>(R.id.layoutOrderHeader)
        val slidingPanel = findViewById<SlidingUpPanelLayout>(R.id.slidingPanel)
        val layoutBanner = findViewById<RelativeLayout>(R.id.layoutBanner)
        val closeBtn = findViewById<FloatingActionButton>(R.id.closeBtn)
        val mainList = findViewById<RecyclerView>(R.id.mMainList)
        if (enabled) {
            if (header != null) {
                ViewUtils.gone(header)
            }
            slidingPanel?.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED)
            slidingPanel?.setTouchEnabled(false)
            val bannerParams = layoutBanner?.layoutParams as SlidingUpPanelLayout.LayoutParams
            bannerParams.topMargin = 0
            layoutBanner?.layoutParams = bannerParams
            closeBtn?.setCompatElevation(0.0f)
            closeBtn?.elevation = 0.0f
            mainList?.setPadding(0, 0, 0, 0)
            val closeParams = closeBtn?.layoutParams as FrameLayout.LayoutParams
            closeParams.setMargins(0, 0, 0, 0)
            closeBtn?.layoutParams = closeParams
        } else {
            if (header != null) {
                ViewUtils.visible(header)
            }
            slidingPanel?.setTouchEnabled(true)
            val bannerParams = layoutBanner?.layoutParams as SlidingUpPanelLayout.LayoutParams
            bannerParams.topMargin = AppLocale.dpToPx(this, 40.0f).toInt()
            layoutBanner?.layoutParams = bannerParams
            closeBtn?.setCompatElevation(16.0f)
            closeBtn?.elevation = 16.0f
            mainList?.setPadding(0, resources.getDimensionPixelSize(2131165872), 0, 0)
            val margin = resources.getDimensionPixelSize(2131165575)
            val closeParams = closeBtn?.layoutParams as FrameLayout.LayoutParams
            closeParams.setMargins(margin, margin, margin, margin)
            closeBtn?.layoutParams = closeParams
        }
    }

    /**
     * Opens the system chooser with a plain-text message built from the share_order_detail_link
     * string and the given link.
     */
    private fun shareLink(link: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        val text = getString(R.string.share_order_detail_link, link)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, resources.getString(2131951670)))
    }

    /**
     * With the user_help_center_url flag on, it opens a web help page. Otherwise, store orders
     * (store id above 0) get the report dialog, and all other orders open the help activity.
     */
    private fun openHelp() {
        if (RemoteConfigHelper.getBoolean("user_help_center_url")) {
            // The format arguments are, in order, the token, the order id (or orderId when no
            // order is loaded), the user id and the language, so the configured template must use
            // its placeholders in that order.
            val supportUrl = String.format(
                AppConfig.instance().helpCenterUrl(),
                App.core().token(),
                order?.getId() ?: orderId,
                App.core().userId(), AppLocale.language()
            )
            WebViewActivity.openPage(
                this@OrderDetailActivity,
                getString(R.string.help),
                supportUrl,
                true
            )
        } else {
            // The report dialog covers store orders, and the return keeps the help activity from
            // opening as well.
            if (order != null && order!!.getStoreId() > 0) {
                ReportFragment
                    .newInstance(order!!.getId())
                    .show(supportFragmentManager, "ReportProblem")
                return
            }
            val zenHelpIntent = Intent(this@OrderDetailActivity, ZendeskHelpActivity::class.java)
            zenHelpIntent.putExtra("order", order)
            startActivity(zenHelpIntent)
        }
    }

    /**
     * Prepares picture-in-picture by hiding the panel entirely and letting the map fill the
     * window. It pads the map bottom by the status text's height so the route stays above that
     * text.
     */
    private fun preparePipLayout() {
        findViewById<SlidingUpPanelLayout>(R.id.slidingPanel).setPanelHeight(0)
        val mapContainer = findViewById<FrameLayout>(R.id.map_container)
        val layoutParams = mapContainer.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        mapContainer.setPadding(0, 0, 0, findViewById<AppCompatTextView>(R.id.tvOrderStatusPIP).height)
        mapContainer.layoutParams = layoutParams
        ViewUtils.visible(findViewById<AppCompatTextView>(R.id.tvOrderStatusPIP))
        showMap()
    }

    /**
     * Resets all five stars to the empty image and then fills stars 1 to n. Any value outside 1 to
     * 5 gives zero, so 0 or 7 leaves every star empty, and 3 fills the first three.
     */
    private fun setRatingStars(rating: Int) {
        findViewById<AppCompatImageView>(R.id.imvOneStar).setImageResource(2131232240)
        findViewById<AppCompatImageView>(R.id.imvTwoStar).setImageResource(2131232240)
        findViewById<AppCompatImageView>(R.id.imvThreeStar).setImageResource(2131232240)
        findViewById<AppCompatImageView>(R.id.imvFourStar).setImageResource(2131232240)
        findViewById<AppCompatImageView>(R.id.imvFiveStar).setImageResource(2131232240)

        val star = when (rating) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            else -> 0
        }

        if (star >= 1) {
            findViewById<AppCompatImageView>(R.id.imvOneStar).setImageResource(2131232241)
        }
        if (star >= 2) {
            findViewById<AppCompatImageView>(R.id.imvTwoStar).setImageResource(2131232241)
        }
        if (star >= 3) {
            findViewById<AppCompatImageView>(R.id.imvThreeStar).setImageResource(2131232241)
        }
        if (star >= 4) {
            findViewById<AppCompatImageView>(R.id.imvFourStar).setImageResource(2131232241)
        }
        if (star >= 5) {
            findViewById<AppCompatImageView>(R.id.imvFiveStar).setImageResource(2131232241)
        }
    }

    /**
     * smsSent tells the chat screen whether this chat was opened from the SMS path.
     */
    private fun openChat(order: Order) {
        ChatActivity.start(this, order, null, smsSent)
    }

    /**
     * Turns the fragment's gestures on only once an order is loaded and is not ASSIGNING. Before
     * the order loads, and while it is ASSIGNING, the map stays locked.
     */
    private fun updateMapControls() {
        if (googleMap == null) return
        if (order != null && "ASSIGNING" != order!!.getStatus()) {
            googleMap!!.h().i(true)
            googleMap!!.h().g(true)
            googleMap!!.h().h(false)
            googleMap!!.h().f(false)
            mapFragment!!.setGesturesEnabled(true)
            return
        }
        googleMap!!.h().b(false)
        mapFragment!!.setGesturesEnabled(false)
    }

    /**
     * Sends the rating to the presenter together with the stored feedback time and flag, and skips
     * it if the activity is finishing.
     */
    private fun showRating(rate: Rate) {
        if (isFinishing) return
        val feedbackTime = FeedbackStore.lastFeedbackTime()
        val hasFeedback = FeedbackStore.hasFeedback()
        presenter?.submitRating(rate, feedbackTime, hasFeedback)
    }

    /**
     * For an ACCEPTED order, frames the driver and the first stop together. For any other status
     * it centres on the driver at the view model's current zoom.
     */
    private fun fitRouteToDriver(driverLocation: LatLng) {
        if ("ACCEPTED" == order?.getStatus()) {
            val pickupStop: RouteStop? = order?.getPath()?.getOrNull(0)
            if (pickupStop != null) {
                val boundsBuilder = LatLngBounds.Builder()
                boundsBuilder.include(driverLocation)
                boundsBuilder.include(pickupStop.getLocation().latLng())

                val screenWidth = mapFragment!!.mapWidth()
                val screenHeight = mapFragment!!.mapHeight()
                // Padding is a fifth of the smaller map side, so a 1000 by 1400 map gets 200 px.
                val padding = (Math.min(screenWidth, screenHeight) / 5f).toInt()
                try {
                    // The bounds update is skipped while the map has zero width or height, and any
                    // exception from the update is printed instead of thrown.
                    if (mapFragment?.mapHeight() != 0f && mapFragment?.mapWidth() != 0f) {
                        googleMap?.c(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            googleMap?.c(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(driverLocation, nearbyDriverViewModel.currentZoom()))
        }
    }

    /**
     * Creates a new map fragment and hands it to the fragment manager chain below for the
     * map_fragment container, then registers this activity for its map and gesture callbacks.
     */
    private fun initMapFragment() {
        mapFragment = OrderMapFragment()
        supportFragmentManager.m()
                .r(R.id.map_fragment, mapFragment!!)
                .j()

        mapFragment!!.setMapListeners(this, this)

        mapFragment?.setGestureListeners(this, this)
    }

    /**
     * Re-anchors the hidden end marker from the index given by nearestCornerIndex, so its label
     * opens away from the marker toward the farthest visible corner. An index of -1 leaves the
     * anchor unchanged.
     */
    private fun adjustEndMarker(marker: IconMarker?) {
        if (marker == null) return
        val cornerIndex = nearestCornerIndex(marker)
        when (cornerIndex) {
            0 -> marker.setAnchor(1.0f, 1.0f)
            1 -> marker.setAnchor(0.0f, 1.0f)
            2 -> marker.setAnchor(0.0f, 0.0f)
            3 -> marker.setAnchor(1.0f, 0.0f)
            else -> {}
        }
        mapFragment?.refreshMarkers()
    }

    /**
     * Loads this order's chat for the current user and reports only the newest message to the
     * presenter. Text messages pass their payload, images pass the tap-to-view string, and other
     * types pass an empty string. The message count goes along as well. An empty list and load
     * errors change nothing.
     */
    private fun loadLastChatMessage() {
        ChatManager.loadMessages(order!!.getId(), App.core().userId()!!, { results: ArrayList<RDChatMessage> ->
            if (results.size > 0) {
                presenter!!.setHasChat(true)

                val rDChat = results[results.size - 1]
                val type = rDChat.getType()
                val content =
                    if (type == RDChatType.TYPE_TEXT.getType()) rDChat.getPayload()
                    else if (type == RDChatType.TYPE_IMAGE.getType()) getString(R.string.msg_tap_to_view)
                    else ""

                presenter!!.updateLastMessage(content, results.size)
            }
        }, { })
    }

    private fun connectGoogleApi() {
        if (googleApiClient == null) {
            googleApiClient = com.google.android.gms.common.api.GoogleApiClient.Builder(this)
                    .a(com.google.android.gms.appindexing.AppIndex.API)
                    .e()
        }
        googleApiClient!!.connect()
    }

    /**
     * Opens the chat thread with the driver and then the chat screen. A re-broadcast order
     * (re-broadcast time above 0) adds the supplier id to the thread id, so order A1 with supplier
     * S9 uses A1_S9. On error the method only logs and hides the loading indicator.
     */
    private fun openChatThread() {
        showLoading()

        var threadId = order!!.getId()
        if (order!!.getReBroadcastTime() > 0L) {
            threadId = threadId + "_" + order!!.getSupplierId()
        }
        ChatManager.openThread(App.core().userId()!!, order!!.getSupplierId(), threadId, {
            hideLoading()
            // The success callback may arrive on another thread, so the screen is opened on the UI
            // thread in that case.
            if (isOnMainThread) {
                openChat(order!!)
            } else {
                runOnUiThread { openChat(order!!) }
            }
        }, { error: Exception? ->
            AppLogger.log("Jordan", "Chat error " + error?.message)
            hideLoading()
        })
    }

    /**
     * Returns true when this method has already told the user about the error, and false to leave
     * cancellations and unauthorized HTTP errors to the caller. A server error whose message is
     * "concurrent order not allow" (any letter case) gets the maximum-orders dialog instead of a
     * toast.
     */
    override fun onCreateOrderError(message: String?, error: Throwable): Boolean {
        if (error is ServerError) {
            val serverMessage = error.serverMessage()
            if (serverMessage != null) {
                if ("concurrent order not allow" == serverMessage.lowercase(Locale.getDefault())) {
                    DialogHelper.showMessage(
                        this, getString(R.string.order_failure),
                        getString(R.string.maximum_order_reach),
                        0, R.string.got_it, null
                    )
                    return true
                }
            }
            Toast.makeText(this, R.string.err_booking_garrefen, Toast.LENGTH_LONG).show()
        } else if (error is ConnectionError) {
            Toast.makeText(this, R.string.err_booking_bms, Toast.LENGTH_LONG).show()
        } else if (error is ServiceError) {
            Toast.makeText(this, R.string.err_booking_garrefen, Toast.LENGTH_LONG).show()
        } else {
            // Reads as CanceledError, or an HttpError that is unauthorized; both return false
            // without any message.
            if (error is CanceledError || error is HttpError && error.isUnauthorized()) {
                return false
            }
            Toast.makeText(this, R.string.err_booking_garrefen, Toast.LENGTH_LONG).show()
        }
        return true
    }

    /**
     * Opens the photo preview at the tapped index with a copy of the order's images; nothing
     * happens without an order or images.
     */
    override fun onImageClicked(order: Order?, index: Int) {
        if (order == null) {
            return
        }
        val images = order.getImages()
        if (images != null) {
            PreviewPhotoActivity.start(this, images.toCollection(ArrayList()), index)
        }
    }

    override fun showInfoToast() {
        Toast.makeText(this, 2131951931, Toast.LENGTH_LONG).show()
    }

    /**
     * Re-runs the corner-based anchoring each time the camera settles, because the visible region,
     * and with it the farthest corner, has changed.
     */
    override fun onCameraIdle() {
        adjustEndMarker(endMarker)
    }

    /**
     * Rebuilds the header for the current order. It first hides every optional view, then shows
     * only those the status calls for. The spacer appears only when the status icon, pay button
     * and time card all end up hidden. It expects the order path to contain at least one stop.
     */
    override fun bindOrderHeader(order: Order) {
        val btnPayNow = findViewById<AppCompatTextView>(R.id.btnPayNow)
        ViewUtils.gone(btnPayNow)
        val viewOrderTime = findViewById<CardView>(R.id.viewOrderTime)
        ViewUtils.gone(viewOrderTime)
        val tvOrderSubStatus = findViewById<AppCompatTextView>(R.id.tvOrderSubStatus)
        ViewUtils.gone(tvOrderSubStatus)
        val nonRatedLayout = findViewById<LinearLayout>(R.id.nonRatedLayout)
        ViewUtils.gone(nonRatedLayout)
        val rateOrderDivider = findViewById<View>(R.id.rateOrderDivider)
        ViewUtils.gone(rateOrderDivider)
        val imvStatus = findViewById<AppCompatImageView>(R.id.imvStatus)
        ViewUtils.gone(imvStatus)
        val headerRightSpace = findViewById<Space>(R.id.headerRightSpace)
        ViewUtils.gone(headerRightSpace)

        // Without a presenter the estimate is -1, and the minute label below needs a value above
        // zero.
        val scheduledTimeInMin = presenter?.estimatedMinutes() ?: -1.0f
        val porInfo: CharSequence? = order.getPath()[0].getPorInfo()
        val limitDayRateCount = RemoteConfigHelper.ratingDayLimit()
        // A request-pickup order is one that should show the indicator but has no porInfo text
        // yet; such orders never show the rate label.
        val isRequestPickup = order.shouldShowPRIndicator() && (porInfo == null || porInfo.length == 0)
        val shouldShowRateLabel =
            !isRequestPickup && order.getRatingByUser() <= 0 && order.allowShowRating(limitDayRateCount)
        val isScheduleTime = order.getProvider()?.isSameDayService() ?: false

        val detailStatus = presenter?.statusTexts(
            this, order.getStatus(), isScheduleTime, scheduledTimeInMin,
            isRequestPickup, order.getRatingByUser() > 0, shouldShowRateLabel,
            order.isCancelByUser(), order.getCancelComment()
        )

        // The first text is the main status, copied to both the normal and the picture-in-picture
        // label; the second is the optional sub-status. Empty strings leave the views as they
        // were.
        if (detailStatus != null) {
            var statusText: String? = detailStatus.first
            if (statusText != null && statusText.length > 0) {
                findViewById<AppCompatTextView>(R.id.tvOrderStatus).text = statusText
                findViewById<AppCompatTextView>(R.id.tvOrderStatusPIP).text = statusText
            }
            statusText = detailStatus.second
            if (statusText != null && statusText.length > 0) {
                tvOrderSubStatus.text = statusText
                ViewUtils.visible(tvOrderSubStatus)
            }
        }

        when (order.getStatus()) {
            "PAYING" -> ViewUtils.visible(btnPayNow)
            "ACCEPTED" -> {
                // The accept time is in seconds, hence the factor of 1000. A scheduled service
                // shows a one-hour window from that time, so 09:30 becomes 09:30 to 10:30.
                // Otherwise a positive estimate shows as whole minutes, and 12.7 becomes 12.
                val callDate = Calendar.getInstance()
                callDate.timeInMillis = (1000L * order.getAcceptTime()).toLong()
                val startTime = DateFormatter.format(callDate.timeInMillis, "HH:mm")

                callDate.add(Calendar.HOUR_OF_DAY, 1)
                val endTime = DateFormatter.format(callDate.timeInMillis, "HH:mm")

                if (isScheduleTime) {
                    findViewById<AppCompatTextView>(R.id.tvOrderTime).setText(getString(R.string.order_scheduling, startTime, endTime))
                    ViewUtils.visible(viewOrderTime)
                } else if (scheduledTimeInMin > 0.0f) {
                    findViewById<AppCompatTextView>(R.id.tvOrderTime).setText(
                        "${scheduledTimeInMin.toInt()} ${getString(R.string.title_minutes)}"
                    )
                    ViewUtils.visible(viewOrderTime)
                }
                clearNearbyDrivers()
            }

            "CANCELLED" -> {
                imvStatus.setImageResource(R.drawable.ic_cancelled)
                ViewUtils.visible(imvStatus)
                driverMarker?.remove()
                driverMarker = null
                clearNearbyDrivers()
            }

            "IN PROCESS" -> if (scheduledTimeInMin > 0.0f) {
                findViewById<AppCompatTextView>(R.id.tvOrderTime).setText(
                    "${scheduledTimeInMin.toInt()} ${getString(R.string.title_minutes)}"
                )
                ViewUtils.visible(viewOrderTime)
            }

            "IDLE" -> {
                // Idle orders show a window from the order time: 2 hours for scheduled service and
                // 15 minutes otherwise. The today check uses the window's end, so 23:50 plus 15
                // minutes ends after midnight and shows the date instead of "today".
                val callDate = Calendar.getInstance()
                callDate.timeInMillis = order.getOrderTime().toLong() * 1000L
                val startTime = DateFormatter.format(callDate.timeInMillis, "HH:mm")
                if (isScheduleTime) {
                    callDate.add(Calendar.HOUR_OF_DAY, 2)
                } else {
                    callDate.add(Calendar.MINUTE, 15)
                }
                val endTime = DateFormatter.format(callDate.timeInMillis, "HH:mm")
                val scheduleTime = String.format("%s - %s", startTime, endTime)
                if (DateUtils.isToday(callDate.timeInMillis)) {
                    findViewById<AppCompatTextView>(R.id.tvOrderTime).setText("${getString(R.string.title_today)}\n$scheduleTime")
                } else {
                    findViewById<AppCompatTextView>(R.id.tvOrderTime).setText(
                        DateFormatter.format(callDate.timeInMillis, DateFormatter.datePattern()) + "\n" + scheduleTime
                    )
                }
                ViewUtils.visible(viewOrderTime)
            }

            "COMPLETED" -> {
                // Orders that should show the indicator get one icon when porInfo is present and
                // another when it is missing; all other completed orders get the first icon.
                if (order.shouldShowPRIndicator()) {
                    if (porInfo != null && porInfo.length > 0) {
                        imvStatus.setImageResource(2131232238)
                    } else {
                        imvStatus.setImageResource(2131232249)
                    }
                } else {
                    imvStatus.setImageResource(2131232238)
                }
                ViewUtils.visible(imvStatus)

                if (shouldShowRateLabel) {
                    ViewUtils.visible(nonRatedLayout)
                    ViewUtils.visible(rateOrderDivider)
                }

                driverMarker?.remove()
                driverMarker = null

                // In picture-in-picture, a completed order relaunches this screen with
                // REORDER_TO_FRONT, carrying the order, so the full screen comes back.
                if (inPipMode) {
                    val intent = Intent(this, OrderDetailActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    intent.putExtra("order", order)
                    startActivity(intent)
                }
            }
        }

        // isShown also requires every parent to be visible, so the spacer appears whenever none of
        // the three header items can be seen.
        if (!imvStatus.isShown && !btnPayNow.isShown && !viewOrderTime.isShown) {
            ViewUtils.visible(headerRightSpace)
        }
    }

    /**
     * Opens the insurance portal titled with the localized insurance name or the default guarantee
     * title, and shows an error when no portal URL exists.
     */
    override fun openInsurancePortal(order: Order) {
        val portalUrl = order.getPortalUrl()
        if (portalUrl != null && portalUrl.length > 0) {
            WebViewActivity.open(
                this,
                order.getInsuranceRequest()?.getNameBaseOnLocale()
                    ?: getString(R.string.delivery_guarantee), order.getPortalUrl()
            )
        } else {
            val msg = getString(R.string.error_no_insurance_portal_url)
            AlertUtils.showError(this@OrderDetailActivity, msg)
        }
    }

    /**
     * Replaces this screen with a fresh instance for another order id.
     */
    override fun openOrder(orderId: String?) {
        val intent = Intent(this, OrderDetailActivity::class.java)
        intent.putExtra("order_id", orderId)
        startActivity(intent)
        finish()
    }

    override fun showToast(messageRes: Int) {
        Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show()
    }

    /**
     * Ends the app-indexing action only when both the action and the client exist.
     */
    override fun stopAppIndexing() {
        val action = appIndexAction
        if (action != null) {
            val client = googleApiClient
            if (client != null) {
                com.google.android.gms.appindexing.AppIndex.AppIndexApi.end(client, action)
            }
        }
    }

    /**
     * Stores the map, lets the fragment load it, and only then asks the presenter to load the
     * order. Drawing the order therefore always comes after the map is available.
     */
    override fun H1(googleMap: GoogleMap) {
        this.googleMap = googleMap
        mapFragment!!.loadMap(this)
        presenter!!.loadOrder(retryOrder, orderId, userId, payNow)
    }

    override fun onRefresh() {
        presenter?.refresh()
    }

    /**
     * Every data event goes to the presenter; a chat event whose payload equals this order's id
     * also refreshes the last chat message.
     */
    override fun onDataEvent(type: String, obj: Any?) {
        presenter?.onDataChanged(type, obj)
        if (App.CHAT_EVENT == type && order != null && order!!.getId() == obj) {
            loadLastChatMessage()
        }
    }

    /**
     * Draws nearby drivers only when the view model holds a non-empty list and the presenter
     * supplies an icon. The route animation is refreshed either way.
     */
    override fun displayNearbyDrivers() {
        val drivers = nearbyDriverViewModel.nearbyDrivers().f()
        if (drivers != null && !drivers.isEmpty()) {
            val bitmap = presenter?.driverIcon()
            if (bitmap != null) {
                nearbyDriverViewModel.showNearbyDrivers(this, googleMap, nearbyDriverViewModel.nearbyDrivers().f(), bitmap)
            }
        }
        refreshRouteAnimation()
    }

    /**
     * Restarts app indexing for the loaded order, with a title made from the order id and short
     * from-to text. The app URI and web URL both end with the order_id query. Failures when
     * starting the indexing are ignored.
     */
    override fun startAppIndexing() {
        stopAppIndexing()
        if (order != null) {
            val title = "#" + order!!.getId() + ": " + order!!.getShortFromTo()
            val appUrl = String.format("android-app://%s/http/m.delivery.example", applicationContext.packageName)
            val appUri = Uri.parse(appUrl + "?order_id=" + order!!.getId())
            val webUrl = AppConfig.instance().webBaseUrl()
            val action = com.google.android.gms.appindexing.Action.newAction("http://schema.org/ViewAction", title, Uri.parse(webUrl + "?order_id=" + order!!.getId()), appUri)
            appIndexAction = action
            try {
                com.google.android.gms.appindexing.AppIndex.AppIndexApi.start(googleApiClient, action)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Opens route editing only for orders that allow it; otherwise it shows the generic error
     * message.
     */
    override fun openUpdateRoute(order: Order?) {
        if (order == null) return
        if (order.isAllowUpdateRoute()) {
            startActivity(UpdateRouteActivity.create(this@OrderDetailActivity, order))
        } else {
            AlertUtils.showMessage(this, getString(R.string.something_went_wrong))
        }
    }

    /**
     * Starts a ZaloPay payment with the response token, picking the production or sandbox
     * environment from the app setting. A missing token, or any payment error other than a missing
     * wallet app, shows the payment error. A missing app opens the installer, and a success with a
     * transaction token goes to the presenter. Cancelling does nothing.
     */
    override fun payWithZaloPay(response: ZaloPayResponse) {
        if (response.token() == null) {
            showError(getString(R.string.err_momo))
            return
        }
        vn.zalopay.sdk.ZaloPaySDK.init(
            response.appId(),
            if (App.core().isProduction()) vn.zalopay.sdk.Environment.PRODUCTION else vn.zalopay.sdk.Environment.SANDBOX
        )
        vn.zalopay.sdk.ZaloPaySDK.getInstance()
            .a(this, response.token(), getString(R.string.zalo_callback_scheme) + "://" +
                    getString(R.string.zalo_app_id), object : vn.zalopay.sdk.listeners.PayOrderListener {
                override fun onPaymentError(zpc: vn.zalopay.sdk.ZaloPayError?, cliTraId: String?, appTranId: String?) {
                    AppLogger.log("Order", "Zalopay error: $zpc")
                    if (zpc == vn.zalopay.sdk.ZaloPayError.PAYMENT_APP_NOT_FOUND) {
                        // ZaloPay app is not installed
                        ZaloPayInstaller.open(this@OrderDetailActivity)
                    } else {
                        showError(getString(R.string.err_momo))
                    }
                }

                override fun onPaymentSucceeded(zpTranToken: String?, cliTraId: String?, appTranId: String?) {
                    AppLogger.log("Order", "Zalopay success")
                    if (zpTranToken != null) {
                        presenter?.confirmPayment(zpTranToken, PaymentMethod.ZALOPAY, "")
                    } else {
                        showError(getString(R.string.err_momo))
                    }
                }

                override fun onPaymentCanceled(cliTraId: String?, appTranId: String?) {}
            })
    }

    /**
     * Shows the bill dialog for the loaded order, using a Route built from its provider and stops.
     * The payment is null when obj is not a Payment.
     */
    override fun showBill(obj: Any?) {
        val payment = obj as? Payment
        if (order != null) {
            val route = Route()
            route.setServiceProvider(order!!.getProvider())
            route.setRouteStops(order!!.getPath())
            DialogHelper.showBillDetail(this, order!!.getBillDetail(), route, payment)
        }
    }

    /**
     * Refreshes markers only when the end marker was actually visible, so repeated calls cost
     * nothing.
     */
    override fun hideEndMarker() {
        if (endMarker != null && endMarker!!.isVisible()) {
            endMarker!!.setVisible(false)
            mapFragment!!.refreshMarkers()
        }
    }

    /**
     * The result returns with request code 123 and is handled in onActivityResult.
     */
    override fun openRating(rate: Int) {
        val intent = Intent(this@OrderDetailActivity, RatingActivity::class.java)
        intent.putExtra("order", order)
        intent.putExtra("extra_rating", rate)
        intent.putExtra("is_reminding", dialogMode)
        startActivityForResult(intent, 123)
    }

    override fun openPayment(paymentResponse: PaymentResponse, method: PaymentMethod) {
        PaymentLauncher.open(this, paymentResponse.getData(), method)
    }

    /**
     * Clears both the plain line and the animated overlay before drawing, so only one route shows
     * at a time.
     */
    override fun showRoute(arrayList: List<LatLng>?) {
        clearRoute()
        drawRoute(arrayList)
    }

    /**
     * Redraws the list rows and rebinds the header from the current order.
     */
    override fun refreshList() {
        stopAdapter?.notifyDataSetChanged()
        order?.let { bindOrderHeader(it) }
    }

    /**
     * Replaces any route with an animated overlay that starts at the first point and uses the
     * order distance, or 0.0 without an order. A missing map or path leaves the map with no route
     * at all, because the route was already cleared.
     */
    override fun showAnimatedRoute(arrayList: List<LatLng>?) {
        clearRoute()
        if (googleMap == null || arrayList == null) return
        val overlay = RouteMarker()
        routeOverlay = overlay
        overlay.setStyle(3)
        overlay.setPoints(arrayList)
        overlay.setStartPoint(arrayList.getOrNull(0))
        overlay.setWidth(resources.getDimensionPixelSize(R.dimen.width_path))
        overlay.setColor(resources.getColor(2131100591))
        overlay.setSecondaryColor(resources.getColor(2131099729))
        overlay.setAnimated(true)
        overlay.setDistance(order?.getDistance() ?: 0.0)
        mapFragment?.addMarker(overlay)
        mapFragment?.refreshMarkers()
    }

    override fun onReorder(order: Order?) {
        reorder(order)
    }

    override fun showServiceInfo(order: Order?) {
        if (order == null) return
        val intent = Intent(this@OrderDetailActivity, ServicesInfoActivity::class.java)
        val serviceProvider = ListOfServiceProvider()
        serviceProvider.setServiceProviders(arrayListOf(order.getProvider()))
        intent.putExtra("index", 0)
        intent.putExtra("sub_index", -1)
        intent.putExtra("services", serviceProvider)
        intent.putExtra("is_view", true)
        startActivity(intent)
        val eventData = Bundle()
        eventData.putString("service_id", order.getId())
        AnalyticsTracker.instance.logEvent("OrderDetail", "show_description", null, eventData)
    }

    /**
     * Clears both the stored driver list and the drawn markers in the view model.
     */
    override fun clearNearbyDrivers() {
        nearbyDriverViewModel.clearDrivers()
        nearbyDriverViewModel.clearMarkers()
    }

    override fun onLoadError(error: Throwable?) {
        Toast.makeText(this, getString(2131951919), Toast.LENGTH_LONG).show()
    }

    /**
     * Orders beyond the early statuses go straight to the cancel-reason screen. ASSIGNING, IDLE,
     * PAYING and CONFIRMING orders first show a keep-or-cancel dialog. On cancel, a CONFIRMING
     * order still asks for a reason, while the other three cancel at once with the user-prefix
     * reason. A reason-screen result comes back with request code 992.
     */
    override fun confirmCancelOrder() {
        if ("ASSIGNING" != order!!.getStatus() &&
            "IDLE" != order!!.getStatus() &&
            "PAYING" != order!!.getStatus() &&
            "CONFIRMING" != order!!.getStatus()
        ) {
            val deliveryType = order?.getProvider()?.getDeliveryType() ?: ""
            startActivityForResult(CancelReasonActivity.createIntent(this, orderId!!, deliveryType), 992)
            return
        }
        val message = "\n" + getString(2131951914) + "\n"
        val dialog = YesNoDialog.newInstance(
            message, "", 0,
            getString(R.string.keep_order), getString(R.string.cancel_order_now),
            {},
            {
                if ("CONFIRMING" == order!!.getStatus()) {
                    val deliveryType = order?.getProvider()?.getDeliveryType() ?: ""
                    val intent = CancelReasonActivity.createIntent(this, orderId!!, deliveryType)
                    startActivityForResult(intent, 992)
                } else {
                    presenter?.cancelWithReason(getString(R.string.cancel_by_user_prefix))
                }
            }
        )
        dialog.display(supportFragmentManager)
    }

    override fun openAdditionFee(order: Order) {
        val additionFeeIntent =
            Intent(this@OrderDetailActivity, AdditionFeeActivity::class.java)
        additionFeeIntent.putExtra("extra_currency", order.getCurrency())
        additionFeeIntent.putExtra("extra_data", order.reimbursement)
        additionFeeIntent.putExtra("extra_order_id", order.getId())
        this@OrderDetailActivity.startActivity(additionFeeIntent)
    }

    override fun refreshMenu() {
        invalidateOptionsMenu()
    }

    override fun hideLoading() {
        hideProgress()
    }

    /**
     * Removes both route drawings; the overlay reference is nulled even if it was already null.
     */
    override fun clearRoute() {
        if (routeLine != null) {
            routeLine?.remove()
            routeLine = null
        }
        if (routeOverlay != null) {
            mapFragment?.removeMarker(routeOverlay)
        }
        routeOverlay = null
    }

    override fun shareOrder(url: String) {
        shareLink(url)
    }

    /**
     * Fits the camera to every stop that has a location. Padding is 20 dp in picture-in-picture
     * and otherwise a fifth of the smaller map side. If the update throws, for example because no
     * stop had a location or the map has no size yet, it falls back to centring on the first stop
     * when that stop has a location.
     */
    override fun fitMapToRoute() {
        if (googleMap == null) return
        val bounds = LatLngBounds.Builder()
        for (index in 0..order!!.getPath().size - 1) {
            val routeStop = order!!.getPath()[index]
            if (routeStop.getGeoLocation() != null) {
                bounds.include(routeStop.getGeoLocation().latLng())
            }
        }
        val min: Float
        if (inPipMode) {
            min = AppLocale.dpToPx(this, 20f)
        } else {
            val width = mapFragment!!.mapWidth()
            val height = mapFragment!!.mapHeight()
            min = Math.min(width, height) / 5f
        }
        try {
            googleMap!!.c(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds.build(), min.toInt()))
        } catch (e: Exception) {
            if (order != null
                && order!!.getPath() != null
                && order!!.getPath().size > 0
            ) {
                if (order!!.getPath()[0].getGeoLocation() != null) {
                    val latLng = order!!.getPath()[0].getGeoLocation().latLng()
                    googleMap!!.c(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, nearbyDriverViewModel.currentZoom()))
                }
            }
        }
    }

    /**
     * An access-denied error on an order that belongs to the current user, or an unauthorized HTTP
     * error, shows the re-login dialog and returns true. Every other error is reported, the screen
     * finishes, and false is returned.
     */
    override fun onLoadOrderError(error: Throwable): Boolean {
        var showErrorMessage = true
        if (error is AccessDeniedError
            && order != null
            && order!!.getUser_id() != null
            && order!!.getUser_id() == App.core().userId()
        ) {
            showErrorMessage = false
        } else if (error is HttpError && error.isUnauthorized()) {
            showErrorMessage = false
        }

        if (showErrorMessage) {
            ErrorHandler.handle(this, error, R.string.something_went_wrong)
            finish()
            return false
        }
        AlertDialogHelper.showReLoginDialog(this, object : com.afollestad.materialdialogs.MaterialDialog.ButtonCallback() {
            override fun onNegative(dialog: com.afollestad.materialdialogs.MaterialDialog) {
                super.onNegative(dialog)
                finish()
            }

            // Clears the session on a background executor, then starts authentication with
            // NEW_TASK and CLEAR_TASK so the old task is replaced.
            override fun onPositive(dialog: com.afollestad.materialdialogs.MaterialDialog) {
                super.onPositive(dialog)
                App.core().executors?.background()?.execute {
                    AppCore.getInstance().clearSession()
                    val authenIntent = Intent(applicationContext, AuthenticateActivity::class.java)
                    authenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(authenIntent)
                }
            }
        })
        return true
    }

    /**
     * Step routes are not drawn in picture-in-picture; the helper draws them on the fragment
     * otherwise.
     */
    override fun showRouteBetween(from: RouteStop?, to: RouteStop?) {
        if (inPipMode) return
        routeHelper?.drawRoute(from, to, mapFragment)
    }

    /**
     * Animates to the current target at the zoom value read below plus 1.0 over 200 ms; nothing
     * happens while the map is null.
     */
    override fun zoomIn() {
        val map = googleMap
        if (map != null) {
            val zoom = map.e().n
            googleMap!!.d(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(googleMap!!.e().b, zoom + 1.0f), 200, null)
        }
    }

    /**
     * Calls the phone number held in the order's supplier id.
     */
    override fun callDriver() {
        DeviceUtils.callPhone(this, order!!.getSupplierId())
        AnalyticsTracker.instance.trackEvent("OrderDetail", "call_driver_btn", null, null, true)
    }

    /**
     * Shows a long custom toast at the bottom with the check-details message and an info icon.
     */
    override fun showCheckDetailToast() {
        val layout = layoutInflater
        val view = layout.inflate(R.layout.toast_driver_finding_details, findViewById<ViewGroup>(2131362339))
        val text = view.findViewById<TextView>(com.moengage.R.id.text)
        text.setText(R.string.msg_check_order_detail)
        text.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_baseline_info_24, 0, 0,
            0
        )
        val toast = Toast(applicationContext)
        toast.setGravity(Gravity.BOTTOM, 0, resources.getDimensionPixelSize(R.dimen.text_body_medium))
        toast.setDuration(Toast.LENGTH_LONG)
        toast.setView(view)
        toast.show()
    }

    /**
     * Reloads with the same flags and ids that were read from the intent.
     */
    override fun reloadOrder() {
        presenter!!.reload(retryOrder, orderId, userId, payNow)
    }

    /**
     * In picture-in-picture the progress is shown in the MOVE_COAMERA mode instead of the normal
     * progress view.
     */
    override fun showLoading() {
        if (inPipMode) {
            showProgressMode(MOVE_COAMERA)
        } else {
            showProgress()
        }
    }

    /**
     * Moves the driver marker from one step to the next. It returns at once for finished orders
     * and removes the nearby-driver markers. The new rotation comes from the end step, or from the
     * start step when there is no end. The marker is rebuilt when missing or in 3D mode, the
     * camera is fitted, and a step animation runs whose end goes back to the presenter.
     */
    override fun onDriverStep(stepStart: StepManeuver, stepEnd: StepManeuver?, overlayImg: Bitmap?) {
        if (order != null && order!!.isFinished()) return

        clearNearbyDrivers()
        // Latest marker rotation, smoothed along the polyline
        val newRotation = MarkerBitmapHelper.normalizeRotation(
            stepEnd?.getGeoLocation()?.rotation() ?: stepStart.getGeoLocation().rotation()
        )
        val bearing =
            stepEnd?.getGeoLocation()?.getBearing() ?: stepStart.getGeoLocation().getBearing()
        AppLogger.log(
            "StepLocation",
            "Current marker rotation: " + driverRotation + " - New rotation: " + newRotation + " - Bearing: " + bearing
        )
        // In 3D mode, a rotation change runs the rotate animation first and then re-enters this
        // method. By then driverRotation equals the new rotation, so the second pass skips this
        // branch and moves the marker.
        if (driverRotation != newRotation && driverMarker != null && nearbyDriverViewModel.is3DEnabled()) {
            // Rotate the marker first, then move it
            animateDriverMarker(driverRotation, newRotation) {
                onDriverStep(stepStart, stepEnd, overlayImg)
            }
            return
        }
        // Without a map the step still ends at the presenter, so the presenter's step sequence
        // keeps going.
        if (googleMap == null) {
            presenter?.onStepEnded(stepEnd)
            return
        }
        // Square overlay images are resized to 36 dp and others to 18 dp.
        val icon: Bitmap? = if (overlayImg != null) {
            DeviceUtils.resize(
                overlayImg,
                DeviceUtils.toPx(this, if (overlayImg.width == overlayImg.height) 36f else 18f)
            )
        } else {
            null
        }
        var zoomScale = 1.0
        if (zoomLocked) {
            val zoom = googleMap?.e()?.n
            if (zoom != 0.0f) {
                zoomScale = googleMap?.e()?.n?.toDouble() ?: 1.0
                zoomScale /= nearbyDriverViewModel.currentZoom()
            }
        }
        val iconDimension = DeviceUtils.toPx(this, NearbyDriverViewModel.iconSizeDp()).toInt()
        // In 3D mode the marker is rebuilt every step. It prefers a bitmap pre-rotated by the view
        // model, drawn with rotation 0 and anchors derived from the rotation. It falls back to the
        // overlay icon or the default icon with a centred anchor.
        if (driverMarker == null || nearbyDriverViewModel.is3DEnabled()) {
            val iconDescriptor = com.google.android.gms.maps.model.MarkerOptions()
            if (nearbyDriverViewModel.is3DEnabled()) {
                try {
                    val compositeBitmap = nearbyDriverViewModel.rotatedBitmap(zoomScale, newRotation, iconDimension)
                    if (compositeBitmap != null) {
                        iconDescriptor.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(compositeBitmap))
                        iconDescriptor.rotation(0.0f)
                        iconDescriptor.anchor(MarkerBitmapHelper.anchorU(newRotation), MarkerBitmapHelper.anchorV(newRotation))
                    } else {
                        var drawIconSuccess: com.google.android.gms.maps.model.MarkerOptions? = null
                        if (icon != null) {
                            drawIconSuccess = iconDescriptor.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(icon))
                        }
                        if (drawIconSuccess == null) {
                            val defaultIcon = nearbyDriverViewModel.defaultIcon(iconDimension)
                            if (defaultIcon != null) {
                                iconDescriptor.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(defaultIcon))
                            }
                        }
                        iconDescriptor.anchor(0.5f, 0.5f)
                    }
                } catch (e: Exception) {
                }
            } else {
                // In 2D mode the icon is either the vehicle resource or the resized overlay,
                // always centred; rotation is applied further down through setRotation.
                if (icon == null) {
                    val iconResource = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_vehicle_icon)
                    if (iconResource != null) {
                        iconDescriptor.icon(iconResource)
                    }
                    iconDescriptor.anchor(0.5f, 0.5f)
                } else {
                    iconDescriptor.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(icon))
                    iconDescriptor.anchor(0.5f, 0.5f)
                }
            }
            iconDescriptor.position(stepStart.getLatLng())
            driverMarker?.remove()
            driverMarker = googleMap?.a(iconDescriptor)
            driverRotation = newRotation
        }
        // The camera follows the end of the step when there is one, so it shows where the marker
        // is heading.
        if (stepEnd != null) {
            fitRouteToDriver(stepEnd.getLatLng())
        } else {
            fitRouteToDriver(stepStart.getLatLng())
        }
        if (!nearbyDriverViewModel.is3DEnabled()) {
            driverMarker?.setRotation(MarkerBitmapHelper.normalizeRotation(newRotation))
        }
        // The animation moves the marker from start to end and reports to stepRouteListener when
        // done, which hands the step back to the presenter.
        val stepRouteAnimation = MapStepRouteAnimation(
            driverMarker,
            stepStart, stepEnd
        )
        stepRouteAnimation.animate(stepRouteListener)
    }

    /**
     * Starts the support call and tracks it with the user, cities, status and order id.
     */
    override fun callSupport() {
        DeviceUtils.callSupport(this)
        val data = Bundle()
        data.putString("user_id", App.core().userId())
        data.putStringArrayList("city_id", App.core().cityIds() as ArrayList<String>?)
        data.putString("status", order!!.getStatus())
        data.putString("order_id", order!!.getId())
        AnalyticsTracker.instance.trackEvent("OrderDetail", "call_support_btn", null, data, true)
    }

    override fun showOrderInfo(order: Order?) {
        DialogHelper.showOrderInfo(this@OrderDetailActivity, order!!)
    }

    /**
     * Collapsing the panel gives the map most of the screen.
     */
    override fun showMap() {
        findViewById<SlidingUpPanelLayout>(R.id.slidingPanel)?.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
        AnalyticsTracker.instance.logAction("OrderDetail", "show_map_btn", null)
    }

    override fun openPaymentPage(momoResponse: PaymentResponse) {
        val data = momoResponse.getData()
        if (data != null) {
            WebViewActivity.open(
                this,
                getString(R.string.payment_momo_pay),
                data
            )
        }
    }

    override fun showError(msg: String?) {
        if (msg != null) {
            AlertUtils.showError(this, msg)
        }
    }

    override fun showStops(stops: List<RouteStop>) {
        drawStops(stops)
    }

    /**
     * Ignores results that arrive after the screen is closing. A code of -1 shows the simple
     * confirm dialog. Any other code shows the warning dialog, whose second button sends action 19
     * to the presenter.
     */
    override fun onCancelOrderChecked(code: Int) {
        if (isFinishing || isDestroyed) return

        if (code == -1) {
            DialogHelper.showCancelConfirm(this) { dialogInterface, _ ->
                dialogInterface.dismiss()
                presenter?.confirmCancel()
            }
        } else {
            CancelOrderWarningDialog.newInstance(
                { presenter?.confirmCancel() },
                { presenter?.onAction(19, null) }
            ).show(supportFragmentManager, "DialogCancelOrderWarning")
        }
    }

    /**
     * Hands the list to the view model's nearby-driver holder and draws the markers only when an
     * icon bitmap is given.
     */
    override fun updateNearbyDrivers(list: List<GeoLocation>?, bitmap: Bitmap?) {
        nearbyDriverViewModel.nearbyDrivers().m(list)
        if (bitmap != null) {
            nearbyDriverViewModel.showNearbyDrivers(this, googleMap, list, bitmap)
        }
    }

    /**
     * Request 123 carries a rating. It is stored on the order, and in dialog mode the completion
     * time is saved and the screen finishes. Otherwise the rating goes to the presenter. Request
     * 124 means a bank was chosen, and 992 means a cancellation succeeded, posting order_cancel
     * for this order id.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123 && resultCode == RESULT_OK && data != null) {
            val rate = data.getParcelableExtra<Rate>("extra_rating")
            if (rate != null) {
                val currentOrder = order
                if (currentOrder != null) {
                    currentOrder.setUserRating(rate.getRate())
                    if (dialogMode) {
                        AppCore.getInstance()
                            .cacheManager()
                            .setLastRemindRatingTime(currentOrder.getComplete_time())
                        finish()
                        return
                    }
                }
                showRating(rate)
            }
        } else if (requestCode == 124 && resultCode == RESULT_OK) {
            presenter?.onBankSelected()
        } else if (992 == requestCode && RESULT_OK == resultCode) {
            App.core().postEvent("order_cancel", orderId)
        }
    }

    /**
     * Back navigation is left to the presenter, which may call close.
     */
    override fun onBackPressed() {
        presenter!!.onBackPressed()
    }

    /**
     * Each star view sets the visible stars and sends action 10 with the same value, from 1 to 5.
     * The other listed views map to presenter actions 1, 14, 15 and 16, and one starts the cancel
     * flow with analytics. Unknown ids do nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            2131362070 -> presenter?.onAction(1, null)
            2131362119 -> {
                presenter?.cancelOrder()
                AnalyticsTracker.instance.logAction("OrderDetail", "cancel_btn", null)
            }

            2131362733 -> {
                setRatingStars(5)
                presenter?.onAction(10, 5)
            }

            2131362735 -> {
                setRatingStars(4)
                presenter?.onAction(10, 4)
            }

            2131362752 -> {
                setRatingStars(1)
                presenter?.onAction(10, 1)
            }

            2131362777 -> {
                setRatingStars(3)
                presenter?.onAction(10, 3)
            }

            2131362780 -> {
                setRatingStars(2)
                presenter?.onAction(10, 2)
            }

            2131363239 -> presenter?.onAction(16, null)
            2131363682 -> presenter?.onAction(14, null)
            2131364274 -> presenter?.onAction(15, null)
            else -> {}
        }
    }

    /**
     * Setup order matters here. handleIntent runs before the presenter exists, so dialog mode is
     * passed again once the presenter is created. The map fragment is installed after the
     * presenter because the map callback calls the presenter right away. Listeners and the 30/70
     * split between panel and map come last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail)
        routeHelper = RouteAnimationHelper(this)
        activityHandler = ActivityHandler(this)

        // In dialog mode, closing logs a RemindRating dismiss event before finishing.
        findViewById<FloatingActionButton>(R.id.closeBtn).setOnClickListener {
            if (dialogMode) {
                val dataTracking = Bundle()
                dataTracking.putStringArrayList("city_id", App.core().cityIds() as ArrayList<String>?)
                dataTracking.putString("user_id", App.core().userId())
                dataTracking.putString("order_id", orderId)
                AnalyticsTracker.instance.logEvent("RemindRating", "dismiss_btn", null, dataTracking)
            }
            finish()
        }
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.Y2(RecyclerView.VERTICAL)
        findViewById<RecyclerView>(R.id.mMainList)?.setLayoutManager(linearLayoutManager)

        nearbyDriverViewModel = ViewModelProvider(this).get(NearbyDriverViewModel::class.java)
        handleIntent(intent)

        // Each driver-location emission schedules a refresh 5 s later through the weakly held
        // handler.
        nearbyDriverViewModel.driverLocations().i(this) {
            activityHandler?.sendEmptyMessageDelayed(1, 5000L)
        }

        presenter = OrderDetailPresenter(
            dataRepository,
            locationRepository,
            this
        )
        presenter!!.setDialogMode(dialogMode)

        initMapFragment()
        findViewById<MaterialButton>(R.id.skip_btn).setOnClickListener(this)
        findViewById<MaterialButton>(R.id.no_btn).setOnClickListener(this)
        findViewById<MaterialButton>(R.id.yes_btn).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.btnPayNow).setOnClickListener(this)

        findViewById<AppCompatImageView>(R.id.imvOneStar).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.imvTwoStar).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.imvThreeStar).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.imvFourStar).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.imvFiveStar).setOnClickListener(this)

        // The panel listener marks the panel as expanded as soon as it leaves the collapsed
        // position. It shows the driver survey only while collapsed and requested. Outside dialog
        // mode it toggles the close button through the two calls below at an offset of 0.9.
        findViewById<SlidingUpPanelLayout>(R.id.slidingPanel).o(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) {
                panelExpanded = slideOffset > 0.0f
                findViewById<LinearLayout>(R.id.mDriverSurveyV)?.visibility =
                        if (panelExpanded || !driverSurveyShown) View.GONE else View.VISIBLE
                if (!dialogMode) {
                    try {
                        if (slideOffset.toDouble() > 0.9) {
                            findViewById<FloatingActionButton>(R.id.closeBtn)?.l()
                        } else {
                            findViewById<FloatingActionButton>(R.id.closeBtn)?.t()
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }

            override fun onPanelStateChanged(
                panel: View,
                previousState: SlidingUpPanelLayout.PanelState,
                newState: SlidingUpPanelLayout.PanelState
            ) {
            }
        })
        findViewById<SlidingUpPanelLayout>(R.id.slidingPanel).setPanelHeight((AppLocale.screenHeight() * 0.3).toInt())
        findViewById<FrameLayout>(R.id.map_container).layoutParams.height =
                (AppLocale.screenHeight() * 0.7).toInt()

        findViewById<LottieAnimationView>(R.id.imvOrderConfirming).layoutParams.height = (AppLocale.screenHeight() * 0.7).toInt()
        findViewById<RecyclerView>(R.id.mMainList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Sums the vertical scroll deltas, so the divider is hidden only when the list is back
            // at its starting offset; scrolling 120 px down and 120 px back gives 0 and hides it.
            private var scrolled = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrolled += dy
                if (scrolled == 0) {
                    ViewUtils.gone(findViewById<View>(R.id.dividerHeader))
                } else {
                    ViewUtils.visible(findViewById<View>(R.id.dividerHeader))
                }
            }
        })
        AnalyticsTracker.instance.logScreen("OrderDetail")
    }

    /**
     * Food orders and store orders (store id above 0) use the food menu. Other orders pick a menu
     * by status, and statuses not listed return false, so no menu is shown. Before an order loads,
     * the default menu handling applies.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (isFood && order != null) {
            return menuInflate(R.menu.food, menu)
        } else if (order != null && order!!.getStoreId() > 0) {
            return menuInflate(R.menu.food, menu)
        } else if (order != null) {
            if ("ASSIGNING" == order!!.getStatus() || "IDLE" == order!!.getStatus() || "PAYING" == order!!.getStatus()) {
                return menuInflate(R.menu.assigning, menu)
            } else if ("ACCEPTED" == order!!.getStatus()) {
                return menuInflate(R.menu.accepted, menu)
            } else if ("IN PROCESS" == order!!.getStatus()) {
                return menuInflate(R.menu.in_process, menu)
            } else if ("FAILED" == order!!.getStatus()) {
                return menuInflate(R.menu.failed, menu)
            } else if ("COMPLETED" == order!!.getStatus()) {
                return menuInflate(R.menu.completed, menu)
            } else if ("CANCELLED" == order!!.getStatus()) {
                return menuInflate(R.menu.cancelled, menu)
            }
        } else {
            return super.onCreateOptionsMenu(menu)
        }
        return false
    }

    private fun menuInflate(menuRes: Int, menu: Menu): Boolean {
        menuInflater.inflate(menuRes, menu)
        return true
    }

    /**
     * After the presenter and the data listener are released, a dialog-mode screen whose order
     * still needs a rating reminder stores the completion time and sets the reminder count to 5.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter!!.onDestroy()
        App.core().removeListener(this)
        val currentOrder = order
        if (currentOrder != null && currentOrder.needRemindRating(RemoteConfigHelper.remindRatingLimit()) && dialogMode) {
            AppCore.getInstance().cacheManager().setLastRemindRatingTime(currentOrder.getComplete_time())
            App.core().setRemindRatingCount(5)
        }
    }

    /**
     * A Rate gets the user id and is submitted with the stored feedback info. A Complain is sent
     * as app feedback under a progress indicator, which is hidden when the call finishes; on
     * success the complained flag is stored.
     */
    override fun onItemAdded(obj: Any?) {
        if (obj is Rate) {
            obj.setUserId(userId)
            val feedbackTime = FeedbackStore.lastFeedbackTime()
            val hasFeedback = FeedbackStore.hasFeedback()
            presenter!!.submitRating(obj, feedbackTime, hasFeedback)
        } else if (obj is Complain) {
            showProgress()
            apiController
                .sendFeedback("I have a complain", obj.getContent(), "app_complain", null,
                        object : ApiCallback<Unit>() {
                            override fun onFinish() {
                                this@OrderDetailActivity.hideProgress()
                            }

                            override fun onSuccess(data: Unit) {
                                FeedbackStore.setComplained(true)
                            }
                        })
        }
    }

    /**
     * Re-reads the extras through handleIntent; the payment SDK call after it is wrapped so any
     * exception is only printed.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
        try {
            vn.zalopay.sdk.ZaloPaySDK.getInstance().b(intent)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        presenter!!.onPause()
    }

    /**
     * Entering picture-in-picture redraws the route for the small window, and leaving it restores
     * the normal layout.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        inPipMode = isInPictureInPictureMode
        if (inPipMode) {
            showRouteSetup()
        } else {
            exitPipLayout()
        }
    }

    /**
     * Resets the five stars to empty on each return to the screen.
     */
    override fun onResume() {
        super.onResume()
        presenter?.onResume()
        setRatingStars(0)
    }

    /**
     * Pinch to zoom
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // The first event after a gesture starts only records the span. Later events apply a zoom
        // step only when at least 100 ms have passed since the last one. Each step is animated
        // over 50 ms and then becomes the new base span, so the steps do not add up twice.
        if (pinchSpan == -1.0f) {
            pinchSpan = detector.currentSpan
        } else if (System.currentTimeMillis() - lastScaleTime >= 100L) {
            lastScaleTime = System.currentTimeMillis()
            val factor = zoomFactor(detector.currentSpan, pinchSpan)
            googleMap!!.d(com.google.android.gms.maps.CameraUpdateFactory.zoomBy(factor), 50, null)
            pinchSpan = detector.currentSpan
        }
        return true
    }

    /**
     * Marks the start of a fresh gesture so the first onScale only records the span.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        pinchSpan = -1.0f
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        pinchSpan = -1.0f
    }

    /**
     * The data listener is added here but removed only in onDestroy, so events are still received
     * while the screen is stopped.
     */
    override fun onStart() {
        super.onStart()
        App.core().addListener(this)
        connectGoogleApi()
    }

    override fun onStop() {
        super.onStop()
        presenter!!.onStop()
        if (googleApiClient != null) {
            googleApiClient!!.disconnect()
        }
    }

    /**
     * Leaving the screen with the home button or a similar action is the only trigger for
     * picture-in-picture.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        enterPipIfNeeded()
    }

    /**
     * Centres the map on a fixed coordinate at the view model's current zoom and passes the map's
     * projection to the fragment.
     */
    override fun moveToDefaultLocation() {
        val map = googleMap
        if (map != null) {
            map.c(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(LatLng(10.776897, 106.695508), nearbyDriverViewModel.currentZoom()))
            mapFragment!!.setProjection(googleMap!!.g())
        }
    }

    /**
     * The survey row is visible only when a survey was requested and the panel is collapsed, the
     * same rule the panel slide listener applies.
     */
    override fun showDriverSurvey(show: Boolean, message: String?) {
        driverSurveyShown = show
        findViewById<LinearLayout>(R.id.mDriverSurveyV)!!.visibility =
            if (!panelExpanded && driverSurveyShown) View.VISIBLE else View.GONE

        if (show) {
            findViewById<TextView>(R.id.mDriverSurveyTxt)!!.text = message
        }
    }

    override fun showInsuranceOffer(premium: Long) {
        try {
            if (isFinishing) return
            DialogHelper.showInsuranceOffer(
                this@OrderDetailActivity,
                premium,
                object : com.afollestad.materialdialogs.MaterialDialog.ButtonCallback() {
                    override fun onPositive(dialog: com.afollestad.materialdialogs.MaterialDialog) {
                        super.onPositive(dialog)
                        presenter?.buyInsurance()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun clickPayNow() {
        findViewById<AppCompatTextView>(R.id.btnPayNow)?.performClick()
    }

    /**
     * Observes the transaction check and notifies the presenter only when the call succeeded and
     * the response also reports success.
     */
    override fun checkTransaction(tranId: String) {
        userRepository.checkTransaction(tranId).i(this) { resource ->
            if (resource.status() == ResourceStatus.SUCCESS) {
                val response = resource.data() as StatusResponse?
                if (response != null && response.isSuccess()) {
                    presenter?.onTransactionSuccess(order?.getId())
                }
            }
        }
    }

    override fun onActionError(error: Throwable): Boolean {
        Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
        return false
    }

    /**
     * Stores the SMS flag for openChat before opening the thread, then notifies the presenter and
     * logs the tap.
     */
    override fun chatWithDriver(sendSms: Boolean) {
        smsSent = sendSms
        openChatThread()
        presenter!!.onSmsDriver()
        val data = Bundle()
        data.putStringArrayList("city_id", AppCore.getInstance().cityIds() as ArrayList<String>?)
        data.putString("user_id", AppCore.getInstance().userId())
        data.putString("order_id", orderId)
        AnalyticsTracker.instance.logEvent("OrderDetail", "sms_driver_btn", null, data)
    }

    /**
     * Finishes, then posts a status event when the current status differs from the opening status.
     * An order opened only by id has a null opening status, so any event mapped for its status is
     * posted.
     */
    override fun close() {
        finish()
        if (order != null) {
            if (order!!.getStatus() != previousStatus) {
                val action = OrderEvents.eventForStatus(order!!.getStatus())
                if (action != null) {
                    App.core().postEvent(action, orderId)
                }
            }
        }
    }

    override fun showGenericError() {
        showError(getString(R.string.something_went_wrong))
    }

    /**
     * A non-empty tracking link opens in a web page, and this screen finishes 500 ms later without
     * binding anything. Otherwise the method installs a new adapter and updates the map controls,
     * chat preview, animations, reminder layout and header.
     */
    override fun showOrder(items: List<OrderDetailItem>?, order: Order?) {
        this.order = order
        nearbyDriverViewModel.updateService(order?.getProvider(), currentStop?.getGeoLocation(), false)
        if (order?.getTrackingLink() != null) {
            val trackingLink: CharSequence = order.getTrackingLink()
            if (trackingLink.length > 0) {
                WebViewActivity.open(this, "#" + orderId, order.getTrackingLink())
                Handler().postDelayed({
                    if (!isFinishing) {
                        finish()
                    }
                }, 500L)
                return
            }
        }
        stopAdapter = OrderDetailAdapter(items, this)
        findViewById<RecyclerView>(R.id.mMainList)?.adapter = stopAdapter
        updateMapControls()
        if (OrderUtils.canChat(order)) {
            refreshChat()
        }
        // Completed and idle orders open with the list scrolled to the top and the panel expanded.
        if ("COMPLETED" == order?.getStatus() || "IDLE" == order?.getStatus()) {
            findViewById<RecyclerView>(R.id.mMainList)?.scrollToPosition(0)
            findViewById<SlidingUpPanelLayout>(R.id.slidingPanel)?.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED)
        }
        // The confirming animation is shown only for CONFIRMING and the finding animation for
        // CONFIRMING or ASSIGNING; each is stopped and hidden otherwise.
        val confirmingAnimation = findViewById<LottieAnimationView>(R.id.imvOrderConfirming)
        if ("CONFIRMING" == order?.getStatus()) {
            ViewUtils.visible(confirmingAnimation)
            confirmingAnimation.r()
        } else {
            ViewUtils.gone(confirmingAnimation)
            confirmingAnimation.h()
        }
        val findingAnimation = findViewById<LottieAnimationView>(R.id.findingAnimation)
        if ("CONFIRMING" != order?.getStatus() && "ASSIGNING" != order?.getStatus()) {
            ViewUtils.gone(findingAnimation)
            findingAnimation.h()
        } else {
            ViewUtils.visible(findingAnimation)
            findingAnimation.r()
        }
        // The reminder layout is used only in dialog mode for an order that still needs a rating
        // reminder; every other case restores the normal layout.
        if (order != null && order.needRemindRating(RemoteConfigHelper.remindRatingLimit()) && dialogMode) {
            updateRemindRatingLayout(true)
        } else {
            updateRemindRatingLayout(false)
        }
        if (order != null) {
            bindOrderHeader(order)
        }
    }

    override fun openPaymentDeeplink(momoResponse: PaymentResponse) {
        val deeplink = momoResponse.getDeeplink()
        if (deeplink != null) {
            DeeplinkHandler.open(this, deeplink)
        }
    }

    /**
     * Unauthorized errors return false for the caller to handle; all others are reported here and
     * return true.
     */
    override fun onPaymentError(error: Throwable): Boolean {
        if (error is HttpError && error.isUnauthorized()) {
            return false
        }
        ErrorHandler.handle(this, error, R.string.something_went_wrong)
        return true
    }

    /**
     * Event 21 with an Int payload is a menu action and skips both the presenter and analytics.
     * Every other event goes to the presenter and is then logged for ids 1, 11, 19 and 30, while
     * 17 also opens help.
     */
    override fun onItemAction(eventId: Int, data: Any?) {
        if (eventId == 21 && data != null && data is Int) {
            handleMenuAction(data)
            return
        }
        presenter!!.onAction(eventId, data)
        val eventData = Bundle()
        eventData.putStringArrayList("city_id", AppCore.getInstance().cityIds() as ArrayList<String>?)
        eventData.putString("user_id", AppCore.getInstance().userId())
        eventData.putString("order_id", orderId)
        when (eventId) {
            1 -> {
                // Payment events record the method and the total still to pay.
                eventData.putString("payment_method", order!!.getPaymentMethod().getValue())
                eventData.putDouble("amount", order!!.getTotalForPaying())
                AnalyticsTracker.instance.logEvent("OrderDetail", "pay_btn", null, eventData)
            }

            11 -> AnalyticsTracker.instance.logEvent("OrderDetail", "price_details", null, eventData)
            17 -> openHelp()
            19 -> AnalyticsTracker.instance.logEvent(
                "OrderDetail",
                "update_address_btn",
                null,
                eventData
            )

            30 -> AnalyticsTracker.instance.logEvent("OrderDetail", "reim_enter", null, eventData)
        }
    }

    override fun showMoreOptions() {
        DialogHelper.showMoreOptions(this, this)
    }

    override fun onMapCleared() {
    }

    override fun onDialogAction(action: AlertDialogHelper.Action?) {
    }

    override fun onTabSelected(position: Int) {
    }

    override fun onOrderUpdated(order: Order?) {
    }

    override fun isDetailScreen(): Boolean {
        return true
    }

    override fun onOrderCreated(order: Order?) {
    }

    override fun onStepChanged(index: Int) {
    }

    override fun showDriverRating(averageRating: Int, totalRating: Int) {
    }

    override fun onLimitChecked(isExceedLimit: Boolean) {
    }

    override fun onMapClicked() {
    }

    override fun isMapEnabled(): Boolean {
        return true
    }

    override fun onMapTouched() {
    }

    override fun onMarkerClicked(marker: MapMarker) {
    }

    override fun isAutoRefreshEnabled(): Boolean {
        return true
    }

    override fun onBottomSheetVisibilityChanged(visible: Boolean) {
    }

    companion object {

        /**
         * Progress mode passed to showProgressMode while in picture-in-picture.
         */
        private const val MOVE_COAMERA = 0

    }
}
