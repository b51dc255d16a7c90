package com.garrefen.userprebooking.delivery

import app.analytics.AnalyticsManager
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.text.format.DateUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.booking.viewmodel.DeliveryViewModel
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.RouteStop
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.analytics.ItemInfoAttribute
import com.garrefen.usercore.model.analytics.OrderDetailAttributes
import com.garrefen.userprebooking.R
import com.garrefen.userprebooking.create.SmsRequestActivity
import com.garrefen.userwidget.dialog.OnActionListener
import com.garrefen.userwidget.dialog.UserDialogUtils
import app.d2d.ui.EstimateFeeFragmentBase
import common.ItemSelectionDialog
import databinding.FragmentEstimateFeeBinding
import extensions.dpToPx
import app.gateway.DataGateway
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import listener.ServiceRequestListener
import app.api.model.ServiceRequest
import app.viewmodel.PaymentViewModel
import userdata.UserDataRepository
import app.util.DateFormatUtils
import app.util.ToastHelper
import app.util.ViewUtils

/**
 * Fragment for estimating delivery fee and managing order booking.
 */
class EstimateFeeFragment : EstimateFeeFragmentBase(),
    UserDialogUtils.DialogListener, ServiceRequestListener, OnActionListener {

    companion object

    private var withError = false

    @Inject
    lateinit var dataGateway: DataGateway

    @Inject
    lateinit var userDataRepository: UserDataRepository

    private lateinit var binding: FragmentEstimateFeeBinding

    /** Set once the "promo unavailable" warning has been shown. */
    private var promoErrorShown = false

    private var withWarning = false

    private val deliveryViewModel: DeliveryViewModel by activityViewModels()

    private val paymentViewModel: PaymentViewModel by activityViewModels()

    private var isFirstLoad = true

    private val formState = MutableStateFlow(FormState())

    /**
     * Launcher for address / stop selection.
     */
    private val addressLauncher2: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAddressResult(result)
        }

    private val contactLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSmsRequestResult(result)
        }

    private fun bindInsuranceAsync() {
        // Skips binding when the fragment is not attached to a context.
        if (context == null) {
            return
        }
        lifecycleScope.launch {
            bindInsurance()
        }
    }

    private fun onServiceRequestDetailClick(position: Int) {
        val request = getServiceRequests().getOrNull(position) ?: return
        val type = request.type
        // PER_UNIT and ITEM requests use the unit detail view; every other type uses the general
        // one.
        if (type == "PER_UNIT" || type == "ITEM") {
            showUnitRequestDetail(request)
        } else {
            showRequestDetail(request)
        }
    }

    private fun onServiceRequestChecked(request: ServiceRequest) {
        // Selecting a POD-enabled request fetches POD payment methods if none are cached, and
        // warns the user unless the payment method is already flagged invalid.
        if (request.isSelected && request.isPodEnabled) {
            val payments = paymentViewModel.getPayments("pod")
            if (payments.isNullOrEmpty()) {
                paymentViewModel.fetchPayments("pod")
            }
            if (!newOrderInfo.isSelectInvalidPaymentMethod) {
                val context = context ?: return
                ToastHelper.showMessage(context, getString(R.string.pod_enabled_warning), dpToPx(100))
            }
        }
        // The route is refreshed on both selecting and deselecting; onRequestSelected runs only
        // for selection.
        refreshRoute()
        if (request.isSelected) {
            onRequestSelected(request)
        }
    }

    private fun onServiceRequestClick(position: Int) {
        val request = getServiceRequests().getOrNull(position) ?: return
        // Commission requests are selected on the first tap and show their detail once selected;
        // unlisted types do nothing.
        when (request.type) {
            "COMMISSION_PERCENTAGE", "COMMISSION_FLAT" -> {
                if (request.isSelected) {
                    showRequestDetail(request)
                } else {
                    selectServiceRequest(request)
                }
            }
            "ITEM" -> openUnitRequestPicker(request)
            "TIER" -> toggleServiceRequest(request)
            "BOOLEAN" -> toggleServiceRequest(request)
            "COMMISSION_DISTANCE_PERCENTAGE" -> toggleServiceRequest(request)
            "PER_UNIT" -> openUnitRequestPicker(request)
        }
    }

    private fun onSuggestedRequestClick(position: Int) {
        val request = suggestedRequestAdapter.items.getOrNull(position) ?: return
        lifecycleScope.launch {
            selectServiceRequest(request)
        }
    }

    private fun onServiceRequestNoteClick(position: Int) {
        val request = getServiceRequests().getOrNull(position)
        if (request != null && request.isSelected && request.hasNote) {
            showNoteDialog()
        }
    }

    private fun openSmsRequest() {
        val intent = Intent(context, SmsRequestActivity::class.java)
        // Sender name falls back to the logged-in user's name when the pickup stop has none.
        val senderName = newOrderInfo.routeStops.firstOrNull()?.name?.takeIf { it.isNotEmpty() }
            ?: deliveryViewModel.user.value?.name
            ?: ""
        // Index 1 is the first drop-off; with only a pickup stop the phone extra is null.
        val recipientPhone = newOrderInfo.routeStops.getOrNull(1)?.mobile
        intent.putExtra("extra_sender_name", senderName)
        intent.putExtra("extra_recipient_phone", recipientPhone)
        contactLauncher.launch(intent)
    }

    private fun FragmentEstimateFeeBinding.bindPromoAsync() {
        if (context == null) {
            return
        }
        lifecycleScope.launch {
            bindPromo()
        }
    }

    private fun onSmsRequestResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        // The SMS requirement is cleared on any OK result, even when there is no pending request
        // to apply.
        UserBaseApp.getInstance().cacheManager?.setRequireSmsRequest(false)
        val request = deliveryViewModel.pendingRequest ?: return
        selectServiceRequest(request)
        // The pending request is cleared only after it has been selected, so a later result cannot
        // reapply it.
        deliveryViewModel.pendingRequest = null
    }

    private fun FragmentEstimateFeeBinding.bindPromo() {
        if (context == null) {
            return
        }
        setPromoCode(newOrderInfo.promoCode)
        val currentFee = newOrderInfo.currentFee
        if (currentFee != null) {
            setFeeText(deliveryViewModel.formatFee(currentFee, newOrderInfo.currentService?.deliveryType))
            setFee(currentFee)
            val promoCode = newOrderInfo.promoCode
            val promoIcon = if (!promoCode.isNullOrEmpty()) {
                // A promo code with a positive discount counts as applied; a code with zero
                // discount counts as unusable.
                if (currentFee.discount > 0.0) {
                    R.drawable.ic_promo_applied
                } else {
                    // bindPromo runs on every rebind, so this flag keeps the warning toast and its
                    // analytics event to one per fragment instance.
                    if (!promoErrorShown) {
                        promoErrorShown = true
                        ToastHelper.showWarning(context, R.string.promo_unavailable, getMapHeight())
                        AnalyticsManager.logEvent(
                            "order_details", "error_promo_code_screen_show",
                            OrderDetailAttributes(
                                "order details - error promo code",
                                promoCode = getPromoCode(),
                                serviceId = newOrderInfo.currentService?.id,
                                paymentMethod = newOrderInfo.payment?.name(),
                                totalPrice = newOrderInfo.currentFee?.totalPrice
                            )
                        )
                    }
                    R.drawable.ic_promo_error
                }
            } else {
                R.drawable.ic_coupon
            }
            setPromoIcon(promoIcon)
        } else {
            setFee(null)
            setPromoIcon(R.drawable.ic_coupon)
        }
    }

    private fun onConfirmOrder() {
        // The ZaloPay flow is used only when it is supported and the chosen payment is ZaloPay;
        // every other case creates a normal order.
        if (deliveryViewModel.isZaloPaySupported()) {
            val payment = newOrderInfo.payment
            if (payment != null && payment.isZaloPay) {
                createZaloPayOrder()
                return
            }
        }
        createOrder()
    }

    private fun bindInsurance() {
        if (context == null) {
            return
        }
        val insuranceRequest = newOrderInfo.currentService?.insuranceRequest
        if (insuranceRequest == null) {
            ViewUtils.hide(binding.layoutInsurance.root)
        } else {
            ViewUtils.show(binding.layoutInsurance.root)
            if (insuranceRequest.isSelected) {
                ViewUtils.show(binding.layoutInsurance.ivChecked)
                ViewUtils.hide(binding.layoutInsurance.tvAdd)
                // When insurance is selected the whole row opens its detail; when not, the row
                // click is cleared and only the info icon opens it.
                binding.layoutInsurance.root.setOnClickListener { showInsuranceDetail(insuranceRequest) }
            } else {
                ViewUtils.hide(binding.layoutInsurance.ivChecked)
                ViewUtils.show(binding.layoutInsurance.tvAdd)
                binding.layoutInsurance.root.setOnClickListener(null)
                binding.layoutInsurance.ivInfo.setOnClickListener { showInsuranceDetail(insuranceRequest) }
            }
        }
    }

    private fun onAddressResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val stop = result.data?.let { data ->
            if (Build.VERSION.SDK_INT >= 33) {
                data.getParcelableExtra("route_stop", RouteStop::class.java)
            } else {
                data.getParcelableExtra<Parcelable>("route_stop") as? RouteStop
            }
        }
        val address = result.data?.let { data ->
            if (Build.VERSION.SDK_INT >= 33) {
                data.getParcelableExtra("address", GeoAddress::class.java)
            } else {
                data.getParcelableExtra<Parcelable>("address") as? GeoAddress
            }
        }
        // Prefers the returned stop; when only an address comes back it is wrapped in a new
        // RouteStop, and when neither is present the result is ignored.
        val newStop = stop ?: RouteStop(address ?: return)
        val size = newOrderInfo.routeStops.size
        val index = deliveryViewModel.editingStopIndex
        // An index inside the list replaces that stop; any other value, such as -1 or one equal to
        // size, appends a new stop instead.
        if (index in 0 until size) {
            newOrderInfo.routeStops[deliveryViewModel.editingStopIndex] = newStop
        } else {
            newOrderInfo.routeStops.add(newStop)
            // The total item value is only recomputed when a stop is added, not when an existing
            // one is replaced.
            deliveryViewModel.updateTotalItemValue(newOrderInfo.deliveryTotalItemValue)
        }
        // Index 0 is the pickup stop, so editing it also updates the view model's pickup and posts
        // the pickup-change event.
        if (deliveryViewModel.editingStopIndex == 0) {
            deliveryViewModel.setPickupStop(newStop)
            UserBaseApp.getInstance().postEvent("update_pick_up_point", stop)
        }
        // The flag is false only when the pickup stop was the one edited.
        refreshRoute(deliveryViewModel.editingStopIndex != 0)
    }

    private fun FragmentEstimateFeeBinding.bindPickupTime() {
        if (context == null) {
            return
        }
        // Order time is held in seconds and converted to milliseconds, e.g. 90 becomes 90000.
        val timeMillis = newOrderInfo.time * 1000L
        val timeLayout = layoutTime
        // A fee error for a too-distant order time replaces the time label with the maximum
        // advance booking message, using a limit of 7.
        val timeText = if (newOrderInfo.currentFee?.httpCode == "INVALID_FUTURE_ORDER_TIME") {
            getString(R.string.maximum_advance_booking, 7)
        } else if (newOrderInfo.currentService?.serviceHour != null) {
            // A time of 0 or a time on today's date falls through to the time-frame labels.
            if (timeMillis != 0L && !DateUtils.isToday(timeMillis)) {
                DateFormatUtils.format(timeMillis, "EEEE, dd/MM") + ", " + newOrderInfo.timeFrame
            } else {
                val timeFrame = newOrderInfo.timeFrame
                if (timeFrame != null) {
                    // A frame whose start equals its end is shown as the immediate "now" label.
                    if (timeFrame.startTime == timeFrame.endTime) {
                        getNowText() ?: getString(R.string.now)
                    } else {
                        getString(R.string.today) + ", " + timeFrame
                    }
                } else {
                    getString(R.string.now)
                }
            }
        } else {
            val formattedTime = DateFormatUtils.formatTime(context, timeMillis, "HH:mm")
            // When the formatted time already contains the "now" text, the dedicated now label
            // replaces it.
            if (formattedTime.contains(getString(R.string.now))) {
                getNowText()
            } else if (DateUtils.isToday(timeMillis)) {
                getString(R.string.today) + ", " + formattedTime
            } else {
                DateFormatUtils.format(timeMillis, "EEEE, dd/MM") + ", " + formattedTime
            }
        }
        timeLayout.setTimeText(timeText)
    }

    private fun showItemSelection() {
        val dialog = ItemSelectionDialog()
        // "Other" items are left out of the selection dialog.
        dialog.setItems(itemDescriptionViewModel.selectedItems?.filter { !it.isOtherItem } ?: emptyList())
        dialog.setOnConfirmListener { selectedItems ->
            itemDescriptionViewModel.selectedItems = selectedItems
            itemDescriptionViewModel.selectedItems?.let { updateItemDescriptions(it) }
        }
        dialog.show(childFragmentManager, ItemSelectionDialog::class.java.name)
        val serviceId = newOrderInfo.currentService?.id
        // Item info is reported for every drop-off stop (all stops after the pickup).
        val itemInfo = newOrderInfo.routeStops
            .takeIf { it.size > 1 }
            ?.subList(1, newOrderInfo.routeStops.size)
            ?.map { stop ->
                ItemInfoAttribute(stop.address, stop.weight, stop.itemDescriptions?.map { it.text })
            }
        AnalyticsManager.logEvent(
            "order_details", "item_info_click",
            OrderDetailAttributes(
                "order_details",
                serviceId = serviceId,
                itemInfo = itemInfo
            )
        )
    }
}
