/*
 * Shows the signed-in user's order history as a paged list under sticky day headers. loadOrders
 * asks the presenter for pages of 20 from offset loadedCount and tags each request with a
 * timestamp id. showOrders drops replies with a stale id, files orders into the parallel
 * orderDates/orderGroups lists via addOrdersToGroups and hands them to OrderSectionAdapter;
 * hideLoading then switches between list and empty view. A popup filter, swipe, login or app event
 * restarts paging at zero, and arguments choose default or scheduled mode and an optional select
 * mode.
 */
package com.garrefen.user.order.history

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListPopupWindow
import android.widget.Toast

import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.analytics.AnalyticsManager
import app.databinding.FragmentUserRecordsBinding
import app.exception.AuthException
import app.exception.ServerErrorWithCode
import app.repository.OrderFacade
import app.util.DateFormatUtils
import app.util.hide
import app.util.show

import com.garrefen.library.EventTracker
import com.garrefen.library.model.Order
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.userpostbooking.v2.AdditionFeeActivity
import com.garrefen.userpostbooking.v2.OrderDetailActivity
import com.garrefen.userprebooking.create.PartnerOrderDetail

import javax.inject.Inject

import org.zakariya.stickyheaders.StickyHeaderLayoutManager

/**
 * Receives app-wide events through trackEvent once registered in onAttach(Activity), swipe
 * refreshes through onRefresh, and presenter results through the OrderHistoryView methods.
 */
