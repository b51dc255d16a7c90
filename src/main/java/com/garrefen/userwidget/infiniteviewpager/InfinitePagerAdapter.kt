package com.garrefen.userwidget.infiniteviewpager

import androidx.recyclerview.widget.RecyclerView

/**
 * Be able to use for any case ViewPager2 [view, any item type]
 * Use get [getRealPosition] for Indicator update
 * Use get [getRealPosition] for OnClick at viewpager
 * */
abstract class InfinitePagerAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Owner cần gọi [getTotalItemCount] để set itemcount
     * @param items, obj list view pager
     */

    fun getRealPosition(
        position: Int
    ): Int = when {
        itemCount <= 1 -> position
        // One padding page sits at each end. For example, 3 real items give 5 pages: page 0 maps
        // to 2, page 4 maps to 0, and pages 1 to 3 map to 0 to 2.
        position == 0 -> itemCount - 3
        position > itemCount - 2 -> 0
        else -> position - 1
    }

    protected fun <T> getTotalItemCount(items: List<T>): Int =
        items.size.takeIf { items.size <= 1 } ?: (items.size + 2)
}
