/*
 * Shows delivery services as a bottom-sheet list the user can pick from, with prices, surge state
 * and group headings. Each order update from the shared view model replaces the sorted service
 * list and the fee list. The adapter then rebinds every row from those two fields and from the
 * position-to-heading map built during sorting. Tapping a row writes the chosen index and any time
 * resets into the view model's corporate service state, reports to the parent fragment through its
 * AnalyticsSink, and closes the sheet. Touch handoff between the list and the sheet follows the
 * list's scroll results and the sheet reaching its expanded state.
 */
package com.garrefen.userprebooking.delivery

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics.AnalyticsManager
import app.binding4.FragmentDeliveryServiceListBinding
import app.binding4.ItemDeliveryServiceBinding
import app.booking.viewmodel.DeliveryViewModel
import app.client.util.AnalyticsSink
import app.permission.ProgressDialog
import app.util.DialogUtils
import app.util.DisplayUtils
import app.util.NumberFormatter
import app.util2.canScrollUp
import app.util2.showDialogFragment
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.ServiceProvider
import com.garrefen.usercore.model.Destination
import com.garrefen.usercore.model.analytics.BikeBookingAttributes
import com.garrefen.userprebooking.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import java.util.Locale

class DeliveryServiceListFragment : DeliveryFragmentBase(), AnalyticsSink {

    private lateinit var binding: FragmentDeliveryServiceListBinding
    /**
     * Assigned in onDialogShow once the dialog is visible, so it has no value before the first
     * show.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    private val viewModel by activityViewModels<DeliveryViewModel>()

    private lateinit var adapter: ServiceListAdapter
    /**
     * Keys are positions in the sorted services list where a heading starts. The value is the
     * first service of that group, or null for the heading of the ungrouped section. The map is
     * cleared and rebuilt on every sortByGroup call.
     */
    private val groupHeaders: MutableMap<Int, ServiceProvider?> = HashMap()

    /**
     * Held in the grouped order produced by sortByGroup, so positions here match the keys of
     * groupHeaders. It stays null until the first order update, and until then the adapter reports
     * zero rows.
     */
    private var services: List<ServiceProvider>? = null
    /**
     * Fees are kept in their received order and matched to services by id through findFeeDetail,
     * so their order need not follow services.
     */
    private var fees: List<EstimateFeeDetail>? = null

    /**
     * Kept so that repeated true loading values reuse one dialog rather than stacking new ones;
     * onDetach also dismisses it.
     */
    private var loadingHandle: ProgressDialog? = null
    /** Parent fragment notified of selection and dismissal. */
    private var parentListener: AnalyticsSink? = null

    private fun bindEvents() {
        lifecycleScope.launch {
            // whenCreated holds collection until the fragment reaches CREATED. Both collectors run
            // in the fragment's lifecycleScope rather than the view's.
            whenCreated {
                viewModel.newOrderInfoFlow
                    .collect { orderInfo ->
                        services = orderInfo.services?.let { sortByGroup(it) }
                        fees = orderInfo.fees
                        // refresh every item
                        adapter.notifyDataSetChanged()
                    }
            }
        }
        lifecycleScope.launch {
            whenCreated {
                viewModel.loadingState.asFlow()
                    .collect { isLoading ->
                        if (isLoading) {
                            // The returned handle is stored so the next true value passes the same
                            // dialog back in.
                            loadingHandle = DialogUtils.ensureDialogShown(requireContext(), loadingHandle)
                        } else {
                            DialogUtils.dismissSafely(loadingHandle)
                        }
                    }
            }
        }
    }

