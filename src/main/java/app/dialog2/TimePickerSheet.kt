/*
 * Shows a bottom sheet for picking when an order should be scheduled, and it works in one of two
 * modes. When a ServiceHour is supplied, a day wheel and a time-frame wheel drive tempCalendar,
 * and the result goes to the onSelected callback. Without a ServiceHour, day, hour and minute
 * wheels pick a time in 5-minute steps that cannot be earlier than a computed earliest slot, and
 * the result goes to DialogListener.onItemAdded. The companion factories put every input into
 * arguments except the callbacks, which are stored on the instance. onCreate reads the arguments,
 * onViewCreated picks the mode and wires the wheels, and the scroll handlers keep the header text
 * and button states in step.
 */
package app.dialog2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.analytics.AnalyticsManager
import app.binding4.OrderTimePickerBinding
import app.util.DateFormatUtils
import app.util.gone
import app.util.hide
import app.util.show
import com.garrefen.library.model.ServiceHour
import com.garrefen.library.model.TimeBlock
import com.garrefen.library.model.TimeFrame
import com.garrefen.usercore.model.analytics.OrderDetailAttributes
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.DateNumericAdapter
import com.garrefen.userwidget.StringWheelAdapter
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import java.util.Date
import kankan.wheel.widget.WheelView
import kankan.wheel.widget.adapters.NumericWheelAdapter
import kotlin.math.max

class TimePickerSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and always accessed null-safely, so handlers that run without a view do
     * nothing.
     */
    private var binding : OrderTimePickerBinding? = null
    /**
     * Receives the result when there is no ServiceHour. A listener passed to a factory wins;
     * otherwise onAttach takes the host activity or parent fragment, and onDetach clears it.
     */
    private var listener : UserDialogUtils.DialogListener? = null
    /**
     * Epoch millis from the DATE argument; only positive values are applied to tempCalendar.
     */
    private var selectedDate : Long? = null
    private var serviceHour : ServiceHour? = null
    /**
     * Periods in fractional hours of the day during which the schedule button is disabled and the
     * book-now button is hidden.
     */
    private var bannedBlocks : List<TimeBlock>? = null

    /**
     * Created lazily by setupPickerWithServiceHour; it stays null when there is no ServiceHour,
     * which onSaveClick relies on.
     */
    private var timeFrameAdapter : StringWheelAdapter<TimeFrame>? = null
    private var selectedTimeFrame : TimeFrame? = null
    /**
     * Used only when there is a ServiceHour; a call with (null, null) means "book now".
     */
    private var onSelected: ((Date?, TimeFrame?) -> Unit)? = null
    private var serviceId : String? = null
    /**
     * Shared working date. It is seeded from selectedDate, moved to a day's millis when the day
     * changes, given its hour and minute from the chosen frame's start, and read for the header
     * and on save.
     */
    private val tempCalendar = Calendar.getInstance()

    /**
     * Frame startTime is minutes from midnight, so 570 sets 09:30 on cal. Frames are tested in
     * list order, and the first one whose moment is after now is returned. cal is mutated and
     * keeps the last time tested.
     */
    private fun findFirstFutureFrame(cal: Calendar, timeFrames: List<TimeFrame>): TimeFrame? {
        return timeFrames.firstOrNull { tf ->
            cal.set(Calendar.MINUTE, (tf.startTime ?: 0) % 60)
            cal.set(Calendar.HOUR_OF_DAY, (tf.startTime ?: 0) / 60)
            cal.timeInMillis > System.currentTimeMillis()
        }
    }

    /**
     * A preselected frame is kept. Otherwise the first future frame today is tried on
     * tempCalendar, then the first one tomorrow. tempCalendar moves to tomorrow only when a frame
     * is found there.
     */
    private fun ensureSelectedFrame() {
        if (selectedTimeFrame == null) {
            serviceHour?.getCurrentTimeFrames()?.let { selectedTimeFrame = findFirstFutureFrame(tempCalendar, it) }
        }
        if (selectedTimeFrame == null) {
            serviceHour?.getNextTimeFrames()?.let { frames ->
                val tomorrowCal = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
                selectedTimeFrame = findFirstFutureFrame(tomorrowCal, frames)
                if (selectedTimeFrame != null) tempCalendar.time = tomorrowCal.time
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener passed to a factory is not replaced by the host.
        if (listener == null) {
            if (context is UserDialogUtils.DialogListener) {
                listener = context
            } else if (parentFragment is UserDialogUtils.DialogListener) {
                listener = parentFragment as? UserDialogUtils.DialogListener
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong returns 0 for a missing key, and onViewCreated ignores that value. With
        // no arguments bundle at all, every field here stays null.
        selectedDate = arguments?.getLong(DATE)
        serviceHour = arguments?.let {
            // API 33 has typed getters; older releases use the deprecated untyped call with a safe
            // cast, which yields null on a type mismatch.
            if (Build.VERSION.SDK_INT >= 33)
                it.getParcelable(SERVICE_HOUR, ServiceHour::class.java)
            else
                @Suppress("DEPRECATION") it.getParcelable<Parcelable>(SERVICE_HOUR) as? ServiceHour
        }
        selectedTimeFrame = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33)
                it.getParcelable(SELECTED_TIME_FRAME, TimeFrame::class.java)
            else
                @Suppress("DEPRECATION") it.getParcelable<Parcelable>(SELECTED_TIME_FRAME) as? TimeFrame
        }
        bannedBlocks = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33)
                it.getParcelableArrayList(BAN_HOUR, TimeBlock::class.java)
            else
                @Suppress("DEPRECATION") it.getParcelableArrayList(BAN_HOUR)
        }
        serviceId = arguments?.getString(SERVICE_ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OrderTimePickerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // The header text is whatever the last refresh wrote into selectedTimeText.
        AnalyticsManager.logActionWithAttribute(
            "schedule", "screen_show",
            OrderDetailAttributes(screen = "order details - schedule", serviceId = serviceId, schedule = binding?.selectedTimeText?.text.toString())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).apply {
            backgroundTintMode = PorterDuff.Mode.CLEAR
            backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
        }
        // When there is no positive date, tempCalendar keeps the time at which it was created.
        if (selectedDate != null && selectedDate!! > 0) tempCalendar.timeInMillis = selectedDate!!
        binding?.apply {
            dayWheel.setWheelForeground(R.drawable.top_down_orange_line)
            dayWheel.setWheelBackground(R.drawable.fade_white)
            hourWheel.setWheelForeground(R.drawable.top_down_orange_line)
            hourWheel.setWheelBackground(R.drawable.fade_white)
            minuteWheel.setWheelForeground(R.drawable.top_down_orange_line)
            minuteWheel.setWheelBackground(R.drawable.fade_white)
            timeFrameWheel.setWheelForeground(R.drawable.top_down_orange_line)
            timeFrameWheel.setWheelBackground(R.drawable.fade_white)
            dayWheel.setShadowColor(0, 0, 0)
            hourWheel.setShadowColor(0, 0, 0)
            minuteWheel.setShadowColor(0, 0, 0)
            timeFrameWheel.setShadowColor(0, 0, 0)
        }
        // The presence of a ServiceHour chooses between the frame-based and the free-time pickers.
        if (serviceHour != null) {
            binding?.let { setupPickerWithServiceHour(it) }
        } else {
            binding?.let { setupPickerWithoutServiceHour(it) }
        }
        binding?.schedulerButton?.setOnClickListener { onSaveClick(it) }
        binding?.bookNowButton?.setOnClickListener { onBookNowClick(it) }
        binding?.closeButton?.setOnClickListener { onCloseClick(it) }
    }

    /**
     * With a ServiceHour, the frame under the wheel and tempCalendar are passed on, and a missing
     * frame or callback only shows the error. Without one, the date is read from the three wheels.
     * The sheet is dismissed in every case after logging.
     */
    private fun onSaveClick(view: View) {
        if (serviceHour != null) {
            val adapter = timeFrameAdapter
            val timeFrame = if (adapter != null) {
                // Falls back to position 0 when the view is gone.
                val pos = binding?.timeFrameWheel?.currentItem ?: 0
                adapter.getItem(pos)
            } else null
            if (timeFrame != null && onSelected != null) {
                onSelected?.invoke(tempCalendar.time, timeFrame)
            } else {
                binding?.timeErrorText?.show()
            }
        } else {
            listener?.onItemAdded(binding?.let { readSelectedDate(it) })
        }
        AnalyticsManager.logActionWithAttribute(
            "schedule", "set_timer_click",
            OrderDetailAttributes(screen = "order details - schedule", serviceId = serviceId, schedule = binding?.selectedTimeText?.text.toString())
        )
        dismiss()
    }

    private fun onBookNowClick(view: View) {
        if (serviceHour != null) {
            // (null, null) tells the caller that no time was scheduled.
            onSelected?.invoke(null, null)
        } else {
            // The current moment stands for "now" in the listener mode.
            listener?.onItemAdded(Date())
        }
        AnalyticsManager.logActionWithAttribute(
            "schedule", "book_now_click",
            OrderDetailAttributes(screen = "order details - schedule", serviceId = serviceId, schedule = getString(R.string.now))
        )
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
        AnalyticsManager.logAction("PlaceOrder", "schedule_close_dialog")
    }

    private fun updateHeaderText() {
        // Returns early without a binding. The text is "Today, <frame>" or a formatted date plus
        // the frame, and "---" replaces a missing frame.
        val tf = timeFrameAdapter?.getItem(binding?.timeFrameWheel?.currentItem ?: return)
        val isToday = DateUtils.isToday(tempCalendar.timeInMillis)
        if (isToday) {
            binding?.selectedTimeText?.text = "${getString(R.string.today)}, ${tf ?: "---"}"
        } else {
            binding?.selectedTimeText?.text = "${DateFormatUtils.formatDateCustom(tempCalendar.timeInMillis, DateFormatUtils.getDateFormatPattern())} ${tf ?: "---"}"
        }
    }

    /**
     * Used only by the free-time picker. It rebuilds the header from the wheels and rechecks the
     * ban periods for that time.
     */
    private fun refreshDateLabel() {
        binding?.let {
            val selected = readSelectedDate(it)
            binding?.selectedTimeText?.text = DateFormatUtils.formatScheduleRange(context, selected)
            updateButtonsState(selected.time)
        }
    }

    /**
     * The hour and minute wheels hold large indices. currentItem modulo itemsRange is the offset
     * from minValue, so with minValue 14 and itemsRange 10, item 10003 gives hour 17. A minute
     * index of 9 becomes 45 minutes.
     */
    private fun readSelectedDate(picker: OrderTimePickerBinding): Date {
        val dayWv = picker.dayWheel
        val hourWv = picker.hourWheel
        val minuteWv = picker.minuteWheel
        val dayAdapter = dayWv.viewAdapter as DateNumericAdapter
        val hourAdapter = hourWv.viewAdapter as NumericWheelAdapter
        val minuteAdapter = minuteWv.viewAdapter as NumericWheelAdapter
        val date = Date()
        val cal = Calendar.getInstance()
        val currDay = dayWv.currentItem
        cal.timeInMillis = dayAdapter.getSelectDayInMiliseconds(currDay)
        cal.set(Calendar.HOUR_OF_DAY, hourAdapter.minValue + hourWv.currentItem % hourAdapter.itemsRange)
        cal.set(Calendar.MINUTE, (minuteAdapter.minValue + minuteWv.currentItem % minuteAdapter.itemsRange) * 5)
        // Seconds and millis are zeroed, so the result lies exactly on a 5-minute slot.
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        date.time = cal.timeInMillis
        return date
    }

    /**
     * False when the list is null or empty; otherwise true when the time of day falls inside any
     * block.
     */
    private fun isBlocked(time: Long?): Boolean {
        return bannedBlocks?.let { blocks ->
            if (blocks.isNotEmpty()) {
                findBlockAt(time) != null
            } else null
        } ?: false
    }

    /**
     * A null or non-positive time means now. Only the time of day counts, as a fractional hour, so
     * 14:30 gives 14.5. A block matches on [from, to), and missing bounds count as 0.0. The first
     * match in list order is returned.
     */
    private fun findBlockAt(time: Long?): TimeBlock? {
        val cal = Calendar.getInstance()
        if (time != null && time > 0) cal.timeInMillis = time
        val now = cal.get(Calendar.HOUR_OF_DAY) + cal.get(Calendar.MINUTE) / 60.0
        bannedBlocks?.forEach { block ->
            if ((block.from ?: 0.0) <= now && now < (block.to ?: 0.0)) return block
        }
        return null
    }

    /**
     * Reloads the frames for the new day's weekday, then rechecks the frame under the wheel
     * against the clock and refreshes the header.
     */
    private fun onDayScrolled(dayAdapter: DateNumericAdapter, picker: OrderTimePickerBinding, wheel: WheelView, oldValue: Int, newValue: Int) {
        val timeInMillis = dayAdapter.getSelectDayInMiliseconds(newValue)
        updateTimeFrames(timeInMillis)
        updateTimeButtonState(picker.timeFrameWheel.currentItem)
        updateHeaderText()
    }

    private fun onTimeScrolled(wheel: WheelView, oldValue: Int, newValue: Int) {
        updateTimeButtonState(newValue)
        updateHeaderText()
    }

    /**
     * Registered on the day wheel, so newValue is a day index. Arriving at day 0 limits hours to
     * startHour..23. Leaving day 0 opens hours and minutes to their full ranges and keeps the
     * chosen minute. The hour is then re-placed and raised to the new minimum if it falls below
     * it, so with startHour 15, hour 9 on day 2 becomes 15 on day 0.
     */
    private fun onHourScrolled(hourAdapter: NumericWheelAdapter, picker: OrderTimePickerBinding, startHour: Int, minuteAdapter: NumericWheelAdapter, wheel: WheelView, oldValue: Int, newValue: Int) {
        val curr = hourAdapter.minValue + picker.hourWheel.currentItem % hourAdapter.itemsRange
        if (newValue == 0) {
            hourAdapter.setMinMax(startHour, 23)
            picker.hourWheel.viewAdapter = hourAdapter
        } else if (oldValue == 0) {
            hourAdapter.setMinMax(0, 23)
            picker.hourWheel.viewAdapter = hourAdapter
            val mcurr = minuteAdapter.minValue + picker.minuteWheel.currentItem % minuteAdapter.itemsRange
            minuteAdapter.setMinMax(0, 11)
            picker.minuteWheel.viewAdapter = minuteAdapter
            val c = if (mcurr < minuteAdapter.minValue) minuteAdapter.minValue else mcurr
            // Encodes value c as itemsRange * 1000 plus its offset, the form readSelectedDate
            // decodes by modulo.
            picker.minuteWheel.currentItem = minuteAdapter.itemsRange * 1000 + c - minuteAdapter.minValue
        }
        val c = if (curr < hourAdapter.minValue) hourAdapter.minValue else curr
        picker.hourWheel.currentItem = hourAdapter.itemsRange * 1000 + c - hourAdapter.minValue
        refreshDateLabel()
    }

    /**
     * Registered on the hour wheel. On day 0 the hours begin at startHour, so offset 0 is the
     * earliest hour, and there the minutes start at startMinute. For an earliest slot of 10:40,
     * hour 10 allows 40..55 minutes and hour 11 allows 0..55. Leaving offset 0 reopens the full
     * minute range.
     */
    private fun onMinuteScrolled(minuteAdapter: NumericWheelAdapter, picker: OrderTimePickerBinding, hourAdapter: NumericWheelAdapter, startMinute: Int, wheel: WheelView, oldValue: Int, newValue: Int) {
        val curr = minuteAdapter.minValue + picker.minuteWheel.currentItem % minuteAdapter.itemsRange
        if (picker.dayWheel.currentItem == 0 && newValue % hourAdapter.itemsRange == 0) {
            minuteAdapter.setMinMax(startMinute, 11)
            picker.minuteWheel.viewAdapter = minuteAdapter
        } else if (oldValue % hourAdapter.itemsRange == 0) {
            minuteAdapter.setMinMax(0, 11)
            picker.minuteWheel.viewAdapter = minuteAdapter
        }
        // A minute below the new minimum is raised to it.
        val shownMinute = if (curr < minuteAdapter.minValue) minuteAdapter.minValue else curr
        picker.minuteWheel.currentItem = minuteAdapter.itemsRange * 1000 + shownMinute - minuteAdapter.minValue
        refreshDateLabel()
    }

    private fun onMinuteSettled(wheel: WheelView, oldValue: Int, newValue: Int) {
        refreshDateLabel()
    }

    /**
     * Hides the past-time error, then shows the ban error and disables scheduling when the time
     * falls in a banned block.
     */
    private fun updateButtonsState(time: Long) {
        binding?.timeErrorText.hide()
        if (isBlocked(time)) {
            binding?.banHourErrorText?.show()
            binding?.schedulerButton?.isEnabled = false
        } else {
            binding?.banHourErrorText?.gone()
            binding?.schedulerButton?.isEnabled = true
        }
    }

    /**
     * Copies the frame start into tempCalendar, so 570 gives minute 570 - 540 = 30 and hour 9. A
     * start at or before now shows the error and disables scheduling. No frame at that position
     * disables scheduling without showing an error.
     */
    private fun updateTimeButtonState(value: Int) {
        binding?.banHourErrorText.hide()
        val timeFrame = timeFrameAdapter?.getItem(value)
        if (timeFrame != null) {
            tempCalendar.set(Calendar.MINUTE, (timeFrame.startTime?.minus((timeFrame.startTime?.div(60)?.times(60) ?: 0))) ?: 0)
            tempCalendar.set(Calendar.HOUR_OF_DAY, (timeFrame.startTime?.div(60)) ?: 0)
            if (tempCalendar.timeInMillis <= System.currentTimeMillis()) {
                binding?.timeErrorText?.show()
                binding?.schedulerButton?.isEnabled = false
            } else {
                binding?.timeErrorText?.gone()
                binding?.schedulerButton?.isEnabled = true
            }
        } else {
            binding?.timeErrorText?.gone()
            binding?.schedulerButton?.isEnabled = false
        }
    }

    private fun updateTimeFrames(time: Long) {
        // Moves tempCalendar to the chosen day first, because the frame list is selected by its
        // DAY_OF_WEEK (Calendar uses 1 for Sunday through 7 for Saturday).
        tempCalendar.timeInMillis = time
        timeFrameAdapter?.setItems(serviceHour?.getCurrentTimeFrames(tempCalendar.get(Calendar.DAY_OF_WEEK)))
        binding?.timeFrameWheel?.invalidateWheel(true)
    }

    private fun setupPickerWithoutServiceHour(picker: OrderTimePickerBinding) {
        val currCal = Calendar.getInstance()
        var startHour = currCal.get(Calendar.HOUR_OF_DAY)
        // startMinute counts 5-minute steps. At 10:42, (42 + 15) / 5 = 11, and the increment below
        // makes 12, which rolls over to 11:00. At 23:50 the result is 14, which becomes 00:10 on
        // the next day.
        var startMinute = ((currCal.get(Calendar.MINUTE) + 15) / 5)

        var firstDay = 0
        startMinute++
        if (startMinute > 11) {
            startHour++
            startMinute -= 12
            // Past 23:00 the earliest slot is on the next day, so the day wheel starts from 1.
            if (startHour > 23) {
                startHour = 0
                firstDay = 1
            }
        }
        // By default the wheels show the earliest slot on the first day.
        var dayIndex = 0
        var selectedHour = startHour
        var selectedMinute = startMinute
        // Only a preselected time in the future replaces the earliest slot. The day offset counts
        // across year ends and is clamped to 0.
        if (tempCalendar.timeInMillis > currCal.timeInMillis) {
            currCal.time = tempCalendar.time
            dayIndex = max(DateFormatUtils.dayOffset(currCal, Calendar.getInstance()) - firstDay, 0)
            selectedHour = currCal.get(Calendar.HOUR_OF_DAY)
            // Minutes are truncated to a 5-minute step, so 17 becomes index 3 (15 minutes).
            selectedMinute = currCal.get(Calendar.MINUTE) / 5
        }
        val hourAdapter = NumericWheelAdapter(context, 0, 23, 1, true)
        picker.hourWheel.viewAdapter = hourAdapter
        picker.hourWheel.visibleItems = VISIBLE_ITEM_COUNT
        val minuteAdapter = NumericWheelAdapter(context, 0, 11, 5, true)
        picker.minuteWheel.viewAdapter = minuteAdapter
        picker.minuteWheel.visibleItems = VISIBLE_ITEM_COUNT
        val dayAdapter = DateNumericAdapter(requireContext(), firstDay, 60)
        dayAdapter.gravity = Gravity.CENTER_VERTICAL
        picker.dayWheel.viewAdapter = dayAdapter
        picker.dayWheel.visibleItems = VISIBLE_ITEM_COUNT
        picker.dayWheel.currentItem = dayIndex

        // Only the first day is limited by the earliest slot, and the minute limit applies only
        // when the preselected hour is the earliest hour.
        if (dayIndex == 0) {
            hourAdapter.setMinMax(startHour, 23)
            picker.hourWheel.viewAdapter = hourAdapter
            if (selectedHour == startHour) {
                minuteAdapter.setMinMax(startMinute, 11)
            } else {
                minuteAdapter.setMinMax(0, 11)
            }
            picker.minuteWheel.viewAdapter = minuteAdapter
        }
        // Without a future preselection, both wheels go to offset 0 of their ranges, which is the
        // earliest slot on day 0.
        if (tempCalendar.timeInMillis <= System.currentTimeMillis()) {
            picker.minuteWheel.currentItem = minuteAdapter.itemsRange * 1000
            picker.hourWheel.currentItem = hourAdapter.itemsRange * 1000
        } else {
            picker.minuteWheel.currentItem = minuteAdapter.itemsRange * 1000 + selectedMinute - minuteAdapter.minValue
            picker.hourWheel.currentItem = hourAdapter.itemsRange * 1000 + selectedHour - hourAdapter.minValue
        }

        // The day wheel drives the hour range, the hour wheel drives the minute range, and the
        // minute wheel only refreshes the label. The lambdas capture startHour and startMinute as
        // they were computed here.
        picker.dayWheel.addChangingListener { wheel, oldValue, newValue -> onHourScrolled(hourAdapter, picker, startHour, minuteAdapter, wheel, oldValue, newValue) }
        picker.hourWheel.addChangingListener { wheel, oldValue, newValue -> onMinuteScrolled(minuteAdapter, picker, hourAdapter, startMinute, wheel, oldValue, newValue) }
        picker.minuteWheel.addChangingListener { wheel, oldValue, newValue -> onMinuteSettled(wheel, oldValue, newValue) }
        refreshDateLabel()
        // Any ban period hides "book now" in this mode.
        if (!bannedBlocks.isNullOrEmpty()) {
            picker.bookNowButton.hide()
        } else {
            picker.bookNowButton.show()
            picker.bookNowButton.isEnabled = true
        }
        picker.hourWheel.show()
        picker.minuteWheel.show()
    }

    /**
     * ensureSelectedFrame runs first because it can move tempCalendar to tomorrow, which changes
     * the day offset. A past date gives a negative offset, which is clamped to 0. The frames are
     * then loaded for that day, checked and shown before the preselected frame is scrolled into
     * place.
     */
    private fun setupPickerWithServiceHour(picker: OrderTimePickerBinding) {
        ensureSelectedFrame()
        val today = Calendar.getInstance()
        today.time = tempCalendar.time
        val selectedDay = DateFormatUtils.dayOffset(today, Calendar.getInstance())
        val dayIndex = max(selectedDay, 0)
        val dayAdapter = DateNumericAdapter(requireContext(), 0, 7)
        dayAdapter.gravity = Gravity.CENTER_VERTICAL
        picker.dayWheel.addChangingListener { wheel, oldValue, newValue -> onDayScrolled(dayAdapter, picker, wheel, oldValue, newValue) }
        picker.dayWheel.viewAdapter = dayAdapter
        picker.dayWheel.visibleItems = VISIBLE_ITEM_COUNT
        picker.dayWheel.currentItem = dayIndex
        if (timeFrameAdapter == null) {
            timeFrameAdapter = StringWheelAdapter(requireContext())
        }
        picker.timeFrameWheel.viewAdapter = timeFrameAdapter
        picker.timeFrameWheel.visibleItems = VISIBLE_ITEM_COUNT
        picker.timeFrameWheel.show()
        picker.timeFrameWheel.addChangingListener { wheel, oldValue, newValue -> onTimeScrolled(wheel, oldValue, newValue) }
        // This moves tempCalendar to the selected day's millis, and updateTimeButtonState then
        // sets its hour and minute from the frame.
        updateTimeFrames(dayAdapter.getSelectDayInMiliseconds(dayIndex))
        updateTimeButtonState(picker.timeFrameWheel.currentItem)
        updateHeaderText()
        selectedTimeFrame?.let { tf ->
            timeFrameAdapter?.getItemPosition(tf)?.let { position ->
                picker.timeFrameWheel.setCurrentItem(position, false)
                timeFrameAdapter?.setCurrentValue(position)
            }
        }
        // "Book now" is enabled only while inOpeningTime() is true; a missing ServiceHour counts
        // as false.
        picker.bookNowButton.isEnabled = serviceHour?.inOpeningTime() == true
    }

    companion object {
        /**
         * Number of rows each wheel shows at once.
         */
        private const val VISIBLE_ITEM_COUNT = 3

        /**
         * Argument keys shared by the factories and onCreate.
         */
        private const val DATE = "date"
        private const val SERVICE_HOUR = "service_hour"
        private const val SELECTED_TIME_FRAME = "selected_time_frame"
        private const val BAN_HOUR = "ban_hour"
        private const val SERVICE_ID = "service_id"

        /**
         * The date is stored only when it is positive. Otherwise no arguments bundle is set, so
         * the picker opens at the earliest slot with no ban periods.
         */
        fun create(date: Long, listener: UserDialogUtils.DialogListener? = null) = TimePickerSheet().apply {
            if (date > 0) {
                arguments = Bundle().apply { putLong(DATE, date) }
            }
            this.listener = listener
        }

        fun createWithBans(date: Long, banHour: List<TimeBlock>, listener: UserDialogUtils.DialogListener?) = TimePickerSheet().apply {
            // With a non-positive date only the ban list is stored.
            arguments = if (date > 0) bundleOf(DATE to date, BAN_HOUR to banHour) else bundleOf(BAN_HOUR to banHour)
            this.listener = listener
        }

        /**
         * Opens the frame-based mode. The date is stored only when it is positive, the frame may
         * be null, and onSelected lives on the instance rather than in the arguments.
         */
        fun createForService(serviceId : String?, serviceHour: ServiceHour, date: Long, selectedTimeFrame: TimeFrame?, onSelected: (Date?, TimeFrame?) -> Unit) = TimePickerSheet().apply {
            arguments = Bundle().apply {
                putParcelable(SERVICE_HOUR, serviceHour)
                if (date > 0) putLong(DATE, date)
                putParcelable(SELECTED_TIME_FRAME, selectedTimeFrame)
                putString(SERVICE_ID, serviceId)
            }
            this.onSelected = onSelected
        }
    }
}
