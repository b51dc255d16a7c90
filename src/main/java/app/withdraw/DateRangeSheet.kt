package app.withdraw

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.DateRangeDialogBinding
import app.util.DateFormatUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The custom range of the COD statistics (dialog_date_range): a start and an end day, each picked
 * by tapping its text; save hands both (in milliseconds, start of the first day to the end of the
 * last) to [listener] and closes, the close button only closes.
 */
class DateRangeSheet : BottomSheetDialogFragment() {

    interface DateRangeListener {
        fun onDatesSelected(fromDate: Long, toDate: Long)
    }

    var listener: DateRangeListener? = null

    private var fromDate: Long = startOfDay(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7))
    private var toDate: Long = startOfDay(System.currentTimeMillis())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DateRangeDialogBinding.inflate(inflater, container, false)
        binding.startDateTxt.text = DateFormatUtils.formatDate(fromDate, DateFormatUtils.dateFormatPattern)
        binding.endDateTxt.text = DateFormatUtils.formatDate(toDate, DateFormatUtils.dateFormatPattern)
        binding.startDateTxt.setOnClickListener { pickDate(binding.startDateTxt, fromDate) { fromDate = it } }
        binding.endDateTxt.setOnClickListener { pickDate(binding.endDateTxt, toDate) { toDate = it } }
        binding.saveBtn.setOnClickListener {
            // A start after the end is taken as the same range given the other way round.
            listener?.onDatesSelected(minOf(fromDate, toDate), maxOf(fromDate, toDate) + TimeUnit.DAYS.toMillis(1) - 1)
            dismiss()
        }
        binding.closeBtn.setOnClickListener { dismiss() }
        return binding.root
    }

    private fun pickDate(target: TextView, current: Long, onPicked: (Long) -> Unit) {
        val calendar = Calendar.getInstance().apply { timeInMillis = current }
        DatePickerDialog(requireContext(), { _, year, month, day ->
            val picked = Calendar.getInstance().apply { clear(); set(year, month, day) }.timeInMillis
            onPicked(picked)
            target.text = DateFormatUtils.formatDate(picked, DateFormatUtils.dateFormatPattern)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun startOfDay(time: Long): Long = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    companion object FACTORY {
        fun create() = DateRangeSheet()
    }
}