    private fun setupUI(binding: FragmentDeliveryServiceListBinding) {
        binding.apply {
            val lp = container.layoutParams
            // For example, a 2000 px screen gives a 1700 px container.
            lp?.height = (DisplayUtils.getScreenHeight() * 0.85).toInt()
            touchLayout.disableParentTouch = false

            // This manager feeds each vertical scroll result into touchLayout, so the sheet behind
            // the list takes drag touches only when the list is at its top.
            val manager = object : LinearLayoutManager(activity) {
                override fun scrollVerticallyBy(
                    dx: Int,
                    recycler: RecyclerView.Recycler,
                    state: RecyclerView.State
                ): Int {
                    val scrollRange = super.scrollVerticallyBy(dx, recycler, state)
                    // dx is the requested vertical distance and scrollRange the part actually
                    // consumed. For example, asking for -30 while only -10 could be scrolled
                    // leaves -20, meaning an upward pull went past the top.
                    val overscroll = dx - scrollRange
                    val disabledTouch = if (overscroll < 0) {
                        // hand touch back to the parent once the list can no longer scroll up
                        serviceList.canScrollUp()
                    } else {
                        // Fully consumed scrolls and downward scrolls keep the parent from taking
                        // touches.
                        true
                    }
                    touchLayout.disableParentTouch = disabledTouch
                    return scrollRange
                }
            }.apply { orientation = RecyclerView.VERTICAL }
            serviceList.layoutManager = manager
            (serviceList.itemAnimator as? SimpleItemAnimator)?.apply {
                supportsChangeAnimations = false // disable item change animation
            }
            // With nested scrolling off, the list does not pass its scrolls on to the sheet; the
            // handoff happens only through disableParentTouch.
            serviceList.isNestedScrollingEnabled = false
            adapter = ServiceListAdapter()
            serviceList.adapter = adapter
        }
    }

    /**
     * The cast needs the shown dialog to be a BottomSheetDialog, which onCreateDialog sets up; any
     * other type throws ClassCastException.
     */
    private fun onDialogShow(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog

        // Retrieve views
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        // If the Material sheet frame is not found, no behavior and no state callback are
        // attached.
        bottomSheet?.let {
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.addBottomSheetCallback(BottomSheetStateCallback(this@DeliveryServiceListFragment))
        }
    }

    /**
     * Sort service by group
     * @return flatten list of grouped services and non-group services on the last
     */
    private fun sortByGroup(services: List<ServiceProvider>): List<ServiceProvider> {
        // Groups keep the order in which their first member appears in the input, and members keep
        // input order within a group. For [A(g1), B(no group), C(g2), D(g1)] the result is [A, D,
        // C, B] with headings {0: A, 2: C, 3: null}.
        val groups = arrayListOf<ArrayList<ServiceProvider>>() // list of grouped services
        val result = arrayListOf<ServiceProvider>() // flatten list of grouped services and non-group services
        val nonGroupServices = arrayListOf<ServiceProvider>()
        val mutableServices = arrayListOf<ServiceProvider>()
        // prepare service groups
        services.let {
            for (item in it) {
                // Group names are read for the device's current language, so the same data can
                // group differently under another locale. A blank or missing name sends the
                // service to the ungrouped tail.
                if (item.groupName(Locale.getDefault().language)?.isNotBlank() == true) {
                    mutableServices.add(item)
                    // findGroup returns the existing list for this name or a fresh empty one.
                    // After the add, a size of one therefore means the group is new and must be
                    // registered below.
                    val services = findGroup(groups, item.groupName(Locale.getDefault().language)?.toString()).apply {
                        add(item)
                    }
                    if (services.size == 1) {
                        // first item group
                        groups.add(services)
                    }
                } else {
                    nonGroupServices.add(item)
                }
            }
        }
        // create services list with UI
        groupHeaders.clear()
        // Each heading key is the current length of result, which is the position the group's
        // first row will take.
        groups.forEach { g ->
            groupHeaders[result.size] = g.first()
            result.addAll(g)
        }
        // The ungrouped section gets a heading only when it has members. Its null value later
        // selects the generic other-service label.
        if (nonGroupServices.isNotEmpty()) {
            // set first non-group header
            groupHeaders[result.size] = null
            result.addAll(nonGroupServices)
        }
        return result
    }

    private fun findGroup(
        group: ArrayList<ArrayList<ServiceProvider>>,
        s: String?
    ): ArrayList<ServiceProvider> {
        // Matches on the first member's group name in the current language. When nothing matches,
        // the new empty list returned is not added to the input here.
        return group.find { it.firstOrNull()?.groupName(Locale.getDefault().language) == s } ?: arrayListOf()
    }

