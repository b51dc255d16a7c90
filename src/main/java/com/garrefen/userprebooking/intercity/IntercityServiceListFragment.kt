/*
 * Shows a bottom sheet listing intercity service providers, grouped by sub delivery type, with
 * per-service prices or errors taken from the shared IntercityViewModel's estimate flow. Each
 * estimate emission runs groupProviders, which reorders viewModel.services into providers and
 * records group start positions in groupTitles. ServiceAdapter renders those rows and GroupAdapter
 * renders a horizontal strip of group chips; both read the same groupTitles map. Scrolling the
 * list moves the chip selection, and clicking a chip scrolls the list to that group. Choosing a
 * row, or a "select_service" event sent back from the info dialog, selects the provider in the
 * view model and dismisses the sheet.
 */
package com.garrefen.userprebooking.intercity

import app.client.util.AnalyticsSink
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prebooking.truck.ServiceBadgeWidget
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.nationwide.IntercityOrderEstimateResponse
import com.garrefen.usercore.model.Destination
import com.garrefen.userprebooking.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding4.ServiceGroupItemBinding
import app.binding4.ServiceItemBinding
import app.binding4.ServiceListFragmentBinding
import app.permission.ProgressDialog
import app.util2.canScrollUp
import app.util2.resolveColor
import app.util2.setTextOrHide
import app.util2.showDialogFragment
import java.util.Locale
import java.util.TreeMap
import app.util.DialogUtils
import app.util.DisplayUtils
import app.util.NumberFormatter
import app.util.hide
import app.util.show
import app.booking.viewmodel.IntercityViewModel

class IntercityServiceListFragment : BottomSheetDialogFragment(), AnalyticsSink {
    /**
     * Assigned in onCreateView; read through safe calls everywhere else.
     */
    private var binding: ServiceListFragmentBinding? = null
    /**
     * Set only once the dialog is shown, so it stays null until then and any state change before
     * that is dropped.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    private var groupAdapter: GroupAdapter? = null
    /**
     * Progress dialog driven by loadingFlow; it is also dismissed in onDismiss so it does not
     * outlive the sheet.
     */
    private var locationHelper: ProgressDialog? = null
    private var selectedIndex = 0
    /**
     * Providers in grouped order; every adapter position and every key in groupTitles indexes into
     * this list, not into viewModel.services.
     */
    private var providers: List<ServiceProvider>? = null
    private val viewModel by activityViewModels<IntercityViewModel>()
    /**
     * Lazy so the adapter is created on first use, when setUpUI attaches it to the list.
     */
    private val serviceAdapterLazy = lazy {
        ServiceAdapter()
    }
    private val serviceAdapter: ServiceAdapter by serviceAdapterLazy
    /**
     * TreeMap keeps keys ascending, so iteration order equals on-screen group order. Key is the
     * row position where a group starts; value is that group's first provider, or null for the
     * ungrouped "other" section.
     */
    private val groupTitles: MutableMap<Int, ServiceProvider?> = TreeMap()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener { dialogInterface ->
                setupBottomSheet(dialogInterface)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setUpUI()
        updateServiceList()
        bindEvents()
        // Requests fresh estimates for all services; results arrive through estimateResponsesFlow
        // and trigger updateServiceList.
        if (viewModel.isFullServiceEstimate()) viewModel.estimateFee(true)
    }

