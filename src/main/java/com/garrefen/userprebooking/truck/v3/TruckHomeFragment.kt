/*
 * Shows a truck order held by an activity-scoped TruckViewModel and turns taps into changes on
 * that view model. Changes go round a loop: a handler edits the shared NewOrderInfo or calls the
 * view model, applyOrderInfo publishes it, the orderInfoLiveData observer calls fillData, and
 * fillData rebinds the route card, the Compose cards, the schedule, the requests and the fee.
 * One-off TruckEvents from viewModel.actions are collected into handleState, which opens sheets
 * and dialogs. Nested classes and the top-level helpers wrap these steps as function objects and
 * short one-shot coroutines, which wait for the view lifecycle, do their work once and then cancel
 * their own job.
 */
package com.garrefen.userprebooking.truck.v3

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import androidx.activity.result.contract.ActivityResultContracts
import com.garrefen.userprebooking.voucher.VouchersActivity
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.binding4.FeeLayoutBinding
import app.binding4.TruckPudoBinding
import app.booking.viewmodel.TruckViewModel
import app.client.util.AnalyticsSink
import app.util.DateFormatUtils
import app.util.NumberFormatter
import app.util.ToastHelper
import com.garrefen.library.model.NewOrderInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.lifecycle.whenResumed
import app.api.model.ServiceRequest
import app.binding4.FragmentTruckHomeBinding
import app.booking.viewmodel.TruckEvent
import app.dialog2.SRInfoDialog
import app.prebooking.truck.TruckServiceWidget
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.databinding.PopupTwoButtonHorizontalBinding
import com.garrefen.userwidget.dialog.PopupDialog
import kotlin.jvm.internal.FunctionAdapter
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.prebooking.truck.truckPackageInfo
import app.dialog2.EstimateFeeDialog
import app.dialog2.OrderNoteDialogFragment
import app.dialog2.PaymentMethodSheet
import app.dialog2.TimePickerSheet
import app.prebooking.SortAddressFragment
import com.garrefen.library.model.payment.Payment
import com.garrefen.userprebooking.create.CreateOrderActivity
import com.garrefen.userwidget.dialog.UserDialogUtils
import java.util.Date
import com.garrefen.library.model.InputObject
import androidx.core.content.IntentCompat
import app.prebooking.RouteStopAdapter
import app.util.OrderHelper
import com.garrefen.userprebooking.create.RecipientInfoActivity

class TruckHomeFragment : Fragment(), AnalyticsSink {
    // region Screen
    // The truck order screen: the order's sections (stops, service, packages, requests, fee) are
    // drawn from the activity's TruckViewModel, and every change goes back through it.

    val viewModel: TruckViewModel by activityViewModels()
    /**
     * Set only between onCreateView and onDestroyView, and read everywhere through a null check,
     * so callbacks that arrive after the view is gone do nothing.
     */
    private var binding: FragmentTruckHomeBinding? = null

    /**
     * Read anew from the view model on each access, so handlers that change it, such as replacing
     * a route stop, edit the view model's own order object and then call applyOrderInfo.
     */
    val orderInfo: NewOrderInfo
        get() = viewModel.orderInfo

    /** The service group whose list the service sheet shows: 0 express, 1 same day, 2 corporate. */
    var deliveryType: Int = 0
        private set
    /**
     * Stays false until the view model sends CheckServiceAvailabilityEvent; only after that does a
     * true hasNoServices value show the no-services toast.
     */
    private var autoPopupEnabled = false
    /**
     * Changed from outside through setEditable; while it is false, editing, deleting, adding and
     * sorting stops all return without acting.
     */
    private var editable = true

    /**
     * Setting this fragment on the binding lets the layout's click expressions call the public
     * methods below, and the view lifecycle owner ties LiveData-bound expressions to the view
     * rather than the fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTruckHomeBinding.inflate(inflater, container, false)
        binding.setFragment(this)
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        // getRoot(): the binding's field `root` is its inner content layout
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected in the view's lifecycle scope, so collection ends with the view and starts
        // again for a new one; events are handled one at a time, in the order they arrive.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.actions.collect(TruckEventCollector(this@TruckHomeFragment)) }
        // Each order change redraws the whole screen, while hasNoServices only shows the toast
        // once autoPopupEnabled is set.
        viewModel.orderInfoLiveData.observe(viewLifecycleOwner, FunctionObserver { fillData() })
        viewModel.loadingState.observe(viewLifecycleOwner, FunctionObserver { binding?.setLoading(it) })
        viewModel.hasNoServices.observe(viewLifecycleOwner, FunctionObserver { if (it && autoPopupEnabled) showServicesUnavailable() })
        // The trending items feed the package card, which offers the first four of them.
        viewModel.fetchTrendingItems()
        // The vehicles of the pick-up's place, which the view model loads once it is given a location.
        if (orderInfo.services.isNullOrEmpty()) viewModel.updateLocationFromStop(orderInfo.routeStops.firstOrNull())
        // Drawn once straight away, so the screen is filled even before orderInfoLiveData delivers
        // a value.
        fillData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, fillData and the binding?. updates become no-ops until a new view is
        // created.
        binding = null
    }

    private fun fillData() {
        val binding = binding ?: return
        // The route card binds at once; the rest runs in a new coroutine per call, which waits
        // until the view lifecycle is at least CREATED (see FillDataCoroutine).
        bindRoute(binding.lPudo)
        viewLifecycleOwner.lifecycleScope.launch { fillDataCollector(viewLifecycleOwner, null, this@TruckHomeFragment, binding) }
    }

    /**
     * The service sheet reports the vehicle picked as ("select_service", id to position); the
     * payment sheet the method picked as ("select_payment_method", payment).
     */
    override fun trackEventValue(action: String, data: Any?) {
        // When data is not a Pair with a String first, the id passed is null; both checks run, but
        // an action matches at most one of them.
        if (action == "select_service") viewModel.selectServiceById((data as? Pair<*, *>)?.first as? String)
        if (action == "select_payment_method") (data as? Payment)?.let { viewModel.selectPaymentMethod(it) }
    }

