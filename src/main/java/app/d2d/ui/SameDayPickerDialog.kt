package app.d2d.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ItemScheduleTimeFrameBinding
import app.binding4.PopupSameDayScheduleBinding
import app.binding4.ScheduleHeaderBinding
import app.booking.viewmodel.DeliveryViewModel
import com.garrefen.usercore.model.SameDayScheduleDTO
import com.garrefen.usercore.model.SameDayTimeFrame
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.dialog.BasePopupDialog

/**
 * Lets the user pick a day and a time frame for same-day delivery. The day choice stays pending
 * until a time is picked or confirm is pressed, and only confirm writes the result back to
 * DeliveryViewModel.
 */
class SameDayPickerDialog : BasePopupDialog() {

    private lateinit var binding: PopupSameDayScheduleBinding

    private val viewModel by activityViewModels<DeliveryViewModel>()

    /**
     * Filled in onCreate from the view model's schedule list. DayAdapter holds this same list, so
     * isSelected flags changed in onSelectDay show up when rows rebind.
     */
    private var days: List<SameDayScheduleDTO> = emptyList()
    /**
     * Day that owns the chosen time. It is set from the list on create and again whenever a time
     * is picked.
     */
    private var selectedDay: SameDayScheduleDTO? = null
    /**
     * Chosen time frame. Rows match it by estTime, so a frame with the same estTime on another
     * highlighted day also shows as checked.
     */
    private var selectedTime: SameDayTimeFrame? = null

    // Day currently highlighted in the picker; copied to selectedDay when a time is chosen or on confirm.
    private var pendingDay: SameDayScheduleDTO? = null

    private var onDismiss: (() -> Unit)? = null

    /** Runs when the dialog goes away, whether by confirm, outside tap or back. */
    fun setOnDismiss(listener: () -> Unit) {
        onDismiss = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }


    /**
     * Frames of the highlighted day, or an empty list when no day is pending.
     */
    private fun getPendingTimeFrames(): List<SameDayTimeFrame> = pendingDay?.timeFrames.orEmpty()

    private fun isTimeFrameSelected(position: Int): Boolean {
        return getPendingTimeFrames().getOrNull(position)?.estTime == selectedTime?.estTime
    }

    private val dayAdapter by lazy {
        DayAdapter(requireContext(), days, ::onSelectDay)
    }

    /**
     * Walks every day so that only the tapped one ends up selected, notifying only the rows whose
     * flag flipped. Example: with day 0 selected and day 2 tapped, rows 0 and 2 are refreshed and
     * row 1 is just reassigned false. The tapped day becomes pending, its frames replace the time
     * list, and the count and confirm state follow.
     */
    private fun onSelectDay(position: Int) {
        days.forEachIndexed { index, day ->
            if (day.isSelected && index != position) {
                day.isSelected = false
                dayAdapter.notifyItemChanged(index)
            } else if (!day.isSelected && index == position) {
                day.isSelected = true
                dayAdapter.notifyItemChanged(index)
                binding.rvTimeHeader.scrollToPosition(index)
            } else {
                day.isSelected = index == position
            }
            if (day.isSelected) {
                pendingDay = day
                // setData rechecks which frames match selectedTime, and that decides whether
                // confirm stays enabled for this day.
                timeAdapter.setData(getPendingTimeFrames())
                binding.rvTimeList.scrollToPosition(0)
            }
        }
        binding.setCount(getPendingTimeFrames().size)
        updateConfirmButton()
    }

    /**
     * Built lazily on first use in setupViews, after onCreate has set pendingDay and selectedTime,
     * so its first list and checked row reflect the stored choice.
     */
    private val timeAdapter by lazy {
        TimeAdapter(
            context = requireContext(),
            timeList = getPendingTimeFrames(),
            serviceGroupId = viewModel.corporateServices.currentService?.groupId,
            currency = viewModel.corporateServices.currentService?.currencySymbol,
            isSelected = ::isTimeFrameSelected,
            onSelected = ::onSelectTime
        )
    }

    /**
     * Ignores a tap on the row that is already checked. Otherwise it commits the pending day
     * together with the tapped frame and refreshes both the old and the new row.
     */
    private fun onSelectTime(position: Int) {
        val previousTimeIndex = getPendingTimeFrames().indexOfFirst { it.estTime == selectedTime?.estTime }
        if (position == previousTimeIndex) return

        selectedDay = pendingDay
        selectedTime = getPendingTimeFrames().getOrNull(position)
        timeAdapter.notifyItemChanged(previousTimeIndex)
        timeAdapter.notifyItemChanged(position)
        binding.rvTimeList.scrollToPosition(position)
        updateConfirmButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the view model's schedule and stored time once, before any view exists; both
        // adapters are built from these fields.
        days = viewModel.sameDayScheduleList.map { it.copy() }
        selectedDay = days.firstOrNull { it.isSelected }
        pendingDay = selectedDay?.copy()
        selectedTime = viewModel.sameDayTimeFrame
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PopupSameDayScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(binding)
        binding.setCount(getPendingTimeFrames().size)

        // The scrolls are posted so they run after the lists have been laid out, bringing the
        // selected day and the stored time into view.
        binding.rvTimeHeader.post {
            val index = days.indexOfFirst(SameDayScheduleDTO::isSelected)
            binding.rvTimeHeader.scrollToPosition(index)
        }
        binding.rvTimeList.post {
            // The time index is looked up by estDateTime within the selected day. The 0 fallback
            // applies only when no day is selected.
            val index = selectedDay?.timeFrames?.indexOfFirst {
                it.estDateTime == selectedTime?.estDateTime
            } ?: 0
            binding.rvTimeList.scrollToPosition(index)
        }
    }

