/*
 * Shows a bottom sheet with a confirm button and a close icon, and reports confirmation to
 * whichever host implements OnActionListener. One shared instance lives in the companion, so
 * callers reuse a single dialog through getOrCreateInstance and can replace or reset it with
 * storeInstance. The isShowing flag is set by show and cleared by onDismiss, so callers can check
 * whether the dialog is visible before showing it again.
 */
package app.dialog2

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding4.DialogNotSupportedAreaBinding
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.dialog.OnActionListener
import com.garrefen.usercore.UserBaseApp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import locale.LocaleContextWrapper

class ActionBottomSheetDialog : BottomSheetDialogFragment() {
    companion object {
        @Volatile
        private var instance: ActionBottomSheetDialog? = null

        fun getInstance(): ActionBottomSheetDialog? = instance
        fun getOrCreateInstance() = getInstance() ?: synchronized(this) {
            ActionBottomSheetDialog().also { storeInstance(it) }
        }

        fun storeInstance(dialog: ActionBottomSheetDialog?) {
            instance = dialog
        }
    }

    private lateinit var binding: DialogNotSupportedAreaBinding
    private var actionListener: OnActionListener? = null

    var isShowing: Boolean = false
        private set

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onAttach(context: Context) {
        // The context is wrapped with the app's chosen language before super, so resources
        // resolved through it use that locale rather than the system one.
        super.onAttach(LocaleContextWrapper.wrapWithLocale(context, UserBaseApp.instance.language))
        // Priority lookup:
        // 1. Direct context implements OnActionListener
        // 2. Parent fragment implements OnActionListener
        when {
            // The host context wins over the parent fragment; if neither implements the listener,
            // actionListener stays null and confirming only dismisses.
            context is OnActionListener -> {
                actionListener = context
            }
            parentFragment is OnActionListener -> {
                actionListener = parentFragment as? OnActionListener
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogNotSupportedAreaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener {onPrimaryButtonClicked(it)}
        binding.closeIcon.setOnClickListener{onSecondaryButtonClicked(it)}
    }

    private fun onPrimaryButtonClicked(view: View) {
        // Action code 1 is the only value this dialog sends. The listener is told before
        // dismissal, and dismissAllowingStateLoss lets this run even after the host has saved its
        // state.
        actionListener?.onActionReceive(1)
        dismissAllowingStateLoss()
    }

    private fun onSecondaryButtonClicked(view: View) {
        // Closing sends nothing to the listener, so hosts hear only about confirmations.
        dismiss()
    }



    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Set after super.show returns, and reset by onDismiss.
        isShowing = true
    }
}