    /** Called by the activity before it finishes with this screen's order as its result. */
    fun onFinishRequested() {
        // Publishes the order without asking for a fee estimate.
        viewModel.applyOrderInfo(needEstimateFee = false)
    }

    /** Opened on its own (a link to the truck screen), the screen goes on to the main screen. */
    fun shouldOpenMain(): Boolean = activity?.isTaskRoot == true

    fun hideLoading() {
        binding?.setLoading(false)
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    private fun setAutoPopupEnabled(enabled: Boolean) {
        autoPopupEnabled = enabled
    }

    /**
     * Any other value, null included, maps to 0: "EXPRESS" or an unknown name gives 0, "SAME DAY"
     * gives 1.
     */
    private fun setServiceGroup(group: String?) {
        deliveryType = when (group) {
            "SAME DAY" -> 1
            "CORPORATE" -> 2
            else -> 0
        }
    }

    /**
     * The group must be set before showServices, because the sheet reads deliveryType only when
     * its coroutine runs.
     */
    fun showVehicleList(group: String?) {
        setServiceGroup(group)
        showServices()
    }

    /**
     * Marks the package section through the view model, then navigates to the package screen.
     */
    private fun openPackageInfo(group: String?) {
        viewModel.highlightPackageInfoSection()
        openChoosePackage()
    }

    fun openChoosePackage() {
        findNavController().navigate(R.id.action_homeTruck_to_choosePackage)
    }

    /**
     * Resets, then publishes, so the observer redraws with the new order.
     */
    fun resetOrder() {
        viewModel.resetOrder()
        viewModel.applyOrderInfo()
    }

    private fun fetchRequestInfoFrom(request: ServiceRequest) {
        // The request's active state becomes isSelected, which decides the dialog button and
        // whether confirming selects the request.
        onServiceInfoClick(viewLifecycleOwner, null, request, request.isActive, this)
    }

    private fun refreshRequestStateFrom(request: ServiceRequest) {
        viewModel.applyOrderInfo()
    }

    private fun onServiceRequestSelected(request: ServiceRequest) {
        viewModel.updateServiceRequest(request)
    }

    /**
     * The index is a position in orderInfo.routeStops; applyOrderInfo after the removal makes the
     * card redraw.
     */
    private fun onDeleteRouteStop(index: Int) {
        if (!editable) return
        viewModel.removeRouteStop(index)
        viewModel.applyOrderInfo()
    }

    /** The stop is edited on the stop details screen, as the new order map opens it for a truck. */
    private fun onEditRouteStop(index: Int, stop: RouteStop) {
        if (!editable) return
        // Kept on the view model, the index is read back by stopLauncher when the result arrives.
        viewModel.selectedIndex = index
        val intent = Intent(requireContext(), RecipientInfoActivity::class.java)
            .putExtra("route_stop", stop).putExtra("index", index).putExtra("for_truck", true)
            .putExtra("service", orderInfo.currentService)
            .putExtra("total_cod", OrderHelper.sumCodExcluding(orderInfo.routeStops, index))
        stopLauncher.launch(intent)
    }

    /** The edited stop takes its place in the route; a new pick-up loads the vehicles of its place. */
    private val stopLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val stop = result.data?.let { IntentCompat.getParcelableExtra(it, "route_stop", RouteStop::class.java) }
        val index = viewModel.selectedIndex
        // Nothing changes when the screen was cancelled, returned no stop, or the saved index no
        // longer fits the route; with 3 stops, for example, index 3 is ignored.
        if (result.resultCode != Activity.RESULT_OK || stop == null || index !in orderInfo.routeStops.indices) return@registerForActivityResult
        orderInfo.routeStops[index] = stop
        // Only index 0, the pick-up, moves the location the view model uses for the vehicle list.
        if (index == 0) viewModel.updateLocationFromStop(stop)
        viewModel.applyOrderInfo()
    }

