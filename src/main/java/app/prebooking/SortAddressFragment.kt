/*
 * Shows a full-screen dialog where the user reorders the order's route stops in a list while a map
 * shows numbered stop markers and the route line. onCreate gives this dialog its own view model
 * holding copies of the shared order, so drags change only the local copy until confirm writes it
 * back to the activity-scoped view model. Each change to the order's LiveData refreshes the list,
 * the distance label and the markers, and a route is drawn when the current fee has encoded
 * polyline points. Map camera and pinch callbacks reposition a hidden start marker along that
 * route.
 */
package app.prebooking

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding4.FragmentSortAddressBinding
import app.binding4.ItemSortAddressBinding
import app.booking.viewmodel.TruckViewModel
import app.client.util.RouteHelper
import app.map.marker.AnimatedRouteOverlay
import app.map.marker.ImageMarker
import app.map.marker.OverlayItem
import app.map.marker.OverlayView
import app.util.ImageUtils
import app.util.MapIconFactory
import app.util.ToastHelper
import app.util.format
import app.util2.dpToPx
import app.util2.hasSameGeoLocation
import app.util2.isSameLocation
import app.util2.resolveFragmentColor
import app.util2.setSafeClick
import com.garrefen.library.LoadingFragment
import com.garrefen.library.fragment.MyMapFragment
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.userprebooking.R
import com.garrefen.usercore.UserBaseApp
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import app.prebooking.ItemMoveCallback
import app.d2d.ui.ServiceListFragmentBase
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import imagepicker.MapIcon3DAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Timer
import kotlin.math.ln

/**
 * Acts as the map fragment's listener and its pinch-scale listener; the empty callbacks are
 * listener overrides that take no action here.
 */
