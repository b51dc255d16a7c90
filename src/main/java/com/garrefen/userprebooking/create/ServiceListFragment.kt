/*
 * Shows the current order's services in a bottom-sheet dialog, grouped into sections, beside a
 * second list of group titles that jumps to a section when tapped and follows the scroll position.
 * Each time the activity-scoped OrderViewModel publishes order info, groupServices rebuilds
 * sortedServices and sectionHeaders, a new GroupIndexAdapter is built from those headers, and
 * ServiceAdapter redraws every row with its matching fee. Both adapters read the fragment's shared
 * sortedServices, sectionHeaders and fees, so groupServices has to run before either adapter
 * binds. Choosing a row, or a "select_service" event, writes the index back into the order and
 * dismisses the sheet.
 */
package com.garrefen.userprebooking.create

import app.analytics.AnalyticsManager
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.ServiceProvider
import com.garrefen.usercore.model.Destination
import com.garrefen.userprebooking.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import app.client.util.AnalyticsSink
import app.client.util.BatteryUtils
import app.prebooking.truck.ServiceBadgeWidget
import app.binding4.ServiceGroupItemBinding
import app.binding4.ServiceItemBinding
import app.binding4.ServiceListFragmentBinding
import app.permission.ProgressDialog
import app.util2.canScrollUp
import app.util2.showDialogFragment
import app.util.DialogUtils
import app.util.NumberFormatter
import app.util.ViewUtils
import app.util.DisplayUtils
import app.booking.viewmodel.OrderViewModel
import java.util.Locale
import java.util.TreeMap

/**
 * The view model's scheduled flag is set to true in onViewCreated and back to false in onDestroy,
 * so it stays on for as long as this dialog is alive.
 */
class ServiceListFragment : ServiceListFragmentBase(), AnalyticsSink {

    private val viewModel: OrderViewModel by activityViewModels()
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    private var serviceAdapter: ServiceAdapter? = null
    private var groupAdapter: GroupIndexAdapter? = null
    /**
     * Services in grouped display order; positions in this list are the adapter positions used for
     * view tags and section-header keys.
     */
    var sortedServices: List<ServiceProvider>? = null
    /**
     * Keys are the adapter positions where a section starts, and each value is that group's first
     * service, or null for the trailing ungrouped section; TreeMap keeps the keys ascending, which
     * GroupIndexAdapter depends on when it turns them into a list indexed by group number.
     */
    val sectionHeaders: MutableMap<Int, ServiceProvider?> = TreeMap()
    /**
     * Fee estimates taken from the order and matched to rows by serviceId.
     */
    var fees: List<EstimateFeeDetail>? = null
    private var loadingDialog: ProgressDialog? = null
    /**
     * Group number last tapped in the index list, stored by the expand callback.
     */
    private var selectedIndex: Int = 0