    /** The route card: the pick-up on its own row, the drop-offs in its list, each edited or removed through the stop handlers. */
    private fun bindRoute(pudo: TruckPudoBinding) {
        // The adapter is created once and kept on the RecyclerView, so later fillData calls only
        // hand it the current stops and service.
        val adapter = pudo.rvList.adapter as? RouteStopAdapter
            ?: RouteStopAdapter(EditStopHandler(this), DeleteStopHandler(this)).also { pudo.rvList.adapter = it }
        adapter.setRouteStops(orderInfo.routeStops, orderInfo.currentService)
        val pickUp = orderInfo.routeStops.firstOrNull()
        pudo.includedLayout.setRouteStop(pickUp)
        pudo.includedLayout.setSelected(true)
        // The pick-up row is always shown as selected with a fee of 0; tapping it edits stop 0
        // through the same handler as the list, and does nothing when the route is empty.
        pudo.includedLayout.setFee(0)
        pudo.includedLayout.layoutRoot.setOnClickListener { pickUp?.let { EditStopHandler(this)(0, it) } }
    }

    fun selectService(service: ServiceProvider?) {
        viewModel.selectService(service)
    }

    fun showServiceInfo(provider: ServiceProvider) {
        // A provider without vehicleInfo opens nothing.
        val vehicleInfo = provider.vehicleInfo ?: return
        SelectServiceDialog.newInstance(provider.id, vehicleInfo, provider.nameBaseOnLocale)
            .show(childFragmentManager, "TruckVehicleDetailsPopup")
    }

