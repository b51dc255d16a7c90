package com.garrefen.userpostbooking.v2

import app.analytics.AnalyticsManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.ScaleGestureDetector
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import chat.ChatHelper
import com.garrefen.library.EventTracker
import com.garrefen.library.WebViewActivity
import com.garrefen.library.fragment.MyMapFragment
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.library.widget.maps.IconMarker
import app.map.marker.OverlayItem
import app.map.marker.OverlayView
import com.garrefen.usercore.api.request.EditSenderRecipientInfoReq
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.OrderActionListener
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.google.android.gms.maps.model.LatLng
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import imagepicker.ImagePickerCallback
import imagepicker.MapIcon3DAdapter
import app.order.extract.OrderExtractor
import ordertype.isRideOrRental
import app.client.util.AnalyticsSink
import app.util.DisplayUtils
import app.util.ImageUtils
import app.util.MapIconFactory
import app.util.ViewUtils
import app.binding2.ActivityOrderDetailsV2Binding
import app.binding2.IncludedLayoutBinding
import app.viewmodel.NearbyDriversViewModel

open class OrderDetailActivity : OrderDetailActivityBase(), com.google.android.gms.maps.OnMapReadyCallback,
    ScaleGestureDetector.OnScaleGestureListener,
    MapIcon3DAdapter, PostBookingView, com.google.android.gms.maps.GoogleMap.OnMarkerClickListener,
    UserDialogUtils.DialogListener, EventTracker, AnalyticsSink, View.OnClickListener,
    ImagePickerCallback, OrderActionListener {

    private lateinit var binding: ActivityOrderDetailsV2Binding

    private var order: Order? = null

    private var supplierName: String? = null

    private var mapFragment: MyMapFragment? = null

    private var adapter: OrderPartsAdapter? = null

    private var presenter: OrderDetailPresenter? = null

    private var googleMap: com.google.android.gms.maps.GoogleMap? = null

    private var markers: MutableList<OverlayItem>? = null

    private var lastUpdateTime: Long = 0

    private var fromMarker: IconMarker? = null

    private var isOrderReady = false

    private var pickupStop: RouteStop? = null

    private var pickupMarkerOffsets: Array<Float>? = null

    private var destinationMarkerOffsets: Array<Float>? = null

    private var chatHelper: ChatHelper? = null

    private var useSmallMarkers: Boolean = false

    private var isInfoEdited: Boolean = false

    private var hasAutoRemind = false

    /**
     * Shows the panel and grows the map container to the map base height plus 80dp, with its
     * padding cleared. On a 2x screen a 400px base becomes 560px.
     */
    private fun resizeMapContainer(activity: OrderDetailActivity) {
        ViewUtils.show(activity.binding.llPanel)
        val layoutParams = activity.binding.flContainer.layoutParams
        val extraHeight = DisplayUtils.dpToPx(activity, 80f).toInt()
        layoutParams.height = activity.getMapBaseHeight() + extraHeight
        activity.binding.flContainer.setPadding(0, 0, 0, 0)
        activity.binding.flContainer.layoutParams = layoutParams
    }

    private fun addRouteMarkers(locs: List<RouteStop>) {
        // Nothing is drawn or cleared until the map exists, so earlier markers stay in place.
        if (googleMap == null) {
            return
        }
        if (markers == null) {
            markers = mutableListOf()
        }
        // Remove the markers of the previous route before drawing the new one
        markers?.forEach { marker ->
            mapFragment?.removeMarker(marker)
        }
        // The tap-to-relocate marker is held in fromMarker, not in markers, so it has to be
        // removed on its own or each redraw would stack another one.
        mapFragment?.removeMarker(fromMarker)
        markers?.clear()

        locs.forEachIndexed { index, stop ->
            val markerData = com.google.android.gms.maps.model.MarkerOptions()
            markerData.anchor(0.5f, 0.2f)
            val originalIcon: Bitmap?
            val iconRes: Int
            // The first stop is the pickup. Merchant stops get the merchant pin, and ride or
            // rental orders get the ride pickup icon, each in a small variant when useSmallMarkers
            // is set.
            if (index == 0) {
                iconRes =
                    if (stop.type == "MERCHANT") {
                        R.drawable.ic_pin_merchant
                    } else if (order?.let { isRideOrRental(it) } == true) {
                        if (useSmallMarkers) R.drawable.ic_new_ride_pick_up_small else R.drawable.ic_new_ride_pick_up
                    } else if (useSmallMarkers) R.drawable.ic_pick_up_small else R.drawable.ic_new_order_pick_up
                if ("MERCHANT" === stop.type) {
                    originalIcon = ImageUtils.drawTextOnResource(this, null as String?, iconRes)
                    markerData.anchor(0.5f, 1f)
                } else {
                    originalIcon = ImageUtils.drawTextOnResource(this, null as String?, iconRes)
                }
                if (originalIcon != null) {
                    markerData.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(originalIcon))
                } else {
                    markerData.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(iconRes))
                }
            } else {
                iconRes =
                    if (useSmallMarkers) R.drawable.ic_drop_off_small else R.drawable.ic_new_order_drop_off
                // A single drop-off (two stops) uses the plain drop-off icon. With several
                // drop-offs each one shows its number instead, so the stop at index 2 is labelled
                // "2".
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
            // Stops without a geoLocation get no marker, and pickupStop and the offsets are then
            // left unchanged.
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
                    // While the order is CONFIRMING the pickup pin is not drawn. pickupStop and
                    // the relocate marker are still set up.
                    if (order?.status != "CONFIRMING") {
                        val overlayItem = OverlayView.MarkerFactory.create(
                            markerData,
                            originalIcon,
                            2
                        )
                        mapFragment?.addMarker(overlayItem)
                        markers?.add(overlayItem!!)

                        val x = resources.getDimension(R.dimen.pick_up_marker_size)
                        val dimension = resources.getDimension(R.dimen.eta_shadow_y)
                        val dimension2 = resources.getDimension(R.dimen.eta_shadow_x)
                        // The offsets take 20% of the pin bitmap's height. With a 100px icon, d =
                        // 20, giving [x/2 - shadowX, x - 20 - shadowY, x/2 - shadowX, 20 -
                        // shadowY].
                        val d = (originalIcon!!.height * 0.2).toFloat()
                        pickupMarkerOffsets = arrayOf(
                            x / 2 - dimension2,
                            x - d.toFloat() - dimension,
                            x / 2 - dimension2,
                            (d - dimension).toFloat()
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
                    // The relocate marker is added hidden at the pickup position, so it can be
                    // shown later without being rebuilt.
                    fromMarker = relocateMarker as IconMarker
                    fromMarker?.setVisible(false)
                    mapFragment?.addMarker(fromMarker)
                } else {
                    val overlayItem = OverlayView.MarkerFactory.create(
                        markerData,
                        originalIcon,
                        2
                    )
                    mapFragment?.addMarker(overlayItem)
                    markers?.add(overlayItem!!)

                    // Only the last stop sets destinationMarkerOffsets. d falls back to 0 when no
                    // icon bitmap was drawn.
                    if (index == locs.size - 1) {
                        val x = resources.getDimension(R.dimen.destination_marker_size)
                        val dimension = resources.getDimension(R.dimen.eta_shadow_y)
                        val dimension2 = resources.getDimension(R.dimen.eta_shadow_x)
                        val d = if (originalIcon != null) originalIcon.height * 0.2f else 0f
                        destinationMarkerOffsets = arrayOf(
                            x / 2 - dimension2,
                            x - d.toFloat() - dimension,
                            x / 2 - dimension2,
                            (d - dimension).toFloat()
                        )
                    }
                }
            }
        }

        mapFragment?.refreshMapView()
    }

    private fun shareOrder(isShareForSb: Boolean) {
        val str = this.order?.shareLink
        // Without a share link nothing is shared at all.
        if (!str.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            // A plain share sends only the link text. The longer message below is only built when
            // sharing for someone else.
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
            val totalPrice = this.order?.formattedTotalPrice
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
                    // With exactly two stops the drop-off line has no number. Otherwise it reads "
                    // 1: <address>", " 2: <address>", and so on.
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
            // The pickup time is added only when an ETA is known and the ride is reported as not
            // yet arrived. A null isRideArrived also skips it.
            if (lastEta > 0 && this.order?.isRideArrived == false) {
                val pickupTimeText =
                    getString(R.string.share_book_for_sb_pickup_time, lastEta.toInt().toString())
                body = body + "\n" + pickupTimeText
            }

            val link = getString(
                R.string.share_book_for_sb_link,
                this.order?.shareLink
            )

            intent.putExtra("android.intent.extra.TEXT", body + "\n\n" + link)
            // The driver info text doubles as the chooser title.
            startActivity(Intent.createChooser(intent, orderDriverNameText))
        }
    }

    private fun onEditResult(
        activity: OrderDetailActivity,
        result: ActivityResult
    ) {
        // -1 is Activity.RESULT_OK. The info counts as edited only when both the order and the
        // edited data came back.
        if (result.resultCode == -1) {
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

    private fun setRatingStars(binding: IncludedLayoutBinding, star: Int) {
        val imageViews = listOf(
            binding.star1,
            binding.star2,
            binding.star3,
            binding.star4,
            binding.star5
        )
        // All five stars are reset first, so a lower rating after a higher one leaves no stale
        // selected stars.
        imageViews.forEach { it.setImageResource(R.drawable.ic_order_detail_rate_normal) }
        // Ratings outside 1..5, including 0, leave every star unselected. A rating of 3 selects
        // indices 0 to 2.
        if (star in 1..5) {
            for (index in 0 until star) {
                imageViews[index].setImageResource(R.drawable.ic_order_detail_rate_select)
            }
        }
    }

    private fun markOrderReady() {
        // Chat preview loading waits until an order is bound.
        if (order != null) {
            isOrderReady = true
            loadChatPreview()
        }
    }

    private var isDialogMode = false

    private var shouldExpandPanel = false

    private var orderId: String? = null

    private fun bindOrder(orderParts: List<OrderExtractor>, order: Order?) {
        this.order = order

        // pickupStop is filled by addRouteMarkers, so it stays null until a route with a located
        // first stop has been drawn.
        getMapViewModel().updateServiceProvider(order?.provider, pickupStop?.geoLocation, false)
        // Orders with a tracking link are shown in a web view instead of this screen
        if (order != null && !order.trackingLink.isNullOrEmpty()) {
            WebViewActivity.start(this, "#$orderId", order.trackingLink)
            // The short delay lets the web view start before this screen closes. finishIfAlive
            // avoids calling finish again if the activity is already finishing.
            Handler().postDelayed({ this.finishIfAlive(this) }, 500)
            return
        }

        // The first bind creates the adapter. Later binds swap in the new parts and refresh the
        // whole list.
        if (adapter == null) {
            initOrderParts(orderParts)
        } else {
            adapter?.setOrderParts(orderParts)
            adapter?.notifyDataSetChanged()
        }
        trackScreenShown(orderParts)
        updateMapControls()
        // The list is scrolled to the top before the panel is expanded, so the expanded panel
        // opens at the first item.
        if (shouldExpandPanel || "COMPLETED" == order?.status || "IDLE" == order?.status) {
            binding.rvOrderDetail.scrollToPosition(0)
            binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED)
        }
        if (order?.status == "CONFIRMING") {
            ViewUtils.show(binding.lottieEmpty)
            binding.lottieEmpty.s()
        } else {
            ViewUtils.hide(binding.lottieEmpty)
            binding.lottieEmpty.i()
        }
        // Bike providers never show the loading animation, even while ASSIGNING.
        if (order?.provider?.isBike == true) {
            ViewUtils.hide(binding.lottieLoading)
        } else if (isAssigning()) {
            ViewUtils.show(binding.lottieLoading)
            binding.lottieLoading.s()
        } else {
            ViewUtils.hide(binding.lottieLoading)
            binding.lottieLoading.i()
        }
        // Panel mode is applied after the visibility changes above, on every bind.
        applyPanelMode(this.binding, this.isDialogMode)
        order?.let { showOrderInfo(it) }
    }

    private fun isAssigning(): Boolean {
        return "ASSIGNING" == order?.status
    }

    private fun finishIfAlive(activity: OrderDetailActivity) {
        if (!activity.isFinishing) {
            activity.finish()
        }
    }

    private fun buildEventBundle(vararg extras: Pair<String, Any?>): Bundle {
        // The base keys come first and the extras are put after them, so an extra that reuses a
        // base key replaces it.
        val pairs = mutableListOf<Pair<String, Any?>>(
            "screen" to "after_booking",
            "event_timestamp" to System.currentTimeMillis(),
            "order_id" to orderId,
            "service_id" to order?.serviceId
        )
        pairs.addAll(extras)
        return bundleOf(*pairs.toTypedArray())
    }

    private fun trackScreenShown(orderParts: List<OrderExtractor>) {
        val reminderLevel = resolveAccountTypeLabel()
        // A null account type label is sent as an empty string, so verify_reminder is always
        // present.
        AnalyticsManager.sendEvent(
            "after_booking",
            "screen_show",
            null,
            buildEventBundle("verify_reminder" to (reminderLevel ?: "")),
            AnalyticsManager.DataGroup.BasicGroup
        )
    }

}
