/*
 * Hosts ChooseUserTypeWidget in a bottom sheet that cannot be closed by touching outside it. The
 * caller passes a selection callback and an optional completion callback through newInstance.
 * Choosing a type runs the selection callback, dismisses the sheet, then runs the completion
 * callback; the widget's own dismiss runs only the completion callback.
 */
package com.garrefen.userwidget.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.garrefen.userwidget.compose.widget.ChooseUserTypeWidget
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChooseUserTypeDialog : BottomSheetDialogFragment() {

    private var onSelected: ((String) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        // Runs once the dialog is shown, when the fragment view is attached, and clears the
        // background of that view's parent so only the Compose content's own drawing is visible.
        dialog.setOnShowListener { d ->
            // Make the sheet container's background transparent
            val background = ColorDrawable(Color.TRANSPARENT)
            val parent = view?.parent as ViewGroup
            parent.background = background
        }
        return dialog
    }

    @SuppressLint("UnrememberedMutableState")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The widget's dismiss uses dismissAllowingStateLoss, so it also closes after
                // state has been saved; on both paths the sheet is closed before the completion
                // callback runs.
                ChooseUserTypeWidget(
                    onDismiss = {
                        dismissAllowingStateLoss()
                        onDismiss?.invoke()
                    },
                    onSelect = {
                        onSelected?.invoke(it)
                        dismiss()
                        onDismiss?.invoke()
                    }
                )
            }
        }

    }

    companion object {

        fun newInstance(
            onSelect: ((String) -> Unit)?,
            onDone: (() -> Unit)? = null
        ) = ChooseUserTypeDialog().apply {
            this.onSelected = onSelect
            this.onDismiss = onDone
        }

        const val TAG = "ChooseUserTypeDialog"
    }


}
