package com.garrefen.userpostbooking.v2

import app.client.util.AnalyticsSink
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.ScaleGestureDetector
import android.view.View
import androidx.activity.viewModels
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
import androidx.lifecycle.lifecycleScope
import chat.ChatHelper
import chat.ChatSession
import com.garrefen.library.ScreenCallback
import com.garrefen.library.fragment.MyMapFragment
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.userpostbooking.AddressMarkerHelper
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.OrderActionListener
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import components.FindDriverProgressBar
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.ActivityOrderDetailsV2Binding
import app.dialog.ChangeDropOffBottomSheet
import extensions.dpToPx
import imagepicker.ImagePickerCallback
import imagepicker.ImagePickerListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.api.LocationRepository
import map.MapListener
import map.PanelController
import app.map.marker.OverlayItem
import app.map.marker.SweepRadarOverlay
import app.repository.OrderFacade
import app.repository.UserRepository
import theme.AppColors
import utils.getScreenWidth
import utils.hideView
import utils.isOrderActive
import viewmodel.MapViewModel
import com.garrefen.core.ui.R as CoreUiR
import com.garrefen.userwidget.R as UserWidgetR

/**
 * Order detail screen with a map, a sliding panel and a Compose header that shows find-driver
 * progress and a bike-specific warning banner.
 */
