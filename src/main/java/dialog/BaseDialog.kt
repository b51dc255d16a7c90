package dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup

/**
 * A plain dialog that shows one layout, made by its Builder; its views are looked up with
 * findViewById.
 */
class BaseDialog private constructor(context: Context) : Dialog(context) {

    class Builder(private val context: Context) {
        private var layoutRes = 0
        private var fullWidth = false
        private var cancelable = true

        /** The dialog's content; fullWidth stretches it across the screen. */
        fun setLayout(layoutRes: Int, fullWidth: Boolean): Builder {
            this.layoutRes = layoutRes
            this.fullWidth = fullWidth
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun build(): BaseDialog = BaseDialog(context).apply {
            setContentView(layoutRes)
            setCancelable(cancelable)
            if (fullWidth) {
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }
}