    /**
     * Returns null when no fees have arrived or none carries this service id. With duplicate ids
     * the first fee wins.
     */
    private fun findFeeDetail(serviceId: String?): EstimateFeeDetail? {
        return fees?.find { it.serviceId == serviceId }
    }

    inner class ServiceListAdapter : RecyclerView.Adapter<ServiceListAdapter.ServiceViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ServiceViewHolder {
            val itemBinding = ItemDeliveryServiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return ServiceViewHolder(itemBinding)
        }

        override fun getItemCount(): Int {
            return services?.size ?: 0
        }

        override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
            // getOrNull turns a bind for a position past the end into a no-op instead of throwing.
            services?.getOrNull(position)?.let { item ->
                val fee = findFeeDetail(item.id)
                // The view model decides the surge flag from the matched fee, which may be null,
                // and from the service's delivery type.
                val needSurgeFee = viewModel.isFeeSurcharged(fee, item.deliveryType)
                holder.bind(item, fee, needSurgeFee)
            }
        }

        inner class ServiceViewHolder constructor(
            private val binding: ItemDeliveryServiceBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            init {
                binding.iconFrame.setOnClickListener {
                    // The position is read at click time, not captured at bind time, so it follows
                    // later rebinding. When the holder has no position, the value is -1 and
                    // getOrNull in the handlers finds no service.
                    val pos = absoluteAdapterPosition
                    this@ServiceListAdapter.selectService(pos)
                }

                binding.checkIcon.setOnClickListener {
                    val pos = absoluteAdapterPosition
                    this@ServiceListAdapter.showServiceDescription(pos)
                }
            }

            fun bind(serviceItem: ServiceProvider?, serviceFee: EstimateFeeDetail?, showSurgeRaise: Boolean) {
                binding.apply {
                    setProvider(serviceItem)
                    // A row is marked selected when its id equals the id of the view model's
                    // current service, so every row with that id is marked.
                    setSelected(serviceItem?.id == viewModel.corporateServices().currentService?.id)
                    // There are three cases: a non-null heading entry shows the group's name, a
                    // key with a null value shows the other-service label, and a position with no
                    // key gives null, so no heading.
                    setEta(groupHeaders[absoluteAdapterPosition]?.groupName(Locale.getDefault().language)?.toString() ?: groupHeaders.takeIf { it.containsKey(
                        absoluteAdapterPosition
                    ) }?.run { getString(R.string.other_service) })
                    // A price is shown only for non-NATIONWIDE services whose fee has polyline
                    // points. The surge flag is passed to setEnabled only inside this branch.
                    setPrice(if (serviceItem?.deliveryType != "NATIONWIDE" && serviceFee?.polylinePoints != null) {
                        setEnabled(showSurgeRaise)
                        // The currency text is joined directly to the formatted total, with no
                        // separator.
                        serviceFee.currency + NumberFormatter.instance.formatSmart(serviceFee.totalPrice)
                    } else {
                        null
                    })
                    if (serviceFee != null) {
                        // The title slot shows the fee's description only when the fee has a title
                        // or a description, requireTo() is true, and validStopPoint() is above 1.
                        // In every other case it is cleared.
                        setTitle(if (serviceFee.title.isNullOrEmpty() && serviceFee.description.isNullOrEmpty()) {
                            null
                        } else if (serviceItem != null && serviceItem.requireTo() && viewModel.corporateServices().validStopPoint() > 1) {
                            serviceFee.description
                        } else {
                            null
                        })
                    } else {
                        setTitle(null)
                    }
                }
            }

        }

        private fun showServiceDescription(position: Int) {
            viewModel.corporateServices().let { corporates ->
                services?.getOrNull(position)?.apply {
                    // The dialog index is the first position of the tapped service in the view
                    // model's own list, not in the sorted list. A null list returns without
                    // showing anything, while an id that is not found gives -1.
                    val firstItemPos = corporates.services?.indexOfFirst { it.id == this.id } ?: return
                    // toMutableList builds a new list, so the dialog receives its own list object
                    // holding the same providers.
                    val providers = ListOfServiceProvider().apply {
                        serviceProviders = corporates.services?.toMutableList()
                    }
                    // Collects the ids of services whose fee carries a description or a title;
                    // services without a fee are left out.
                    val unavailableIds = mutableListOf<String?>().apply {
                        providers.serviceProviders?.forEach { provider ->
                            findFeeDetail(provider.id)?.let {
                                if (!it.description.isNullOrEmpty() || !it.title.isNullOrEmpty()) {
                                    // include services that have a description or a title
                                    add(provider.id)
                                }
                            }
                        }
                    }

                    // sub_index is always -1 here, and nothing is shown when the fragment has no
                    // context.
                    context?.showDialogFragment(
                        Destination.ServicesInfoDialog,
                        childFragmentManager,
                        "index" to firstItemPos,
                        "sub_index" to -1,
                        "services" to providers,
                        "unavailable_services" to unavailableIds
                    )

                    // The logged id is the view model's current service, which need not be the one
                    // whose description was opened.
                    AnalyticsManager.logEvent2(
                        "NewOrder",
                        "show_description",
                        bundle = bundleOf(
                            "service_id" to corporates.currentService?.id
                        ),
                    )

                }
            }
        }

        /**
         * Converts the tapped row into an index in the view model's service list and commits it
         * together with time resets. It then clears the same-day fields, saves state, notifies the
         * parent and closes the sheet.
         */
        private fun selectService(position: Int) {
            viewModel.corporateServices().let { corporates ->
                services?.getOrNull(position)?.let { serviceItem ->
                    var lastMatchPos = -1
                    // The last index in corporates.services
                    // whose id matches, or -1 when none does.
                    corporates.services?.forEachIndexed { index, item ->
                        if (item.id == serviceItem.id) {
                            lastMatchPos = index
                        }
                    }
                    // The comparison uses the last matching index. Tapping the already selected
                    // service closes the sheet without saving state or notifying the parent.
                    if (corporates.selectedService == lastMatchPos) {
                        // do nothing if current service selected
                        dismissAllowingStateLoss()
                        return
                    }
                    // Time is kept only when neither the current nor the newly picked service has
                    // a serviceHour. For example, leaving a service that has one, or moving to a
                    // service that has one, sets time to 0.
                    if (corporates.currentService?.serviceHour == null) {
                        corporates.services?.getOrNull(lastMatchPos)?.serviceHour?.let {
                            // select schedule service will reset time to default
                            corporates.time = 0
                        }
                    } else {
                        // select instant service will reset the time to default
                        corporates.time = 0
                    }
                    // The new index is stored before clearDataIfNeed and the analytics event below
                    // run.
                    corporates.selectedService = lastMatchPos
                    corporates.clearDataIfNeed()
                    corporates.timeFrame = null
                    // track selection change
                    AnalyticsManager.logActionWithAttribute(
                        "service_list", "select_service_click",
                        BikeBookingAttributes(
                            serviceId = viewModel.corporateServices().currentService?.id,
                            serviceClass = viewModel.corporateServices().currentService?.getName(),
                            flow = "order details - service list",
                        )
                    )
                }
                if (corporates.currentService?.serviceHour != null) {
                    viewModel.sameDayScheduleFlow
                }
            }
            // These steps also run when no service matched the tapped position, so the same-day
            // fields are still cleared and state saved before closing.
            viewModel.sameDayTimeFrameOnly = null
            viewModel.sameDayScheduleOnlyState = null
            viewModel.saveOrderState()
            viewModel.onServiceChanged()
            // The parent is told only the action name; the new selection itself is kept in the
            // shared view model.
            parentListener?.trackEventValue("select_service")
            dismiss()
        }
    }


    /**
     * Forwards to the interface's default implementation unchanged.
     */
    override fun trackEvent(action: String, vararg data: Any?) {
        super<AnalyticsSink>.trackEvent(action, *data)
    }

    override fun trackEventValue(action: String, data: Any?) {
        // Only "select_service" carrying an Intent is handled; other actions and non-Intent data
        // are ignored. A missing index extra defaults to 0, which selects the first service.
        when (action) {
            "select_service" -> (data as? Intent)?.run {
                // target index
                val pos = getIntExtra("index", 0)
                // Runs the same checks and time resets as selectService, but here timeFrame is
                // cleared before the index is written. The order is then reloaded without a
                // loading dialog rather than saved.
                viewModel.corporateServices().let { corporates ->
                    if (corporates.selectedService == pos) {
                        // do nothing if current service selected
                        dismissAllowingStateLoss()
                        return
                    }
                    if (corporates.currentService?.serviceHour == null) {
                        corporates.services?.getOrNull(pos)?.serviceHour?.let {
                            // select schedule service will reset time to default
                            corporates.time = 0
                        }
                    } else {
                        // select instant service will reset the time to default
                        corporates.time = 0
                    }
                    corporates.timeFrame = null
                    corporates.selectedService = pos
                    corporates.clearDataIfNeed()
                }
                viewModel.sameDayTimeFrameOnly = null
                viewModel.sameDayScheduleOnlyState = null
                viewModel.reloadOrder(showLoading = false)
                parentListener?.trackEventValue("select_service")
                dismiss()
            }
        }
    }

    /**
     * Reads the fragment's binding on every state change, so it needs onCreateView to have run.
     */
    private class BottomSheetStateCallback(
        private val fragment: DeliveryServiceListFragment
    ) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, offset: Float) {}
        override fun onStateChanged(bottomSheet: View, state: Int) {
            when (state) {
                // Only expansion is handled. Once fully expanded, the parent stops taking touches
                // until the list's scroll logic hands them back; other states leave the flag
                // unchanged.
                BottomSheetBehavior.STATE_EXPANDED -> fragment.binding.touchLayout.disableParentTouch = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setupUI, the sheet state callback and onViewCreated all read this lateinit binding.
        binding = FragmentDeliveryServiceListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast needs the base class's dialog to be a BottomSheetDialog; any other type throws
        // ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.run {
            // Make sure that we get notified when the dialog is displayed
            setOnShowListener { onDialogShow(it) }
            // This callback takes over back presses for the dialog, so back logs an analytics
            // event and dismisses the fragment instead of running the dialog's default cancel.
            onBackPressedDispatcher.addCallback {
                AnalyticsManager.logEventWithAttributes(
                    "service_list_back_action", BikeBookingAttributes(
                        serviceId = viewModel.corporateServices().currentService?.id,
                        serviceClass = viewModel.corporateServices().currentService?.getName(),
                        flow = "order details - service list",
                    )
                )
                this@DeliveryServiceListFragment.dismiss()
            }
        }
        return dialog
    }

    companion object {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when there is no parent or it does not implement AnalyticsSink; selections and
        // dismissals are then not reported.
        parentListener = parentFragment as? AnalyticsSink
    }

    override fun onDetach() {
        // Sent on every detach, before the reference is cleared. After a selection, the parent
        // therefore sees "select_service" followed by "dismiss".
        parentListener?.trackEventValue("dismiss")
        super.onDetach()
        parentListener = null
        // Closes any loading dialog still shown so it does not outlive the fragment.
        DialogUtils.dismissSafely(loadingHandle)
    }

    override fun onResume() {
        super.onResume()
        // Logged on each resume, so returning to the sheet logs the screen again.
        AnalyticsManager.logEventWithAttributes(
            "service_list_screen_show", BikeBookingAttributes(
                serviceId = viewModel.corporateServices().currentService?.id,
                serviceClass = viewModel.corporateServices().currentService?.getName(),
                flow = "order details - service list",
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            setCityIdFromLocation(context)
        }
        // setupUI must run before bindEvents, because the order collector calls
        // notifyDataSetChanged on the lateinit adapter that setupUI creates.
        setupUI(binding)
        bindEvents()
        // Fees are requested only when estimateLoadingState() returns true.
        if (viewModel.estimateLoadingState()){
            viewModel.estimateFees(true, false)
        }
    }
}
