/*
 * Shows the waiting-for-driver warning as a bottom sheet whose content is the WaitingDriverPopUp
 * composable. The minutes text and the done callback arrive through the constructor. When the
 * composable reports completion, the sheet dismisses itself and then calls onDone.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WaitingDriverWarningDialog(private val waitingMinute: String = "", val onDone: () -> Unit = {}) :
    BottomSheetDialogFragment() {

    companion object {
        private val TAG = "WaitingDriverWarningPopUp";
        fun tag() = TAG
    }

    // Clears the background of the ViewGroup holding this fragment's view. It runs from the show
    // listener, when the view is attached, so the composable's own background and shape show
    // through.
    private fun makeBackgroundTransparent(di: DialogInterface) {
        (view?.parent as? ViewGroup)?.background = ColorDrawable(Color.TRANSPARENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { makeBackgroundTransparent(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A recreated instance has lost its minutes and callback, so it is closed instead of shown.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        return ComposeView(requireContext()).apply {
            setContent {
                WaitingDriverPopUp(waitingMinute = waitingMinute) {
                    // Dismissal allows state loss, so it does not throw when the host has already
                    // saved its state.
                    this@WaitingDriverWarningDialog.dismissAllowingStateLoss()
                    onDone.invoke()
                }
            }
        }
    }
}
