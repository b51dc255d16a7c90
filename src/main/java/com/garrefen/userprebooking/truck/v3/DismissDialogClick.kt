/*
 * Click handler that only dismisses the given popup and ignores the clicked view.
 */
package com.garrefen.userprebooking.truck.v3

import android.view.View
import com.garrefen.userwidget.dialog.PopupDialog

class DismissDialogClick(
    private val dialog: PopupDialog,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