    private fun bindEvents() {
        // Each new estimate list regroups the rows and rebuilds the chip adapter, since the price
        // and error shown per row come from that flow.
        lifecycleScope.launchWhenCreated {
            viewModel.estimateResponsesFlow.collect {
                updateServiceList()
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.loadingFlow.collect {
                // With no context the dialog is not shown; locationHelper is reassigned so the
                // same dialog instance is reused across emissions.
                if (it) locationHelper = DialogUtils.ensureDialogShown(context ?: return@collect, locationHelper)
                else DialogUtils.dismissSafely(locationHelper)
            }
        }
    }

    private fun updateServiceList() {
        // Must run before the notify and the GroupAdapter construction below, because
        // groupProviders refills groupTitles, which both read.
        providers = groupProviders(viewModel.services ?: emptyList())

        serviceAdapter.notifyDataSetChanged()

        // Chips only make sense with two or more sections; a single group or only ungrouped
        // services leaves the strip hidden.
        if (groupTitles.size > 1) {
            // A new adapter is built each time, so its chip selection and expanded flag reset to
            // their defaults on every estimate update.
            groupAdapter = GroupAdapter(groupTitles, getString(R.string.other_service), binding?.serviceList) { pos ->
                selectedIndex = pos
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            binding?.secondaryList?.adapter = groupAdapter
        } else {
            binding?.secondaryList?.hide()
        }
    }

    /**
     * Looks up the latest estimate for one service; null when no estimate has arrived for that id.
     */
    private fun findEstimate(serviceId: String) = viewModel.estimateResponsesFlow.value.find { it.serviceId == serviceId }

    inner class ServiceAdapter : RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder>() {
        inner class ServiceViewHolder(val binding: ServiceItemBinding) : RecyclerView.ViewHolder(binding.root)

        private fun showServicesInfo(position: Int) {
            val p = providers?.getOrNull(position) ?: return
            val s = viewModel.services ?: return
            /**
             * The dialog receives an index into viewModel.services, not into the grouped
             * providers list, because grouping reorders rows. trackEventValue reads "index" back
             * against the same list.
             */
            val index = s.indexOfFirst { it.id == p.id }
            /**
             * The dialog gets the full unsorted service list, so the index computed above lines up
             * with it.
             */
            val services = ListOfServiceProvider().apply {
                serviceProviders = viewModel.services?.toMutableList()
            }
            /**
             * Only services whose estimate carries an error are marked unavailable; services with
             * no estimate yet are not included.
             */
            val unavailableServices = viewModel.services?.filter {
                findEstimate(it.id)?.error != null
            }?.map { it.id }
            context?.showDialogFragment(
                Destination.ServicesInfoDialog,
                childFragmentManager,
                "index" to index,
                "sub_index" to -1,
                "services" to services,
                "unavailable_services" to unavailableServices
            )
        }

        private fun selectService(position: Int) {
            // Rows whose estimate has an error cannot be selected. A row with no estimate yet can,
            // and is passed null data.
            val selectedService = providers?.get(position) ?: return
            findEstimate(selectedService.id)?.error?.let {
                return
            }
            viewModel.selectServiceProviderById(selectedService.id, findEstimate(selectedService.id)?.data)
            dismissAllowingStateLoss()
        }

        /**
         * Positions come from view tags set in onBindViewHolder; the Int check skips clicks on a
         * view that has never been bound.
         */
        private fun onSelectClick(view: View) {
            val position = view.tag
            if (position is Int) selectService(position)
        }

        private fun onInfoClick(view: View) {
            val position = view.tag
            if (position is Int) showServicesInfo(position)
        }

        private fun onRowClick(view: View) {
            val position = view.tag
            if (position is Int) selectService(position)
        }

        private fun bindGroupHeader(
            binding: ServiceItemBinding,
            position: Int
        ) {
            // A header is shown only on the first row of each section; a null map value is the
            // ungrouped section and gets the "other" label.
            if (groupTitles.containsKey(position)) {
                binding.lnGroupService.show()
                groupTitles[position]?.let {
                    binding.groupTxt.text = it.groupName(Locale.getDefault().language)
                } ?: run {
                    binding.groupTxt.text = getString(R.string.other_service)
                }
            } else {
                binding.lnGroupService.hide()
            }
        }

        /**
         * Three cases: estimate data present shows the description in gray and the price; an error
         * with no data shows the error text in red plus the error icon; no estimate at all hides
         * the description, icon and price. If data is present, an error on the same estimate is
         * ignored.
         */
        private fun bindServicePrice(
            binding: ServiceItemBinding,
            service: ServiceProvider,
            fee: IntercityOrderEstimateResponse?
        ) {
            fee?.data?.let {
                binding.serviceDesTxt.setTextOrHide(service.descriptionBaseOnLocale)
                binding.root.context?.let { context ->
                    binding.serviceDesTxt.setTextColor(context.resolveColor(R.color.gray_7_old))
                }
                binding.serviceFeeTxt.text =
                    service.currencySymbol + NumberFormatter.formatSmart(it.totalPrice?.toDouble())
                binding.errorInfoImg.hide()
                binding.serviceFeeTxt.show()
            } ?: run {
                binding.serviceDesTxt.hide()
                binding.errorInfoImg.hide()
                fee?.error?.let {
                    binding.serviceDesTxt.setTextOrHide(it.description)
                    binding.root.context?.let { context ->
                        binding.serviceDesTxt.setTextColor(context.resolveColor(R.color.red_50))
                    }
                    binding.errorInfoImg.show()
                }
                binding.serviceFeeTxt.hide()
            }
        }

        private fun bindServiceNameAndIcon(
            binding: ServiceItemBinding,
            service: ServiceProvider
        ) {
            binding.serviceNameTxt.text = service.nameBaseOnLocale
            val imageView = binding.serviceImg
            // Icon load is queued with Coil and targets the view directly; a recycled view
            // receives a new request on each bind.
            coil.Coil.imageLoader(imageView.context).enqueue(coil.request.ImageRequest.Builder(imageView.context).data(service.iconUrl).target(imageView).build())
        }

        override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
            val provider = providers?.getOrNull(position) ?: return
            // The same position is stored on every clickable view, because the click listeners
            // from onCreateViewHolder read it at click time.
            holder.itemView.tag = position
            holder.binding.serviceInfoIcon.tag = position
            holder.binding.flService.tag = position
            holder.binding.errorInfoImg.setImageResource(R.drawable.ic_error_red)
            bindGroupHeader(holder.binding, position)
            bindServiceNameAndIcon(holder.binding, provider)
            bindServicePrice(holder.binding, provider, findEstimate(provider.id))
            // The provider the view model currently holds gets the highlight background and the
            // left marker line; all other rows are reset, which recycled views need.
            if (provider.id == viewModel.selectedProvider?.id) {
                holder.binding.backgroundLayout.setBackgroundColor(Color.parseColor("#FFF8F3"))
                holder.binding.leftLine.show()
            } else {
                holder.binding.backgroundLayout.setBackgroundColor(Color.WHITE)
                holder.binding.leftLine.hide()
            }
            holder.binding.foreground.tag = position
            // Dividers are hidden on the last row and on any row right before a section header.
            // Example: 4 rows with headers at 0, 2, 3 leaves a divider only under row 0.
            holder.binding.dividerView.visibility =
                if (position == (providers?.let { it.size - 1 } ?: 0) || groupTitles.containsKey(position + 1)) View.GONE else View.VISIBLE
            holder.binding.serviceBadgeNew.setContent {
                ServiceBadgeWidget(provider.badge)
            }
        }

        override fun getItemCount() = providers?.size ?: 0
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
            val binding = ServiceItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return ServiceViewHolder(binding).apply {
                // Listeners are attached once per holder and use the view's tag, so they stay
                // correct when the holder is rebound to another position. Both the fee area and
                // the foreground select the row.
                binding.flService.setOnClickListener { onSelectClick(it) }
                binding.serviceInfoIcon.setOnClickListener { onInfoClick(it) }
                binding.foreground.setOnClickListener { onRowClick(it) }
            }
        }
    }

