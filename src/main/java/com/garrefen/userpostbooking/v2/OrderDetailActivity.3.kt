package com.garrefen.userpostbooking.v2

import android.content.DialogInterface
import android.content.Intent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.animation.ChatHelper
import app.binding2.ActivityOrderDetailsV2Binding
import app.client.util.AnalyticsSink
import app.client.util.RemoteConfigHelper
import app.config3.AppConfig
import app.dialog.ChangeDropOffBottomSheet
import app.map.marker.SweepRadarOverlay
import app.order.extract.OrderExtractor
import app.route.RouteManager
import app.route.RouteMapListener
import app.route.model.RoutePolyline
import app.route.model.RoutePolylineOptions
import app.util.DisplayUtils
import app.util.ViewUtils
import app.util2.isRideOrRental
import app.util2.startActivity
import com.garrefen.flutter_user.UserAhaRideActivity
import com.garrefen.library.EventTracker
import com.garrefen.library.chat.ChatRepository
import com.garrefen.library.fragment.MyMapFragment
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.chat.RDChatType
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.UserWebViewActivity
import com.garrefen.usercore.model.Destination
import com.garrefen.usercore.model.analytics.AddressAttribute
import com.garrefen.usercore.model.analytics.ItemInfoAttribute
import com.garrefen.usercore.model.analytics.OrderDetailAttributes
import com.garrefen.usercore.model.analytics.SpecialRequestAttribute
import com.garrefen.userpostbooking.R
import com.garrefen.userpostbooking.report.ReportTypeDialogFragment
import com.garrefen.userwidget.OrderActionListener
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.google.android.gms.maps.model.LatLng
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import imagepicker.ImagePickerCallback
import imagepicker.ImagePickerListener
import java.util.ArrayList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class OrderDetailActivity : OrderDetailActivityBase(), RouteMapListener,
    ScaleGestureDetector.OnScaleGestureListener, ImagePickerListener, PostBookingView,
    RouteManager.Listener, EventTracker, UserDialogUtils.DialogListener, AnalyticsSink, View.OnClickListener,
    ImagePickerCallback, OrderActionListener {

    private lateinit var binding: ActivityOrderDetailsV2Binding
    private var googleMap: RouteManager? = null
    private var mapFragment: MyMapFragment? = null
    private var driverMarker: RoutePolyline? = null
    private var bottomSheetHidden: Boolean = false
    private var orderId: String? = null

    private var hasAutoRemind: Boolean = false
    private var adapter: OrderPartsAdapter? = null
    private var order: Order? = null
    private var cachedWeights: Array<Float?>? = null

    private var presenter: OrderDetailPresenter? = null
    private var flagL = false
    private var bottomSheet: ChangeDropOffBottomSheet? = null

    private var panelOffset: Float = 0f
    private var mapController2: SweepRadarOverlay? = null
    private var chatHelper: ChatHelper? = null

    private fun initOrderParts(orderPath: List<OrderExtractor>) {
        adapter = OrderPartsAdapter(orderPath, this)
        binding.rvOrderDetail.adapter = adapter
        binding.rvOrderDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Auto-scroll stays paused while the list is dragged or settling, and resumes only
                // once scrolling is idle again.
                adapter?.setAutoScrollPaused(newState != RecyclerView.SCROLL_STATE_IDLE)
            }
        })
    }

    private fun checkIdleOrderPrompt() {
        val user = UserBaseApp.instance2
        // The prompt fires only for the order whose id matches the stored v2Address.
        if (user.v2Address == null || user.v2Address != orderId) return
        // The marker is cleared before the remaining checks, so it is used up even when no prompt
        // is scheduled.
        user.v2Address = null
        if (flagL) return
        val order = order ?: return
        if (order.status != "IDLE") return

        // Only 2H and 4H services get a prompt ("15" and "60" are passed to onAwaitingTimeout);
        // any other service returns without scheduling.
        val timeStr = when {
            order.is2HService() -> "15"
            order.is4HService() -> "60"
            else -> return
        }

        // The value is in seconds, and delay takes milliseconds, so 600 * 1000 = 600000 ms, which
        // is 10 minutes. The coroutine runs in lifecycleScope, so it is cancelled if the activity
        // is destroyed first.
        val timePrompt = 600L
        // Waits while a driver is searched for, then reminds the user about the idle order.
        lifecycleScope.launch {
            delay(timePrompt * 1000)
            onAwaitingTimeout(timeStr)
        }
    }

    private fun applyPanelMode(
        binding: ActivityOrderDetailsV2Binding,
        isDialogMod: Boolean,
    ) {
        // In hidden or dialog mode, the panel is forced open and locked: it is expanded, touch is
        // disabled and the header is hidden.
        if (bottomSheetHidden || isDialogMod) {
            ViewUtils.hide(binding.includedHeader.root)
            binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED)
            binding.slidingPanel.setTouchEnabled(false)
            (binding.bottomLayout.layoutParams as? SlidingUpPanelLayout.LayoutParams)?.topMargin =
                0
            // Assigning the mutated params back calls requestLayout, so the new margin takes
            // effect.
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
            // The same params object is reassigned so the margin change triggers a relayout.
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
            // The status bar height is added so the floating button clears it in the normal panel
            // mode.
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

    private fun loadChatPreview() {
        // With no order or no token, no request is made and the preview keeps its last value.
        if (order == null) return
        val userRepo = UserBaseApp.instance2
        val token = userRepo.token
        if (token.isNullOrEmpty()) return
        ChatRepository.loadMessages(
            order!!.id,
            userRepo.token!!,
            {
                var text = ""
                if (it.size > 0) {
                    val lastChat = it[it.size - 1]
                    // Message types other than text or image are still counted but show empty
                    // preview text.
                    text = when (lastChat.type) {
                        RDChatType.TYPE_TEXT.type -> lastChat.payload
                        RDChatType.TYPE_IMAGE.type -> getString(R.string.image_label)
                        else -> ""
                    }
                    getPresenter()?.onMessageUpdated(text, it.size)
                } else getPresenter()?.onMessageUpdated("", 0)
            },
            {
                // On failure the preview is reset to empty with a count of 0.
                getPresenter()?.onMessageUpdated("", 0)
                it?.printStackTrace()
            },
        )
    }

    private fun onDialogDismissed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The dialog is dismissed before the presenter is told that the unpaid order is cancelled.
        presenter?.onCancelUnpaid()
    }

    private fun buildAnalyticsAttributes(): OrderDetailAttributes {
        val currentLocation = UserBaseApp.instance2.location
        return OrderDetailAttributes(
            screen = "order_tracking_page",
            currentLatitude = currentLocation?.latitude,
            currentLongitude = currentLocation?.longitude,
            serviceID = order?.serviceId,
            orderID = order?.id,
            distance = order?.distance,
            pickupAddress = order?.path?.firstOrNull()?.let {
                // Path index 0 is the pickup, and every later stop is a drop-off.
                AddressAttribute(
                    address = it.address,
                    lat = it.lat,
                    lng = it.lng,
                    contactName = it.name,
                    contactMobile = it.mobile,
                )
            },
            dropoffAddress = order?.path?.takeIf { it.size > 1 }?.subList(
                1,
                order?.path?.size ?: 1
            )?.withIndex()?.map {
                AddressAttribute(
                    stopNumber = it.index + 1,
                    address = it.value.address,
                    lat = it.value.lat,
                    lng = it.value.lng,
                    contactName = it.value.name,
                    contactMobile = it.value.mobile,
                    isCod = it.value.cod,
                )
            }?.let { ArrayList(it) },
            serviceName = order?.serviceName,
            itemInfo = order?.path?.takeIf { it.size > 1 }?.subList(
                1,
                order?.path?.size ?: 1
            )?.map {
                ItemInfoAttribute(
                    address = it.address,
                    weight = it.weight,
                    itemDescriptions = it.itemDescriptions?.map { itemDescription -> itemDescription.text }
                        ?.let { itemDescriptions -> ArrayList(itemDescriptions) },
                )
            }?.let { ArrayList(it) },
            notes = order?.remarks,
            waitWaybill = order?.idleUntilTime,
            specialRequest = order?.requests?.map {
                SpecialRequestAttribute(
                    tag = it.localizedName,
                    description = it.description,
                    baseAmount = it.baseAmount,
                )
            }?.let { ArrayList(it) },
            promoCode = order?.promotionCode,
            paymentType = order?.paymentDetail?.name,
            orderTotal = order?.totalFee,
            cod = order?.path?.sumOf { it.cod },
            driverEstimationTime = presenter?.lastEta ?: -1f,
            orderState = order?.status,
            orderClientRating = order?.driverRating,
            supplierID = order?.supplierId,
        )
    }

    private fun showCancelDialog() {
        val order = order ?: return
        bottomSheet = ChangeDropOffBottomSheet.newInstance(order)
        bottomSheet?.show(
            supportFragmentManager,
            ChangeDropOffBottomSheet::class.java.simpleName,
        )
    }

    private fun openChat(orderId: String?) {
        if (orderId == null) return
        val intent = android.content.Intent(
            this,
            UserAhaRideActivity::class.java,
        )
        intent.putExtra("extra_chat_order_id", orderId)
        // The chat screen's result comes back under request code 126.
        startActivityForResult(intent, 126)
    }

    private fun openReportPage() {
        // The remote flag chooses between the web help page and the native report flows.
        if (RemoteConfigHelper.getBooleanFlag("user_help_center_url")) {
            // The argument order (user name, order id, token, language code) must match the
            // placeholder order in the configured format string. The id falls back to orderId when
            // no order is loaded.
            val uri = String.format(
                AppConfig.getInstance().formatString,
                UserBaseApp.instance2.userName,
                order?.id ?: orderId,
                UserBaseApp.instance2.token,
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
            // SINGLE_TOP reuses the web view activity if it is already on top instead of stacking
            // another copy.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        } else {
            val order = order
            // Orders with a store id above 0 get the report-type dialog; all other orders go to
            // the help destination.
            if (order != null && order.storeId > 0) {
                ReportTypeDialogFragment.newInstance(order.id).show(
                    supportFragmentManager,
                    ReportTypeDialogFragment::class.java.simpleName,
                )
            } else this.startActivity(Destination.ZendeskHelp, "order" to this.order)
        }
    }

    private fun drawRoute2(routeWayPoints: List<LatLng>?) {
        // Without a route manager, nothing is drawn or removed.
        if (googleMap == null) return
        // Null waypoints clear the drawn route, while non-null waypoints add a new polyline.
        if (routeWayPoints != null) {
            val settings = RoutePolylineOptions()
            settings.addPoints(routeWayPoints)
            settings.setColor(resources.getColor(R.color.route_color))
            settings.setWidth(resources.getDimensionPixelSize(R.dimen.route_width))
            driverMarker = googleMap!!.addRoute(settings)
        } else if (driverMarker != null) {
            driverMarker?.remove()
            driverMarker = null
        }
    }

    private fun resetPanel() {
        // The panel's peek height is set to zero and the container is stretched to fill its
        // parent.
        binding.slidingPanel.setPanelHeight(0)
        val layoutParams = binding.flContainer.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.flContainer.layoutParams = layoutParams
        showSettings()
    }

    private fun showStopOnMap(stop: RouteStop?) {
        if (stop != null) {
            showNoNetwork()
            // The first call creates the overlay; later calls add the existing overlay to the map
            // again before updating it.
            if (mapController2 == null) {
                mapController2 = SweepRadarOverlay()
            } else {
                mapFragment?.addMarker(mapController2)
            }
            mapController2?.let {
                it.location = stop.location?.latLng()
                // The overlay is placed on layer 1, shown, and then the camera is moved to it.
                it.layer = 1
                it.setVisible(true)
                mapFragment?.moveCamera(it)
            }
        } else {
            mapFragment?.addMarker(mapController2)
            mapController2 = null
        }
    }
}