    private fun setupViews(binding: PopupSameDayScheduleBinding) {
        // Consumes every touch on the backdrop and dismisses when the finger lifts. onDismiss then
        // runs the listener set through setOnDismiss.
        binding.container.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                dismissAllowingStateLoss()
            }
            true
        }

        binding.rvTimeHeader.adapter = dayAdapter

        binding.rvTimeList.adapter = timeAdapter

        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Confirm is the only path that writes the choice to the view model. After writing it,
        // confirm calls payments with forced = false and then closes the dialog.
        binding.btnConfirm.setOnClickListener {
            selectedDay = pendingDay // commit, the selected day
            viewModel.setSameDaySchedule(selectedDay, selectedTime)
            viewModel.payments(forced = false)
            dismissAllowingStateLoss()
        }

        updateConfirmButton()
    }

    /**
     * Needs both a stored time and a matching frame in the current list. Example: with 14:00
     * chosen on one day, switching to a day without a 14:00 frame disables confirm until a time on
     * that day is tapped.
     */
    private fun updateConfirmButton() {
        binding.btnConfirm.isEnabled = selectedTime != null && timeAdapter.hasSelection
    }

    class TimeAdapter(
        private val context: Context,
        private var timeList: List<SameDayTimeFrame>,
        private val serviceGroupId: String?,
        private val currency: String?,
        private val isSelected: (Int) -> Boolean,
        private val onSelected: (Int) -> Unit
    ) : RecyclerView.Adapter<TimeAdapter.TimeViewHolder>() {

        /**
         * True when the current list holds a frame that matches the dialog's selection, or after
         * any row tap. The dialog reads it to enable confirm.
         */
        var hasSelection = false

        init {
            refreshSelection(timeList)
        }

        /**
         * Calls parseTimeFrame on every frame and sets hasSelection from the dialog's isSelected
         * check. For the first matching frame, onSelected reaches onSelectTime, which finds that
         * same index and returns at once, so only the flag changes.
         */
        private fun refreshSelection(newList: List<SameDayTimeFrame>) {
            hasSelection = false
            newList.forEachIndexed { index, frame ->
                frame.parseTimeFrame(context)
                if (isSelected(index)) {
                    onSelected(index)
                    hasSelection = true
                }
            }
        }

        fun setData(newList: List<SameDayTimeFrame>) {
            // Runs before timeList is swapped. This order does not change the result, because
            // isSelected reads the dialog's pending frames rather than timeList.
            refreshSelection(newList)
            timeList = newList
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = timeList.size

        override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
            val item = timeList.getOrNull(position) ?: return
            holder.bind(item)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
            val binding = ItemScheduleTimeFrameBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent, /* attachToParent = */ false
            )
            // A row tap marks the adapter as having a selection before the position is handed to
            // the dialog.
            return TimeViewHolder(binding, currency, isSelected) { position ->
                hasSelection = true
                onSelected(position)
            }
        }

        class TimeViewHolder(
            private val binding: ItemScheduleTimeFrameBinding,
            private val currency: String?,
            private val isSelected: (Int) -> Boolean,
            private val onSelected: (Int) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {

            init {
                binding.root.setOnClickListener {
                    onSelected(absoluteAdapterPosition)
                }
            }

            /**
             * The checked state is asked of the dialog by position rather than stored on the item,
             * so notifyItemChanged on a row is enough to redraw it.
             */
            fun bind(item: SameDayTimeFrame) {
                binding.setHours(item.estPrice)
                // Frames for which isNow() is true show the localized now string instead of their
                // timeFrame text.
                binding.setLabel(if (item.isNow()) binding.root.context.getString(R.string.now) else item.timeFrame)
                binding.setChecked(isSelected(absoluteAdapterPosition))
                binding.setSubtitle(currency)
            }
        }
    }

    class DayAdapter(
        private val context: Context,
        private val headerList: List<SameDayScheduleDTO>,
        private val onSelected: (Int) -> Unit
    ) : RecyclerView.Adapter<DayAdapter.DayViewHolder>() {

        /**
         * parseHeader runs once per day when the adapter is built, not on each bind.
         */
        init {
            headerList.forEach { day -> day.parseHeader(context) }
        }

        override fun getItemCount(): Int = headerList.size

        override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
            // Positions outside the list bind nothing and leave the row as it was.
            holder.bind(item = headerList.getOrNull(position) ?: return)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
            val binding = ScheduleHeaderBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent, /* attachToParent = */ false
            )
            return DayViewHolder(binding, onSelected)
        }

        class DayViewHolder(
            private val binding: ScheduleHeaderBinding,
            private val onSelected: (Int) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {

            init {
                binding.root.setOnClickListener {
                    onSelected(absoluteAdapterPosition)
                }
            }

            fun bind(item: SameDayScheduleDTO) {
                binding.setSchedule(item)
            }
        }
    }
}