class SortAddressFragment : ServiceListFragmentBase(), OnMapReadyCallback,
    MapIcon3DAdapter, ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Local copy of the order that drags change; parentViewModel below is the shared one written
     * on confirm.
     */
    private val viewModel: TruckViewModel by viewModels()
    private lateinit var binding: FragmentSortAddressBinding
    private lateinit var mapFragment: MyMapFragment
    private var googleMap: GoogleMap? = null
    /**
     * Hidden marker placed on the last stop and then moved along the route by positionMarker; it
     * gets no anchor until positionMarker runs.
     */
    private var startMarker: ImageMarker? = null
    private var endMarker: ImageMarker? = null
    /**
     * Plain map polyline drawn at once; the animated overlay in routePolyline replaces it after a
     * delay.
     */
    private var routeTask: Polyline? = null
    private var routeTimer: Timer? = null
    /**
     * Time of the last zoom step applied by onScale, used to allow at most one step per 100 ms.
     */
    private var lastScaleTime: Long = 0L
    /**
     * Finger span at the last zoom step; -1 means a pinch has just begun and no span is recorded
     * yet.
     */
    private var lastScaleSpan: Float = 0f
    private var isZooming = false
    private var routeMarkers: ArrayList<OverlayItem>? = null
    private var routePolyline: AnimatedRouteOverlay? = null

    /** MapListener implementation **/
    fun onMarkerRefresh() {
        startMarker?.let { positionMarker(it) }
    }

    override fun onDown() {
    }

    override fun onSingleTapConfirmed() {
    }

    override fun onCameraMoveStarted() {
    }

    /**
     * Whenever the camera settles, animates one zoom level in around the same target over 200 ms,
     * then moves the start marker to suit the new view.
     */
    fun onCameraIdle() {
        val map = googleMap ?: return
        val zoom = map.cameraPosition?.zoom ?: return
        // Stays true until the animation ends or is cancelled, and is also set by the pinch
        // callbacks.
        isZooming = true

        val target = map.cameraPosition?.target ?: return
        map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(target, zoom + 1),
            200,
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    isZooming = false
                    startMarker?.let { positionMarker(it) }
                }

                override fun onCancel() {
                    isZooming = false
                }
            })
    }

    override fun onSingleTap(marker: OverlayItem?) {
    }

    override fun onPressUp() {
    }

    override fun onDoubleTap() {
    }

    private val parentViewModel: TruckViewModel by activityViewModels()

    /**
     * Replaces the map container with a new map fragment; onMapReady runs once the map is
     * available and draws the markers.
     */
    private fun initMapFragment() {
        /** init map fragment */
        mapFragment = MyMapFragment()
        childFragmentManager.beginTransaction().replace(R.id.mapContainer, mapFragment).commit()
        mapFragment.setupMap(this, null)
    }

    /**
     * Moves the marker to the route point closest to the camera centre inside the visible area,
     * falling back to its own location, then sets its anchor from the corner chosen by
     * getNearestEdgeIndex. Index 0 anchors bottom-right, 1 bottom-left, 2 top-left, 3 top-right;
     * -1 leaves the anchor unchanged.
     */
    private fun positionMarker(startMarker: ImageMarker?) {
        /** position marker */
        if (startMarker == null) return
        val polyline = currentOrder.currentFee?.polylinePoints
        val visiblePoint = if (polyline != null) {
            val allPoints = PolyUtil.decode(polyline)
            findNearestVisiblePoint(allPoints) ?: startMarker.location
        } else startMarker.location
        startMarker.setLocation(visiblePoint)
        when (getNearestEdgeIndex(startMarker)) {
            0 -> {
                startMarker.setAnchor(1.0f, 1.0f)
            }
            1 -> {
                startMarker.setAnchor(0.0f, 1.0f)
            }
            2 -> {
                startMarker.setAnchor(0.0f, 0.0f)
            }
            3 -> {
                startMarker.setAnchor(1.0f, 0.0f)
            }
        }
        mapFragment.refreshMapView()
    }

    /**
     * Dragging a row moves the stop in the view model at once; when the drag ends the rows are
     * reloaded from the order and the fees are fetched again, which in turn refreshes the map.
     */
    private val sortAdapter: SortAdapter by lazy {
        SortAdapter(onItemMove = { fromPos, toPos ->
            viewModel.moveRouteStop(fromPos, toPos)
        }, onItemMoved = {
            adapter.replaceStops(currentOrder.routeStops)  // Refresh the address list
            viewModel.refreshFees()
        })
    }

    private val adapter: SortAdapter
        get() = sortAdapter

    private val currentOrder: NewOrderInfo
        get() = viewModel.orderInfo

    /**
     * An order update hides the loader, then refreshes the list and labels before redrawing the
     * markers and route.
     */
    private fun observeViewModel() {
        viewModel.orderInfoLiveData.observe(viewLifecycleOwner) {
            showLoading(false)
            updateOrderViews(it)
            addRouteMarkers()
        }
        viewModel.loadingState.observe(viewLifecycleOwner) {
            showLoading(it)
        }
        viewModel.orderInfoChanges.observe(viewLifecycleOwner) {
            updateOptimizeButton()
        }
    }

    private fun removeRoutePolyline() {
        mapFragment.removeItem(routePolyline ?: return)
        routePolyline = null
    }

    /**
     * Removes the plain route line, the timer and the animated overlay, so the route can be
     * redrawn from an empty map.
     */
    private fun clearRouteTask() {
        // Cancel previous task if it is running
        routeTask?.remove()
        routeTask = null
        // Cancel previous timer if is running
        routeTimer?.cancel()
        routeTimer = null
        removeRoutePolyline()
    }

    /**
     * Builds the animated overlay on layer 3 from the interpolated points, using the fee distance
     * to set its duration (0.0 when there is no fee).
     */
    private fun drawRoutePolyline(result: List<LatLng>) {
        routePolyline?.let { mapFragment.removeItem(it) }
        routePolyline = AnimatedRouteOverlay().apply {
            setLayer(3)
            setPoints(result)
            result.getOrNull(0)?.let { setLocation(it) }
            setStrokeWidth(resources.getDimensionPixelSize(R.dimen.route_width).toFloat())
            setTrailColor(this@SortAddressFragment.resolveFragmentColor(R.color.route_color))
            setLineColor(this@SortAddressFragment.resolveFragmentColor(R.color.bg_route_color))
            setVisible(true)
            updateDuration(currentOrder.currentFee?.distance ?: 0.0)
        }
        mapFragment.addItem(routePolyline)
        mapFragment.refreshMapView()
    }

    /**
     * Adds the plain polyline through the Google map; routeTask stays null if the map is not
     * ready.
     */
    private fun drawRouteTask(result: List<LatLng>?, color: Int) {
        // Cancel previous task if it is running
        routeTask?.remove()

        // Draw route to the map
        val polylineOptions = PolylineOptions().apply {
            result?.let { addAll(it) }
            color(color)
            width(resources.getDimensionPixelSize(R.dimen.route_width).toFloat())
        }
        routeTask = googleMap?.addPolyline(polylineOptions)
    }

    /**
     * Draws the plain line at once, then after 1.5 s switches to the animated overlay on the main
     * thread and removes the plain line. A null result only clears what is drawn; nothing happens
     * when detached.
     */
    private fun drawRouteOnMap(result: List<LatLng>?) {
        if (context == null) return
        if (result != null) {
            clearRouteTask()
            drawRouteTask(result, resolveFragmentColor(R.color.route_color))
            lifecycleScope.launch(Dispatchers.Default) {
                delay(1500)
                launch(Dispatchers.Main) {
                    drawRoutePolyline(result)
                    routeTask?.remove()
                    // Cancels the inner coroutine once the swap is done.
                    cancel()
                }
            }
        } else if (routeTask != null) {
            clearRouteTask()
        }
    }

    /**
     * Rebuilds all stop markers and the hidden start marker, fits the camera to the stops, then
     * draws or clears the route. Does nothing until the map, the activity and at least one stop
     * exist.
     */
    private fun addRouteMarkers() {
        if (googleMap == null || activity == null || currentOrder.routeStops.isEmpty()) return
        // Build LatLngBounds to zoom to the location of the all the address points via [CameraUpdateFactory]
        val locations = arrayListOf<GeoLocation>()
        // Stops without a location are skipped, so marker numbers follow indexes in this filtered
        // list.
        currentOrder.routeStops.forEach { stop ->
            val location = stop.getLocation()
            if (location != null) locations.add(location)
        }
        if (routeMarkers == null) {
            routeMarkers = arrayListOf()
        }
        // Old markers are removed before new ones are added, so repeated order updates never stack
        // duplicates.
        routeMarkers?.forEach { marker ->
            mapFragment.removeItem(marker)
        }
        mapFragment.removeItem(startMarker)
        mapFragment.removeItem(endMarker)
        routeMarkers?.clear()
        val builder = LatLngBounds.builder()
        // Counts groups of consecutive distinct locations; for stops A, A, B it ends at 2, so the
        // bounds are used. If every stop shares one spot it stays 1 and the camera centres on that
        // spot.
        var numMarkers = 1
        var currentLocation: GeoLocation? = null
        locations.forEachIndexed { i, location ->
            currentLocation = location
            builder.include(location.latLng())
            if (i < locations.size - 1) {
                val nextLocation = locations[i + 1]
                if (!location.isSameLocation(nextLocation)) {
                    numMarkers++
                }
            }

            val markerData = MarkerOptions().apply {
                anchor(0.5f, 1.0f)
            }

            var icon: Bitmap? = null
            // The first stop gets the pickup icon; every later stop gets an icon with its index as
            // text, so the second location shows 1.
            when (i) {
                0 -> {
                    icon = ImageUtils.drawTextOnResource(
                        activity, null,
                        R.drawable.ic_map_delivery_pickup
                    )
                    markerData.anchor(0.5f, 0.9f)
                    if (icon != null) markerData.icon(BitmapDescriptorFactory.fromBitmap(icon)) else {
                        markerData.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_delivery_pickup))
                        markerData.anchor(0.5f, 0.9f)
                    }
                }
                else -> {
                    icon = MapIconFactory.createTextIcon(
                        requireContext(), i.toString(), R.layout.layout_drop_off_marker
                    )
                    if (icon != null) markerData.icon(BitmapDescriptorFactory.fromBitmap(icon)) else
                        markerData.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_delivery_dropoff))
                }
            }
            markerData.position(LatLng(locations[i].latitude, locations[i].longitude))
            markerData.zIndex(3.0f)
            // A marker is added only when a bitmap was produced; a resource fallback set on the
            // options alone is never placed.
            if (icon != null) {
                val marker =
                    OverlayView.MarkerFactory.create(markerData, icon, 2)
                marker.setTag(i)
                mapFragment.addItem(marker)
                routeMarkers?.add(marker)
            }
            // After the last location the start marker is created there, hidden, with a null icon.
            if (i == locations.size - 1) {
                // Add a start marker
                val startMarkerData = MarkerOptions().apply {
                    position(markerData.position)
                    anchor(0.5f, 0.5f)
                }
                startMarker = OverlayView.MarkerFactory
                    .create(startMarkerData, null, 1) as? ImageMarker
                startMarker?.location = markerData.position
                startMarker?.setLocation(markerData.position)
                startMarker?.setVisible(false)
                mapFragment.addItem(startMarker)
            }
        }
        mapFragment.refreshMapView()
        try {
            if (numMarkers > 1) {
                // Fits all stops with 400 px padding; any camera error is caught and ignored so
                // the route is still drawn.
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 400))
            } else {
                moveCameraTo(currentLocation)
            }
        } catch (e: Exception) {
        }
        // Show polyline
        currentOrder.currentFee?.let {

            it.polylinePoints?.let { polyline ->
                val result = PolyUtil.decode(polyline)
                drawRouteOnMap(
                    RouteHelper.interpolatePoints(
                        result,
                        currentOrder.currentFee?.distance ?: 0.0
                    )
                )
            }

        } ?: clearRouteTask()
    }

    /** Update views based on the new order information. */
    private fun updateOrderViews(orderInfo: NewOrderInfo) {
        adapter.updateOrder(orderInfo)
        orderInfo.currentFee?.description?.let {
            if (it.isEmpty()) return@let
            ToastHelper.show(context, it)
        }
        val distance = orderInfo.currentFee?.distance
        // A positive distance, such as 12.5, is shown as the formatted number followed by km in
        // the label and after the save-route text on the button; otherwise the label is blanked.
        if(distance != null && distance > 0.0) {
            val distanceText = "${distance.format()}km"
            binding.btnConfirm.setText("${getString(R.string.save_route)} ($distanceText)")
            binding.distanceTv.text = distanceText
        } else {
            binding.distanceTv.text = ""
            binding.btnConfirm.setText(
                getString(R.string.save_route))
        }

    }

    /**
     * Scans the decoded route for points inside the visible bounds and returns the one nearest the
     * camera target by spherical distance; null when none is visible or the map has no projection.
     */
    private fun findNearestVisiblePoint(navigation: List<LatLng>): LatLng? {
        val map = googleMap ?: return null
        val projection = map.projection ?: return null
        val region = projection.visibleRegion ?: return null
        val points = arrayListOf<LatLng>()
        var minDistance = Double.MAX_VALUE
        var nearestPoint: LatLng? = null
        var firstPoint: LatLng? = null
        for (point in navigation) {
            if (region.latLngBounds.contains(point)) {
                points.add(point)
                if (firstPoint == null) firstPoint = LatLng(point.latitude, point.longitude)
                val distance = SphericalUtil.computeDistanceBetween(point, map.cameraPosition.target)
                if (distance < minDistance) {
                    nearestPoint = point
                    minDistance = distance
                }
            }
        }
        return nearestPoint
    }

    /**
     * Returns the index of the visible-region corner farthest from the marker: 0 far-left, 1
     * far-right, 2 near-right, 3 near-left. Any exception, such as the map not yet being ready,
     * returns -1.
     */
    private fun getNearestEdgeIndex(marker: ImageMarker): Int {
        try {
            val location = marker.location.let { GeoLocation(it.latitude, it.longitude) }
            val visibleRegion = googleMap!!.projection.visibleRegion
            val farRight = visibleRegion.farRight
            val nearRight = visibleRegion.nearRight
            val farLeft = visibleRegion.farLeft
            val nearLeft = visibleRegion.nearLeft
            val distances = DoubleArray(4)
            distances[1] = location.distanceTo(GeoLocation(farRight.latitude, farRight.longitude))
            distances[2] = location.distanceTo(GeoLocation(nearRight.latitude, nearRight.longitude))
            distances[3] = location.distanceTo(GeoLocation(nearLeft.latitude, nearLeft.longitude))
            distances[0] = location.distanceTo(GeoLocation(farLeft.latitude, farLeft.longitude))
            var maxDistance = 0.0
            var maxIndex = 0
            for (i in 0..3) {
                if (distances[i] > maxDistance) {
                    maxDistance = distances[i]
                    maxIndex = i
                }
            }
            return maxIndex
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * Gives zoom levels as the base-1.55 log of the span ratio; doubling the span gives ln 2 / ln
     * 1.55 ≈ 1.58 levels in, halving it gives about -1.58.
     */
    private fun calcZoomFactor(curSpan: Float, lastSpan: Float): Float {
        return (ln((curSpan / lastSpan).toDouble())
                / ln(1.55)).toFloat()
    }

    /**
     * A null location leaves the camera where it is; otherwise it jumps to zoom 16.
     */
    private fun moveCameraTo(location: GeoLocation?) {
        if (location == null) return
        googleMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(location.latitude, location.longitude), 16f
            )
        )
    }

    /**
     * Copies the sorted route back to the shared view model and closes the dialog.
     */
    private fun confirmRouteChanges() {
        // The parent's first stop is read before its order is overwritten so the old and new first
        // stops can be compared.
        val firstStop = parentViewModel.orderInfo.routeStops.firstOrNull()
        val newFirstStop = viewModel.orderInfo.routeStops.firstOrNull()
        parentViewModel.orderInfo = viewModel.orderInfo
        parentViewModel.routeHash = viewModel.routeHash
        // Same first location only reapplies the order; a changed first stop updates the parent's
        // location from it.
        if (firstStop.hasSameGeoLocation(newFirstStop)) {
            parentViewModel.applyOrderInfo()
        } else {
            parentViewModel.updateLocationFromStop(newFirstStop)
        }
        dismissAllowingStateLoss()
    }

    private fun showLoading(isLoading: Boolean) {
        if (context == null) return
        if (isLoading) (parentFragment as? LoadingFragment)?.showLoading(true)
        else (parentFragment as? LoadingFragment)?.hideLoading()
    }

    /**
     * Called on each order change; the optimize link shows only when the route differs, and its
     * listener is attached once.
     */
    private fun updateOptimizeButton() {
        binding.tvOptimizeRoute.visibility = if (viewModel.hasRouteChanged()) View.VISIBLE else View.GONE
        if (!binding.tvOptimizeRoute.hasOnClickListeners()) {
            binding.tvOptimizeRoute.setOnClickListener {
                // Reloads the route stops in the view model and shows a confirmation toast 100 dp
                // from the edge.
                viewModel.refreshRouteStops()
                ToastHelper.showAtOffset(
                    context,
                    R.string.optimize_done, 100.dpToPx()
                )
            }
        }
    }

    private fun setUpUI(binding: FragmentSortAddressBinding) {
        // Wires drag support and the adapter once the lifecycle reaches created, then cancels this
        // coroutine.
        lifecycleScope.launch {
            whenCreated {
                val touchHelper = ItemTouchHelper(
                    ItemMoveCallback(adapter)
                )
                touchHelper.attachToRecyclerView(binding.rvAddress)
                binding.rvAddress.adapter = adapter
                this@launch.cancel()
            }
        }
        binding.btnClose.setSafeClick {
            dismissAllowingStateLoss()
        }
        binding.btnConfirm.setSafeClick {
            confirmRouteChanges()
        }
    }

    override fun getTheme(): Int=R.style.AppBottomSheetDialogTheme

    /**
     * Deep-copies the parent's order into the local view model. The copy is made first so that
     * replacing routeStops changes only the copy; cloned stops keep drags from changing the
     * parent's stops before confirm.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val newRouteStops = arrayListOf<RouteStop>()
        parentViewModel.orderInfo.routeStops.forEach {
            newRouteStops.add(it.clone())
        }
        viewModel.orderInfo = parentViewModel.orderInfo.copy()
        viewModel.pendingOrderInfo = parentViewModel.pendingOrderInfo?.copy()
        viewModel.routeHash = parentViewModel.routeHash
        currentOrder.routeStops = newRouteStops
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSortAddressBinding.inflate(inflater, container, false)
        // Lets data binding in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Reapplies the app language and hides any loader the parent showed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        UserBaseApp.instance.applyLanguage()
        (parentFragment as? LoadingFragment)?.hideLoading()
    }

    /**
     * Runs after initMapFragment; stores the map, wires listeners and scale detection, then draws
     * the first markers.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        mapFragment.setMapListener(this)
        mapFragment.createScaleDetector(activity, this)
        addRouteMarkers()
    }

    /**
     * The first event of a pinch only records the span; later events apply at most one 50 ms zoom
     * step per 100 ms, measured from the last recorded span.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        if (lastScaleSpan == -1f) {
            lastScaleSpan = detector.currentSpan
        } else if (System.currentTimeMillis()
                .minus(lastScaleTime) >= 100
        ) {
            lastScaleTime = System.currentTimeMillis()
            googleMap?.animateCamera(
                CameraUpdateFactory
                    .zoomBy(calcZoomFactor(detector.currentSpan, lastScaleSpan)), 50, null
            )
            lastScaleSpan = detector.currentSpan
        }
        return true
    }

    /**
     * Resets the span so the first onScale call records a baseline instead of zooming.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        lastScaleSpan = -1f
        isZooming = true
        return true
    }

    /**
     * Ends the pinch and moves the start marker for the final view.
     */
    override fun onScaleEnd(detector: ScaleGestureDetector) {
        lastScaleSpan = -1f
        isZooming = false
        startMarker?.let { positionMarker(it) }
    }

    /**
     * Makes the dialog window transparent and full screen each time it starts.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Shows the loader before wiring the UI and map; the first LiveData update hides it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading(true)
        setUpUI(binding)
        initMapFragment()
        observeViewModel()
        updateOrderViews(currentOrder)
        updateOptimizeButton()
    }

    /**
     * Adds the dialog through a plain transaction with the given tag; the base class show is not
     * called.
     */
    override fun show(
        manager: androidx.fragment.app.FragmentManager,
        tag: String?
    ) {
        val trans = manager.beginTransaction()
        trans.add(this, tag)
        trans.commit()
    }

    /** Adapter for address stops **/
    class SortAdapter(
        private val onItemMove: (Int, Int) -> Unit,
        private val onItemMoved: () -> Unit
    ) : RecyclerView.Adapter<SortAdapter.SortViewHolder>(), ItemTouchHelperAdapter {

        inner class SortViewHolder(private val itemBinding: ItemSortAddressBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            
            /**
             * The row index comes from the adapter position, and the divider is hidden only on the
             * last row.
             */
            fun bind(item: RouteStop) {
                itemBinding.setRouteStop(item)
                itemBinding.setIndex(absoluteAdapterPosition)
                // Display divider between each stops
                itemBinding.divider.visibility =
                    if (absoluteAdapterPosition != stops.size - 1) View.VISIBLE else View.INVISIBLE
            }
        }

        val stops = arrayListOf<RouteStop>()
        private var currentOrder: NewOrderInfo? = null

        /**
         * Swipe and long-press drag are disabled here, so drags start only through the touch
         * helper's callback.
         */
        override fun onItemDismiss(position: Int) {
        }

        override fun isItemViewSwipeEnabled(position: Int): Boolean {
            return false
        }

        override fun isLongPressDragEnabled(position: Int): Boolean {
            return false
        }

        /**
         * Called once when a drag ends, after the row moves, to resync the rows and refresh fees.
         */
        override fun onDragFinished(): Boolean {
            onItemMoved.invoke()
            return true
        }

        override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
            // A position beyond the list leaves the row unbound and does not throw.
            stops.getOrNull(position)?.let {
                holder.bind(it)
            }
        }

        override fun getItemCount(): Int {
            return stops.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
            val binding =
                ItemSortAddressBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            return SortViewHolder(
                binding
            )
        }

        /**
         * Updates the order first, then animates the row move so the list and the order stay in
         * step.
         */
        override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
            onItemMove.invoke(fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
            return true
        }


        /**
         * A size change resets the whole list; with the same size each slot is replaced and
         * redrawn, so the indexes stay in place.
         */
        fun updateOrder(newOrderInfo: NewOrderInfo?) {
            currentOrder = newOrderInfo
            if(stops.size != (newOrderInfo?.routeStops?.size ?:0)) {
                stops.clear()
                stops.addAll(newOrderInfo?.routeStops ?: listOf())
                notifyDataSetChanged()
            } else {
                for(i in stops.indices) {
                    val addressId = newOrderInfo?.routeStops?.get(i) ?: continue
                    stops[i] = addressId
                    notifyItemChanged(i)
                }
            }
        }

        /**
         * Reloads the rows in the new order and is ignored if the stop count differs from the
         * list.
         */
        fun replaceStops(routeStops: List<RouteStop>) {
            if(stops.size != routeStops.size) return
            routeStops.forEachIndexed { index, routeStop ->
                stops[index] = routeStop
                notifyItemChanged(index)
            }
        }
    }
}
