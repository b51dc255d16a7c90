/*
 * Drives timed auto-scroll of a RecyclerView on the main thread. initData stores the item count
 * and delay, attaches a snap helper and scroll listener, then reset jumps to position 0 and
 * schedules the runnable. Each run advances one item, and passing the last item restarts from 0.
 * Dragging cancels the pending step, and coming to rest reschedules it only while resumed.
 */
package com.garrefen.userwidget.infiniteviewpager

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

class AutoScrollRecyclerViewHelper(
    private val recyclerview: RecyclerView
) {

    private var currentPosition = 0
    private var count = 0
    private var interval: Long = 4000
    /**
     * Cleared by pauseAutoScroll, so idle scroll events stop restarting the timer until
     * resumeAutoScroll or reset.
     */
    private var isAutoScrollResumed = false
    private val autoScrollHandler = Handler(Looper.getMainLooper())
    /**
     * Does nothing with fewer than two items. With count 5, positions 0 to 3 step forward one
     * item. At 4, or any position outside 0 to 3, it pauses and calls reset, which scrolls to 0
     * and resumes, so the cycle restarts after another interval.
     */
    private val autoScrollRunnable = Runnable {
        if (count < 2) return@Runnable

        var isOveLimit = true
        (count - 1).let {
            if (currentPosition in 0 until it) {
                isOveLimit = false
            }
        }

        if (isOveLimit) {
            pauseAutoScroll()
            reset()
        } else {
            currentPosition++
            recyclerview.smoothScrollToPosition(currentPosition)
        }
    }

    private fun setupRecyclerView() {
        // Attaches a LinearSnapHelper only when no fling listener is set, because attaching a snap
        // helper to a view that already has one throws.
        if (recyclerview.onFlingListener == null) {
            LinearSnapHelper().attachToRecyclerView(recyclerview)
        }
        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val layoutManager = (recyclerview.layoutManager as? LinearLayoutManager)
                        // Syncs the position with what the user left visible, so the next step
                        // continues from there. Without a LinearLayoutManager it falls back to 0.
                        currentPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0

                        if (count < 2 || !isAutoScrollResumed) return

                        // Removing first keeps a single pending step even after repeated idle
                        // events.
                        autoScrollHandler.removeCallbacks(autoScrollRunnable)
                        autoScrollHandler.postDelayed(autoScrollRunnable, interval)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        autoScrollHandler.removeCallbacks(autoScrollRunnable)
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {}
                }
            }
        })
    }

    fun initData(count: Int, interval: Long = 4000) {
        this.count = count
        this.interval = interval
        setupRecyclerView()
        reset()
    }

    fun pauseAutoScroll() {
        isAutoScrollResumed = false
        autoScrollHandler.removeCallbacks(autoScrollRunnable)
    }

    fun reset() {
        currentPosition = 0
        recyclerview.scrollToPosition(0)
        resumeAutoScroll()
    }

    fun resumeAutoScroll() {
        isAutoScrollResumed = true
        autoScrollHandler.removeCallbacks(autoScrollRunnable)
        autoScrollHandler.postDelayed(autoScrollRunnable, interval)
    }
}
