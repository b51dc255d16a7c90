/*
 * Page indicator for a ViewPager2 that draws one plain dot per page in the unselected background
 * and marks the current page by sliding a separate thumb view, given to setViewPager, from dot to
 * dot. animatePageSelected moves the thumb by whole dot steps measured from mLastPosition, and
 * createIndicators only resets that position without moving the thumb. setViewPager with a thumb
 * must come before any page change animates, since the thumb is dereferenced with !!.
 */
package com.garrefen.user.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import me.relex.circleindicator.CircleIndicator3

class OnBoardingIndicator(context: Context, attrs: AttributeSet?) : CircleIndicator3(context, attrs) {
    private var scrollThumb: View? = null

    @Suppress("SameParameterValue")
    override fun addIndicator(orientation: Int) {
        // Dots are bare Views with no image; their look comes only from the background set in
        // createIndicators.
        val imageView = View(context)
        val params = generateDefaultLayoutParams()
        params.width = mIndicatorWidth
        params.height = mIndicatorHeight
        // Margins go on both sides along the layout axis, so each dot occupies its size plus two
        // margins.
        if (orientation == HORIZONTAL) {
            params.leftMargin = mIndicatorMargin
            params.rightMargin = params.leftMargin
        } else {
            params.topMargin = mIndicatorMargin
            params.bottomMargin = params.topMargin
        }
        addView(imageView, params)
    }

    override fun animatePageSelected(position: Int) {
        if (mLastPosition == position) return
        if (orientation == VERTICAL) {
            val translateY = position - mLastPosition
            // Step is dot height plus both margins, e.g. height 8 and margin 4 moving from page 1
            // to page 3 gives (8 + 8) × 2 = 32 px down; going back gives a negative offset.
            val offsetY = (mIndicatorHeight + mIndicatorMargin * 2) * translateY
            ObjectAnimator.ofFloat(scrollThumb!!, "y", scrollThumb!!.y, scrollThumb!!.y + offsetY)
                .start()
        } else {
            val translateX = position - mLastPosition
            val offsetX = (mIndicatorWidth + mIndicatorMargin * 2) * translateX
            ObjectAnimator.ofFloat(scrollThumb!!, "x", scrollThumb!!.x, scrollThumb!!.x + offsetX)
                .start()
        }
        // Recorded so the next offset is measured from this page.
        mLastPosition = position
    }

    override fun createIndicators(count: Int, currentPosition: Int) {
        val childCount = childCount
        // Grows or shrinks the child list to exactly count dots, keeping the dots that already
        // exist.
        if (count < childCount) {
            removeViews(count, childCount - count)
        } else if (count > childCount) {
            val addCount = count - childCount
            val orientation = orientation
            for (i in 0 until addCount) {
                addIndicator(orientation)
            }
        }
        // Runs to count inclusive; getChildAt returns null past the last child, so that extra
        // index is skipped.
        for (i in 0..count) {
            val indicator = getChildAt(i)
            if (indicator != null) {
                indicator.setBackgroundResource(mIndicatorUnselectedBackgroundResId)
            }
        }
        // Only the recorded position changes here; the thumb view stays where it is.
        mLastPosition = currentPosition
    }

    fun setViewPager(viewPager: ViewPager2, scrollThumb: View) {
        // The base class binds the pager before the thumb is stored.
        super.setViewPager(viewPager)
        this.scrollThumb = scrollThumb
    }
}
