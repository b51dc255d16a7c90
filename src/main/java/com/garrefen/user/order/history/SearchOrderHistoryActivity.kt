/*
 * Lets the user search their order history by keyword and narrow it by status, showing matches in
 * a paged list. Typing or choosing a filter updates the view model's keyword or status and then
 * calls reloadOrders. reloadOrders clears the list and posts a delayed message 1 to
 * ActivityHandler, which loads orders only if a keyword is present. The view model's orders,
 * loading and total LiveData then drive the adapter, the result count and which of the empty
 * layout or list is visible. Returning from detail screens, and app events whose type mentions
 * "order", reset paging and reload.
 */
package com.garrefen.user.order.history

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListPopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.util.AppUtil
import app.util.Logger
import app.util.ViewUtils
import app.home.OrderSearchViewModel
import app.databinding.SearchOrderHistoryBinding
import com.garrefen.library.EventTracker
import com.garrefen.library.model.Order
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.userpostbooking.v2.AdditionFeeActivity
import com.garrefen.userpostbooking.v2.OrderDetailActivity
import com.garrefen.userprebooking.create.PartnerOrderDetail
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchOrderHistoryActivity : Hilt_SearchOrderHistoryActivity(), EventTracker {

    companion object

    private lateinit var binding: SearchOrderHistoryBinding
    private lateinit var viewModel: OrderSearchViewModel
    private var adapter: OrderListAdapter? = null
    private var handler: ActivityHandler? = null
    private var filterPopup: ListPopupWindow? = null
    /**
     * Receives the result from AdditionFeeActivity. Only RESULT_OK restarts from page one through
     * the same debounced reload used for typing.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.resetPage()
                reloadOrders()
            }
        }

    /**
     * Debounces loading by cancelling any pending message 1 before posting a new one. If three
     * keystrokes arrive 200 ms apart, only the last post survives, and it loads 700 ms after the
     * final key. With no keyword the list stays cleared and hidden. This does not reset the page
     * itself; callers that need page one call resetPage first.
     */
    private fun reloadOrders() {
        if (handler?.hasMessages(1) == true) {
            handler?.removeMessages(1)
        }
        adapter?.clearOrders()
        hideContentViews()
        if (viewModel.hasKeyword) {
            handler?.sendEmptyMessageDelayed(1, 700)
        }

    }

    /**
     * Acts only when loading starts, so the list area holding the adapter's loading state is
     * visible. When loading ends, visibility is left to updateContentVisibility, which runs on the
     * orders update.
     */
    private fun onLoadingChanged(isLoading: Boolean) {

        if (isLoading) {
            ViewUtils.hide(binding.layoutEmptyOrder)
            ViewUtils.show(binding.rcvOrderList)
        }
    }

    /**
     * Turns the chosen menu id into the status string given to setStatus. "All" and any
     * unrecognised or null item give null. It always returns true.
     */
    private fun handleFilterSelected(item: MenuItem?): Boolean {
        val status = when (item?.itemId) {
            R.id.action_filter_all -> {
                null
            }

            R.id.action_filter_in_process -> {
                "IN PROCESS"
            }

            R.id.action_filter_completed -> {
                "COMPLETED"
            }

            R.id.action_filter_canceled -> {
                "CANCELLED"
            }

            R.id.action_filter_idle -> {
                "IDLE"
            }

            R.id.action_filter_confirming -> {
                "CONFIRMING"
            }

            R.id.action_filter_assigning -> {
                "ASSIGNING"
            }

            R.id.action_filter_paying -> {
                "PAYING"
            }

            R.id.action_filter_accepted -> {
                "ACCEPTED"
            }

            else -> null
        }

        // This label is later read by showMenu as the currently selected entry. A null item falls
        // back to the filter_all text.
        binding.tvFilterTitle.text = item?.title ?: getString(R.string.filter_all)
        viewModel.setStatus(status)
        reloadOrders()
        return true
    }

    private fun reloadAfterChange() {
        viewModel.resetPage()
        reloadOrders()
    }

    /**
     * Orders with a non-empty trackingLink open PartnerOrderDetail with that link as its URL; all
     * others open OrderDetailActivity. Both use request code 9, which onActivityResult handles.
     * Exceptions from hiding the keyboard are swallowed so navigation still happens.
     */
    private fun openOrderDetail(order: Order) {
        try {
            AppUtil.hideKeyboard(this@SearchOrderHistoryActivity)
        } catch (ex: Exception) {
        }
        if (order.trackingLink?.isNotEmpty() == true) {
            val intent = Intent(this@SearchOrderHistoryActivity, PartnerOrderDetail::class.java)
            intent.putExtra("extra_title", getString(R.string.ghn_order_detail))
            intent.putExtra("extra_url", order.trackingLink)
            intent.putExtra("order", order)
            // The partner screen offers cancelling only when the status is exactly "IDLE".
            intent.putExtra("cancelable", "IDLE" == order.status)
            startActivityForResult(intent, 9)
        } else {
            order.let {
                OrderDetailActivity.startForResult(
                    this@SearchOrderHistoryActivity,
                    bundleOf("order" to it),
                    9
                )
            }
        }
    }

    /**
     * These views come back only when updateContentVisibility runs after the next orders emission.
     */
    private fun hideContentViews() {
        ViewUtils.hide(binding.layoutFilter)
        ViewUtils.hide(binding.tvResultCount)
        ViewUtils.hide(binding.layoutEmptyOrder)
        ViewUtils.hide(binding.rcvOrderList)
    }

    /**
     * Runs on the main thread within the lifecycle scope. It hides the keyboard and waits 300 ms
     * before building the status menu from its resource. The popup is created once, anchored to
     * the view from that first call, and then reused with a fresh adapter each time. bgFilter
     * serves as an overlay that marks the popup as open.
     */
    private fun showMenu(view: View) {
        lifecycleScope.launch(Dispatchers.Main) {
            AppUtil.hideKeyboardFromView(this@SearchOrderHistoryActivity, binding.edtSearchOrder)
            delay(300)
            val menu = MenuBuilder(this@SearchOrderHistoryActivity)
            val inflater = MenuInflater(this@SearchOrderHistoryActivity)
            inflater.inflate(R.menu.menu_search_filter_order_status, menu)
            val adapter = ListPopupWindowAdapter(
                this@SearchOrderHistoryActivity,
                binding.tvFilterTitle.text?.toString() ?: "",
                menu
            ) {
                ViewUtils.hide(binding.bgFilter)
                filterPopup?.dismiss()
                it?.let { item ->
                    handleFilterSelected(item)
                }
            }
            if (filterPopup == null) {
                filterPopup = ListPopupWindow(this@SearchOrderHistoryActivity).apply {
                    anchorView = view
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
            }
            filterPopup?.setAdapter(adapter)
            filterPopup?.show()
            ViewUtils.show(binding.bgFilter)
        }
    }

    /**
     * A null adapter counts as zero orders. For example, an orderCount of 0 shows layoutEmptyOrder
     * and hides rcvOrderList, while 3 does the reverse.
     */
    private fun updateContentVisibility() {
        ViewUtils.show(binding.layoutFilter)
        ViewUtils.show(binding.tvResultCount)
        if ((adapter?.orderCount ?: 0) > 0) {
            ViewUtils.hide(binding.layoutEmptyOrder)
            ViewUtils.show(binding.rcvOrderList)
        } else {
            ViewUtils.show(binding.layoutEmptyOrder)
            ViewUtils.hide(binding.rcvOrderList)
        }
    }

    /**
     * Passes the order id and currency; the result comes back through activityLauncher.
     */
    private fun openAdditionFee(order: Order) {
        val intent = Intent(this, AdditionFeeActivity::class.java).apply {
            val orderId = order.id
            val currency = order.currency
            putExtras(
                bundleOf(
                    "extra_currency" to currency, "extra_order_id" to orderId
                )

            )
        }
        activityLauncher.launch(intent)
    }

    /**
     * A null type is ignored, and any type containing "order", such as "new_order", triggers a
     * reload. runOnUiThread keeps the view changes on the main thread whichever thread delivered
     * the event.
     */
    override fun trackEvent(type: String?, value: Any?) {
        if (type?.contains("order") == true) {
            Logger.log("SearchOrder", "Reload search result")
            runOnUiThread { reloadAfterChange() }
        }
    }

    /**
     * A reload happens only when the returned data carries an "order" parcelable. Unlike
     * reloadOrders, this calls loadOrders at once, with no debounce, no keyword check and without
     * hiding the content views.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (9 == requestCode) {
            val order = data?.getParcelableExtra<Order>("order")
            if (order != null) {
                viewModel.resetPage()
                adapter?.clearOrders()
                viewModel.loadOrders()
            }
        }
    }

    /**
     * While the filter overlay is visible, back only closes the popup. Otherwise it hides the
     * keyboard and leaves the screen.
     */
    override fun onBackPressed() {
        if (binding.bgFilter.visibility == View.VISIBLE) {
            filterPopup?.dismiss()
            ViewUtils.hide(binding.bgFilter)
        } else {
            AppUtil.hideKeyboardFromView(this@SearchOrderHistoryActivity, binding.edtSearchOrder)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchOrderHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The handler must exist before the listeners below can call reloadOrders.
        handler = ActivityHandler(this)
        // The trailing callback calls loadOrders directly, without the delay, so the adapter
        // itself can request more orders.
        adapter = OrderListAdapter(this, { order ->
            openOrderDetail(order)
        }, { order ->
            openAdditionFee(order)
        }) {
            viewModel.loadOrders()
        }
        binding.rcvOrderList.adapter = adapter
        binding.bgFilter.setOnClickListener {
            filterPopup?.dismiss()
            ViewUtils.hide(it)
        }
        binding.btnFilter.setOnClickListener {
            showMenu(binding.layoutFilter)
        }
        binding.imvClearSearch.setOnClickListener {
            binding.edtSearchOrder.setText("")
        }
        binding.edtSearchOrder.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The clear icon follows the raw text, so whitespace alone still shows it. The keyword
            // is trimmed before being stored.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    ViewUtils.show(binding.imvClearSearch)
                } else {
                    ViewUtils.hide(binding.imvClearSearch)
                }
                viewModel.setKeyword(s.toString().trim())
                reloadOrders()
            }

        })

        // viewModel is assigned after the listeners are set up; they only reach it once the user
        // acts, after onCreate returns.
        viewModel = ViewModelProvider(this)[OrderSearchViewModel::class.java]
        viewModel.orders.observe(this) {
            // Orders are appended, not replaced. Clearing happens beforehand in reloadOrders or
            // onActivityResult.
            adapter?.appendOrders(it)
            updateContentVisibility()
        }
        viewModel.loading.observe(this) {
            onLoadingChanged(it)
            adapter?.setLoading(it)
        }
        // Only a total of exactly 1 uses the singular string; 0 and every other value use the
        // plural.
        viewModel.total.observe(this) { total ->
            binding.tvResultCount.text = if (total != 1) {
                getString(R.string.search_results_count, "$total")
            } else {
                getString(R.string.search_result_count, "$total")
            }
        }
        AppUtil.focusAndShowKeyboard(this, binding.edtSearchOrder)
        // Registers for trackEvent callbacks; onDestroy removes the registration.
        App.getInstance().addEventListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending message 1 so no load is started after the screen is destroyed.
        handler?.removeCallbacksAndMessages(null)
        activityLauncher.unregister()
        App.getInstance().removeEventListener(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up button goes through onBackPressed, so it also closes an open filter popup
        // first.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles the delayed loads posted by reloadOrders on the main looper, reaching the activity
     * through activityRef.
     */
    inner class ActivityHandler(activity: SearchOrderHistoryActivity) : Handler(Looper.getMainLooper()) {
        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // What 1 is the only message used. loadOrders runs only if the referenced activity
                // is still available.
                1 -> {
                    activityRef.get()?.let { activity ->
                        activity.viewModel.loadOrders()
                    }
                }
            }
        }
    }

}
