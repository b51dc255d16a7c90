/*
 * Hosts two UserRecordsFragment pages in a ViewPager, with the default record mode first and the
 * scheduled mode second, and passes app events on to them. Events that arrive through
 * handleActionEvent and trackEvent can open an order's details, move to the second page, refresh
 * every known page or reset every page's filter. The pager adapter fills the page list as it
 * creates or restores pages. Pages report back through onRecordsLoaded, which compares their
 * new-data flags to decide whether to select the second tab. The fragment registers as an event
 * listener in onCreate and unregisters in onDestroy, and binding exists only after onCreateView.
 */
package com.garrefen.user.order.history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.analytics.AnalyticsManager
import app.databinding.OrderHistoryBinding
import app.home.MainEvent
import app.repository.OrderFacade
import com.garrefen.library.BaseActivity
import com.garrefen.library.EventTracker
import com.garrefen.user.R
import com.garrefen.library.BaseApplication
import com.garrefen.userpostbooking.v2.OrderDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OrderHistoryFragment: Hilt_OrderHistoryFragment(), EventTracker, UserRecordsFragment.RecordsListener {
    private lateinit var binding: OrderHistoryBinding
    @Inject
    lateinit var dataRepository: OrderFacade
    /**
     * Keyed by record mode, this map only ever stores the first page report; later reports are
     * compared with it but never stored.
     */
    private val tabNewDataStates = HashMap<Int, Boolean>(2)
    /**
     * Filled as the adapter creates or restores pages, so refresh and resetFilter reach only those pages.
     */
    private val fragments = arrayListOf<UserRecordsFragment>()

    private fun handleArguments(arguments: Bundle) {
        val orderId = arguments.getString("order_id")
        // An order id that is null, empty or contains ";" does not open any details; in that case
        // a "nationwide" flag moves the pager to the second page, and the flag is removed so the
        // same bundle does not act on it twice.
        if (orderId == null || orderId.isEmpty() || orderId.contains(";")) {
            if (arguments.getBoolean("nationwide", false)) {
                arguments.remove("nationwide")
                this.binding.viewPager.setCurrentItem(1)
            }
            return
        }
        // A valid id passes the whole bundle to OrderDetailActivity.fetchAndStart, with a null
        // activity if the host is not a BaseActivity.
        OrderDetailActivity.fetchAndStart(activity as? BaseActivity, dataRepository, orderId, arguments)
    }

    private fun onTabReselected() {
        // The refresh runs on the main thread inside lifecycleScope, so it is dropped once the
        // fragment's lifecycle is destroyed.
        this.lifecycleScope.launch(Dispatchers.Main) {
            fragments.forEach {
                it.onRefresh()
            }
        }
    }

    private fun onTabSelected() {
        this.lifecycleScope.launch(Dispatchers.Main) {
            fragments.forEach {
                it.resetFilter()
            }
        }
    }

    override fun getTopMarginLayoutParams(): ViewGroup.LayoutParams {
        return this.binding.root.layoutParams
    }

    override fun handleActionEvent(event: MainEvent) {
        if (event is MainEvent.ActionNewData) {
            handleArguments(event.bundle)
        } else if (event is MainEvent.TabSelected) {
            onTabSelected()
        } else if (event is MainEvent.TabReselected) {
            onTabReselected()
        }
    }

    override fun trackEvent(type: String?, value: Any?) {
        // Any event type starting with "order_" refreshes every page, and its value is ignored.
        if (type != null && type.startsWith("order_")) {
            onTabReselected()
        } else if (type == "open_order_history") {
            this.lifecycleScope.launch {
                // whenResumed waits until the fragment is resumed before handling the bundle,
                // waiting 500 ms, refreshing and switching the client activity to tab 1.
                whenResumed {
                    (value as? Bundle)?.run {
                        handleArguments(this)
                    }
                    delay(500)
                    onTabReselected()
                    val clientActivity = getClientActivity()
                    clientActivity?.switchTab(1)
                    // Cancels the launched coroutine itself once the work is done.
                    this@launch.cancel()
                }
            }
        }
    }

    override fun onRecordsLoaded(recordMode: Int, hasNewData: Boolean) {
        // Reports that arrive while the fragment is detached are dropped.
        if (context == null) {
            return
        }
        // The first report is only stored; the next one decides whether to switch to the second tab
        if (tabNewDataStates.isEmpty()) {
            tabNewDataStates[recordMode] = hasNewData
            return
        }
        // The second tab is selected when the default page has no new data and the scheduled page
        // has some, in either arrival order. For example, if default reports false first, a later
        // scheduled report of true selects tab 1. A second report from the same mode finds no
        // stored flag for the other mode and selects nothing.
        if (recordMode == UserRecordsFragment.scheduledRecordMode) {
            if (hasNewData) {
                if (tabNewDataStates[UserRecordsFragment.defaultRecordMode] == false) {
                    binding.tabLayout.getTabAt(1)?.select()
                }
            }
        } else {
            if (!hasNewData) {
                if (tabNewDataStates[UserRecordsFragment.scheduledRecordMode] == true) {
                    binding.tabLayout.getTabAt(1)?.select()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.getInstance().addEventListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with the fragment's own layoutInflater, not with the inflater
        // parameter.
        binding = OrderHistoryBinding.inflate(layoutInflater, container, false)
        return this.binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        BaseApplication.getInstance().removeEventListener(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            AnalyticsManager.trackScreenEvent("my_order", "screen_show", bundleOf("screen" to "my_order"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // childFragmentManager makes the pages children of this fragment.
        this.binding.viewPager.adapter = RecordsPagerAdapter(childFragmentManager)
        binding.ivBack.setOnClickListener {
            context?.let {
                // The back icon opens the search screen with empty extras, and SINGLE_TOP reuses
                // that screen if it is already on top.
                it.startActivity(Intent(it, SearchOrderHistoryActivity::class.java).apply {
                    putExtras(bundleOf())
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                })
            }
        }
    }

    private inner class RecordsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int = 2

        override fun getItem(position: Int): Fragment {
            val fragment = if (position == 0) {
                UserRecordsFragment.newInstanceWithMode(UserRecordsFragment.defaultRecordMode)
            } else {
                UserRecordsFragment.newInstanceWithMode(UserRecordsFragment.scheduledRecordMode)
            }
            // getItem runs only when the manager holds no fragment for this position, so each new
            // page is recorded here.
            fragments.add(fragment)
            return fragment
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // After a restore, FragmentPagerAdapter hands back existing fragments without calling
            // getItem, so they are recorded here; the contains check stops pages already added by
            // getItem from being added twice.
            val item = super.instantiateItem(container, position)
            if (item is UserRecordsFragment && !fragments.contains(item)) {
                fragments.add(item)
            }
            return item
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Position 0 is titled "past", and any other position is titled "upcoming".
            var title: String? = getString(R.string.past).takeIf { position == 0 }
            if (title == null) {
                title = getString(R.string.upcoming)
            }
            return title
        }
    }

}
