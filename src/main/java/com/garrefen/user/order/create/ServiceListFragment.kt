/*
 * Shows the available delivery services as a bottom sheet list, ordered by group, with a strip of
 * group tabs above it that follows the list and jumps within it. Each time the shared
 * NewOrderViewModel publishes order info, the services are regrouped into a flat list, and
 * `groupTitles` records the index where each group starts. That map feeds both the group labels
 * drawn by ServiceAdapter and the tabs in HeaderAdapter. Picking a row, or returning from the info
 * screen, writes an index into the order info's own service list back to the view model and closes
 * the sheet. Express mode is switched on when the view is created and switched off when the
 * fragment is destroyed.
 */
package com.garrefen.user.order.create

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.ServiceProvider
import com.garrefen.user.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import dialog.LoadingDialog
import analytics.Analytics
import util.AlertDialogHelper
import util.NumberFormatUtils
import util.ViewUtils
import java.util.ArrayList
import java.util.Locale
import java.util.TreeMap

class ServiceListFragment: BaseBottomSheetFragment() {
    /**
     * Holds the instance returned by AlertDialogHelper.show, so a later show or dismiss acts on
     * the same dialog.
     */
    private var progressDialog: LoadingDialog?= null
    private lateinit var viewModel: NewOrderViewModel
    private lateinit var serviceAdapter: ServiceAdapter
    /**
     * Services in grouped display order; ServiceAdapter positions index into this list, not into
     * orderInfo.services.
     */
    var services: List<ServiceProvider>? = null
    var estimateFees: List<EstimateFeeDetail>?= null
    /**
     * Sent with startActivityForResult in onInfoClick and compared in onActivityResult to accept
     * only that reply.
     */
    private val requestCode = 110
    private var headerAdapter: HeaderAdapter? = null
    /**
     * A TreeMap keeps the keys ascending, so the tab order matches the group order in the list:
     * key = first list position of a group, value = that group's first service, or null for the
     * trailing "other" group.
     */
    var groupTitles: MutableMap<Int, ServiceProvider?> = TreeMap()
    /**
     * Assigned only in the show listener, and only if the sheet's frame is found; the list's
     * layout manager uses it during scrolling.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            if (bottomSheet != null) {
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                // While fully expanded the sheet stops taking drags, so vertical gestures scroll
                // the list instead of collapsing the sheet; in every other state dragging is
                // allowed again.
                bottomSheetBehavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheetBehavior.isDraggable = false
                        } else {
                            bottomSheetBehavior.isDraggable = true
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {

                    }

                })
            }
        }
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_service_list, container, false)
    }

    override fun onDestroy() {
        // Undoes the setExpressEnabled(true) made in onViewCreated.
        viewModel.setExpressEnabled(false)
        super.onDestroy()
    }

    override fun onDestroyView() {
        AlertDialogHelper.dismiss(progressDialog)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the requested minus the consumed vertical scroll to find overscroll. For example,
        // if 30px up is asked (-30) and only -10 is consumed because the list reaches its top,
        // overscroll is -20, so dragging is turned back on and the sheet can be pulled down.
        val layoutManager = object: LinearLayoutManager(activity) {
            // Let the sheet be dragged again once the list is scrolled back past its top
            override fun scrollVerticallyBy(dx: Int,recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
                val scrolled = super.scrollVerticallyBy(dx, recycler, state)
                val overscroll = dx - scrolled
                if (overscroll < 0) {
                    bottomSheetBehavior.isDraggable = true
                }
                return scrolled
            }
        }
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        layoutManager.isSmoothScrollbarEnabled = true
        requireView().findViewById<RecyclerView>(R.id.serviceList).layoutManager = layoutManager
        // Nested scrolling is off, so the list does not hand its scroll on to the bottom sheet;
        // the drag handoff is done by the layout manager and the state callback.
        requireView().findViewById<RecyclerView>(R.id.serviceList).isNestedScrollingEnabled = false
        viewModel = ViewModelProviders.of(requireActivity()).get(NewOrderViewModel::class.java)
        serviceAdapter = ServiceAdapter()
        requireView().findViewById<RecyclerView>(R.id.serviceList).adapter = serviceAdapter
        requireView().findViewById<RecyclerView>(R.id.serviceList).addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Scrolling caused by a header click must not move the header selection
                if (headerAdapter?.isUserSelecting == true) {
                    headerAdapter?.isUserSelecting = false
                    return
                }

                val layoutManager = requireView().findViewById<RecyclerView>(R.id.serviceList).layoutManager as LinearLayoutManager
                // The last visible row decides the tab: the selected group is the last one whose
                // start index is at or before this position.
                val last = layoutManager.findLastVisibleItemPosition()
                headerAdapter?.updateSelection(last)
                requireView().findViewById<RecyclerView>(R.id.headerList).smoothScrollToPosition(headerAdapter?.selectedIndex ?: 0)
            }
        })
        ViewCompat.setNestedScrollingEnabled(requireView().findViewById(R.id.serviceList), false)
        // groupServices must run before HeaderAdapter is built, because it clears and refills
        // `groupTitles`, which the adapter reads once in its init block. A new HeaderAdapter is
        // made on every emission.
        viewModel.orderInfo.observe(viewLifecycleOwner) { orderInfo ->
            services = orderInfo.services?.groupServices()
            headerAdapter = HeaderAdapter(groupTitles, getString(R.string.other_service), requireView().findViewById(R.id.serviceList))
            requireView().findViewById<RecyclerView>(R.id.headerList).adapter = headerAdapter
            estimateFees = orderInfo.fees
            serviceAdapter.notifyDataSetChanged()
        }
        // The loading dialog follows the view model's fee-loading flag and is also dismissed in
        // onDestroyView, so it does not outlive the view.
        viewModel.getFeesLoading().observe(viewLifecycleOwner) {
            if (it) {
                progressDialog = AlertDialogHelper.show(requireContext(), progressDialog)
            } else {
                AlertDialogHelper.dismiss(progressDialog)
            }
        }
        viewModel.setExpressEnabled(true)
        // If fees were already loading when the sheet opened, they are recalculated here.
        if (viewModel.isLoadingFees) {
            viewModel.recalcFees()
        }
    }

    // Group services & create title map
    private fun List<ServiceProvider>.groupServices(): List<ServiceProvider> {
        // Starts from an empty map so that titles from an earlier emission do not remain.
        groupTitles.clear()
        val grouped = ArrayList<ArrayList<ServiceProvider>>()
        val other = arrayListOf<ServiceProvider>()
        val newList = arrayListOf<ServiceProvider>()
        var currentIndex = 0
        val needGroups = ArrayList<ServiceProvider>()
        // Groups are kept in the order their first member appears; members keep their relative
        // order. Services with a null or blank group name for the current locale language go to
        // `other`.
        forEach { service ->
            val groupName = service.groupName(Locale.getDefault().language)

            if (groupName.isNullOrBlank()) {
                // No group name -> Other
                other.add(service)
            } else {
                needGroups.add(service)

                // The returned list is either an existing group or a new empty list; it is added
                // to `grouped` only when this service makes it size 1, so each group is added
                // once.
                val list = findOrCreateGroup(grouped, groupName.toString())
                list.add(service)
                if (list.size == 1) {
                    grouped.add(list)
                }
            }
        }

        // Merge grouped lists first
        grouped.forEach { list ->
            // Title map: key = start index, value = first service of the group
            groupTitles[currentIndex] = list.first()
            newList.addAll(list)
            // The next group starts where this one ends. For example, groups of 2 and 3 services
            // give keys 0 and 2, and "other" would start at 5.
            currentIndex = newList.size
        }

        // Add "other" group at the end if not empty
        if (other.isNotEmpty()) {
            // A null value marks the "other" group, which is labelled with R.string.other_service.
            // With no named groups its key is 0.
            groupTitles[currentIndex] = null
            newList.addAll(other)
        }
        return newList
    }

    /**
     * Matches by comparing each group's first service's group name with the given name; if nothing
     * matches, it returns a new list that is not yet in `grouped`.
     */
    private fun findOrCreateGroup(
        grouped: ArrayList<ArrayList<ServiceProvider>>,
        groupName: String?
    ): ArrayList<ServiceProvider> {
        // find group if existed
        val list = grouped.find { l -> // find group if available (existed)
            val item = l.firstOrNull()
            item?.groupName(Locale.getDefault().language) == groupName
        } ?: ArrayList()
        return list
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // "index" refers to orderInfo.services (onInfoClick sends that index), so it is stored
        // directly as the selected service; a missing extra defaults to 0.
        if (requestCode == this.requestCode && Activity.RESULT_OK == resultCode && data != null) {
            val selectedIndex = data.getIntExtra("index", 0)
            viewModel.orderInfo.value?.let {
                it.selectedService = selectedIndex
                it.clearDataIfNeed()
                // Setting the value again notifies observers of the changed selection.
                viewModel.orderInfo.value = it
                dismiss()
            }
        }
    }
    inner class ServiceAdapter:
        RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder>() {

        override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
            // Position tags are set on every bind so that the click listeners attached once in
            // onCreateViewHolder read the row's current position.
            holder.itemView.tag = position
            holder.itemView.findViewById<AppCompatImageView>(R.id.serviceInfoIcon).tag = position
            // Only the first row of each group shows a group label, so the list looks sectioned
            // while staying a single flat list.
            if (groupTitles.contains(position)) {
                holder.itemView.findViewById<AppCompatTextView>(R.id.groupTxt).visibility = View.VISIBLE
                val group = groupTitles[position]
                if (group == null) {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.groupTxt).text = getString(R.string.other_service)
                } else {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.groupTxt).text = group.groupName(Locale.getDefault().language)
                }
            } else {
                holder.itemView.findViewById<AppCompatTextView>(R.id.groupTxt).visibility = View.GONE
            }
            val service = services!![position]
            val estimateFee = findFeeDetail(service.id)
            holder.itemView.findViewById<AppCompatTextView>(R.id.servicenameTxt).text = service.nameBaseOnLocale
            if (service.descriptionBaseOnLocale.isNullOrBlank()) {
                holder.itemView.findViewById<AppCompatTextView>(R.id.serviceDesTxt).visibility = View.GONE
            } else {
                holder.itemView.findViewById<AppCompatTextView>(R.id.serviceDesTxt).text = service.descriptionBaseOnLocale
                holder.itemView.findViewById<AppCompatTextView>(R.id.serviceDesTxt).visibility = View.VISIBLE
            }
            Picasso.get().load(service.iconUrl).into(holder.itemView.findViewById<ImageView>(R.id.serviceImg))
            // NATIONWIDE services never show a fee. Other services show one only when an estimate
            // exists for their id and has polyline points; the text is the currency followed by
            // the formatted total.
            if (service.deliveryType == "NATIONWIDE") {
                holder.itemView.findViewById<AppCompatTextView>(R.id.serviceFeeTxt).visibility = View.GONE
            } else if (estimateFee != null){
                if (estimateFee.polylinePoints == null) {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.serviceFeeTxt).visibility = View.GONE
                } else {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.serviceFeeTxt).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.serviceFeeTxt).text = estimateFee.currency?.plus(NumberFormatUtils.format(estimateFee.totalPrice))
                    // A surcharge above 1 adds the moon icon; otherwise the drawable is cleared,
                    // because recycled rows may still carry it.
                    if (estimateFee.surcharge > 1) {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.serviceFeeTxt).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_moon,0,0,0)
                    } else {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.serviceFeeTxt).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)

                    }
                }
            } else {
                holder.itemView.findViewById<AppCompatTextView>(R.id.serviceFeeTxt).visibility = View.GONE
            }
            // The selected row is found by id, since its position in the grouped list can differ
            // from selectedService.
            if (service.id == viewModel.orderInfo.value?.getCurrentService()?.id) {
                holder.itemView.findViewById<LinearLayout>(R.id.backgroundLayout).setBackgroundColor(Color.parseColor("#FFF8F3"))
                ViewUtils.highlight(holder.itemView.findViewById(R.id.leftLine))
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.backgroundLayout).setBackgroundColor(Color.WHITE)
                ViewUtils.unhighlight(holder.itemView.findViewById(R.id.leftLine))
            }
            if (estimateFee != null) {
                // The allowed stop count runs from minStopPoints + 1 to maxStopPoints. For
                // example, min 0 and max 3 accept 1 to 3 valid stop points.
                val minStopPoint = services!![position].minStopPoints + 1
                val maxStopPoint = services!![position].maxStopPoints
                val stopPoint = viewModel.orderInfo.value!!.validStopPoint()
                val validStopPoint = minStopPoint <= stopPoint && stopPoint <= maxStopPoint
                if (validStopPoint) {
                    val isMessageAvailable = !estimateFee.title.isNullOrEmpty() || !estimateFee.description.isNullOrEmpty()
                    if (isMessageAvailable) {
                        // The overlay and error icon appear only when all of these hold: a fee
                        // estimate exists, the stop count is in range, the estimate has a title or
                        // description, requireTo() is true, and there are more than one valid stop
                        // points.
                        if (service.requireTo() && viewModel.orderInfo.value!!.validStopPoint() > 1) {
                            holder.itemView.findViewById<View>(R.id.foreground).visibility = View.VISIBLE
                            holder.itemView.findViewById<AppCompatImageView>(R.id.errorInfoImg).visibility = View.VISIBLE
                        } else {
                            holder.itemView.findViewById<View>(R.id.foreground).visibility = View.INVISIBLE
                            holder.itemView.findViewById<AppCompatImageView>(R.id.errorInfoImg).visibility = View.GONE
                        }
                    } else {
                        holder.itemView.findViewById<View>(R.id.foreground).visibility = View.INVISIBLE
                        holder.itemView.findViewById<AppCompatImageView>(R.id.errorInfoImg).visibility = View.GONE
                    }
                } else {
                    holder.itemView.findViewById<View>(R.id.foreground).visibility = View.INVISIBLE
                    holder.itemView.findViewById<AppCompatImageView>(R.id.errorInfoImg).visibility = View.GONE
                }
            } else {
                holder.itemView.findViewById<View>(R.id.foreground).visibility = View.INVISIBLE
                holder.itemView.findViewById<AppCompatImageView>(R.id.errorInfoImg).visibility = View.GONE
            }
            holder.itemView.findViewById<View>(R.id.foreground).tag = position
            // Every row except the last shows a divider.
            holder.itemView.findViewById<View>(R.id.dividerView).visibility = if (position < (services!!.size - 1))  View.VISIBLE else View.GONE
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ServiceViewHolder {
            val vh = ServiceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service_type, parent, false ))
            // The row and its foreground overlay both lead to onItemClick; the info icon opens the
            // details screen.
            vh.itemView.setOnClickListener {
                val index = it.tag as Int
                onItemClick(index)
            }
            vh.itemView.findViewById<AppCompatImageView>(R.id.serviceInfoIcon).setOnClickListener {
                val index = it.tag as Int
                onInfoClick(index)
            }

            vh.itemView.findViewById<View>(R.id.foreground).setOnClickListener {
                val index = it.tag as Int
                onItemClick(index)
            }
            return vh
        }
        private fun onItemClick(index: Int) {
            viewModel.orderInfo.value?.let { orderInfo ->
                services?.get(index)?.let { service ->
                    val mainIndex = orderInfo.services?.indexOfLast { it.id == service.id} ?: -1
                    orderInfo.selectedService = mainIndex
                    orderInfo.clearDataIfNeed()
                    viewModel.orderInfo.value = orderInfo
                    val bundle = Bundle()
                    // The event's id and fee come from the order info after the new selection is
                    // set.
                    bundle.putString("service_id", orderInfo.getCurrentService()?.id)
                    orderInfo.getCurrentFee()?.let {
                        bundle.putDouble("total_fee", it.totalPrice)
                    }
                    Analytics.logEvent(
                        "NewOrder",
                        "select_service",
                        null,
                        bundle)
                    dismiss()
                }
            }
        }
        private fun onInfoClick(index: Int) {
            viewModel.orderInfo.value?.let { orderInfo ->
                services?.get(index)?.let { service ->
                    val mainIndex = orderInfo.services?.indexOfLast {
                        it.id == service.id
                    } ?: -1
                    val intentTo = Intent(activity, ServicesInfoActivity::class.java)
                    val serviceInfo = ListOfServiceProvider()
                    // The info screen gets the full ungrouped list with the index of the tapped
                    // service, and its result returns through onActivityResult.
                    serviceInfo.serviceProviders = viewModel.orderInfo.value!!.services
                    intentTo.putExtra("index", mainIndex)
                    intentTo.putExtra("sub_index", -1)
                    intentTo.putExtra("services", serviceInfo)
                    startActivityForResult(intentTo, requestCode)
                    val bundle = Bundle()
                    bundle.putString("service_id", service.id)
                    Analytics.logEvent(
                        "NewOrder",
                        "show_description",
                        null,
                        bundle)
                }
            }
        }
        override fun getItemCount(): Int {
            return services?.size ?: 0
        }

        inner class ServiceViewHolder(item: View):RecyclerView.ViewHolder(item)
    }

    private fun findFeeDetail(serviceId: String): EstimateFeeDetail? {
        // The first estimate whose serviceId matches, or null when there are no estimates or no
        // match.
        return estimateFees?.firstOrNull { it.serviceId == serviceId }
    }


    /**
     * Shows one tab per group start in `titles`, selects a tab when the list scrolls, and scrolls
     * the list when a tab is tapped. Tab texts are built once in the init block, so later changes
     * to the map are not reflected in them.
     */
    class HeaderAdapter(
        var titles: Map<Int, ServiceProvider?>,
        otherText: String,
        private val serviceList: RecyclerView
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // currently selected index
        var selectedIndex: Int = 0

        // flag to track if user manually clicked
        var isUserSelecting: Boolean = false

        private var titleTexts: ArrayList<String> = arrayListOf()

        init {
            // The texts follow the map's key iteration order, so for the fragment's TreeMap a tab
            // index i matches the i-th smallest start position.
            titles.keys.forEach { key ->
                val title = titles[key]?.groupName(Locale.getDefault().language) ?: otherText
                titleTexts.add(title)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_service_group, parent, false)

            val holder = HeaderViewHolder(view)
            holder.itemView.setOnClickListener {
                val currentPos = holder.itemView.tag as Int

                // The tapped tab is selected, and `isUserSelecting` is set so that the scroll
                // listener skips the scroll this tap causes.
                selectedIndex = currentPos
                isUserSelecting = true

                notifyDataSetChanged()

                val targetKey= titles.keys.toList()[selectedIndex]
                val layoutManager = serviceList.layoutManager as LinearLayoutManager
                // Brings the group's first row to the top of the list with offset 0.
                layoutManager.scrollToPositionWithOffset(targetKey, 0)
            }
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val headerHolder = holder as HeaderViewHolder
            headerHolder.itemView.tag = position
            headerHolder.itemView.findViewById<AppCompatTextView>(R.id.nameTxt).text = titleTexts[position]
            headerHolder.itemView.findViewById<AppCompatTextView>(R.id.nameTxt).isSelected = position == selectedIndex
        }

        override fun getItemCount(): Int = titleTexts.size

        fun updateSelection(currentRVPos: Int) {
            titleTexts.forEachIndexed { index, _ ->
                // check if RecyclerView position falls in this group
                val startIndex = titles.keys.toList()[index]
                // Keys rise with the index, so the last match wins. For example, with keys {0, 3,
                // 7} and position 5, index 1 is selected.
                if (startIndex <= currentRVPos) {
                    selectedIndex = index
                }
            }
            notifyDataSetChanged()
        }
        class HeaderViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView)
    }
}
