package com.garrefen.userprebooking.truck.v3

/**
 * A shared no-op used as the dialog's close action.
 */
internal object CloseLabelAction: () -> Unit {
    override fun invoke() {
        // Nothing to do when the dialog is closed.
    }
}
