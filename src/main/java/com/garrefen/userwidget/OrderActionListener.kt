/*
 * Single callback taking an integer action and an optional untyped payload.
 */
package com.garrefen.userwidget

interface OrderActionListener {
    fun onReceiveAction(action: Int, data: Any?)
}