    fun showServices() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycle scope; ShowServiceListCoroutine creates the sheet.
            ShowServiceListLaunchCoroutine(viewLifecycleOwner.lifecycle, null, this@TruckHomeFragment).invoke(this)
        }
    }

    fun showGroupServices() {
        showServices()
    }

    fun showServicesUnavailable() {
        ToastHelper.showToast(context, R.string.no_valid_order_services)
    }

    fun addSpecialRequestFrom(request: ServiceRequest) {
        // Only ITEM and PER_UNIT requests count up, so quantity 2.0 becomes 3.0; other types are
        // only marked selected. The request object is changed in place before applyOrderInfo.
        if (request.type == "ITEM" || request.type == "PER_UNIT") request.quantity = request.quantity + 1
        request.selected = true
        viewModel.applyOrderInfo()
    }

    /** Loader services ask before every load/unload selection is cleared; multi-option ones before theirs. */
    fun decreaseRequestFrom(request: ServiceRequest) {
        // The order of checks matters: a MULTI_OPTIONS request gets the package confirmation even
        // if it also requires loaders.
        when {
            request.type == "MULTI_OPTIONS" -> viewLifecycleOwner.lifecycleScope.launch {
                ConfirmRemoveLaunchCoroutine(viewLifecycleOwner.lifecycle, null, this@TruckHomeFragment, request).invoke(this)
            }
            request.requiresLoaders() -> PopupDialog.newInstance(R.layout.popup_two_button_horizontal).also {
                it.setOnViewCreated(RemoveLoadingBindingAction(it, this))
                it.show(childFragmentManager, "PopupDialog")
            }
            request.type == "ITEM" || request.type == "PER_UNIT" -> {
                // The count stops at zero: 1.0 becomes 0.0 and unselects the request, and 0.0
                // stays 0.0.
                request.quantity = maxOf(0.0, request.quantity - 1)
                request.selected = request.quantity > 0
                viewModel.applyOrderInfo()
            }
            else -> {
                request.selected = false
                viewModel.applyOrderInfo()
            }
        }
    }

    fun selectPerUnit(request: ServiceRequest) {
        // An already active per-unit request is left alone, so a second tap does not add another
        // unit.
        if (!request.isActive) addSpecialRequestFrom(request)
    }

    fun showMultiOptions(request: ServiceRequest) {
        // When the request has no tier list, an empty list is passed.
        TruckTierBottomSheet.newInstance(request.tierList.orEmpty(), request.selectedTier, request.pathIndex, orderInfo.currencySymbol)
            .show(childFragmentManager, "TruckTierBottomSheet")
    }

    fun extractBillableWeight(pudo: TruckPudoBinding) {
        // Sets the route card's stop count and asks for the billable weight of the current
        // service; the id is null when no service is chosen.
        pudo.setCount(orderInfo.routeStops.size)
        viewModel.fetchBillableWeight(orderInfo.currentService?.id)
    }

    fun updateScheduledStatus(binding: FragmentTruckHomeBinding) {
        val time = orderInfo.time
        // The time is in seconds, with 0 meaning now: 0 shows the now label, and any positive
        // value is formatted.
        binding.setSubtitle(if (time > 0) DateFormatUtils.formatDateTime(time) else getString(R.string.now))
    }

    fun updateSpecialRequestLabels() {
        // Joins the display names of the active valid requests and skips null names: two active
        // requests named A and B give "A, B", and none give an empty title.
        binding?.lOrderInfo?.setHeaderTitle(
            viewModel.getValidRequests().filter { it.isActive }.mapNotNull { it.displayName }.joinToString(", ")
        )
    }

    fun bindPriceSummary(fee: FeeLayoutBinding) {
        fee.setFeeDetail(orderInfo.currentFee)
        fee.setPayment(orderInfo.payment)
        fee.setPromotionCode(orderInfo.promoCode)
    }

    fun updateEstimatedPrice(binding: FragmentTruckHomeBinding) {
        // The fee's currency text followed by the formatted total; with no fee, the title is null.
        binding.setTitle(orderInfo.currentFee?.let { it.currency + NumberFormatter.formatSmart(it.totalPrice) })
    }

    // region Binding callbacks
    // The clicks that the screen's data bindings send here: the toolbar (FragmentTruckHomeBindingImpl), the
    // route card (TruckPudoBindingImpl), the order info card (TruckOrderInfoBindingImpl), the fee footer
    // (TruckEstimateBinding), the schedule row (TruckScheduleBindingImpl) and the insurance card
    // (TruckInsuranceBindingImpl).

    fun onBack() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /** Stops are picked on the map screen this one was opened from. */
    fun addStop() {
        // Goes back to the map screen rather than opening a picker; it does nothing when the
        // screen is not editable or the order takes no further stop.
        if (editable && orderInfo.canAddStopPoint()) findNavController().navigateUp()
    }

    fun arrangeAddresses() {
        if (!editable) return
        SortAddressFragment().show(childFragmentManager, SortAddressFragment::class.java.simpleName)
    }

    fun showRemarksDialog() {
        OrderNoteDialogFragment.create(
            getString(R.string.remarks_for_driver), getString(R.string.remarks_for_driver_hint), money = true,
            input = orderInfo.remarks, isForTruck = true, listener = RemarksListener(this),
            serviceId = orderInfo.currentService?.id,
        ).show(childFragmentManager, "Input Dialog Fragment")
    }

    fun onScheduleClicked() {
        // The order keeps seconds and the sheet takes milliseconds, so 3600 s is passed as
        // 3,600,000 ms, and 0 (now) as 0.
        TimePickerSheet.create(orderInfo.time * 1000, ScheduleListener(this)).show(childFragmentManager, "TimePickerSheet")
    }

    fun onPaymentClicked() {
        // Without a payment method id the sheet does not open; with no fee, it gets null balances,
        // a null amount and a false child-account flag.
        val methodId = orderInfo.payment?.methodId ?: return
        val fee = orderInfo.currentFee
        PaymentMethodSheet.newInstance(
            methodId, fee?.getMTotalBalance(), fee?.totalBusinessBalance, orderInfo.currencySymbol,
            fee?.isChildAccount() ?: false, orderInfo.allowCashByRecipient(), orderInfo.currentService?.id,
            paymentAmount = fee?.totalPrice,
        ).show(childFragmentManager, "PaymentMethodListDialog")
    }

    /** The promotion row opens the vouchers screen, as the other booking screens' do; the code picked there is applied. */
    fun onPromotionClicked() {
        val intent = Intent(requireContext(), VouchersActivity::class.java)
            .putExtra("new_order_info", orderInfo).putExtra("new_order_info_current_service", orderInfo.currentService)
            .putExtra("selected_promo_code", orderInfo.promoCode)
            .putStringArrayListExtra("delivery_type", ArrayList(viewModel.allowedServiceTypes ?: listOf("TRUCK")))
        voucherLauncher.launch(intent)
    }

    /**
     * A cancelled result changes nothing; an OK result without the extra passes an empty string.
     */
    private val voucherLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) viewModel.applyPromoCode(result.data?.getStringExtra("selected_promo_code").orEmpty())
    }

    fun onCancelClicked() {
        resetOrder()
    }

    fun onPriceInfoClicked() {
        // The fee breakdown needs a payment, so nothing opens without one.
        val payment = orderInfo.payment ?: return
        EstimateFeeDialog.newInstance(orderInfo, payment).show(childFragmentManager, "EstimateFeeDialog")
    }

    /**
     * The footer's main button: the order form (CreateOrderActivity) books the truck order, as the vehicle step
     * (SelectVehicleFragment) sent it there; started through the activity, whose result 102 takes the order id.
     */
    fun onDetailsClicked() {
        val intent = Intent(requireContext(), CreateOrderActivity::class.java)
            .putExtra("new_order_info", orderInfo).putExtra("extra_current_service", orderInfo.currentService)
            .putStringArrayListExtra("delivery_type", ArrayList(viewModel.allowedServiceTypes ?: listOf("TRUCK")))
        // Because the activity starts it, the result with request code 102 goes to the activity's
        // onActivityResult, not to this fragment.
        requireActivity().startActivityForResult(intent, 102)
    }

    fun openInsuranceInfo() {
        // Both insurance actions do nothing when the current service has no insurance request.
        orderInfo.currentService?.insuranceRequest?.let { fetchRequestInfoFrom(it) }
    }

    fun showItemValueDialog() {
        orderInfo.currentService?.insuranceRequest?.let { onServiceRequestSelected(it) }
    }

    class RemarksListener(private val fragment: TruckHomeFragment) : UserDialogUtils.DialogListener {
        override fun onItemAdded(item: Any?) {
            // Anything other than an InputObject is ignored and the remarks stay unchanged; the
            // order is then published without a fee estimate.
            fragment.orderInfo.remarks = item as? InputObject ?: return
            fragment.viewModel.applyOrderInfo(needEstimateFee = false)
        }
    }

    class ScheduleListener(private val fragment: TruckHomeFragment) : UserDialogUtils.DialogListener {
        override fun onItemAdded(item: Any?) {
            // Items that are not a Date are ignored; integer division drops the leftover
            // milliseconds, so 7,200,999 ms is stored as 7200 s.
            val time = (item as? Date)?.time ?: return
            // The order's time is in seconds (the sheet's in milliseconds); a past time means now (0).
            fragment.orderInfo.time = if (time > System.currentTimeMillis()) time / 1000 else 0
            fragment.viewModel.applyOrderInfo()
        }
    }

    // endregion

    fun updateInsuranceStatus() {
        // The insurance card is shown only while the current service has an insurance request.
        binding?.lInsuranceOption?.root?.visibility = if (orderInfo.currentService?.insuranceRequest != null) View.VISIBLE else View.GONE
    }

    // endregion

    // region Observers

    // region TruckViewModel Observers

    class TruckEventCollector(private val fragment: TruckHomeFragment) : FlowCollector<TruckEvent> {
        override suspend fun emit(value: TruckEvent) {
            // Each emitted event goes to handleState in turn; the next one is taken only after
            // this call returns.
            fragment.handleState(value)
        }
    }

    private suspend fun handleState(event: TruckEvent) {
        when (event) {
            is TruckEvent.ShowServiceRequestInfoEvent -> {
                fetchRequestInfoFrom(event.request)
            }

            is TruckEvent.UpdateServiceRequestEvent -> {
                refreshRequestStateFrom(event.request)
            }

            is TruckEvent.ChooseTruckServiceGroupEvent -> {
                // Without valid package details, SAME DAY first sends the user to the package
                // screen and only records the group, so a later list opens with deliveryType 1.
                // Every other case opens the list at once: "CORPORATE" sets deliveryType 2, and
                // the sheet is created with 2.
                if (!viewModel.hasValidPackageDetails()) {
                    if (event.group == "SAME DAY") {
                        openPackageInfo(event.group)
                        setServiceGroup(event.group)
                    } else {
                        showVehicleList(event.group)
                    }
                } else {
                    showVehicleList(event.group)
                }
            }

            is TruckEvent.CheckServiceAvailabilityEvent -> {
                // From here on, a true hasNoServices shows the toast; other events fall through
                // and are ignored here.
                setAutoPopupEnabled(true)
            }

            else -> {

            }
        }
    }

    // endregion


    // endregion

    // region Service Info

    private fun onServiceInfoClick(owner: LifecycleOwner, delayMillis: Long?, request: ServiceRequest, isSelected: Boolean, fragment: TruckHomeFragment) {
        // whenResumed holds the work until the owner is resumed, so the dialog is never shown to a
        // paused screen.
        owner.lifecycleScope.launch {
            owner.whenResumed {
                // A null delay shows the dialog at once, and the only caller in this class passes
                // null.
                if (delayMillis != null) {
                    delay(delayMillis)
                }
                SRInfoDialog.show(
                    fragment.childFragmentManager,
                    request.displayName.orEmpty(),
                    request.description.orEmpty(),
                    request.getImageUrl(),
                    if (isSelected) R.string.close_label else R.string.select_request
                ) {
                    // When the dialog calls back, only a request that was not selected changes: it
                    // is marked selected and passed to the view model through
                    // onServiceRequestSelected.
                    if (!isSelected) {
                        request.selected = true
                        fragment.onServiceRequestSelected(request)
                    }
                }
                // Stop the launching scope once the dialog has been shown
                this@launch.cancel()
            }
        }
    }

    // endregion

    // region Route Stops

    class TotalLoadUnloadPrice(private val fragment: TruckHomeFragment) : () -> Double {
        /**
         * Reads the order's load/unload total on each call, not when the object is built.
         */
        override fun invoke(): Double = fragment.orderInfo.totalLoadUnloadPrice
    }

    /**
     * Lets RouteStopAdapter reach the private stop handlers; like EditStopHandler, it holds the
     * fragment for as long as the adapter keeps it.
     */
    class DeleteStopHandler(private val fragment: TruckHomeFragment) : (Int) -> Unit {
        override fun invoke(index: Int) {
            fragment.onDeleteRouteStop(index)
        }
    }

    class EditStopHandler(private val fragment: TruckHomeFragment) : (Int, RouteStop) -> Unit {
        override fun invoke(index: Int, stop: RouteStop) {
            fragment.onEditRouteStop(index, stop)
        }
    }

    // endregion

    // region Selected Request

    class RouteUpdated(private val fragment: TruckHomeFragment) : (ServiceRequest) -> Unit {
        override fun invoke(request: ServiceRequest) {
            fragment.fetchRequestInfoFrom(request)
        }
    }

    // endregion

    // region Editable

    class EditableChanged(private val fragment: TruckHomeFragment) : (Boolean) -> Unit {
        override fun invoke(editable: Boolean) {
            fragment.setEditable(editable)
        }
    }

    // endregion

    // region Utilities
    class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun onChanged(value: T) {
            function(value)
        }

        /**
         * Exposes the wrapped lambda so that equals can compare observers by the function they
         * wrap.
         */
        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Equal to any Observer that is also a FunctionAdapter and delegates to an equal function;
         * hashCode uses the same function, so the two stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            return other?.let {
                (it is Observer<*>) &&
                        (it is FunctionAdapter) &&
                        function == it.getFunctionDelegate()
            } ?: false
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
    // endregion

    // region Helpers
        class FillDataCoroutine(
            private val delayMillis: Long?,
            private val scope: CoroutineScope,
            private val fragment: TruckHomeFragment,
            private val binding: FragmentTruckHomeBinding
        ) {
            /**
             * Redraws every card from the current order, then waits 200 ms and cancels the scope
             * it was given, which is the job fillData launched, so that job ends instead of
             * staying open.
             */
            suspend fun run() {
                if (delayMillis != null) {
                    delay(delayMillis)
                }
                fragment.hideLoading()
                // Counts every stop, pick-up included: a pick-up with two drop-offs gives 3.
                binding.setCount(fragment.orderInfo.routeStops.size)

                fragment.extractBillableWeight(binding.lPudo)

                fragment.updateScheduledStatus(binding)

                // The card opens expanded only when the view model reports item descriptions.
                binding.lOrderInfo?.setExpanded(fragment.viewModel.hasItemDescriptions())
                binding.lOrderInfo?.mapCompose?.setContent { ServiceInfo(fragment) }
                binding.lOrderInfo?.bottomCompose?.setContent { GroupHeaderInfo(fragment) }
                binding.lOrderInfo?.headerCompose?.setContent { OrderInfo(fragment) }
                binding.lOrderInfo?.setSubtitle(fragment.orderInfo.remarks?.input)

                fragment.updateSpecialRequestLabels()

                fragment.bindPriceSummary(binding.lTruckFee)

                fragment.updateEstimatedPrice(binding)

                fragment.updateInsuranceStatus()

                delay(200)
                scope.cancel()
            }
        }

        class BanHourFilter(
            private val fragment: TruckHomeFragment,
        ) : Function1<ServiceProvider, Boolean> {
            /**
             * True when the provider is in a ban hour at the order's time (seconds, 0 for now).
             */
            override fun invoke(it: ServiceProvider): Boolean {
                return it.isInBanHour(fragment.orderInfo.time)
            }
        }

        class ServiceInfoFunction(
            private val fragment: TruckHomeFragment,
        ) : Function1<ServiceProvider, Unit> {
            override fun invoke(provider: ServiceProvider) {
                handleServiceProvider(provider)
            }

            fun handleServiceProvider(provider: ServiceProvider) {
                // Opens the vehicle details popup, or nothing when the provider has no
                // vehicleInfo.
                fragment.showServiceInfo(provider)
            }
        }

        class ShowServiceListLaunchCoroutine(
            private val lifecycle: Lifecycle,
            private val delayMillis: Long?,
            private val fragment: TruckHomeFragment,
        ) {
            suspend fun invoke(scope: CoroutineScope) {
                // whenCreated suspends until the lifecycle is at least CREATED and runs the block
                // on the main thread.
                lifecycle.whenCreated {
                    ShowServiceListCoroutine(delayMillis, scope, fragment).run()
                }
            }
        }

        class ShowServiceListCoroutine(
            private val delayMillis: Long?,
            private val scope: CoroutineScope,
            private val fragment: TruckHomeFragment,
        ) {
            suspend fun run() {
                if (delayMillis != null) {
                    delay(delayMillis)
                }
                // deliveryType is read here, not when the coroutine is built, so the group that
                // showVehicleList set just before takes effect.
                val sheet = ServiceProviderBottomSheet.create(fragment.deliveryType)
                sheet.show(fragment.childFragmentManager, "TruckServiceListPopup")
                // Cancels only the job that showServices launched.
                scope.cancel()
            }
        }

        class RemoveLoadingBindingAction(
            private val dialog: PopupDialog,
            private val fragment: TruckHomeFragment,
        ) : Function1<ViewDataBinding?, Unit> {
            override fun invoke(p: ViewDataBinding?) {
                bindDialogButtons(p)
            }

            fun bindDialogButtons(p: ViewDataBinding?) {
                // Only a PopupTwoButtonHorizontalBinding gets titles and listeners; any other
                // binding leaves the dialog as inflated.
                if (p is PopupTwoButtonHorizontalBinding) {
                    p.setTitle(dialog.getString(R.string.remove_load_unload_title))
                    p.setBody(dialog.getString(R.string.remove_load_unload_subtitle))
                    // Here the positive button is Deselect, which clears every load/unload
                    // request, and the negative button is Keep, which only closes.
                    p.setPositiveLabel(dialog.getString(R.string.deselect))
                    p.setNegativeLabel(dialog.getString(R.string.keep_label))

                    p.btnNegative.setOnClickListener(DismissClickListener(dialog))

                    p.btnPositive.setOnClickListener(RemoveLoadingClickListener(fragment, dialog))
                }
            }

            internal class DismissClickListener(
                private val dialog: PopupDialog,
            ) : View.OnClickListener {
                override fun onClick(view: View) {
                    // dismissAllowingStateLoss closes the dialog even after the host's state has
                    // been saved, instead of throwing.
                    dialog.dismissAllowingStateLoss()
                }
            }
        }

        class RemoveLoadingClickListener(
            private val fragment: TruckHomeFragment,
            private val dialog: PopupDialog,
        ) : View.OnClickListener {
            override fun onClick(view: View) {
                // The requests are cleared through the view model first, then the dialog closes.
                fragment.viewModel.resetLoadUnloadRequests()
                dialog.dismissAllowingStateLoss()
            }
        }

        class PackageRemoveBindingAction(
            private val dialog: PopupDialog,
            private val fragment: TruckHomeFragment,
            private val request: ServiceRequest,
        ) : Function1<ViewDataBinding?, Unit> {
            override fun invoke(p: ViewDataBinding?) {
                bindDialogButtons(p)
            }

            fun bindDialogButtons(p: ViewDataBinding?) {
                if (p is PopupTwoButtonHorizontalBinding) {
                    val binding: PopupTwoButtonHorizontalBinding = p as PopupTwoButtonHorizontalBinding

                    // Same two-button layout as the loader popup, but with a rounded white
                    // background, centred text and the buttons swapped: positive is Keep and only
                    // closes, negative is Deselect and resets this request's options.
                    binding.clRoot.setBackground(
                        ContextCompat.getDrawable(
                            dialog.requireContext(),
                            R.drawable.bg_white_corner_radius_12
                        )
                    )
                    binding.tvTitle.gravity = Gravity.CENTER
                    binding.tvBody.gravity = Gravity.CENTER
                    binding.setTitle(
                        dialog.getString(R.string.remove_load_unload_title)
                    )
                    binding.setBody(
                        dialog.getString(R.string.package_loading_remove_description)
                    )
                    binding.setPositiveLabel(
                        dialog.getString(R.string.keep_label)
                    )
                    binding.setNegativeLabel(
                        dialog.getString(R.string.deselect)
                    )

                    binding.btnPositive.setOnClickListener(
                        DismissClickListener(dialog)
                    )

                    binding.btnNegative.setOnClickListener(
                        PackageRemoveClickListener(fragment, request, dialog)
                    )
                }
            }

            internal class DismissClickListener(
                private val dialog: PopupDialog,
            ) : View.OnClickListener {
                override fun onClick(view: View) {
                    dialog.dismissAllowingStateLoss()
                }
            }

            internal class PackageRemoveClickListener(
                private val fragment: TruckHomeFragment,
                private val request: ServiceRequest,
                private val dialog: PopupDialog,
            ) : View.OnClickListener {
                override fun onClick(view: View) {
                    // Only this request's options are reset, not the other requests.
                    fragment.viewModel.resetRequestOptions(request)
                    dialog.dismissAllowingStateLoss()
                }
            }
        }

        class ConfirmRemoveLaunchCoroutine(
            private val lifecycle: Lifecycle,
            private val delayMillis: Long?,
            private val fragment: TruckHomeFragment,
            private val request: ServiceRequest,
        ) {
            suspend fun invoke(scope: CoroutineScope) {
                lifecycle.whenCreated {
                    // Only showMultiOptions's path in decreaseRequestFrom builds this, with a null
                    // delay.
                    ShowMultiOptionDialogCoroutine(delayMillis, scope, fragment, request).run()
                }
            }
        }

        class ShowMultiOptionDialogCoroutine(
            private val delayMillis: Long?,
            private val scope: CoroutineScope,
            private val fragment: TruckHomeFragment,
            private val request: ServiceRequest,
        ) {
            suspend fun run() {
                if (delayMillis != null) {
                    delay(delayMillis)
                }
                // A new dialog is built on each call and bound when its view is created, through
                // PackageRemoveBindingAction.
                val dialog = PopupDialog.newInstance(R.layout.popup_two_button_horizontal)
                dialog.setOnViewCreated(PackageRemoveBindingAction(dialog, fragment, request))
                dialog.show(fragment.childFragmentManager, "PopupDialog")
                // Cancels only the job that decreaseRequestFrom launched.
                scope.cancel()
            }
        }
    // endregion
}