class UserRecordsFragment : Hilt_UserRecordsFragment<FragmentUserRecordsBinding>(), EventTracker, AdapterView.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener,
    OrderHistoryView {
    private var adapter: OrderSectionAdapter? = null
    /**
     * Set when a page returns fewer than 20 items; loadOrders does nothing while it is true, until
     * onRefresh or onContentReady clears it.
     */
    private var isEndReached = false
    /**
     * True from the start of a page request until hideLoading; blocks both further pages and
     * onRefresh, so a refresh during a load is dropped rather than queued.
     */
    private var isLoading = false
    /**
     * Offset for the next page, the sum of totalItemCount over the replies since the last reset.
     * Example: replies of 20 then 7 request offsets 0 and 20, then stop with the count at 27.
     */
    private var loadedCount = 0
    /**
     * Title of the chosen filter menu item, matched against localized filter strings; null is read
     * as the all filter.
     */
    private var filterStatus: String? = null
    private var presenter: OrderHistoryPresenter? = null
    private var enableSelect = false
    private var filterPopup: ListPopupWindow? = null
    /**
     * Timestamp of the latest page request; showOrders ignores replies carrying any other value,
     * so a slow reply to an earlier request cannot mix into a newer list.
     */
    private var requestId: Long = 0
    private var recordMode = 0
    private var listener: RecordsListener? = null
    /**
     * Set by addOrdersToGroups when an ongoing order is kept outside select mode, and never reset
     * in this class.
     */
    private var hasNewData = false

    @Inject
    lateinit var dataRepository: OrderFacade
    /**
     * Parallel to orderDates: orderGroups[i] holds the orders whose day label is orderDates[i], so
     * both lists must gain and lose entries at the same index.
     */
    private var orderGroups: MutableList<MutableList<Order>>? = ArrayList()
    private var orderDates: MutableList<String>? = ArrayList()
    /**
     * True until a load result reaches hideLoading; logout and a signed-out onResume set it again.
     * It gates the load in onResume and the listener report.
     */
    private var firstLoad = true

    /**
     * A fresh sign-in restarts paging so the new user's orders replace the old list.
     */
    override fun onLoggedIn() {
        super.onLoggedIn()
        onRefresh()
    }

    override fun getTrackingScreen(): String = "UserRecords"

    override fun onContentReady(view: View?) {
        super.onContentReady(view)
        // Status labels are shown on items except in scheduled mode; onLoadMore feeds the
        // adapter's end-of-list trigger back into loadOrders, which its own guards may ignore.
        adapter = OrderSectionAdapter(requireContext(), onClickOrder = { this.onOrderItemClicked(it) }, onReimbursementClick = {
            openOrderAdditionFee(it)
        }, onLoadMore = {
            loadOrders()
        }, isShowStatus = recordMode != scheduledRecordMode)
        content?.orderList?.setLayoutManager(StickyHeaderLayoutManager())
        content?.orderList?.setAdapter(adapter)
        content?.refreshLayout?.setColorSchemeResources(R.color.my_main_color)
        content?.refreshLayout?.setOnRefreshListener(this)
        // Kept hidden until hideLoading or appendOrders decides between list and empty view.
        content?.orderList?.setVisibility(View.GONE)
        isEndReached = false
        loadedCount = 0
        // The backdrop shown behind the filter popup; tapping it closes the popup and hides the
        // backdrop itself.
        content?.bgFilter?.setOnClickListener(View.OnClickListener { v ->
            if (filterPopup != null) {
                filterPopup!!.dismiss()
            }
            hide(v)
        })
        content?.filterBtn?.setOnClickListener(View.OnClickListener {
            showFilterPopup(content?.statusFilterLl)
            // The tracked status is the filter in force before the user picks a new one, with null
            // reported as ALL.
            val statusParam = filterStatusParam
            val eventName = statusParam ?: "ALL"
            val bundle = Bundle()
            bundle.putString("order_status", eventName)
            AnalyticsManager.trackEventWithParams("Records", "filter_btn", null, bundle)
        })
        // The filter bar appears only in default mode outside select mode; scheduled and select
        // lists are never filtered by status.
        content?.statusFilterLl?.setVisibility(if (!enableSelect && recordMode == defaultRecordMode) View.VISIBLE else View.GONE)
        updateEmptyView()
    }

    /**
     * Maps the chosen filter title to the presenter's status parameter. All, an unmatched title or
     * a detached fragment give null, meaning no filtering; in process gives a comma-separated
     * status list; completed and canceled give one status each.
     */
    private val filterStatusParam: String?
        get() {
            var filterStatusParam: String? = null
            if (isAdded && context != null) {
                if (filterStatus == getString(R.string.filter_all)) {
                    filterStatusParam = null
                } else if (filterStatus == getString(R.string.filter_in_process)) {
                    filterStatusParam = "ASSIGNING,IN PROCESS,PAYING,CONFIRMING,ACCEPTED,IDLE,COMPLETED"
                } else if (filterStatus == getString(R.string.filter_completed)) {
                    filterStatusParam = "COMPLETED"
                } else if (filterStatus == getString(R.string.filter_canceled)) {
                    filterStatusParam = "CANCELLED"
                }
            }
            return filterStatusParam
        }

    /**
     * Reading this property also fills a null filterStatus with the all filter title, so later
     * comparisons see that string rather than null.
     */
    private val filterText: String
        get() {
            if (filterStatus == null) {
                filterStatus = resources.getString(R.string.filter_all)
            }
            return filterStatus!!
        }

    /**
     * Any event type beginning with order triggers a refresh, posted to the UI thread because
     * events may arrive from elsewhere; the call is skipped when no activity is attached.
     */
    override fun trackEvent(type: String, data: Any?) {
        if (type.startsWith("order")) {
            if (activity != null) {
                activity!!.runOnUiThread { onRefresh() }
            }
        } else if ("logout" == type) {
            // Logout empties both lists and marks the next load as first, so the next user's first
            // result reports to the listener again.
            firstLoad = true
            orderGroups?.clear()
            orderDates?.clear()
            if (adapter != null) {
                adapter!!.refreshSections()
            }
            updateContent()
        }
    }

    /**
     * Only the reply to the latest loadOrders call is used; replies from superseded requests are
     * dropped without touching paging state.
     */
    override fun showOrders(targetOrders: List<Order>?, requestId: Long, totalItemCount: Int) {
        if (this.requestId != requestId) {
            return
        }
        // A reply at offset zero replaces the whole list; later pages are added to the existing
        // groups.
        if (orderGroups == null || loadedCount == 0) {
            if (orderGroups != null) {
                orderGroups!!.clear()
            } else {
                orderGroups = ArrayList()
            }
            if (orderDates != null) {
                orderDates!!.clear()
            } else {
                orderDates = ArrayList()
            }
        }
        addOrdersToGroups(targetOrders)
        if (adapter != null) {
            adapter!!.setLoadingMore(false)
        }
        // The offset grows by the reported count, not by the number of orders kept, since
        // addOrdersToGroups may filter some out.
        loadedCount += totalItemCount
        // A short page marks the end. Example: a page of 20 keeps paging open, a page of 7 stops
        // it and hides the load-more row.
        if (totalItemCount < 20) {
            isEndReached = true
            if (adapter != null) {
                adapter!!.setLoadMoreVisible(false)
            }
        }
    }

    /**
     * The listener is told only once. It is cleared after the first report, and in the non-empty
     * case only a first load reports. Scheduled mode reports whether anything was found, while the
     * default mode reports hasNewData. The presenter calls onLoadFinished when a page request has
     * ended (RequestCallback.onRequest), so it ends the loading.
     */
    override fun onLoadFinished() = hideLoading()

    override fun hideLoading() {
        isLoading = false
        // With nothing grouped the empty view shows and the offset resets to zero; in default mode
        // an empty result does not notify the listener.
        if (orderGroups == null || orderGroups!!.isEmpty()) {
            show(content?.lnEmpty)
            hide(content?.orderList)
            loadedCount = 0
            firstLoad = false
            if (recordMode == scheduledRecordMode) {
                if (listener != null) {
                    listener!!.onRecordsLoaded(recordMode, false)
                    listener = null
                }
            }
        } else {
            hide(content?.lnEmpty)
            show(content?.orderList)
            if (firstLoad) {
                firstLoad = false
                if (recordMode == scheduledRecordMode) {
                    if (listener != null) {
                        listener!!.onRecordsLoaded(recordMode, true)
                    }
                } else {
                    if (listener != null) {
                        listener!!.onRecordsLoaded(recordMode, hasNewData)
                    }
                }
                listener = null
            }
        }
        // Stops the swipe spinner whichever branch ran.
        if (content?.refreshLayout != null) {
            content?.refreshLayout?.setRefreshing(false)
        }
    }

    /**
     * Fills the list only while the adapter has no items, replacing any groups held; once items
     * are shown the call is ignored. It checks neither requestId nor paging state.
     */
    override fun appendOrders(targetOrders: List<Order>?, requestId: Long) {
        if (adapter != null && adapter!!.itemCount > 0) {
            return
        }
        if (orderGroups != null) {
            orderGroups!!.clear()
        } else {
            orderGroups = ArrayList()
        }
        if (orderDates != null) {
            orderDates!!.clear()
        } else {
            orderDates = ArrayList()
        }
        addOrdersToGroups(targetOrders)
        if (content?.lnEmpty != null) {
            if (orderGroups == null || orderGroups!!.isEmpty()) {
                content?.lnEmpty?.visibility = View.VISIBLE
            } else {
                content?.lnEmpty?.visibility = View.GONE
            }
        }
        if (content?.orderList != null) {
            if (orderGroups == null || orderGroups!!.isEmpty()) {
                content?.orderList?.visibility = View.GONE
            } else {
                content?.orderList?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Restarts paging at offset zero; skipped entirely while a page is loading.
     */
    override fun onRefresh() {
        if (isLoading) {
            return
        }
        isEndReached = false
        loadedCount = 0
        loadOrders()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Until this runs, presenter is null and loadOrders sends nothing.
        presenter = OrderHistoryPresenterImpl(dataRepository, this)
    }

    /**
     * Sends a request only when more pages exist, none is in flight and a user is signed in;
     * otherwise it just stops the swipe spinner.
     */
    private fun loadOrders() {
        if (!isEndReached && !isLoading && App.getInstance().user != null) {
            isLoading = true
            if (adapter != null) {
                adapter!!.setLoadingMore(true)
            }
            if (content?.refreshLayout != null) {
                content?.refreshLayout?.setRefreshing(false)
            }
            // The timestamp becomes the id that showOrders matches against.
            requestId = System.currentTimeMillis()
            if (loadedCount == 0) {
                // A first page scrolls to the top so the replaced list starts at its first
                // section.
                content?.orderList?.scrollToPosition(0)
            }
            // Default mode passes the filter's status list; scheduled mode always asks for IDLE
            // orders.
            if (recordMode == defaultRecordMode) {
                presenter?.loadOrders(20, loadedCount, filterStatusParam, requestId)
            } else {
                presenter?.loadOrders(20, loadedCount, "IDLE", requestId)
            }
        } else {
            content?.refreshLayout?.setRefreshing(false)
        }
    }

    /**
     * Request code 100 is the one openOrderDetail uses for the partner detail screen; the returned
     * order updates the current list without reloading it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && data != null) {
            val order = data.getParcelableExtra<Order>("order")
            if (order != null) {
                // The check is a substring test on the comma-separated filter string.
                if (filterStatusParam != null && filterStatusParam!!.contains(order.status!!)) {
                    // drop the returned order from its date group, and the group once it is empty
                    var i = 0
                    // The index advances only when no group was removed, because removing group i
                    // shifts the next group into slot i.
                    while (i < orderGroups!!.size) {
                        var groupIndex = -1
                        for (oi in 0 until orderGroups!![i].size) {
                            if (orderGroups!![i][oi].id == order.id) {
                                groupIndex = oi
                                break
                            }
                        }
                        if (groupIndex >= 0) {
                            orderGroups!![i].removeAt(groupIndex)
                            if (orderGroups!![i].isEmpty()) {
                                orderGroups!!.removeAt(i)
                                orderDates!!.removeAt(i)
                                continue
                            }
                        }
                        i++
                    }
                }
                if (filterStatusParam == null) {
                    // replace the returned order in place
                    for (i in orderGroups!!.indices) {
                        for (orderIndex in 0 until orderGroups!![i].size) {
                            if (orderGroups!![i][orderIndex].id == order.id) {
                                orderGroups!![i][orderIndex].status = order.status
                                // Removing and reinserting at the same index swaps in the returned
                                // object while keeping its place in the group.
                                orderGroups!![i].removeAt(orderIndex)
                                orderGroups!![i].add(orderIndex, order)
                                break
                            }
                        }
                    }
                }
            }
            // The adapter is told to rebuild its sections whenever a result with data arrives,
            // even if nothing matched.
            if (adapter != null) {
                adapter!!.refreshSections()
            }
        }
    }

    /**
     * Adds orders to the day groups, skipping those the current mode hides, then passes both lists
     * to the adapter.
     */
    private fun addOrdersToGroups(os: List<Order?>?) {
        if (orderDates == null) {
            orderDates = ArrayList()
        }
        if (orderGroups == null) {
            orderGroups = ArrayList()
        }
        // With no activity attached nothing is grouped, but the adapter still receives the lists
        // as they are.
        if (activity != null) {
            var order: Order
            var i = 0
            // A null list or a null element throws here.
            val length: Int = os!!.size
            while (i < length) {
                order = os[i]!!
                // don't show IDLE orders in the default record mode
                if (recordMode == defaultRecordMode && "IDLE" == order.status) {
                    i++
                    continue
                }
                // in select mode, skip ongoing orders and orders without a supplier
                if ("ASSIGNING" == order.status || "ACCEPTED" == order.status || "IN PROCESS" == order.status || "IDLE" == order.status) {
                    if (enableSelect) {
                        i++
                        continue
                    } else {
                        // Only ongoing orders kept outside select mode mark new data for the
                        // listener.
                        hasNewData = true
                    }
                } else {
                    // In select mode, orders that are not ongoing are kept only if they have a
                    // supplier id.
                    if (enableSelect && TextUtils.isEmpty(order.supplierId)) {
                        if (enableSelect) {
                            i++;
                            continue;
                        }
                    }
                }
                // Orders whose times give the same relative day label share a group; the search is
                // linear over the labels.
                val date = DateFormatUtils.getRelativeDayLabel(requireContext(), order.orderTime.toLong())
                var position = -1
                for (j in orderDates!!.indices) {
                    if (orderDates!![j] == date) {
                        position = j
                        break
                    }
                }
                // A new label is appended at the end, so sections follow the order in which their
                // first orders arrived.
                if (position == -1) {
                    orderDates!!.add(date)
                    val og: MutableList<Order> = ArrayList()
                    og.add(order)
                    this.orderGroups!!.add(og)
                } else {
                    this.orderGroups!![position].add(order)
                }
                i++
            }
        }
        if (adapter != null) {
            adapter!!.setData(orderDates, orderGroups)
        }
    }

    /**
     * Returns to the all filter, updates the title and reloads from offset zero.
     */
    fun resetFilter() {
        filterStatus = null
        if (content?.tvFilterTitle != null) {
            content?.tvFilterTitle?.setText(filterText)
        }
        onRefresh()
    }

    /**
     * Orders with a tracking link open the partner detail screen for a result, or are refused in
     * select mode; others open the standard detail screen.
     */
    override fun openOrderDetail(order: Order) {
        if (order.trackingLink != null) {
            if (enableSelect) {
                Toast.makeText(activity, R.string.cannot_select_this_order, Toast.LENGTH_LONG).show()
            } else {
                val intent = Intent(activity, PartnerOrderDetail::class.java)
                intent.putExtra("extra_title", getString(R.string.ghn_order_detail))
                intent.putExtra("extra_url", order.trackingLink)
                intent.putExtra("order", order)
                // Cancellation is offered only for IDLE orders.
                intent.putExtra("cancelable", "IDLE" == order.status)
                startActivityForResult(intent, 100)
            }
        } else {
            activity ?: return
            // In select mode the detail screen is asked for help content and the host activity
            // then finishes, ending the selection flow.
            OrderDetailActivity.start(requireActivity(), bundleOf("order" to order).apply { if (enableSelect) putBoolean("need_help", true) }, null)
            if (enableSelect) {
                activity?.finish()
            }
        }

    }

    /**
     * Opens the additional fee screen with the order's currency and id; the single-top flag reuses
     * that screen if it is already on top of the stack.
     */
    private fun openOrderAdditionFee(order: Order) {
        val activity = context ?: return
        val intent = Intent(activity, AdditionFeeActivity::class.java).apply {
            putExtras(bundleOf("extra_currency" to order.currency, "extra_order_id" to order.id))
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        activity.startActivity(intent)
    }

    /**
     * Hands the tap to the presenter and logs the order id and status; always returns true.
     */
    private fun onOrderItemClicked(order: Order): Boolean {
        presenter?.onOrderClicked(order)
        val bundle = Bundle().apply {
            putString("order_id", order.id)
            putString("order_status", order.status)
        }
        AnalyticsManager.trackEventWithParams("Records", "item_clicked", null, bundle)
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent fragment can be the listener; hideLoading clears it after its one report.
        if (parentFragment is RecordsListener) {
            listener = (parentFragment as? RecordsListener)
        }
    }

    interface RecordsListener {
        fun onRecordsLoaded(recordMode: Int, hasNewData: Boolean)
    }

    /**
     * Pairs with the registration in onAttach(Activity), so events stop once the fragment is
     * detached.
     */
    override fun onDetach() {
        super.onDetach()
        App.getInstance().removeEventListener(this)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        App.getInstance().addEventListener(this)
    }

    /**
     * Mode and select flag come from the factory arguments; without arguments the defaults stay.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            recordMode = arguments?.getInt("record_mode", defaultRecordMode) ?: defaultRecordMode
            enableSelect = arguments?.getBoolean("enable_select", false) ?: false
        }
        AnalyticsManager.trackScreen("Records")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // content is assigned before the base class builds the view.
        content = FragmentUserRecordsBinding.inflate(inflater)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (content?.tvFilterTitle != null) {
            content?.tvFilterTitle?.setText(filterText)
        }
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        val inflater = activity?.menuInflater
        inflater?.inflate(R.menu.client_main_record_all, menu)
    }

    /**
     * Any spinner selection reloads from offset zero.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        onRefresh()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
    /**
     * Does nothing without a context or while the popup is already showing.
     */
    private fun showFilterPopup(v: View?) {
        if (context == null) {
            return
        }
        if ((filterPopup != null && filterPopup!!.isShowing)) {
            return
        }
        // The menu resource depends on the current filter, with the all menu for null or unknown
        // titles.
        val menuResId = when (filterStatus) {
            getString(R.string.filter_all) -> R.menu.client_main_record_all
            getString(R.string.filter_in_process) -> R.menu.client_main_record_in_process
            getString(R.string.filter_completed) -> R.menu.client_main_record_in_completed
            getString(R.string.filter_canceled) -> R.menu.client_main_record_in_canceled
            else -> R.menu.client_main_record_all
        }
        val menuBuilder = MenuBuilder(context)
        MenuInflater(context).inflate(menuResId, menuBuilder)
        val adapter = ListPopupWindowAdapter(requireContext(), null, menuBuilder) { item: MenuItem? ->
            hide(content?.bgFilter)
            if (filterPopup != null) {
                filterPopup!!.dismiss()
            }
            if (item != null) {
                onFilterMenuItemClicked(item)
            }
        }

        // The popup is built once and stays anchored to the first view passed in; later calls only
        // swap its adapter.
        if (filterPopup == null) {
            filterPopup = ListPopupWindow(requireContext()).apply {
                anchorView = v
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        filterPopup?.setAdapter(adapter)
        show(content?.bgFilter)
        if (filterPopup != null) {
            filterPopup!!.show()
        }
    }

    private fun onFilterMenuItemClicked(item: MenuItem) {
        // The title is stored for every item, but only the four filter ids refresh the list and
        // update the views.
        filterStatus = item.title.toString()
        when (item.itemId) {
            R.id.action_filter_all, R.id.action_filter_in_process, R.id.action_filter_completed, R.id.action_filter_canceled -> {
                trackFilterSelection()
                if (content?.tvFilterTitle != null) {
                    content?.tvFilterTitle?.setText(filterText)
                }
                updateEmptyView()
            }
        }
    }

    /**
     * The refresh runs before tracking, so the event records the new filter; if a load is in
     * flight the refresh is skipped.
     */
    fun trackFilterSelection() {
        onRefresh()
        val statusParam = filterStatusParam
        val eventName = statusParam ?: "ALL"
        val bundle = Bundle()
        bundle.putString("status", eventName)
        AnalyticsManager.trackEventWithParams("Records", "select_filter", null, bundle)
    }

    /**
     * The first load waits for a signed-in user; when signed out, firstLoad is set again so the
     * next resume with a user loads.
     */
    override fun onResume() {
        super.onResume()
        if (App.getInstance().user != null && firstLoad) {
            loadOrders()
        } else {
            if (App.getInstance().user == null) {
                firstLoad = true
            }
            if (adapter != null) {
                adapter!!.refreshSections()
            }
        }
        if (content?.tvFilterTitle != null) {
            content?.tvFilterTitle?.setText(filterText)
        }
    }

    /**
     * Default mode shows the general empty text with its description only for the all filter;
     * scheduled mode always uses the scheduled texts.
     */
    private fun updateEmptyView() {
        if (recordMode == defaultRecordMode) {
            if (filterText == getString(R.string.filter_all)) {
                if (content?.emptyView != null) {
                    content?.emptyView?.setText(getString(R.string.empty_records_logged_in))
                }
                if (content?.emptyDescriptionView != null) {
                    show(content?.emptyDescriptionView)
                }
            } else {
                if (content?.emptyView != null) {
                    content?.emptyView?.setText(getString(R.string.empty_order_in_this_status))
                }
                hide(content?.emptyDescriptionView)
            }
            // The description text is always set in default mode, even while hidden.
            if (content?.emptyDescriptionView != null) {
                content?.emptyDescriptionView?.text = getString(R.string.empty_record_description)
            }
        } else {
            if (content?.emptyView != null) {
                content?.emptyView?.text = getString(R.string.empty_scheduled_order)
            }
            if (content?.emptyDescriptionView != null) {
                content?.emptyDescriptionView?.text = getString(R.string.empty_scheduled_record_description)
            }
        }
    }

    /**
     * Returns true only when a ServerErrorWithCode produced a toast; an AuthException marks the
     * fragment as waiting for auth and still returns false.
     */
    override fun onError(error: Throwable): Boolean {
        if (error is ServerErrorWithCode) {
            if (activity == null) {
                return false
            }
            Toast.makeText(activity, R.string.login_account_deactive, Toast.LENGTH_LONG).show()
            return true
        } else if (error is AuthException) {
            updateContent()
            awaitingAuth = true
        }
        return false
    }

    companion object {
        /**
         * Modes are read through record_mode in onCreate; both setters are private, so they stay 0
         * and 1 unless this class changes them.
         */
        var defaultRecordMode = 0
            private set
        var scheduledRecordMode = 1
            private set

        /**
         * The mode given here is stored as record_mode; select mode stays off.
         */
        fun newInstanceWithMode(orderMode: Int): UserRecordsFragment {
            val fragment = UserRecordsFragment()
            val bundle = Bundle()
            bundle.putInt("record_mode", orderMode)
            fragment.setArguments(bundle)
            return fragment
        }

        /**
         * Leaves record_mode unset, so select instances use the default mode.
         */
        fun newSelectInstance(enableSelect: Boolean): UserRecordsFragment {
            val fragment = UserRecordsFragment()
            val args = bundleOf("enable_select" to enableSelect)
            fragment.setArguments(args)
            return fragment
        }
    }
}
