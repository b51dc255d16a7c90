package com.garrefen.user.widget

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garrefen.user.R
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter

/**
 * When there are no items, the wheel still reports one row, and its text is empty.
 */
class StringWheelAdapter<T>(context: Context?) : AbstractWheelTextAdapter(context) {
    private var items: List<T>? = null

    fun setItems(items: List<T>?) {
        this.items = items
        notifyDataChangedEvent()
    }

    fun getItem(position: Int): T? {
        return items?.getOrNull(position)
    }

    override fun getItemText(index: Int): CharSequence {
        return if (index in 0 until getItemsCount()) {
            val item: Any? = items?.getOrNull(index)
            // A CharSequence item is shown as it is; any other item is shown through toString().
            if (item == null) "" else if (item is CharSequence) item else item.toString()
        } else ""
    }

    override fun getItemsCount(): Int {
        return if (items == null || items?.size == 0) 1 else {
            items?.size ?: 0
        }
    }

    override fun getItem(index: Int, cachedView: View?, parent: ViewGroup?): View? {
        // Records the row being built so that configureTextView can compare it with currentValue
        // to decide on the highlight colour.
        currentItem = index
        return super.getItem(index, cachedView, parent)
    }

    /**
     * Gets position of item relative to whole set of items
     * @param p the item for which position is requested
     * @return the position of specified item or `0` if no such item
     */
    fun getItemPosition(p: T): Int {
        items?.indexOf(p)?.let { index ->
            if (index >= 0) {
                return index
            }
        }
        return 0
    }

    private var currentItem = 0
    private var currentValue = 0
    var enableCurrentColor = false

    /**
     * Sets the position of the item drawn in the highlight colour when [enableCurrentColor] is on
     * @param value the position to set
     */
    fun setCurrentValue(value: Int) {
        currentValue = value
        notifyDataChangedEvent()
    }

    override fun configureTextView(view: TextView) {
        super.configureTextView(view)
        // The context-free setTextAppearance overload exists only from API 23; older versions need
        // the Context form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setTextAppearance(R.style.valuePicker)
        } else {
            view.setTextAppearance(context, R.style.valuePicker)
        }
        if (currentItem == currentValue && enableCurrentColor) {
            view.setTextColor(-0xc8cca)
        }
        // The 8dp vertical padding is converted to pixels for the current screen density.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics
        ).toInt()
        view.setPadding(0, padding, 0, padding)
    }
}
