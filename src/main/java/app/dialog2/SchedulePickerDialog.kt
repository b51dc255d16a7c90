/*
 * Presents a bottom sheet where the user picks a day, an hour and a 5-minute step, then hands the
 * chosen time to a listener. Arguments are read into fields in onCreate, and onViewCreated copies
 * any preset date into calendar before setupPickers builds the three wheels. setupPickers works
 * out the earliest slot from the clock plus nextMinute. It limits the first day's hour and minute
 * adapters to start there and installs scroll handlers. The handlers reopen or narrow the shared
 * adapters' ranges as the day or hour changes, and end in refreshSelection. The confirm buttons
 * turn the wheels, or the current time, into a Date and pass it to the listener found in onAttach.
 */
package app.dialog2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrefen.library.model.TimeBlock
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.DateNumericAdapter
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.core.os.bundleOf
import app.analytics.AnalyticsManager
import app.binding4.OrderTimePickerBinding
import app.util.DateFormatUtils
import app.util.ViewUtils
import java.util.Calendar
import java.util.Date
import kankan.wheel.widget.WheelView
import kankan.wheel.widget.adapters.NumericWheelAdapter
import kotlin.math.max

class SchedulePickerDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView. Methods that reach it through this field return early or skip their
     * work when it is null.
     */
    private var binding: OrderTimePickerBinding? = null

    /**
     * Taken from the host context or parent fragment in onAttach and cleared in onDetach, so
     * results sent after detaching are dropped.
     */
    private var listener: UserDialogUtils.DialogListener? = null
    /**
     * Preset time in milliseconds. It is 0 when newInstance got no positive date, because
     * Bundle.getLong returns 0 for a missing key.
     */
    private var date: Long? = null
    private var banHours: List<TimeBlock>? = null
    /**
     * Minutes added to the current clock time before rounding up to the first selectable 5-minute
     * step.
     */
    private var nextMinute: Int = 15

    /**
     * Passed to DateNumericAdapter as its last constructor argument.
     */
    private var maxDay: Int = 60
    /**
     * Holds the preset date when one is given. Otherwise it keeps its creation time, which
     * setupPickers treats as no preset because that time is never in the future.
     */
    private val calendar = Calendar.getInstance()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        date = arguments?.getLong(ARG_DATE)
        banHours = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelableArrayList(ARG_BAN_HOUR, TimeBlock::class.java) else it.getParcelableArrayList<TimeBlock>(ARG_BAN_HOUR)
        }
        // Bundle.getInt returns 0 for a missing key, so the fallback of 15 applies only when there
        // are no arguments at all.
        nextMinute = arguments?.getInt(ARG_NEXT_MINUTE) ?: 15
        maxDay = arguments?.getInt(ARG_MAX_DAY) ?: 60
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OrderTimePickerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (listener == null) {
            if (context is UserDialogUtils.DialogListener) {
                listener = context
            } else {
                // Used only when the hosting context is not a listener. If neither the context nor
                // the parent fragment is one, listener stays null and confirmations go nowhere.
                if (parentFragment is UserDialogUtils.DialogListener) listener = (parentFragment as? UserDialogUtils.DialogListener)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as? View)?.let {
            it.backgroundTintMode = PorterDuff.Mode.CLEAR
            it.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            it.setBackgroundColor(Color.TRANSPARENT)
        }
        // The preset has to be copied before setupPickers runs, since that method compares
        // calendar with the clock to decide what to preselect.
        if ((date ?: 0L) > 0L) calendar.timeInMillis = date ?: 0L
        binding?.let { wheelPicker -> styleWheels(wheelPicker) }
        binding?.let { wheelPicker -> setupPickers(wheelPicker) }

        binding?.schedulerButton?.setOnClickListener {
            onConfirmClicked(it)
        }
        binding?.bookNowButton?.setOnClickListener {
            onConfirmNowClicked(it)
        }
        binding?.closeButton?.setOnClickListener {
            onCloseClicked(it)
        }
    }

    /**
     * Reads the wheels into a Date, passes it to the listener and logs it, then dismisses.
     * dismissAllowingStateLoss lets the dismissal go ahead even after the host has saved its
     * state.
     */
    private fun onConfirmClicked(view: View) {
        val dialogBinding = binding ?: return
        val selectedDate = selectedDate(dialogBinding)
        listener?.onItemAdded(selectedDate)
        AnalyticsManager.sendEvent(
            "Truck_Schedule",
            "confirm",
            bundleOf("schedule_type" to "schedule", "order_time" to selectedDate.time)
        )
        dismissAllowingStateLoss()
    }

    /**
     * Ignores the wheels and reports the current moment.
     */
    private fun onConfirmNowClicked(view: View) {
        AnalyticsManager.sendEvent("Truck_Schedule", "confirm", bundleOf("schedule_type" to "now", "order_time" to System.currentTimeMillis()))
        listener?.onItemAdded(Date())
        dismissAllowingStateLoss()
    }

    /**
     * Dismisses without calling the listener, so the caller gets no time value.
     */
    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
        AnalyticsManager.sendEvent("Truck_Schedule", "close")
        AnalyticsManager.logAction("PlaceOrder", "schedule_close_dialog")
    }

    private fun styleWheels(pickerBinding: OrderTimePickerBinding) {
        pickerBinding.dayWheel.G(R.drawable.top_down_orange_line, R.drawable.fade_white)
        pickerBinding.hourWheel.G(R.drawable.top_down_orange_line, R.drawable.fade_white)
        pickerBinding.minuteWheel.G(R.drawable.top_down_orange_line, R.drawable.fade_white)
        pickerBinding.timeFrameWheel.G(R.drawable.top_down_orange_line, R.drawable.fade_white)
        pickerBinding.dayWheel.F(0, 0, 0)
        pickerBinding.hourWheel.F(0, 0, 0)
        pickerBinding.minuteWheel.F(0, 0, 0)
        pickerBinding.timeFrameWheel.F(0, 0, 0)
    }

    /**
     * Builds the chosen moment from the three wheels. A wheel position maps to a value as minValue
     * + currentItem % itemsRange. For example, with an hour range starting at 14 and a position of
     * itemsRange*1000+3, the hour is 17. The day comes from the day adapter, and seconds and
     * milliseconds are zeroed so equal selections give equal timestamps.
     */
    private fun selectedDate(pickerBinding: OrderTimePickerBinding): Date {
        val dayAdapter = pickerBinding.dayWheel.viewAdapter as DateNumericAdapter
        val hourAdapter = pickerBinding.hourWheel.viewAdapter as NumericWheelAdapter
        val minuteAdapter = pickerBinding.minuteWheel.viewAdapter as NumericWheelAdapter
        val selectedDate = Date()
        val selectCalendar = Calendar.getInstance()
        selectCalendar.timeInMillis = dayAdapter.getSelectDayInMiliseconds(pickerBinding.dayWheel.currentItem)
        selectCalendar.set(
            Calendar.HOUR_OF_DAY,
            hourAdapter.minValue + pickerBinding.hourWheel.currentItem % hourAdapter.itemsRange
        )
        // The minute wheel holds 5-minute steps
        selectCalendar.set(
            Calendar.MINUTE,
            (minuteAdapter.minValue + pickerBinding.minuteWheel.currentItem % minuteAdapter.itemsRange) * 5
        )
        selectCalendar.set(Calendar.SECOND, 0)
        selectCalendar.set(Calendar.MILLISECOND, 0)
        selectedDate.time = selectCalendar.timeInMillis
        return selectedDate
    }

    /**
     * Runs after every wheel change. It shows the formatted choice and enables or disables
     * confirmation for that exact time.
     */
    private fun refreshSelection() {
        val dialogBinding = binding ?: return
        val selectedDate = selectedDate(dialogBinding)
        dialogBinding.selectedTimeText?.text = DateFormatUtils.formatScheduleRange(context, selectedDate)
        updateConfirmState(selectedDate.time)
    }

    /**
     * When isTimeBanned reports true, the ban message is shown and the schedule button is
     * disabled. Otherwise the message becomes invisible but keeps its space, and the button is
     * enabled.
     */
    private fun updateConfirmState(time: Long) {
        binding?.timeErrorText?.let(ViewUtils::hide)
        val disabled = isTimeBanned(time)
        if (disabled) {
            ViewUtils.show(binding?.banHourErrorText)
            binding?.schedulerButton?.isEnabled = false
        } else {
            ViewUtils.invisible(binding?.banHourErrorText)
            binding?.schedulerButton?.isEnabled = true
        }
    }

    /**
     * Sets up all wheels and handlers. It must run after calendar holds the preset and after the
     * binding exists.
     */
    private fun setupPickers(calendarBinding: OrderTimePickerBinding) {
        val now = Calendar.getInstance()
        var currentDayActivated = 0

        var currentHour = now.get(Calendar.HOUR_OF_DAY)
        // Gives the earliest minute as a 5-minute index. At 10:22 with nextMinute 15, (22+15)/5 =
        // 7, and the else branch below moves it up to 8, which is 10:40.
        var currentMinute = (now.get(Calendar.MINUTE) + nextMinute) / 5

        // An index past 11 belongs to the next hour. At 10:47 with nextMinute 15 the index is 12,
        // so the hour becomes 11 and the index becomes 12-11 = 1, which is 11:05. At 10:42 the
        // index is 11 and gives 11:00.
        if (currentMinute + 1 > 11) {
            currentHour += 1
            if (isHourBanned(currentHour)) {
                while (currentHour <= 23 && isHourBanned(currentHour)) {
                    currentHour += 1
                }
                currentMinute = if (banHours?.any { it.to == currentHour } == true) 1 else 0
            } else {
                currentMinute -= 11
            }
            // Rolling past 23 moves the earliest slot to midnight of the next day.
            // currentDayActivated = 1 then offsets both the day adapter start and the preset day
            // index.
            if (currentHour > 23) {
                currentHour = 0
                currentDayActivated = 1
            }
        } else {
            currentMinute += 1
        }

        var selectedDayIndex = 0
        var minHour = currentHour
        var minMinute = currentMinute
        // A preset date in the future is preselected. Its day index is the day difference, counted
        // across year ends and never below 0, and its minute is floored to a 5-minute step.
        if (calendar.timeInMillis > now.timeInMillis) {
            // start keeps the real current time. From here on, now holds the preset time, so the
            // hour and minute below are the preset's.
            val start = now.clone() as Calendar
            now.time = calendar.time
            selectedDayIndex = max(DateFormatUtils.dayOffset(now, start) - currentDayActivated, 0)
            minHour = now.get(Calendar.HOUR_OF_DAY)
            minMinute = now.get(Calendar.MINUTE) / 5
        }

        val hourAdapter = NumericWheelAdapter(context, 0, 23, 1, true)
        calendarBinding.hourWheel.setViewAdapter(hourAdapter)
        calendarBinding.hourWheel.setVisibleItems(3)

        val minuteAdapter = NumericWheelAdapter(context, 0, 11, 5, true)
        calendarBinding.minuteWheel.setViewAdapter(minuteAdapter)
        calendarBinding.minuteWheel.setVisibleItems(3)

        val dayAdapter = DateNumericAdapter(requireContext(), currentDayActivated, maxDay)
        dayAdapter.setGravity(Gravity.CENTER_VERTICAL)
        calendarBinding.dayWheel.setViewAdapter(dayAdapter)
        calendarBinding.dayWheel.setVisibleItems(3)
        calendarBinding.dayWheel.setCurrentItem(selectedDayIndex)

        // Only the first day is limited to the earliest slot. The minute floor applies only while
        // the preselected hour is that earliest hour; any later hour opens all twelve steps.
        if (selectedDayIndex == 0) {
            hourAdapter.setMinMax(currentHour, 23)
            calendarBinding.hourWheel.setViewAdapter(hourAdapter)
            if (minHour == currentHour) {
                minuteAdapter.setMinMax(currentMinute, 11)
            } else {
                minuteAdapter.setMinMax(0, 11)
            }
            calendarBinding.minuteWheel.setViewAdapter(minuteAdapter)
        }

        // With no future preset, both wheels go to itemsRange*1000, which maps back to each
        // adapter's minValue, the earliest slot. A future preset is placed by offsetting from
        // minValue within the same block.
        if (calendar.timeInMillis <= System.currentTimeMillis()) {
            calendarBinding.minuteWheel.setCurrentItem(minuteAdapter.itemsRange * 1000)
            calendarBinding.hourWheel.setCurrentItem(hourAdapter.itemsRange * 1000)
        } else {
            calendarBinding.minuteWheel.setCurrentItem(minuteAdapter.itemsRange * 1000 + minMinute - minuteAdapter.minValue)
            calendarBinding.hourWheel.setCurrentItem(hourAdapter.itemsRange * 1000 + minHour - hourAdapter.minValue)
        }

        // These copies of the earliest hour and minute let the handlers restore the first-day
        // floors after the user scrolls away and back.
        val hourSetMinBase = currentHour
        val hourSetMinuteBase = currentMinute
        calendarBinding.dayWheel.g { _, oldValue, newValue ->
            onHourScrolled(
                hourAdapter,
                calendarBinding,
                hourSetMinBase,
                minuteAdapter,
                oldValue,
                newValue
            )
        }
        calendarBinding.hourWheel.g { _, oldValue, newValue ->
            onHourWheelScrolled(
                minuteAdapter,
                calendarBinding,
                hourAdapter,
                hourSetMinuteBase,
                oldValue,
                newValue
            )
        }
        calendarBinding.minuteWheel.g { wheel, oldValue, newValue ->
            onPickerScrolled(wheel, oldValue, newValue)
        }
        // Shows the initial selection and sets the confirm state before the user touches any
        // wheel.
        refreshSelection()
        ViewUtils.hide(calendarBinding.bookNowButton)
        calendarBinding.schedulerButton.setText(getString(R.string.confirm))
        // Book-now is offered only when the caller passed a future date; a null date is treated as
        // the current time and hides it.
        if ((date ?: System.currentTimeMillis()) <= System.currentTimeMillis()) {
            ViewUtils.hide(calendarBinding.bookNowButton)
        } else {
            ViewUtils.show(calendarBinding.bookNowButton)
            calendarBinding.bookNowButton.isEnabled = true
        }
        ViewUtils.show(calendarBinding.hourWheel)
        ViewUtils.show(calendarBinding.minuteWheel)
    }

    /**
     * Called for day wheel changes. currentItemValue is read under the old hour range, before any
     * setMinMax call, so the hour the user saw can be carried over.
     */
    private fun onHourScrolled(
        hourAdapter: NumericWheelAdapter,
        calendarBinding: OrderTimePickerBinding,
        oldMinHour: Int,
        minuteAdapter: NumericWheelAdapter,
        oldValue: Int,
        newValue: Int
    ) {
        val currentItemValue = hourAdapter.minValue + calendarBinding.hourWheel.currentItem % hourAdapter.itemsRange
        when {
            // Back on the first day the hour range starts again at the earliest hour. For example,
            // with a floor of 14, an hour of 9 chosen on another day becomes 14 through the clamp
            // below.
            newValue == 0 -> {
                hourAdapter.setMinMax(oldMinHour, 23)
                calendarBinding.hourWheel.setViewAdapter(hourAdapter)
            }
            // Leaving the first day lifts both floors and puts the minute wheel back on the same
            // value within the widened range.
            oldValue == 0 -> {
                hourAdapter.setMinMax(0, 23)
                calendarBinding.hourWheel.setViewAdapter(hourAdapter)
                val minuteValue = minuteAdapter.minValue + calendarBinding.minuteWheel.currentItem % minuteAdapter.itemsRange
                minuteAdapter.setMinMax(0, 11)
                calendarBinding.minuteWheel.setViewAdapter(minuteAdapter)
                val minute = if (minuteValue < minuteAdapter.minValue) minuteAdapter.minValue else minuteValue
                calendarBinding.minuteWheel.setCurrentItem(minuteAdapter.itemsRange * 1000 + minute - minuteAdapter.minValue)
            }
        }
        val hour = if (currentItemValue < hourAdapter.minValue) hourAdapter.minValue else currentItemValue
        calendarBinding.hourWheel.setCurrentItem(hourAdapter.itemsRange * 1000 + hour - hourAdapter.minValue)
        // Caps the hours, and the minutes through clampHourRange, when the new day is the last
        // one.
        clampHourRange(calendarBinding)
        refreshSelection()
    }

    private fun isTimeBanned(msec: Long?) = false

    private fun isHourBanned(hour: Int): Boolean {
        return false
    }

    /**
     * Called for hour wheel changes. A position whose remainder by itemsRange is 0 is the
     * adapter's minValue, so the checks below detect moving onto or off the lowest hour.
     */
    private fun onHourWheelScrolled(
        minuteAdapter: NumericWheelAdapter,
        calendarBinding: OrderTimePickerBinding,
        hourWheelAdapter: NumericWheelAdapter,
        oldMinMinute: Int,
        oldValue: Int,
        newValue: Int
    ) {
        val currentItemValue =
            minuteAdapter.minValue + calendarBinding.minuteWheel.currentItem % minuteAdapter.itemsRange
        // On the first day, reaching the lowest hour restores the earliest-minute floor, and
        // leaving it opens all twelve steps. On later days the floor is only lifted. If both old
        // and new positions sit at the lowest hour, the first branch wins.
        if (calendarBinding.dayWheel.currentItem == 0) {
            when {
                newValue % hourWheelAdapter.itemsRange == 0 -> {
                    minuteAdapter.setMinMax(oldMinMinute, 11)
                    calendarBinding.minuteWheel.setViewAdapter(minuteAdapter)
                }
                oldValue % hourWheelAdapter.itemsRange == 0 -> {
                    minuteAdapter.setMinMax(0, 11)
                    calendarBinding.minuteWheel.setViewAdapter(minuteAdapter)
                }
            }
        } else if (oldValue % hourWheelAdapter.itemsRange == 0) {
            minuteAdapter.setMinMax(0, 11)
            calendarBinding.minuteWheel.setViewAdapter(minuteAdapter)
        }
        // A minute below the new floor is raised to the floor, for example index 2 becomes 8 when
        // the floor is 8.
        val item =
            if (currentItemValue < minuteAdapter.minValue) minuteAdapter.minValue else currentItemValue
        calendarBinding.minuteWheel.setCurrentItem(minuteAdapter.itemsRange * 1000 + item - minuteAdapter.minValue)
        clampMinuteRange(calendarBinding)
        refreshSelection()
    }

    private fun onPickerScrolled(wheelPicker: WheelView, oldValue: Int, newValue: Int) {
        refreshSelection()
    }

    /**
     * On the last day index the hours are capped at the current clock hour; on other days the cap
     * is 23. The method returns without change when either adapter is not a NumericWheelAdapter.
     * The wheel is repositioned only when the cap actually changes.
     */
    private fun clampHourRange(calendarBinding: OrderTimePickerBinding) {
        val now = Calendar.getInstance()
        val dayAdapter = calendarBinding.dayWheel.viewAdapter as? NumericWheelAdapter ?: return
        val hourAdapter = calendarBinding.hourWheel.viewAdapter as? NumericWheelAdapter ?: return
        val maxHour: Int
        if (calendarBinding.dayWheel.currentItem == dayAdapter.itemsRange - 1) {
            clampMinuteRange(calendarBinding)
            maxHour = now[Calendar.HOUR_OF_DAY]
        } else {
            maxHour = 23
        }
        var currentHour = hourAdapter.minValue + calendarBinding.hourWheel.currentItem % hourAdapter.itemsRange
        if (currentHour > maxHour) {
            currentHour = maxHour
        }
        if (hourAdapter.maxValue != maxHour) {
            hourAdapter.setMinMax(hourAdapter.minValue, maxHour)
            calendarBinding.hourWheel.setCurrentItem(hourAdapter.itemsRange * 1000 + currentHour - hourAdapter.minValue)
        }
    }

    /**
     * The minute cap is reduced only when the selected hour value equals itemsRange - 1 and also
     * equals the clock hour. The cap is then the current minute's 5-minute index, so minute 37
     * gives 37*11/55 = 7, which is 35. The floor is left unchanged.
     */
    private fun clampMinuteRange(calendarBinding: OrderTimePickerBinding) {
        val now = Calendar.getInstance()
        val hourAdapter = calendarBinding.hourWheel.viewAdapter as? NumericWheelAdapter ?: return
        val minuteAdapter = calendarBinding.minuteWheel.viewAdapter as? NumericWheelAdapter ?: return
        val currentItemValue =
            hourAdapter.minValue + calendarBinding.hourWheel.currentItem % hourAdapter.itemsRange
        val maxMinute: Int
        if (currentItemValue == hourAdapter.itemsRange - 1 && currentItemValue == now.get(Calendar.HOUR_OF_DAY)) {
            val currentMinute = now.get(Calendar.MINUTE)
            maxMinute = currentMinute * 11 / 55
        } else {
            maxMinute = 11
        }
        if (minuteAdapter.maxValue != maxMinute) {
            minuteAdapter.setMinMax(minuteAdapter.minValue, maxMinute)
        }
    }

    companion object {
        private const val ARG_DATE = "date"
        private const val ARG_BAN_HOUR = "ban_hour"
        private const val ARG_NEXT_MINUTE = "next_minute"
        private const val ARG_MAX_DAY = "max_day"

        /**
         * The date is stored only when positive, so zero or negative values leave onCreate reading
         * 0 and give no preset. The ban list, nextMinute and maxDay are always stored.
         */
        fun newInstance(
            date: Long, banHour: List<TimeBlock>, nextMinute: Int,
            maxDay: Int
        ): SchedulePickerDialog {
            val selectTimeDialog = SchedulePickerDialog()
            val bundle = bundleOf(ARG_BAN_HOUR to banHour, ARG_NEXT_MINUTE to nextMinute, ARG_MAX_DAY to maxDay)
            if (date > 0L) bundle.putLong(ARG_DATE, date)
            selectTimeDialog.arguments = bundle
            return selectTimeDialog
        }
    }

}
