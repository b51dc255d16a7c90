/*
 * Runs a swipeable onboarding pager that draws behind the system bars and uses dark status bar
 * icons. The action button moves one page forward, and on the last page it closes the activity, as
 * the close button does. A page callback switches the button label on the last page, and the
 * indicator follows the pager.
 */
package com.garrefen.user.module.truck

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.viewpager2.widget.ViewPager2
import com.garrefen.library.BaseActivity
import com.garrefen.user.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import me.relex.circleindicator.CircleIndicator3

class OnBoardingTruckActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout extend under the status and navigation bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        setContentView(2131558469)
        // The light status bar flag exists only from API 23, where it makes the status bar icons
        // dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        val actionBtn = findViewById<AppCompatButton>(R.id.actionBtn)
        val closeBtn = findViewById<FloatingActionButton>(R.id.closeBtn)
        val indicator = findViewById<CircleIndicator3>(R.id.indicator)
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.adapter = OnBoardingTruckAdapter()
        viewPager.isHorizontalScrollBarEnabled = true
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The last page shows the finishing label instead of "next"
                if (position == (viewPager.adapter?.itemCount ?: 0) - 1) {
                    actionBtn.text = getString(2131953989)
                } else {
                    actionBtn.text =
                        getString(2131952211)
                }
            }
        })

        actionBtn.setOnClickListener {
            val pos = viewPager.currentItem
            if (pos == (viewPager.adapter?.itemCount ?: 0) - 1)
                finishOnboarding()
            else viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        }
        closeBtn.setOnClickListener {
            finishOnboarding()
        }
        indicator.orientation = CircleIndicator3.HORIZONTAL
        indicator.setViewPager(viewPager)
    }

    /**
     * Both buttons end here, and it only finishes the activity.
     */
    private fun finishOnboarding() {
        finish()
    }

}
