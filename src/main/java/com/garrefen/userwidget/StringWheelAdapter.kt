/*
 * Feeds a generic list to a wheel picker as text rows, showing each item as itself if it is a
 * CharSequence and via toString otherwise. setItems and setCurrentValue store their input and
 * raise a data-changed event so the wheel redraws. configureTextView compares the last index
 * passed to getItem with the current value and, when enableCurrentColor is on, tints that row.
 */
package com.garrefen.userwidget

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter

class StringWheelAdapter<T>(context: Context) : AbstractWheelTextAdapter(context) {
    private var items: List<T>? = null

    private var currentItem = 0
    private var currentValue = 0
    var enableCurrentColor = false

    fun getItem(index: Int): T? {
        return items?.getOrNull(index)
    }

    override fun getItemsCount(): Int {
        // An absent or empty list still reports one row, so the wheel has something to show, and
        // getItemText returns an empty string for it.
        return if (items == null || (items?.size == 0)) 1
        else items?.size ?: 0
    }

    override fun getItem(index: Int, cachedView: View?, parent: ViewGroup?): View {
        currentItem = index
        return super.getItem(index, cachedView, parent)
    }

    override fun getItemText(index: Int): CharSequence {
        if ((index >= 0) && (index < itemsCount)) {
            // Null entries also fall back to an empty string rather than throwing.
            val it = items?.getOrNull(index) ?: return ""
            return (it as? CharSequence) ?: it.toString()
        }
        return ""
    }

    override fun configureTextView(view: TextView) {
        super.configureTextView(view)
        view.setTextAppearance(R.style.NewStyle_Heading4)

        view.setTypeface(ResourcesCompat.getFont(context, R.font.gilroy_medium), Typeface.BOLD)
        if (currentItem == currentValue && enableCurrentColor) {
            view.setTextColor(-822474)
        }
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f,
            context.resources.displayMetrics
        ).toInt()
        view.setPadding(0, padding, 0, padding)
    }

    fun setCurrentValue(value: Int) {
        currentValue = value
        notifyDataChangedEvent()
    }

    fun setItems(items: List<T>?) {
        this.items = items
        notifyDataChangedEvent()
    }

    fun getItemPosition(value: T): Int {
        // Falls back to position 0 both when the list is absent and when indexOf finds nothing and
        // returns -1.
        val position = items?.indexOf(value) ?: 0
        if (position >= 0) return position
        return 0
    }
}
