/*
 * Closes the given popup dialog when the view it is attached to is clicked.
 */
package com.garrefen.userprebooking.truck.v3

import android.view.View
import com.garrefen.userwidget.dialog.PopupDialog

internal class DismissClickListener(private val dialog: PopupDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismissAllowingStateLoss()
    }
}
