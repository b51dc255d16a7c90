package app.withdraw

import com.garrefen.user.R

/** The sheet shown before a permission is asked for again: its button lets the listener make the request. */
class InfoSheet : PermissionSheet(R.string.permission_title, R.string.allow) {

    interface InfoSheetListener {
        fun onConfirm()
    }

    private var listener: InfoSheetListener? = null

    fun setListener(listener: InfoSheetListener?) {
        this.listener = listener
    }

    override fun onConfirm() {
        listener?.onConfirm()
    }

    companion object FACTORY {
        fun newInstance() = InfoSheet()
    }
}