@AndroidEntryPoint
open class OrderDetailActivity :
    OrderDetailActivityBase(),
    MapListener,
    ScaleGestureDetector.OnScaleGestureListener,
    ImagePickerCallback,
    PostBookingView,
    PanelController.PanelListener,
    UserDialogUtils.DialogListener,
    ScreenCallback,
    AnalyticsSink,
    View.OnClickListener,
    ImagePickerListener,
    OrderActionListener {

    private var isFromHistory = false
    private var order: Order? = null
    private var hasAutoRemind = false
    private var orderStatus: String? = null
    private var pickupStop: RouteStop? = null
    private var isCanceled = false
    private var isStraightLine = false
    private var isDialogMode = false
    private var isActive = false
    private var mapController: AddressMarkerHelper? = null
    private var changeDropOffBottomSheet: ChangeDropOffBottomSheet? = null
    private var isPaymentSuccess = false
    private var sweepRadarOverlay: SweepRadarOverlay? = null

    @Inject
    lateinit var dataRepository: OrderFacade

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var locationRepository: LocationRepository

    private lateinit var binding: ActivityOrderDetailsV2Binding

    private var mapFragment: MyMapFragment? = null
    private var orderId: String? = null

    protected var presenter: OrderDetailPresenter? = null

    private var panelController: PanelController? = null

    private var bottomSheetHidden: Boolean = false

    private var isFromNotification: Boolean = false
    private var markers: List<OverlayItem>? = null
    private var scaleFactor: Float = 0f
    private var lastFetchTime: Long = 0
    private var chatHelper: ChatHelper? = null
    private var chatSession: ChatSession? = null
    private var isQuickBuy = false
    private var orderType: String? = null
    private var isOrderReady = false

    private val mapViewModel: MapViewModel by viewModels()

    /**
     * The order extras are read before super.onCreate because they decide the theme, and setTheme
     * only takes effect before the views are inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // From API 33 the typed getParcelableExtra is used. Older levels use the untyped call
            // with a safe cast, so an extra of another type gives null.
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
        // A parcelled order supplies both id and status. With only "order_id", the status stays
        // null and an empty id is ignored.
        order?.run {
            orderId = this.id
            orderStatus = this.status
        } ?: run {
            val id = getIntent().getStringExtra("order_id")
            if (id?.isNotEmpty() == true) {
                orderId = id
            }
        }
        if (orderId == null) finish()
        // The bottom sheet is hidden for nationwide orders. When only an id is known, an id
        // containing "ICT" is treated the same way.
        bottomSheetHidden = if (order != null) {
            order?.isNationWide == true
        } else {
            orderId?.contains("ICT") == true
        }

        if (bottomSheetHidden) {
            this.setTheme(R.style.AppThemeToolbar)
        }
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDetailsV2Binding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())

        // The presenter is built only when all three injected repositories are set. Otherwise it
        // stays null and every presenter?. call below does nothing.
        if (this::dataRepository.isInitialized &&
            this::locationRepository.isInitialized &&
            this::userRepository.isInitialized
        ) {
            presenter =
                OrderDetailPresenter(
                    dataRepository,
                    locationRepository,
                    userRepository,
                    packageSizeDefinition,
                    updateSenderRecipientOrderInfoUseCase,
                    featureBannerUseCase,
                    etaUseCase,
                    this,
                )
        }
        mapController = AddressMarkerHelper(this)
        handleIntentExtras(getIntent())
        // Each map reload event refetches the order through the presenter.
        mapViewModel.reloadEvent.observe(
            this) {
            presenter?.loadOrder()
        }
        presenter?.setDialogMode(isDialogMode)
        setupMapFragment()
        isOrderReady = false
        binding.floatingButton.setOnClickListener { view -> onFloatingButtonClick(view) }
        binding.actionBarBtn.setOnClickListener { view -> onActionBarButtonClick(view) }
        binding.bindClickListeners()
        binding.slidingLayout.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelStateChanged(
                panel: View?,
                previousState: SlidingUpPanelLayout.PanelState?,
                newState: SlidingUpPanelLayout.PanelState?,
            ) {
            }

            // A slide offset above 0 marks the map ready. Above 0.9 the floating button and action
            // bar button are hidden. Exceptions from toggling the buttons are ignored.
            override fun onPanelSlide(panel: View, slideOffset: Float) {
                this@OrderDetailActivity.setMapReady(slideOffset > 0f)
                if (!isDetailsHidden() && hasDetails()) {
                    binding.llDetails.setVisibility(View.VISIBLE)
                } else {
                    binding.llDetails.setVisibility(View.GONE)
                }
                // While the rating reminder is shown, sliding leaves both buttons as they are.
                if (!isRatingReminder()) {
                    try {
                        if (slideOffset.toDouble() > .9) {
                            binding.floatingButton.l()
                            hideView(binding.actionBarBtn)
                        } else {
                            binding.floatingButton.s()
                            binding.actionBarBtn.setVisibility(
                                if (!isPanelExpanded()) View.GONE else View.VISIBLE,
                            )
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        })
        binding.slidingLayout.setPanelHeight(computeBottomOffset())
        // A hidden bottom sheet adds 12dp to the panel's existing top padding.
        if (this.bottomSheetHidden) {
            binding.slidingLayout.setPadding(
                binding.slidingLayout.paddingLeft,
                binding.slidingLayout.paddingTop + 12.dpToPx,
                binding.slidingLayout.paddingRight,
                binding.slidingLayout.paddingBottom,
            )
        }
        binding.mapContainer.layoutParams.height = getContentLayoutId()
        binding.screenSpacer.layoutParams.height = getScreenWidth()
        // This local copy of the mutable property lets the smart cast to a non-null Order hold for
        // isOrderActive.
        var order = order
        if (order != null && isOrderActive(order)) {
            markOrderReady()
        } else {
            isOrderReady = false
        }
        binding.includedHeader.composeView.setContent {
            val orderDetail by getDetailFlow(this@OrderDetailActivity).collectAsState()
            val order: Order? = orderDetail.order
            val provider = order?.provider
            val orderStatus = orderDetail.orderStatus

            // Zero means no banner icon. The icon is recomputed only when the status, the
            // displayed ETA or the loading flag changes.
            val painterRes =
                remember(orderStatus, orderDetail.etaResponse?.displayedEta, orderDetail.isLoading) {
                    when {
                        order == null -> 0
                        // A null provider counts as not a bike, so non-bike orders never get an
                        // icon.
                        provider?.isBike != true -> 0
                        (orderStatus == "ASSIGNING" || orderStatus == "IDLE") &&
                            order.shouldWarningExpandFindDriverScope() == true -> CoreUiR.drawable.ic_map_expand_waiting_time

                        // An accepted bike order with a valid ETA gets the boxes icon for 2H/4H
                        // services and the route-issue icon otherwise.
                        orderStatus == "ACCEPTED" && isEtaValid(orderDetail.etaResponse, order) ->
                            if (
                                order.is2HService == true || order.is4HService == true
                            )
                                CoreUiR.drawable.ic_boxes
                            else CoreUiR.drawable.ic_traffic_route_issue

                        else -> 0
                    }
                }

            // The title is keyed only on the status. Zero means no title.
            val title = remember(orderStatus) {
                when {
                    order == null -> 0
                    provider?.isBike != true -> 0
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
                // A negative progress hides the bar. It is shown only while the status is
                // "ASSIGNING".
                if (progress >= 0f && orderDetail.orderStatus == "ASSIGNING") {
                    val baseOrder = orderDetail.order

                    // The checks compare with false, so a null 2H or 4H flag hides the bar just
                    // like a true one.
                    if (
                        baseOrder?.provider?.isBike == true &&
                        baseOrder?.is2HService == false &&
                        baseOrder?.is4HService == false
                    ) {
                        FindDriverProgressBar(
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

                // The banner needs both a non-zero title and a non-zero icon. For example, an
                // "ACCEPTED" bike order whose ETA is not valid has a title but icon 0, so it stays
                // hidden.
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
        // The empty collector keeps the detail flow collected for the lifetime of the activity's
        // lifecycle scope, independent of the header's composition. It is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch { getDetailFlow(this@OrderDetailActivity).collect { } }
    }

}
