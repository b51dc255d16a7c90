package com.garrefen.library.widget

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garrefen.library.R

/**
 * A modal bottom sheet.
 *
 * Expands its bottom sheet once the content view has been laid out.
 */
open class ExpandedBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * A new listener is registered each time the view is created, and each one runs only once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After the first layout pass, expand the sheet.
        view.viewTreeObserver.addOnGlobalLayoutListener(ExpandOnLayoutListener(view, this))
    }

    /**
     * Called after the behavior has been set to the [BottomSheetBehavior.STATE_EXPANDED] state.
     *
     * Default implementation do nothing.
     */
    @CallSuper
    protected open fun onBehaviorReady(behavior: BottomSheetBehavior<View>) {
        // NO-OP
    }

    class ExpandOnLayoutListener(
        private val view: View,
        private val fragment: ExpandedBottomSheetDialog
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * The listener removes itself first so that layouts triggered by the state change do not
         * run it again.
         */
        override fun onGlobalLayout() {
            // remove the added global listener, to prevent loop calling
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            // find the origin bottom sheet
            fragment.dialog.let {
                // If the dialog is null or not a BottomSheetDialog, nothing is expanded and
                // onBehaviorReady is not called.
                if (it !is BottomSheetDialog) return
                // design_bottom_sheet is the Material container that holds the sheet behavior.
                val sheet = it.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return

                // get the bottom sheet behavior
                val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(sheet)

                // Set the state to expand
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                // then notify subclasses
                fragment.onBehaviorReady(behavior)
            }
        }
    }
}
