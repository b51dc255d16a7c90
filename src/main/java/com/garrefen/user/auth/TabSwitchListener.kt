/*
 * Slides the banner image out of the app bar while the register tab is selected and back in for
 * any other tab. The selection is read from the TabLayout rather than from the tab argument, and
 * reselecting or unselecting a tab does nothing.
 */
package com.garrefen.user.auth

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.transition.Slide
import androidx.transition.TransitionManager

import com.garrefen.user.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

class TabSwitchListener(
    private val layout: TabLayout,
    private val activity: AuthenticateActivity
) : TabLayout.OnTabSelectedListener {


    override fun onTabReselected(tab: TabLayout.Tab?) {


    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val transition = Slide(48)
        // The banner is hidden while the register tab is selected
        if (layout.selectedTabPosition == 1) {
            // The delayed transition starts on the app bar before the visibility change so that
            // the change animates.
            TransitionManager.beginDelayedTransition(activity.findViewById<AppBarLayout>(R.id.appbarLayout), transition)
            activity.findViewById<AppCompatImageView>(R.id.bannerImg).visibility = View.GONE
        } else {
            TransitionManager.beginDelayedTransition(activity.findViewById<AppBarLayout>(R.id.appbarLayout), transition)

            activity.findViewById<AppCompatImageView>(R.id.bannerImg).visibility = View.VISIBLE


        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
