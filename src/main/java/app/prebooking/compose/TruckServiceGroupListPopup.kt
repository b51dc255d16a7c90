package app.prebooking.compose

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.booking.viewmodel.TruckViewModel

class TruckServiceGroupListPopup: BottomSheetDialogFragment() {
    /**
     * Shares TruckViewModel with the host activity.
     */
    private val viewModel by activityViewModels<TruckViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs once the sheet is shown, so the fragment view is attached. Its parent's background
        // is cleared so the Compose content's own shape shows, and the sheet opens fully expanded.
        dialog.setOnShowListener { _ ->
            val outView = view?.parent as ViewGroup
            outView.background = ColorDrawable(Color.TRANSPARENT)
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Defaults to false when no arguments were set.
            val autoPopup = arguments?.getBoolean("extra_auto_popup_flag") ?: false
            setContent {
                displayScreen(
                    viewModel = viewModel,
                    enableCheckService = autoPopup) {
                    // Allows dismissing even after the host's state has been saved.
                    dismissAllowingStateLoss()
                }
            }
        }

    companion object
}