private suspend fun CoroutineScope.fillDataCollector(
    lifecycleOwner: LifecycleOwner,
    startTime: Long?,
    fragment: TruckHomeFragment,
    binding: FragmentTruckHomeBinding,
) {
    // startTime becomes FillDataCoroutine's delay, and fillData passes null, so drawing starts as
    // soon as the view lifecycle is CREATED; the receiver is the job fillData launched, which
    // FillDataCoroutine cancels when done.
    lifecycleOwner.whenCreated { TruckHomeFragment.FillDataCoroutine(startTime, this@fillDataCollector, fragment, binding).run() }
}

// Not skippable: fillData sets the cards' content again on every order change, with the same fragment, and the card
// reads the order anew from it (a skippable card, its fragment unchanged, kept the first, empty order).
@Composable
@NonSkippableComposable
private fun ServiceInfo(fragment: TruckHomeFragment) {
    val serviceState = fragment.viewModel.orderInfo
    val service = serviceState.currentService
    val fee = serviceState.currentFee
    // With no service this is false; otherwise the ban hour is checked at the order's time in
    // seconds.
    val isBanHour = service?.isInBanHour(fragment.orderInfo.time) ?: false
    val msg = stringResource(R.string.vehicle_ban_hour_short_des, service?.getBanHourRange(" | ", "-") ?: "")
    // The fee's description comes first. Without one, the ban-hour message (built with
    // getBanHourRange(" | ", "-")) shows only during a ban hour; otherwise there is no
    // description.
    val desc = fee?.description ?: (if (isBanHour) msg else null)
    TruckServiceWidget(
        service?.nameBaseOnLocale,
        service?.iconUrl,
        null,
        service?.descriptionBaseOnLocale,
        desc,
        { fragment.selectService(service) },
    ) {
        // Opens the vehicle list only when the order has services; otherwise it shows the
        // no-services toast.
        if (!fragment.orderInfo.services.isNullOrEmpty()) {
            fragment.showServices()
        } else {
            fragment.showServicesUnavailable()
        }
    }
}