    /**
     * Runs from the show listener, when the material bottom sheet frame exists and can be found by
     * its id.
     */
    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )?.let { internal ->
            bottomSheetBehavior = BottomSheetBehavior.from(internal).apply {
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Once the sheet is fully expanded, touchLayout is told to disable parent
                        // touch.
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) binding?.touchLayout?.disableParentTouch = true
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }
    }

    private fun ServiceListFragmentBinding.setUpUI() {
        // Fixes the sheet content at 85% of the screen height, so a short list still opens a sheet
        // of that height.
        contentLayout.layoutParams?.let { lp ->
            lp.height = (DisplayUtils.getScreenHeight() * 0.85).toInt()
        }
        touchLayout.disableParentTouch = false
        val layoutManager = object : LinearLayoutManager(activity) {
            // Here dx is the requested vertical delta and scrollY the amount consumed. Example: a
            // request of -50 that consumes only -20 gives -30, meaning an upward scroll hit the
            // top, so the drag passes to the parent unless the list can still scroll up. A fully
            // consumed scroll, or any downward one, keeps parent touch disabled.
            override fun scrollVerticallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
                val prevScrollY = dx
                val scrollY = super.scrollVerticallyBy(dx, recycler, state)
                val scrolledByY = prevScrollY - scrollY

                // once the list can't scroll up any further, let the parent take the drag (swipe to dismiss)
                touchLayout.disableParentTouch =
                    if (scrolledByY < 0) serviceList.canScrollUp()
                    else true
                return scrollY
            }
        }.apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        serviceList.layoutManager = layoutManager
        // With nested scrolling off, touchLayout.disableParentTouch is what decides whether the
        // sheet or the list takes the drag.
        serviceList.isNestedScrollingEnabled = false
        serviceList.adapter = serviceAdapter
        serviceList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // A chip click sets the expanded flag before its programmatic scroll, so the
                    // first scroll event after it only clears the flag. This keeps the clicked
                    // chip selected instead of recomputing it.
                    if (groupAdapter?.isExpanded() == true) {
                        groupAdapter?.setExpanded(false)
                        return
                    }

                    // Determine the first visible item
                    val firstVisiblePosition = (serviceList.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1

                    if ((firstVisiblePosition >= 0) && (groupAdapter != null)) {
                        groupAdapter?.updateSelection(firstVisiblePosition)
                        // Centers the chip strip on the section containing the first visible row.
                        // Example: headers at 0, 2, 3 and first visible 2 counts two keys, so it
                        // scrolls to chip 1.
                        secondaryList.smoothScrollToPosition((groupTitles.keys.count { it <= firstVisiblePosition } - 1).coerceAtLeast(0))
                    }
                }
            }
        )
        ViewCompat.setNestedScrollingEnabled(serviceList, false)
    }

    // Grouped services come first; services without a sub delivery type go last under a null header.
    private fun groupProviders(services: List<ServiceProvider>): List<ServiceProvider> {
        val result: MutableList<ServiceProvider> = ArrayList()
        val temp: MutableList<ServiceProvider> = ArrayList()
        val groupedMap = services.groupBy { it.subDeliveryType }
        val noGroup = services.filter { it.subDeliveryType.isNullOrEmpty() }
        temp.addAll(noGroup)
        // Cleared here because the map is shared with ServiceAdapter and any live GroupAdapter,
        // and it is rebuilt from scratch on every call.
        groupTitles.clear()
        for ((key, value) in groupedMap) {
            if (key.isNullOrEmpty()) continue
            // The key is the row index where this group starts, taken before its members are
            // appended.
            groupTitles[result.size] = value.firstOrNull()
            result.addAll(value)
        }

        if (temp.isNotEmpty()) {
            groupTitles[result.size] = null
            result.addAll(temp)
        }
        return result
    }

    /**
     * titles is the fragment's groupTitles map itself. Chip index i corresponds to the i-th key in
     * ascending order, which is the i-th section on screen.
     */
    class GroupAdapter(
        private val titles: Map<Int, ServiceProvider?>,
        otherText: String,
        private val serviceList: RecyclerView?,
        private val onExpandBottomSheet: (Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        class GroupViewHolder(val binding: ServiceGroupItemBinding) : RecyclerView.ViewHolder(binding.root)

        private var selectedGroup = 0
        /**
         * Filled once in init, in key order, so later changes to titles are not reflected here.
         */
        private val groupNames: List<String> = ArrayList()
        private var isExpanded = false

        fun setExpanded(expanded: Boolean) {
            isExpanded = expanded
        }

        fun isExpanded(): Boolean = isExpanded

        /**
         * Selects the last section whose start is at or before the given row. Example: starts 0,
         * 2, 3 with first = 2 selects chip 1. A full refresh follows so the old chip is
         * deselected.
         */
        fun updateSelection(first: Int) {
            for (i in groupNames.indices) {
                if (titles.keys.toList()[i] <= first) {
                    this.selectedGroup = i
                }
            }
            notifyDataSetChanged()
        }

        init {
            for (key in titles.keys) {
                val name = titles[key]?.groupName(Locale.getDefault().language)?.toString() ?: otherText
                (groupNames as MutableList).add(name)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            with(holder as GroupViewHolder) {
                itemView.tag = position
                binding.textView.text = groupNames[position]
                binding.textView.isSelected = position == selectedGroup
            }
        }

        override fun getItemCount(): Int {
            return groupNames.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val b = ServiceGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GroupViewHolder(b).apply {
                itemView.setOnClickListener {
                    onGroupHeaderClick(this, it)
                }
            }
        }

        /**
         * Marks the clicked chip, sets the flag that makes the next onScrolled skip syncing, and
         * jumps the service list so the section header sits at the top. The callback then expands
         * the sheet.
         */
        private fun onGroupHeaderClick(vh: GroupViewHolder, view: View) {
            val position = vh.itemView.tag
            if (position is Int) {
                selectedGroup = position
                isExpanded = true
                notifyDataSetChanged()
                (serviceList?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                    titles.keys.toList()[selectedGroup],
                    0
                )
                // Slide the BottomSheetDialog
                onExpandBottomSheet(selectedGroup)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps the binding for onViewCreated's setUpUI and for the helpers that update the chip
        // strip and touch layout.
        return ServiceListFragmentBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun trackEventValue(
        action: String,
        data: Any?
    ) {
        // Only "select_service" is handled; every other action is ignored and leaves the sheet
        // open.
        when (action) {
            "select_service" -> {
                // Non-Intent data returns before dismissing, so the sheet stays open.
                val intent = data as? Intent ?: return
                val index = intent.getIntExtra("index", 0)
                // The index comes from the info dialog and points into viewModel.services,
                // matching the index sent in showServicesInfo. An out-of-range index selects
                // nothing, but the sheet is still dismissed.
                viewModel.services?.getOrNull(index)?.let { provider ->
                    findEstimate(provider.id).let {
                        // The provider is selected with its estimate data, or null if no estimate
                        // exists.
                        viewModel.selectServiceProvider(provider, it?.data)
                    }
                }
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closes any progress dialog still showing from loadingFlow when the sheet goes away.
        DialogUtils.dismissSafely(locationHelper)
    }
}
