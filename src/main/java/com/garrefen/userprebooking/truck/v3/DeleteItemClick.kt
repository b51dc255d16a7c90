/*
 * Click handler for the confirm button: it removes the item at the stored position through the
 * fragment's view model, then closes the dialog.
 */
package com.garrefen.userprebooking.truck.v3

import android.view.View
import com.garrefen.userwidget.dialog.PopupDialog

class DeleteItemClick(
    private val fragment: TruckPackageInfoFragment,
    private val position: Int,
    private val dialog: PopupDialog,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        TruckPackageInfoFragment.packageViewModelOf(fragment).removeItem(position)
        dialog.dismiss()
    }
}