@Composable
@NonSkippableComposable
private fun GroupHeaderInfo(fragment: TruckHomeFragment) {
    val pricingState = fragment.viewModel.orderInfo
    val service = pricingState.currentService
    val fee = pricingState.currentFee
    // The icon is chosen by the English group name; any other name, or null, gives no icon.
    val iconRes = when (service?.groupNameEnUs) {
        "SAME DAY" -> R.drawable.ic_truck_sameday
        "EXPRESS" -> R.drawable.ic_truck_express
        "CORPORATE" -> R.drawable.ic_truck_corporate
        else -> null
    }

    // The title comes from groupNameViVn, and the trailing lambda opens the same list as
    // ServiceInfo, or the toast when the order has no services.
    TruckServiceWidget(
        service?.groupNameViVn,
        null,
        iconRes,
        service?.groupDescription,
        fee?.description,
        null
    ) {
        if (!fragment.orderInfo.services.isNullOrEmpty()) {
            fragment.showGroupServices()
        } else {
            fragment.showServicesUnavailable()
        }
    }
}

/** The package card (truckPackageInfo of TruckPackageInfoWidgetKt) for the order's items. */
@Composable
private fun OrderInfo(fragment: TruckHomeFragment) {
    // Starts as an empty list until the flow emits; only the first four trending items are offered
    // as categories.
    val items by fragment.viewModel.trendingItemDescriptions.collectAsState(emptyList())
    val itemDescriptions = fragment.orderInfo.itemDescriptions
    val previewItems = items.take(4)

    var isHighligh by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Highlights the package section for a few seconds after the view model asks for it.
    LaunchedEffect(Unit) {
        // The collection lives in rememberCoroutineScope, so it stops when the card leaves
        // composition; LaunchedEffect(Unit) starts it once each time the card enters.
        coroutineScope.launch {
            fragment.viewModel.actions.collectLatest { event ->
                isHighligh = event == TruckEvent.HighLightPackageSectionEvent

                // collectLatest cancels this wait when a newer event arrives. A highlight event at
                // 0 s alone removes the border at 3 s; a highlight at 0 s followed by any other
                // event at 1 s removes it at 1 s.
                delay(3.seconds)
                isHighligh = false
            }
        }
    }

    val billableWeight by fragment.viewModel.billableWeightFlow.collectAsState()
    truckPackageInfo(
        totalBillableWeightResponse = billableWeight,
        categories = previewItems,
        selectedCategories = itemDescriptions ?: listOf(),
        onSizeInfoClick = { fragment.openChoosePackage() },
        onCategoryToggle = {
            if (previewItems.contains(it)) {
                // Only a category among the four previews is toggled in the view model; any other
                // opens the package screen.
                fragment.viewModel.toggleItemDescription(it)
            } else {
                fragment.openChoosePackage()
            }
        },
        isShowBorder = isHighligh,
    )
}

/**
 * An active request goes through decreaseRequestFrom, which may ask for confirmation first; an
 * inactive one goes through addSpecialRequestFrom.
 */
private class ItemDispatchAction(private val fragment: TruckHomeFragment) : (ServiceRequest) -> Unit {
    override fun invoke(ar: ServiceRequest) {
        if (ar.isActive) {
            fragment.decreaseRequestFrom(ar)
        } else {
            fragment.addSpecialRequestFrom(ar)
        }
    }
}

/**
 * PER_UNIT requests are added only when not active, MULTI_OPTIONS requests open the tier sheet,
 * and every other type does nothing.
 */
private class OptionDispatchAction(private val fragment: TruckHomeFragment) : (ServiceRequest) -> Unit {
    override fun invoke(ar: ServiceRequest) {
        when (ar.type) {
            "PER_UNIT" -> {
                fragment.selectPerUnit(ar)
            }

            "MULTI_OPTIONS" -> {
                fragment.showMultiOptions(ar)
            }

            else -> {
            }
        }
    }
}
