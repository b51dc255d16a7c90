package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/** The buttons of a Dialog2. */
enum class DialogAction { POSITIVE, NEGATIVE, NEUTRAL }

/**
 * The app's message dialog: a title, a message and up to two buttons, built with Dialog2.Builder
 * and shown at once by show(). A button press reaches the listener (setListener) and the button
 * handler (setButtonListener), then closes the dialog.
 */
class Dialog2 private constructor(private val dialog: AlertDialog) {

    fun isShowing(): Boolean = dialog.isShowing

    fun dismiss() = dialog.dismiss()

    /**
     * Hears the buttons. The positive button goes to onPositive, which by default passes it on to
     * onConfirm, onAction and onClick in turn, so a listener may override whichever it names.
     */
    open class DialogListener {
        open fun onPositive(dialog: Dialog2) = onConfirm(dialog)
        open fun onConfirm(dialog: Dialog2) = onAction(dialog)
        open fun onAction(dialog: Dialog2) = onClick(dialog)
        open fun onClick(materialDialog: Dialog2) {}
        open fun onNegative(dialog: Dialog2) {}
    }

    class Builder(private val context: Context) {
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var positive: CharSequence? = null
        private var negative: CharSequence? = null
        private var cancelable = true
        private var listener: DialogListener? = null
        private var buttonListener: ((Dialog2, DialogAction) -> Unit)? = null
        private var positiveColor: Int? = null
        private var negativeColor: Int? = null
        private var titleColor: Int? = null
        private var messageColor: Int? = null

        fun setTitle(title: Int) = apply { this.title = context.getString(title) }
        fun setTitle(title: CharSequence) = apply { this.title = title }
        fun setMessage(message: Int) = apply { this.message = context.getString(message) }
        fun setMessage(message: CharSequence) = apply { this.message = message }
        fun setPositiveButton(text: Int) = apply { positive = context.getString(text) }
        fun setNegativeButton(text: Int) = apply { negative = context.getString(text) }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setListener(listener: DialogListener) = apply { this.listener = listener }
        fun setButtonListener(listener: (Dialog2, DialogAction) -> Unit) = apply { buttonListener = listener }
        fun setPositiveButtonColor(color: Int) = apply { positiveColor = color }
        fun setNegativeButtonColor(color: Int) = apply { negativeColor = color }
        fun setTitleColor(color: Int) = apply { titleColor = color }
        fun setMessageColor(color: Int) = apply { messageColor = color }

        fun show(): Dialog2 {
            val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
            lateinit var result: Dialog2
            positive?.let { builder.setPositiveButton(it) { _, _ -> press(result, DialogAction.POSITIVE) } }
            negative?.let { builder.setNegativeButton(it) { _, _ -> press(result, DialogAction.NEGATIVE) } }
            result = Dialog2(builder.create())
            result.dialog.show()
            positiveColor?.let { result.dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(it) }
            negativeColor?.let { result.dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(it) }
            messageColor?.let { result.dialog.findViewById<TextView>(android.R.id.message)?.setTextColor(it) }
            titleColor?.let { result.dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.setTextColor(it) }
            return result
        }

        private fun press(dialog: Dialog2, action: DialogAction) {
            when (action) {
                DialogAction.POSITIVE -> listener?.onPositive(dialog)
                DialogAction.NEGATIVE -> listener?.onNegative(dialog)
                else -> {}
            }
            buttonListener?.invoke(dialog, action)
        }
    }
}