    private var _binding: ServiceListFragmentBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * One entry per section header: tapping an entry scrolls the service list to the start of that
     * section, and updateSelection highlights the section that contains a given position.
     */
    class GroupIndexAdapter(
        private val titles: Map<Int, ServiceProvider?>,
        otherText: String,
        private val serviceList: RecyclerView,
        private val onExpandBottomSheet: (Int) -> Unit
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Set on a tap so the next onScrolled call, caused by the jump itself, is skipped and does
         * not reselect a group.
         */
        var isExpanded: Boolean = false
        private var groupTitles: ArrayList<String>
        private var selectedGroup = 0

        /**
         * Titles follow the key order of titles, and a null header falls back to otherText; e.g.
         * headers {0: A, 3: B, 5: null} give [A's group name, B's group name, otherText].
         */
        init {
            groupTitles = ArrayList()
            for (key in titles.keys) {
                val s = titles[key]?.groupName(Locale.getDefault().language)?.toString() ?: otherText
                groupTitles.add(s)
            }
        }

        class IndexViewHolder(val binding: ServiceGroupItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder = IndexViewHolder(
                ServiceGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            /**
             * The listener is installed once per holder and reads the position from the tag at
             * click time, so a holder rebound to another position still reports the right group.
             */
            holder.itemView.setOnClickListener { onItemClicked(holder) }
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val indexHolder = holder as IndexViewHolder
            indexHolder.itemView.tag = position
            indexHolder.binding.textView.text = groupTitles[position]
            indexHolder.binding.textView.isSelected = position == selectedGroup
        }

        override fun getItemCount(): Int {
            return groupTitles.size
        }

        private fun onItemClicked(holder: IndexViewHolder) {
            selectedGroup = holder.itemView.tag as Int
            isExpanded = true

            notifyDataSetChanged()
            // should scroll based on position not index
            val layoutManager = serviceList.layoutManager as LinearLayoutManager
            // Turns the group number into the adapter position where that section starts; with
            // keys [0, 3, 5], group 1 scrolls to position 3, aligned at the top.
            layoutManager.scrollToPositionWithOffset(titles.keys.toList()[selectedGroup], 0)
            onExpandBottomSheet(selectedGroup)
        }

        /**
         * Walks the ascending keys and keeps the last group whose start is at or before position;
         * with keys [0, 3, 5], position 4 selects group 1.
         */
        fun updateSelection(position: Int) {
            val head = titles.keys.toList()
            groupTitles.forEachIndexed { index, _ ->
                if (head[index] <= position) {
                    selectedGroup = index
                }
            }
            // A full refresh clears the highlight from the previously selected title.
            notifyDataSetChanged()
        }
    }

    /**
     * An inner class, so it reads the fragment's sortedServices, fees, sectionHeaders and
     * viewModel directly.
     */
    inner class ServiceAdapter : RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder>() {

        inner class ServiceViewHolder(val binding: ServiceItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int {
            return sortedServices?.size ?: 0
        }

        /**
         * Linear search for the first fee with this serviceId; gives null when there are no fees
         * or no fee matches.
         */
        private fun findFeeDetail(serviceId: String): EstimateFeeDetail? {
            return fees?.firstOrNull { it.serviceId == serviceId }
        }

        /**
         * The dialog gets the order's own services list, so the tapped service is looked up there
         * by id; the return only catches null services, and a missing id passes -1 as the index.
         */
        private fun showServiceDetail(position: Int) {
            val o = viewModel.orderInfo.value ?: return
            val s = sortedServices?.getOrNull(position) ?: return
            val i = o.services?.indexOfFirst { it.id == s.id } ?: return
            // convert order services to ListOfServiceProvider
            val list = ListOfServiceProvider()
            list.serviceProviders = o.services?.toMutableList()
            context?.let {
                it.showDialogFragment(Destination.ServicesInfoDialog, childFragmentManager,
                    "index" to i,
                    "sub_index" to -1,
                    "services" to list
                )
            }

            AnalyticsManager.logEvent2("NewOrder", "show_description", null,
                bundleOf("service_id" to o.currentService?.id)
            )
        }

        /**
         * Maps the grouped position back to an index in the order's services via indexOfLast,
         * falling back to -1 when services is null, then publishes the order through
         * updateOrderInfo and closes the sheet.
         */
        private fun selectService(position: Int) {
            val o = viewModel.orderInfo.value ?: return
            val s = sortedServices?.get(position) ?: return
            o.selectedService = o.services?.indexOfLast { it.id == s.id } ?: -1
            o.clearDataIfNeed()
            viewModel.updateOrderInfo(o)
            dismiss()
        }

        private fun onRowClicked(view: View) {
            // Position comes from the tag set in onBindViewHolder; a view without an Int tag is
            // ignored.
            val position = view.tag as? Int ?: return
            selectService(position)
        }

        private fun onInfoClicked(view: View) {
            val position = view.tag as? Int ?: return
            showServiceDetail(position)
        }

        private fun onSelectClicked(view: View) {
            val position = view.tag as? Int ?: return
            selectService(position)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ServiceViewHolder {
            val holder = ServiceViewHolder(
                ServiceItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
            // The whole row and the foreground overlay both select the service, while the info
            // icon opens the detail dialog instead.
            holder.binding.flService.setOnClickListener { onRowClicked(it) }
            holder.binding.serviceInfoIcon.setOnClickListener { onInfoClicked(it) }
            holder.binding.foreground.setOnClickListener { onSelectClicked(it) }
            return holder
        }

        override fun onBindViewHolder(
            holder: ServiceViewHolder,
            index: Int
        ) {
            // Every clickable view gets the position as its tag because the listeners from
            // onCreateViewHolder read it from there.
            holder.itemView.tag = index
            val tag = index
            holder.binding.serviceInfoIcon.tag = tag
            holder.binding.flService.tag = tag
            // A header is shown only on a row that starts a section; a null entry marks the
            // ungrouped section, labelled with other_service.
            if (sectionHeaders.containsKey(index)) {
                holder.binding.lnGroupService.visibility = View.VISIBLE
                val s = sectionHeaders[index]
                if (s != null) {
                    holder.binding.groupTxt.text =
                        s.groupName(Locale.getDefault().language)
                } else {
                    holder.binding.groupTxt.text = getString(R.string.other_service)
                }
            } else {
                holder.binding.lnGroupService.visibility = View.GONE
            }

            // Rows past the end of sortedServices keep only their header state.
            val service = sortedServices?.getOrNull(index) ?: return
            val fee = findFeeDetail(service.id)

            holder.binding.serviceNameTxt.text = service.nameBaseOnLocale
            //show description if it's available
            if (service.descriptionBaseOnLocale.isBlank()) {
                holder.binding.serviceDesTxt.visibility = View.GONE
            } else {
                holder.binding.serviceDesTxt.text = service.descriptionBaseOnLocale
                holder.binding.serviceDesTxt.visibility = View.VISIBLE
            }

            Picasso.get().load(service.iconUrl).into(holder.binding.serviceImg)
            if (service.deliveryType == "NATIONWIDE") {
                //hide fee for nationwide service
                holder.binding.serviceFeeTxt.visibility = View.GONE
            } else {
                // With no fee for this service, the fee text is left as it is. With a fee, the
                // price is shown only when polylinePoints is present, as the currency string
                // followed by the formatted total.
                if (fee != null) {
                    if (fee.polylinePoints != null) {
                        holder.binding.serviceFeeTxt.visibility = View.VISIBLE
                        holder.binding.serviceFeeTxt.setText(
                            fee.currency + NumberFormatter.formatSmart(fee.totalPrice)
                        )
                        // The surge icon is cleared in the else branch because holders are reused
                        // for other services.
                        if (viewModel.isSurgePrice(fee, service.deliveryType)) {
                            holder.binding.serviceFeeTxt.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_surge_indicator,
                                0, 0, 0)
                        } else {
                            holder.binding.serviceFeeTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        }
                    } else {
                        holder.binding.serviceFeeTxt.visibility = View.GONE
                    }
                }
            }

            // Highlights the row of the order's current service; the else branch resets the
            // background and left line for reused holders.
            if (service.id == viewModel.orderInfo.value?.currentService?.id) {
                //update background
                holder.binding.backgroundLayout.setBackgroundColor(
                    Color.parseColor("#FFF8F3")
                )
                ViewUtils.show(holder.binding.leftLine)
            } else {
                //update background
                holder.binding.backgroundLayout.setBackgroundColor(
                    Color.WHITE
                )
                ViewUtils.hide(holder.binding.leftLine)
            }
            if (fee != null) {
                // Accepted stop counts run from minStopPoints + 1 to maxStopPoints inclusive; e.g.
                // min 1 and max 3 accept validStopPoint 2 or 3. Within that range, the foreground
                // overlay and error icon appear only when the fee has a title or description,
                // requireTo() is true and validStopPoint is above 1. Every other case hides them.
                val minPoint = sortedServices!![index].minStopPoints + 1
                val maxPoint = sortedServices!![index].maxStopPoints
                // Assumes orderInfo is non-null whenever rows are bound with a fee.
                val validStopPoint = viewModel.orderInfo.value!!.validStopPoint()
                if (validStopPoint in minPoint..maxPoint) {
                    val pointTitle =
                        fee.title
                    val pointDescription =
                        fee.description
                    if (pointTitle.isNullOrEmpty() && pointDescription.isNullOrEmpty()) {
                        holder.binding.foreground.visibility = View.INVISIBLE
                        holder.binding.errorInfoImg.visibility = View.GONE
                    } else if (service.requireTo()) {
                        if (viewModel.orderInfo.value!!.validStopPoint() > 1) {
                            holder.binding.foreground.visibility = View.VISIBLE
                            holder.binding.errorInfoImg.visibility = View.VISIBLE
                        } else {
                            holder.binding.foreground.visibility = View.INVISIBLE
                            holder.binding.errorInfoImg.visibility = View.GONE
                        }
                    } else {
                        holder.binding.foreground.visibility = View.INVISIBLE
                        holder.binding.errorInfoImg.visibility = View.GONE
                    }
                } else {
                    holder.binding.foreground.visibility = View.INVISIBLE
                    holder.binding.errorInfoImg.visibility = View.GONE
                }
            }

            holder.binding.foreground.tag = index

            // No divider on the last row or above a row that starts a new section; e.g. six rows
            // with headers at 0 and 3 leave rows 2 and 5 without one.
            holder.binding.dividerView.visibility =
                if (index != (sortedServices?.size?.minus(1) ?: 0) && !sectionHeaders.containsKey(index + 1)) View.VISIBLE else View.GONE

            // new badge for services
            holder.binding.serviceBadgeNew.setContent {
                // Badge content is set again on every bind from this service's badge.
                ServiceBadgeWidget(service.badge)
            }
        }
    }

    /**
     * Splits services by localized group name, keeps groups in order of first appearance with each
     * group's services in input order, and puts the ungrouped ones last, rebuilding sectionHeaders
     * along the way; e.g. [A(g1), B(none), C(g2), D(g1)] becomes [A, D, C] + [B] with headers {0:
     * A, 2: C, 3: null}.
     */
    private fun groupServices(services: List<ServiceProvider>): List<ServiceProvider> {
        val sortedList = ArrayList<ServiceProvider>()
        // create list of group services
        val groups = arrayListOf<ArrayList<ServiceProvider>>()
        // data not belong to any group
        val otherGroups = ArrayList<ServiceProvider>()
        val groupedServices = ArrayList<ServiceProvider>()

        services.forEach { service ->
            val groupName = service.groupName(Locale.getDefault().language)
            if (groupName.isNullOrBlank()) {
                otherGroups.add(service)
            } else {
                groupedServices.add(service)
                // find the correct group
                val group = findGroupByName(groups, service.groupName(Locale.getDefault().language)?.toString())

                // findGroupByName hands back a new empty list when no group matches, so a size of
                // 1 after adding means the group is new and gets registered exactly once.
                group.add(service)
                if (group.size == 1) {
                    // this is the first time found the group
                    groups.add(group)
                }
            }
        }

        // Cleared so headers from a previous order do not carry over.
        sectionHeaders.clear()
        groups.forEach { group ->
            sectionHeaders[sortedList.size] = group[0]
            sortedList.addAll(group)
        }

        if (otherGroups.isNotEmpty()) {
            sectionHeaders[sortedList.size] = null
            sortedList.addAll(otherGroups)
        }

        return sortedList

    }

    /**
     * The sheet's behavior can only be looked up once the dialog is shown, so the lookup is
     * deferred to the show listener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { onSheetShown(it) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ServiceListFragmentBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroy() {
        viewModel.setScheduled(false)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Caps the content at 85% of screen height; e.g. a 2000 px screen gives 1700 px.
        binding.contentLayout.layoutParams?.height = DisplayUtils.getScreenHeight().times(0.85).toInt()
        binding.touchLayout.disableParentTouch = false

        // After each scroll, dx holds the requested vertical distance and y the distance consumed.
        // When an upward scroll is only partly consumed, e.g. requested -10 and consumed -4, the
        // flag follows canScrollUp; every other scroll sets it to true.
        val layout =object : LinearLayoutManager(activity) {
            override fun scrollVerticallyBy(
                dx: Int,
                recycler: RecyclerView.Recycler,
                state: RecyclerView.State
            ): Int {
                val y = super.scrollVerticallyBy(dx, recycler, state)
                binding.touchLayout.disableParentTouch =
                    if (dx - y < 0) binding.serviceList.canScrollUp()
                    else true
                return y
            }
        }
        layout.orientation = LinearLayoutManager.VERTICAL
        layout.isSmoothScrollbarEnabled = true
        binding.serviceList.layoutManager = layout
        binding.serviceList.isNestedScrollingEnabled = false

        viewModel.setPaymentType(BatteryUtils.getBatteryLevel(requireContext()))
        serviceAdapter = ServiceAdapter()
        binding.serviceList.adapter = serviceAdapter
        binding.serviceList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Skips the one scroll event caused by tapping a group so the tapped group stays
                // selected.
                if (groupAdapter?.isExpanded == true) {
                    groupAdapter?.isExpanded = false
                    return
                }

                // The last visible row decides which group is highlighted; the bounds check runs
                // against the group adapter's item count.
                val position =
                    (binding.serviceList.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                        ?: RecyclerView.NO_POSITION
                if (position >= 0 && position < groupAdapter?.itemCount ?: 0) {
                    groupAdapter?.updateSelection(position)
                    binding.secondaryList.smoothScrollToPosition(position)
                }
            }
        })
        ViewCompat.setNestedScrollingEnabled(binding.serviceList, false)

        // sortedServices has to be rebuilt first because that call refills sectionHeaders, which
        // the new GroupIndexAdapter reads right after.
        viewModel.orderInfo.observe(viewLifecycleOwner) {
            sortedServices = it?.services?.let { services -> groupServices(services) }
            groupAdapter = GroupIndexAdapter(
                sectionHeaders,
                getString(R.string.other_service),
                binding.serviceList) {

                // Here it is the group number passed by GroupIndexAdapter, not the order info.
                selectedIndex = it
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            binding.secondaryList.adapter = groupAdapter

            fees = it?.fees
            serviceAdapter?.notifyDataSetChanged()
        }

        // The same loading dialog instance is reused across loading cycles.
        viewModel.feeLoading.observe(viewLifecycleOwner, { loading ->
            if (loading) {
                loadingDialog = DialogUtils.ensureDialogShown(requireContext(), loadingDialog)
            } else {
                DialogUtils.dismissSafely(loadingDialog)
            }
        })

        viewModel.setScheduled(true)
        // Fees are estimated again only when the view model reports a changed path.
        if (viewModel.isPathChanged) {
            viewModel.estimateFees()
        }
    }

    /**
     * Finds the Material bottom-sheet container; if it is missing, bottomSheetBehavior stays null
     * and the group-tap expand does nothing.
     */
    private fun onSheetShown(dialogInterface: DialogInterface) {
        val sheet = dialogInterface as BottomSheetDialog
        val bottomSheetInternal: FrameLayout =
            sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet) ?: return

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal).also {
            it.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        // Once the sheet is fully expanded, parent touch handling is disabled.
                        binding.touchLayout.disableParentTouch = true
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    /**
     * Gives the first existing group whose first service has a group name equal to s, otherwise a
     * new empty list that has not yet been added to group.
     */
    private fun findGroupByName(
        group: ArrayList<ArrayList<ServiceProvider>>,
        s: String?
    ): ArrayList<ServiceProvider> {
        var result: ArrayList<ServiceProvider>? = null
        for (item in group) {
            val groupName = item.firstOrNull()?.groupName(Locale.getDefault().language)
            if (groupName == s) {
                result = item
                break
            }
        }
        return if (result == null) {
            arrayListOf()
        } else {
            result!!
        }
    }

    /**
     * For "select_service", the Intent's "index" extra (default 0) becomes the selected service
     * index as it is, with no mapping from grouped position, and the order is set straight on the
     * LiveData before the sheet closes; other actions are ignored.
     */
    override fun trackEventValue(action: String, data: Any?) {
        when (action) {
            "select_service" -> {
                val intent: Intent? = data as? Intent
                if (intent != null) {
                    val index = intent.getIntExtra("index", 0)
                    val order = viewModel.orderInfo.value
                    if (order != null) {
                        order.selectedService = index
                        order.clearDataIfNeed()
                        viewModel.orderInfo.value = order
                        dismiss()
                    }
                }
            }
        }
    }
}
