/*
 * Wheel adapter whose items are days counted from the moment it was built: index i shows the date
 * minValue + i days from then. getItemText and getSelectDayInMiliseconds compute the same date on
 * one shared Calendar, rolling DAY_OF_YEAR and then fixing the year with modifyYear, so the label
 * and the returned millis agree. getItem records the index being built, so configureTextView can
 * highlight the item equal to currentValue.
 */
package com.garrefen.userwidget

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kankan.wheel.widget.adapters.NumericWheelAdapter
import app.util.DateFormatUtils

class DateNumericAdapter(context: Context, minDate: Int, maxDate: Int) : NumericWheelAdapter(context, minDate, maxDate) {

  private var calendar: Calendar = Calendar.getInstance()
  /**
   * Captured once, so all offsets stay relative to creation time even after midnight passes.
   */
  private var currentTime: Long = calendar.timeInMillis
  private var dateFormat: SimpleDateFormat = SimpleDateFormat(DateFormatUtils.dateFormatPattern, Locale.getDefault())
  var gravity: Int = Gravity.CENTER
  private var currentItem: Int = 0
  private var currentValue = 0
  var enableCurrentColor = false
  /**
   * roll wraps DAY_OF_YEAR without changing YEAR, so a wrapped day must move to the next or previous year.
   * Example: today is day 360 and the offset is 10, so roll gives day 5; this moves it to next
   * year.
   */
  private fun modifyYear(calendar: Calendar) {
    val today = Calendar.getInstance()
    today.timeInMillis = currentTime
    val dayDelta = calendar.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)
    val yearLength = today.getActualMaximum(Calendar.DAY_OF_YEAR)
    // Example: minValue -30, today is day 10 of 365; index 0 rolls to day 345, and the delta 335
    // is not below -30 + 365, so the year is set to last year.
    if (dayDelta >= minValue && dayDelta < minValue + yearLength) {
      return
    }

    calendar.set(Calendar.YEAR, today.get(Calendar.YEAR) + if (dayDelta < minValue) 1 else -1)
  }

  override fun configureTextView(view: TextView) {
    super.configureTextView(view)
    view.setTextAppearance(R.style.NewStyle_Heading4)
    view.setTypeface(ResourcesCompat.getFont(context, R.font.gilroy_medium), Typeface.BOLD)
    // currentValue stays 0, so when the flag is on only index 0 is colored.
    if (currentItem == currentValue && enableCurrentColor) {
      view.setTextColor(-0xC8CCA)
    }
    val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics).toInt()
    view.setPadding(0, padding, 0, padding)
    view.gravity = gravity
  }

  override fun getItem(index: Int, cachedView: View?, parent: ViewGroup?): View {
    currentItem = index
    return super.getItem(index, cachedView, parent)
  }

  override fun getItemText(index: Int): CharSequence {
    // With minValue 0, index 0 is today and shows the string instead of a date.
    if (currentValue == index && minValue == 0) {
      return context.getString(R.string.today)
    }
    calendar.timeInMillis = currentTime
    calendar.roll(Calendar.DAY_OF_YEAR, index + minValue)
    modifyYear(calendar)
    return dateFormat.format(calendar.time)
  }

  fun getSelectDayInMiliseconds(position: Int): Long {
    calendar.timeInMillis = currentTime
    calendar.roll(Calendar.DAY_OF_YEAR, position + minValue)
    modifyYear(calendar)
    return calendar.timeInMillis
  }

}
