package app.withdraw

import com.garrefen.user.R

/** The sheet shown when a permission was turned down for good: its button lets the listener open the app's settings. */
class AlertSheet : PermissionSheet(R.string.permission_denied, R.string.go_to_setting) {

    interface AlertSheetListener {
        fun onConfirm()
    }

    private var listener: AlertSheetListener? = null

    fun setListener(listener: AlertSheetListener?) {
        this.listener = listener
    }

    override fun onConfirm() {
        listener?.onConfirm()
    }

    companion object FACTORY {
        fun newInstance() = AlertSheet()
    }
}
