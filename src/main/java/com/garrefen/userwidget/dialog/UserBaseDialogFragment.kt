/*
 * A full-screen dialog fragment that reports a result when it closes. Code that closes the dialog
 * stores a value in result, and the onDismiss lambda receives it after the framework's dismissal.
 * The window has no title bar and, once started, gets a transparent, match-parent layout.
 */
package com.garrefen.userwidget.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

open class UserBaseDialogFragment : DialogFragment() {
    var onDismiss: ((result: Any?) -> Unit)? = null
    var result: Any? = null

    companion object {
        fun getInstance(callback: ((result: Any?) -> Unit)? = null, vararg params: Pair<String?, Any?>): UserBaseDialogFragment {
            val instance = UserBaseDialogFragment()
            return instance
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.run {
                // The no-title feature has to be requested before the dialog's content is set, so
                // it is done here, during creation.
                requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke(this.result)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            // commit() only schedules the add, so the dialog appears after show() returns.
            add(this@UserBaseDialogFragment, tag)
        }.commit()
    }
}
