/*
 * Auto-advances and loops a ViewPager2, treating index 0 as a copy of count - 2 and index count -
 * 1 as a copy of 1. initData stores the settings, registers one page callback (replacing any
 * earlier one) and moves to the start page. Each selected page reports its real index and
 * reschedules the next step. When scrolling stops on a copy page, the pager jumps without
 * animation to its twin.
 */
package com.garrefen.userwidget.infiniteviewpager

import android.os.Handler
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2

class LoopingViewPagerHelper(private val viewpager: ViewPager2) {

    private var count = 0
    private var interval: Long = 4000
    private var currentPagePosition = 0
    private var enableAutoScroll = true
    private val autoScrollHandler = Handler(Looper.getMainLooper())
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private val autoScrollRunnable = Runnable {
        if (count < 2) return@Runnable
        // Wraps from the last index to 0. The idle handler then moves the pager from that copy
        // page to count - 2.
        currentPagePosition = if (count - 1 == currentPagePosition) 0 else currentPagePosition + 1
        viewpager.setCurrentItem(currentPagePosition, true)
    }

    /**
     * Maps a pager index to a real item index. With count 5: 0 gives 2, 1 gives 0, 2 gives 1, 3
     * gives 2, and 4 gives 0.
     */
    internal fun getRealPosition(position: Int): Int {
        return when {
            position == 0 -> 0.takeIf { count <= 1 } ?: (count - 3)
            position > count - 2 -> 0
            else -> position - 1
        }
    }

    private fun setupViewPager() {
        // Holds the last reported real index, so onIndicatorProgress fires only on change. For
        // example, the silent jump from 4 to 1 maps both to 0 and reports once.
        var pos = -1
        pageChangeCallback?.let { viewpager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (pos != getRealPosition(position)) {
                    onIndicatorProgress?.invoke(getRealPosition(position))
                }
                pos = getRealPosition(position)
                // Tracks user swipes too, so auto steps continue from the page shown.
                currentPagePosition = position
                if (enableAutoScroll) {
                    autoScrollHandler.removeCallbacks(autoScrollRunnable)
                    autoScrollHandler.postDelayed(autoScrollRunnable, interval)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    if (count < 2) return

                    // Both jumps keep the same real item on screen, so the user sees no change.
                    when (viewpager.currentItem) {
                        0 -> viewpager.setCurrentItem(count - 2, false)
                        count - 1 -> viewpager.setCurrentItem(1, false)
                    }
                }
            }
        }.also { viewpager.registerOnPageChangeCallback(it) }
    }

    var onIndicatorProgress: ((Int) -> Unit)? = null

    fun initData(
        count: Int,
        initPosition: Int? = null,
        autoScroll: Boolean = true,
        interval: Long = 4000,
        onIndicatorProgress: (Int) -> Unit
    ) {
        this.count = count
        this.interval = interval
        this.onIndicatorProgress = onIndicatorProgress
        this.enableAutoScroll = autoScroll
        setupViewPager()

        // A null or non-positive start goes to index 1, the first real item.
        when {
            (initPosition == null || initPosition <= 0) -> reset()
            else -> viewpager.setCurrentItem(initPosition, false)
        }
    }

    fun pauseAutoScroll() {
        if (!enableAutoScroll) return
        autoScrollHandler.removeCallbacks(autoScrollRunnable)
    }

    fun reset() {
        // Moves without animation. The resulting selection also reports the indicator and
        // schedules auto-scroll.
        viewpager.setCurrentItem(1, false)
        currentPagePosition = 1
    }

    fun resumeAutoScroll() {
        if (!enableAutoScroll) return
        autoScrollHandler.postDelayed(autoScrollRunnable, interval)
    }
}
