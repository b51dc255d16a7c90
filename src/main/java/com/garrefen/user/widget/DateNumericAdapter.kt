/*
 * Wheel adapter whose items are days counted from when it was created: item i shows the date
 * minValue plus i days on, in the app's date pattern. When minValue is 0, the highlighted index
 * shows the now string instead.
 */
package com.garrefen.user.widget

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garrefen.user.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kankan.wheel.widget.adapters.NumericWheelAdapter
import app.util.DateFormatUtils

class DateNumericAdapter(context: Context, minValue: Int, maxValue: Int) :
        NumericWheelAdapter(context, minValue, maxValue) {

    constructor(context: Context, maxValue: Int) : this(context, 0, maxValue)

    // Index of current item
    private var currentItem = 0

    // Index of item to be highlighted
    private var currentValue = 0
    var gravity = Gravity.CENTER
    var enableCurrentColor = false

    private var currentTime: Long
    private var dateFormat: SimpleDateFormat
    private var calendar: Calendar

    override fun configureTextView(view: TextView) {
        super.configureTextView(view)
        if (Build.VERSION.SDK_INT >= 23) {
            view.setTextAppearance(R.style.Item_DateNumericAdapter)
        } else {
            @Suppress("DEPRECATION")
            view.setTextAppearance(context, R.style.Item_DateNumericAdapter)
        }
        // Recolours only the item being built, as recorded by getItem, when it is the highlighted
        // one and enableCurrentColor is on.
        if (currentItem == currentValue && enableCurrentColor) {
            view.setTextColor(-0xc8cca)
        }
        val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f,
                context.resources.displayMetrics
        ).toInt()
        view.setPadding(0, padding, 0, padding)
        view.gravity = gravity
    }

    override fun getItem(index: Int, convertView: View?, parent: ViewGroup?): View {
        // Recorded before delegating, so configureTextView calls made while this item is built can
        // compare it.
        currentItem = index
        return super.getItem(index, convertView, parent)
    }

    // Calculates the item's text value
    override fun getItemText(index: Int): CharSequence? {
        if (currentValue == index && minValue == 0) {
            return context.getString(R.string.text_now)
        }
        // Resets to the creation time first because the shared calendar keeps the last date;
        // minValue 1 and index 2 give three days after creation.
        calendar.timeInMillis = currentTime
        calendar.add(Calendar.DAY_OF_YEAR, index + minValue)
        return dateFormat.format(calendar.time)
    }

    /**
     * Same day arithmetic as getItemText, keeping the adapter's creation time of day.
     */
    fun getSelectDayInMiliseconds(index: Int): Long {
        calendar.timeInMillis = currentTime
        calendar.add(Calendar.DAY_OF_YEAR, index + minValue)
        return calendar.timeInMillis
    }

    init {
        calendar = Calendar.getInstance()
        currentTime = calendar.timeInMillis
        dateFormat = SimpleDateFormat(DateFormatUtils.dateFormatPattern, Locale.getDefault())
    }
}
