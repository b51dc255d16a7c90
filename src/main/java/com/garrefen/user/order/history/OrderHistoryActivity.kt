/*
 * Order history screen with two tabs: index 0 holds past records and any other index holds
 * upcoming ones. An "order_id" extra in the launch or new intent opens OrderDetailActivity, and
 * the extra is then removed from the intent. Each UserRecordsFragment reports through
 * onRecordsLoaded. The first report is stored in loadStatus, and the second is compared against it
 * to decide whether to run the tab-layout call with 1.
 */
package com.garrefen.user.order.history

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garrefen.user.R.id
import com.garrefen.userpostbooking.v2.OrderDetailActivity
import com.garrefen.userwidget.R
import com.google.android.material.tabs.TabLayout
import java.util.HashMap
import javax.inject.Inject
import repository.DataRepository

class OrderHistoryActivity : BaseOrderHistoryActivity(), UserRecordsFragment.OnRecordsLoadListener {

    @Inject
    lateinit var dataRepository: DataRepository
    /**
     * Maps a record type to whether its list was empty. Only the first report is ever stored,
     * because later reports take the non-empty branch.
     */
    private var loadStatus = HashMap<Int, Boolean>(2)

    private inner class HistoryPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> UserRecordsFragment.newInstance(UserRecordsFragment.RECORD_PAST)
                else -> UserRecordsFragment.newInstance(UserRecordsFragment.RECORD_UPCOMMING)
            }
        }

        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> getString(R.string.past)
                else -> getString(R.string.upcoming)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558477)
        setSupportActionBar(findViewById<Toolbar>(id.toolbar))

        supportActionBar?.run {
            w(true)
            z(false)
        }

        findViewById<ViewPager>(id.mViewPager).adapter = HistoryPagerAdapter(supportFragmentManager)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleOrderIntent(intent)
    }

    /**
     * Ids containing ';' are not opened. The extra is removed in either case, so a later onStart
     * on the same intent does not reopen the detail screen.
     */
    private fun handleOrderIntent(intent: Intent?) {
        if (intent != null) {
            val activityId = intent.getStringExtra("order_id")
            if (activityId != null && !activityId.contains(";")) {
                // The "IS_PAYING" flag is passed on as "pay_now", defaulting to false.
                OrderDetailActivity.start(
                    this, dataRepository, activityId, bundleOf(
                        "order_id" to activityId,
                        "pay_now" to intent.getBooleanExtra("IS_PAYING", false)
                    )
                )
            }
            intent.removeExtra("order_id")
        }
    }

    /**
     * Handles the launch intent here as well as in onNewIntent; the removed extra keeps this from
     * repeating on each start.
     */
    override fun onStart() {
        super.onStart()
        handleOrderIntent(intent)
    }

    /**
     * Reports that arrive while finishing are ignored.
     */
    override fun onRecordsLoaded(type: Int, isEmpty: Boolean) {
        if (isFinishing) {
            return
        }
        if (loadStatus.isNotEmpty()) {
            // Example: past reports first with isEmpty=false, so {PAST:false} is stored. Upcoming
            // then reports isEmpty=true, !false is true, and the tab call runs.
            when {
                type == UserRecordsFragment.RECORD_UPCOMMING -> {
                    // Empty upcoming
                    if (isEmpty) {
                        if (!loadStatus[UserRecordsFragment.RECORD_PAST]!!) {
                            findViewById<TabLayout>(id.mTabLayout)?.x(1)?.l()
                        }
                    }
                }
                // A later non-empty report of another type runs the tab call only when upcoming
                // was stored as empty.
                !isEmpty -> {
                    if (loadStatus[UserRecordsFragment.RECORD_UPCOMMING]!!) {
                        findViewById<TabLayout>(id.mTabLayout)?.x(1)?.l()
                    }
                }
            }
        } else {
            loadStatus[type] = isEmpty
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search_order, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home goes through onBackPressed rather than finish. The search item opens
     * SearchOrderHistoryActivity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.menu_search_order -> {
                startActivity(Intent(this, SearchOrderHistoryActivity::class.java))
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object

}
