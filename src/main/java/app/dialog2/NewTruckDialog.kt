/*
 * Bottom sheet with a fixed layout and one OK button, which dismisses the sheet and then reports
 * action 0 to the listener if one was set. The single flag given to create travels in the fragment
 * arguments and is handed to the layout's cancelable binding variable when the view is inflated.
 * The listener is a plain field set through setActionListener, separate from the arguments.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.dialog.OnActionListener
import app.binding4.ScheduleBookingInfoDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NewTruckDialog : BottomSheetDialogFragment() {
    private var binding: ScheduleBookingInfoDialogBinding? = null
    private var actionListener: OnActionListener? = null

    companion object Factory {
        fun create(isNewTruck : Boolean = false) : NewTruckDialog {
            val dialog = NewTruckDialog()
            // Kept in the arguments bundle rather than in a field, so the flag survives the
            // framework recreating the fragment.
            dialog.arguments = bundleOf( "is_new_truck" to isNewTruck)
            return dialog
        }
    }

    fun setActionListener(actionListener: OnActionListener?) {
        this.actionListener = actionListener
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = ScheduleBookingInfoDialogBinding.inflate(inflater, container, false)
        // A missing arguments bundle falls back to false, the same as create's default.
        binding?.setCancelable(arguments?.getBoolean("is_new_truck") ?: false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnOk?.setOnClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        // Dismiss runs first, so the listener is called while the sheet is already closing.
        actionListener?.onActionReceive(0)
    }
}
