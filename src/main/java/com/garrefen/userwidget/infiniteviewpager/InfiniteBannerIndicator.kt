package com.garrefen.userwidget.infiniteviewpager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import me.relex.circleindicator.CircleIndicator3

/** CircleIndicator in infinite ViewPager*/
class InfiniteBannerIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CircleIndicator3(context, attrs, defStyle) {

    /**
     * Dots match the real item count. With one item or none, the indicator is hidden but still
     * takes up its layout space.
     */
    fun setData(itemCount: Int) {
        createIndicators(itemCount, 0)
        visibility = if (itemCount > 1) View.VISIBLE else View.INVISIBLE
    }

    override fun setViewPager(viewPager: ViewPager2?) {
        // Override for handling View Pager2
        // Disable set view pager in to view
    }
}
