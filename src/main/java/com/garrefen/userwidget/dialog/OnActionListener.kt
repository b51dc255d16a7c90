/*
 * A callback contract that passes an integer action code, such as the constants below, with an
 * optional payload object.
 */
package com.garrefen.userwidget.dialog

interface OnActionListener {
    fun onActionReceive(
        action: Int,
        obj: Any? = null
    )

    companion object {
        const val ACTION_CHANGE_PICK_UP_ADDRESS: Int = 1
        const val ACTION_CHANGE_PAYMENT_METHOD: Int = 2
        const val ACTION_TOP_UP: Int = 3
        const val ACTION_USE_DRAFT_ORDER: Int = 4
    }
}
