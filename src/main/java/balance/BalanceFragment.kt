/*
 * Shows a paged, day-grouped transaction history in an expandable list, in one of two modes chosen
 * by the `type` string: plain transactions, or COD transactions limited to a 7-day, 30-day or
 * custom date range. loadTransactions is the guarded entry point; in COD mode it hands off to
 * loadCodTransactions, which works out a range in seconds from whichever filter text is selected.
 * Each successful page goes through updateGroups, which fills the parallel dateHeaders and
 * groupedTransactions lists; then the adapter is rebuilt on the first page or notified on later
 * ones, page is incremented and all groups are expanded. Swipe refresh, filter clicks, onResume
 * and app-wide "balance_update" events reset page and endReached before reloading, and a COD
 * refresh fetches the balance first so the COD total can carry its currency.
 */
package balance

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsManager
import app.databinding.TransactionHistoryBinding
import app.exception.ServerErrorWithCode
import app.gateway.DataGateway
import app.repository.OrderFacade
import app.task.RequestCallback
import app.ui.DialogHelper
import app.util.AppUtil
import app.util.DateFormatUtils
import app.util.ErrorMessages
import app.util.NumberFormatter
import app.util.ViewUtils
import app.withdraw.DateRangeSheet
import com.garrefen.library.BaseActivity
import com.garrefen.library.BaseApplication
import com.garrefen.library.EventTracker
import com.garrefen.library.model.Transaction
import com.garrefen.library.model.UserBalance
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.usercore.model.CODTransactions
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BalanceFragment : BaseBalanceFragment(), ExpandableListView.OnGroupClickListener,
    ExpandableListView.OnChildClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    EventTracker {
    /**
     * Set just before a list request starts and cleared in each callback's onRequest; while true,
     * both loadTransactions and onRefresh do nothing.
     */
    private var loading: Boolean = false
    /**
     * Set when a page comes back null or with fewer than 20 items; loadTransactions stays a no-op
     * until a refresh, filter click or resume clears it.
     */
    private var endReached: Boolean = false
    /**
     * Zero-based page index sent to the API. Page 0 makes updateGroups drop the old groups and
     * makes onSuccess build a fresh adapter.
     */
    private var page: Int = 0
    /**
     * Custom range bounds in milliseconds as delivered by DateRangeSheet; loadCodTransactions
     * divides them by 1000.
     */
    private var customEndTime: Long = 0
    private var customStartTime: Long = 0
    private var footerView: View? = null
    private var adapter: TransactionAdapter? = null
    /**
     * Either "type_cod" or "type_transaction"; newInstance sets it, and it picks the request, the
     * title and the empty-view layout.
     */
    var type = "type_transaction"
    /**
     * Supplies the currency prefix for the total COD text; it is replaced whenever loadBalance
     * succeeds.
     */
    private var balance: UserBalance? = null

    private var binding: TransactionHistoryBinding? = null

    @Inject
    lateinit var apiController: DataGateway

    @Inject
    lateinit var repository: OrderFacade

    /**
     * Parallel to dateHeaders: groupedTransactions[i] holds the transactions whose day label is
     * dateHeaders[i], and updateGroups keeps the two aligned by index.
     */
    private var groupedTransactions: MutableList<MutableList<Transaction>>? = null
    private var dateHeaders: MutableList<String>? = null

    /**
     * Registers for app events so trackEvent hears balance changes; onDetach removes the same
     * listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //add observer to receive when balance changed from other place
        App.getInstance().addEventListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Kept in a field so getBinding can reach views from callbacks after inflation.
        binding = TransactionHistoryBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDetach() {
        super.onDetach()

        //remove observer
        App.getInstance().removeEventListener(this)
    }

    /**
     * Starts a load of the current page unless one is pending or the end is reached. Transaction
     * mode requests 20 items directly, and COD mode delegates to loadCodTransactions.
     */
    private fun loadTransactions() {

        if (!loading && !endReached) {
            // Returns before loading is set, so a later call can still start a request once a
            // session exists.
            if (App.getInstance().sessionId == null) { // not login
                return
            }

            loading = true

            // In COD mode loading stays true until loadCodTransactions' onRequest clears it.
            if (type == "type_cod") {
                //cod transactions
                loadCodTransactions()
            } else {
                //normal transactions
                apiController.fetchTransactions(page, 20, object : RequestCallback<List<Transaction>?>(
                    this@BalanceFragment
                ) {
                    override fun onError(error: Throwable): Boolean {
                        // A ServerErrorWithCode is shown through ErrorMessages with the
                        // login_account_deactive string and marked handled by returning true; any
                        // other error goes to the base handler.
                        if (error is ServerErrorWithCode) {
                            if (context != null) {
                                ErrorMessages.showError(
                                    context,
                                    error, R.string.login_account_deactive
                                )
                            }
                            return true
                        }
                        return super.onError(error)
                    }

                    // Clears the loading flag and the spinner. The empty view appears only when no
                    // more pages are expected and no groups exist.
                    override fun onRequest() {
                        loading = false

                        //hide refresh layout
                        binding!!.refreshLayout.isRefreshing = false

                        //handle empty view
                        binding!!.emptyView.visibility =
                            if (endReached && (groupedTransactions == null || groupedTransactions!!.isEmpty())
                            ) View.VISIBLE
                            else View.GONE
                    }

                    override fun onSuccess(result: List<Transaction>?) {
                        // Groups are updated before the adapter is built, so a new adapter
                        // receives lists that already hold this page.
                        updateGroups(result)

                        // The first page (page 0) gets a new adapter whose callback asks
                        // loadTransactions for the next page; later pages only notify the existing
                        // adapter.
                        if (adapter == null || page <= 0) {
                            activity?.let {
                                adapter = TransactionAdapter(
                                    it,
                                    type,
                                    groupedTransactions ?: ArrayList(),
                                    dateHeaders ?: emptyList()
                                ) {
                                    loadTransactions()
                                }
                                binding!!.transactionList.setAdapter(adapter)
                            }
                        } else {
                            adapter!!.notifyDataSetChanged()
                        }

                        // Example: a page of 20 items leaves paging open; a page of 7, or a null
                        // result, marks the end and hides the loading footer.
                        if (null == result || result.size < 20) {
                            endReached = true

                            //remove the footer view
                            footerView?.let { ViewUtils.hide(it) }
                        }

                        // Advanced only on success, so after a failed request the next call asks
                        // for the same page again.
                        page++

                        //expand all groups
                        expandAllGroups()
                    }
                })
            }
        }
    }

    /**
     * COD refresh path: fetches the balance and then loads COD transactions. Unlike
     * loadTransactions, it does not set the loading flag.
     */
    private fun loadBalance() {
        if (App.getInstance().sessionId == null) { // not login
            return
        }

        apiController.fetchBalance(object : RequestCallback<UserBalance>(activity) {
            override fun onError(error: Throwable): Boolean {
                // Stops the spinner here because this callback's onRequest does nothing.
                binding!!.refreshLayout.isRefreshing = false
                if (error is ServerErrorWithCode && getActivity() != null) {
                    ErrorMessages.showError(
                        getActivity(), error, R.string.login_account_deactive
                    )
                    return true
                }
                // For errors other than ServerErrorWithCode, the COD list still loads and keeps
                // the previous balance for the currency prefix.
                loadCodTransactions()
                return super.onError(error)
            }

            override fun onRequest() {

            }

            override fun onSuccess(result: UserBalance) {
                balance = result

                loadCodTransactions()
            }
        })
    }

    /**
     * Runs a full refresh, which onRefresh skips while a request is pending.
     */
    private fun onBalanceUpdated() {
        onRefresh()
    }

    /**
     * Selects the 7-day filter, which loadCodTransactions reads when it computes its range, then
     * reloads from page 0.
     */
    private fun onLast7DaysClick(view: View?) {
        // Click on Last 7 days button
        getBinding().weekFilterTxt.setSelected(true)
        getBinding().monthFilterTxt.setSelected(false)
        getBinding().customFilterTxt.setSelected(false)

        // Reset all to call loadTransactions
        page = 0
        endReached = false
        // Clearing loading lets this reload start even while an earlier request is still pending.
        loading = false
        loadTransactions()


        // Analytics event
        var bundle = Bundle()
        // Every analytics event here carries the app's topics as city_id and the user's phone as
        // user_id.
        bundle.putStringArrayList(
            "city_id",
            BaseApplication.getInstance().getTopics() as java.util.ArrayList<String?>
        )
        bundle.putString("user_id", BaseApplication.getInstance().getUserPhone())

        AnalyticsManager.track("Balance", "cod_statistics_7_days", null, bundle)
    }

    private fun onLast30DaysClick(view: View?) {
        // click on Last 30 days button view
        getBinding().weekFilterTxt.setSelected(false)
        getBinding().monthFilterTxt.setSelected(true)
        getBinding().customFilterTxt.setSelected(false)

        // Reset all to call loadTransactions
        page = 0
        endReached = false
        loading = false
        loadTransactions()

        // Analytics event
        var bundle = Bundle()
        bundle.putStringArrayList(
            "city_id",
            BaseApplication.getInstance().getTopics() as java.util.ArrayList<String?>
        )
        bundle.putString("user_id", BaseApplication.getInstance().getUserPhone())

        AnalyticsManager.track("Balance", "cod_statistics_last_30_days", null, bundle)
    }

    /**
     * Opens the date range sheet. Filters and paging change only when dates are chosen, but the
     * "cod_statistics_custom" event is sent as soon as the sheet opens.
     */
    private fun onCustomRangeClick(view: View?) {
        // Custom range button view is clicked on
        val dialog = DateRangeSheet.FACTORY.create()
        dialog.listener = object : DateRangeSheet.DateRangeListener {
            override fun onDatesSelected(fromDate: Long, toDate: Long) {
                // Stored in milliseconds; the custom filter becomes selected next, so
                // loadCodTransactions uses these bounds.
                customStartTime = fromDate
                customEndTime = toDate

                // Reset all to call loadTransactions
                getBinding().weekFilterTxt.setSelected(false)
                getBinding().monthFilterTxt.setSelected(false)
                getBinding().customFilterTxt.setSelected(true)

                page = 0
                endReached = false
                loading = false
                loadTransactions()

                // Analytics event
                var bundle = Bundle()
                bundle.putStringArrayList(
                    "city_id",
                    BaseApplication.getInstance().getTopics() as java.util.ArrayList<String?>
                )
                bundle.putString("user_id", BaseApplication.getInstance().getUserPhone())

                AnalyticsManager.track("Balance", "cod_statistics_custom_apply", null, bundle)
            }
        }

        dialog.show(childFragmentManager, "DateRangeDialog")

        // Custom range button view
        var bundle = Bundle()
        bundle.putStringArrayList(
            "city_id",
            BaseApplication.getInstance().getTopics() as java.util.ArrayList<String?>
        )
        bundle.putString("user_id", BaseApplication.getInstance().getUserPhone())

        AnalyticsManager.track("Balance", "cod_statistics_custom", null, bundle)
    }

    /**
     * Loads one 20-item page of COD transactions for the selected range, shows the range and total
     * COD, and pages and groups like loadTransactions.
     */
    private fun loadCodTransactions() {
        // Times are sent to the API in seconds
        val endTime = (if (getBinding().customFilterTxt.isSelected()) customEndTime else System.currentTimeMillis()) / 1000
        val fromTime: Long
        if (getBinding().weekFilterTxt.isSelected()) {
            fromTime = (endTime - TimeUnit.DAYS.toSeconds(7))
        } else if (getBinding().monthFilterTxt.isSelected()) {
            fromTime = (endTime - TimeUnit.DAYS.toSeconds(30))
        } else {
            //custom
            fromTime = (customStartTime / 1000)
        }

        //show date range
        val dateRange = getString(
            R.string.total_cod_date_range,
            DateFormatUtils.formatDateSpan(activity, fromTime * 1000, endTime * 1000)
        )
        getBinding().timeRangeTxt.setText(dateRange)

        //call API
        apiController.fetchCodTransactions(
            page,
            20,
            fromTime,
            endTime,
            object : RequestCallback<CODTransactions>() {
                override fun onError(error: Throwable): Boolean {
                    if (error is ServerErrorWithCode) {
                        if (getActivity() != null) {
                            ErrorMessages.showError(
                                getActivity(), error, R.string.login_account_deactive
                            )
                        }
                        return true
                    }
                    return super.onError(error)
                }

                // Same bookkeeping as the plain list: clears the loading flag and spinner and
                // toggles the empty view.
                override fun onRequest() {
                    loading = false

                    //hide refresh layout
                    getBinding().refreshLayout.setRefreshing(false)

                    //handle empty view
                    getBinding().emptyView.setVisibility(
                        if (endReached && (groupedTransactions == null || groupedTransactions!!.isEmpty())
                        ) View.VISIBLE
                        else View.GONE
                    )
                }

                // Total COD shows the balance's first currency followed by the formatted amount.
                override fun onSuccess(result: CODTransactions) {
                    //show total COD
                    getBinding().totalCODTxt.setText(
                        (balance?.getFirstCurrency()
                                + NumberFormatter.formatSmart(result.totalCOD))
                    )

                    //add data to transaction list
                    updateGroups(result.list)


                    // Page 0 builds a new adapter whose callback requests the next page; later
                    // pages notify the existing one.
                    if (adapter == null || page == 0) {
                        activity?.let {
                            adapter = TransactionAdapter(
                                it,
                                type, groupedTransactions ?: ArrayList(),
                                dateHeaders ?: emptyList()
                            ) {
                                loadTransactions()
                            }

                            binding!!.transactionList.setAdapter(adapter)
                        }
                    } else {
                        adapter!!.notifyDataSetChanged()
                    }

                    // Same end rule as plain transactions: a missing list or fewer than 20 items
                    // stops paging.
                    if (result.list == null || result.list!!.size < 20) {
                        endReached = true

                        //remove the footer view
                        footerView?.let { it1 -> ViewUtils.hide(it1) }
                    }

                    page++

                    //expand all groups
                    expandAllGroups()
                }
            })
    }

    /**
     * Groups the transactions by day. The first page replaces the existing groups.
     *
     * @param result List data will add to group transaction list
     */
    private fun updateGroups(result: List<Transaction>?) {
        // Groups consecutive API pages into day buckets. Example: labels A, A, B give headers [A,
        // B] and groups [[t1, t2], [t3]]; a later page whose first item is labelled B adds it to
        // the existing B group rather than creating a new one.
        if (dateHeaders == null) {
            dateHeaders = ArrayList()
        }

        // Only page 0 clears the existing groups and headers; later pages append to them.
        if ((type == "type_cod" && page == 0) || (type == "type_transaction" && page == 0)) {
            if (groupedTransactions != null) groupedTransactions!!.clear()
            else groupedTransactions = ArrayList()
            dateHeaders!!.clear()
        }

        var relativeDay: String
        var transList: MutableList<Transaction>?
        var index: Int
        if (result != null) {
            for (transaction in result) {
                relativeDay =
                    DateFormatUtils.formatRelativeDay(context, transaction.time.toLong())
                // The header is found by linear indexOf, so group order follows the order in which
                // each day label first appears.
                index = dateHeaders!!.indexOf(relativeDay)
                if (index >= 0) {
                    transList = groupedTransactions?.get(index)
                    transList?.add(transaction)
                } else {
                    transList = ArrayList()
                    transList.add(transaction)
                    dateHeaders!!.add(relativeDay)
                    groupedTransactions?.add(transList)
                }
            }
        }
    }

    /**
     * Reacts only to "balance_update" while attached, and posts the refresh with runOnUiThread so
     * it touches views on the main thread whichever thread delivered the event.
     */
    override fun trackEvent(type: String?, value: Any?) {
        if ("balance_update" == type && activity != null) {
            activity?.runOnUiThread { this.onBalanceUpdated() }
        }
    }

    /**
     * Swipe-to-refresh and balance updates both land here. The call is ignored while loading,
     * otherwise paging restarts at page 0.
     */
    override fun onRefresh() {
        if (!loading) {
            //reset all to get new data from server
            endReached = false
            page = 0

            //show footer view to show loading progress
            footerView?.let { ViewUtils.show(it) }

            if (type == "type_cod") {
                //cod transactions
                loadBalance()
            } else {
                loadTransactions()
            }
        }
    }

    /**
     * Always expands the group and returns true, so tapping a header never collapses it.
     */
    override fun onGroupClick(parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long): Boolean {
        parent?.expandGroup(groupPosition)

        //prevent default action
        return true
    }

    override fun onChildClick(
        parent: ExpandableListView?,
        v: View?,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        // The safe cast means a child that is not a Transaction is consumed without any action.
        val transaction = adapter?.getChild(groupPosition, childPosition) as? Transaction
        if (transaction == null) {
            return true
        }

        // The detail dialog needs an attached activity; the analytics event below is sent either
        // way.
        activity?.let {
            val dialogView = DialogHelper.showTransactionDialog(
                it,
                transaction
            )
            dialogView.show(childFragmentManager, "PopupDialog")
        }

        // Analytics event
        var bundle = Bundle()
        bundle.putStringArrayList(
            "city_id",
            BaseApplication.getInstance().getTopics() as java.util.ArrayList<String?>
        )
        bundle.putString("user_id", BaseApplication.getInstance().getUserPhone())

        AnalyticsManager.track("Balance", "transaction_history_select_item", null, bundle)

        return true
    }

    // Expand all groups manually
    private fun expandAllGroups() {
        // Called after every successful page so newly added day groups show expanded.
        if (adapter == null) return

        for (i in 0..<adapter!!.getGroupCount()) {
            getBinding().transactionList.expandGroup(i)
        }
    }

    /**
     * Wires the list, the footer, the refresh and the filters, defaults to the 7-day filter and
     * starts the first load in transaction mode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inflated against the list without attaching it, hidden until a refresh shows it, and
        // added as a non-selectable footer before the adapter is set.
        footerView =
            activity?.layoutInflater?.inflate(R.layout.loading_footer, getBinding().transactionList, false)
        footerView?.let { ViewUtils.hide(it) }

        //add footer view to show loading progress when loading
        getBinding().transactionList.addFooterView(footerView, null, false)

        // Starts with whatever groups exist, or empty lists; the first successful page replaces
        // this adapter.
        adapter = TransactionAdapter(
            requireActivity(),
            type,
            groupedTransactions ?: ArrayList(),
            dateHeaders ?: emptyList()
        ) {
            loadTransactions()
        }

        getBinding().transactionList.setAdapter(adapter)

        getBinding().transactionList.setOnGroupClickListener(this)
        getBinding().transactionList.setOnChildClickListener(this)

        getBinding().refreshLayout.setColorSchemeResources(R.color.my_main_color)
        getBinding().refreshLayout.setOnRefreshListener(this)

        // The 7-day filter is the default selection that loadCodTransactions reads.
        getBinding().weekFilterTxt.setSelected(true)
        getBinding().monthFilterTxt.setSelected(false)
        getBinding().customFilterTxt.setSelected(false)

        // Reset all to call loadTransactions
        page = 0
        endReached = false
        loading = false

        getBinding().weekFilterTxt.setOnClickListener({ view -> this.onLast7DaysClick(view) })

        getBinding().monthFilterTxt.setOnClickListener({ view -> this.onLast30DaysClick(view) })

        getBinding().customFilterTxt.setOnClickListener({ view -> this.onCustomRangeClick(view) })

        // Only load data here for transactions
        if (type == "type_transaction") {
            loadTransactions()
        }
    }

    /**
     * Sets the action bar title for the mode. COD mode also resets paging and reloads on every
     * resume; transaction mode keeps its loaded list.
     */
    override fun onResume() {
        super.onResume()

        //update title based on tab name
        val activity = activity
        if (activity is BaseActivity) {
            activity.getSupportActionBar()
                ?.setTitle(getString(if (type == "type_cod") R.string.cod_stats else R.string.transaction_history))
        }

        if (type == "type_cod") {
            //reset page to 0, reset end stream flag to reload data
            endReached = false
            page = 0
            loading = false

            ViewUtils.show(getBinding().codStatsLayout)
            getBinding().emptyView.setPadding(0, 0, 0, 0)
            getBinding().emptyView.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)

            loadTransactions()
        } else {
            ViewUtils.hide(getBinding().codStatsLayout)
            // Transaction mode hides the COD stats block and pushes the empty view 77dp down
            // instead of centring it vertically.
            getBinding().emptyView.setPadding(
                0,
                AppUtil.dpToPx(requireContext(), 77f)
                    .toInt(), 0, 0
            )
            getBinding().emptyView.setGravity(Gravity.CENTER_HORIZONTAL)
        }
    }

    /**
     * Throws if called before onCreateView has set the binding.
     */
    private fun getBinding(): TransactionHistoryBinding {
        return binding!!
    }

    /**
     * The factory sets type and balance directly on the new instance's fields.
     */
    companion object Factory {
        fun newInstance(type: String, balance: UserBalance?): BalanceFragment {
            val fragment = BalanceFragment()
            fragment.type = type
            fragment.balance = balance
            return fragment
        }
    }
}
