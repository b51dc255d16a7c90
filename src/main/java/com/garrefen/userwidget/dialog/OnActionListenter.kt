/*
 * Callback receiving one of three integer action codes, with optional accompanying data.
 */
package com.garrefen.userwidget.dialog

interface OnActionListenter {

    companion object {
        const val ACTION_CHANGE_PICK_UP_ADDRESS = 1
        const val ACTION_CHANGE_PAYMENT_METHOD = 2
        const val ACTION_TOP_UP = 3
    }

    fun onActionReceive(action: Int, data: Any? = null)
}
