/*
 * After an optional delay, builds a two-button popup, wires its views through
 * RemoveLoadingBindingAction, shows it in the fragment's child manager and cancels the given
 * scope.
 */
package com.garrefen.userprebooking.truck.v3

import com.garrefen.userprebooking.R
import com.garrefen.userwidget.dialog.PopupDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal suspend fun removeRequestDialogCoroutine(
    coroutineScope: CoroutineScope,
    param: Long?,
    fragmentParam: TruckHomeFragment,
) {
    param?.let { delay(it) }
    val dialogParam = PopupDialog.newInstance(R.layout.popup_two_button_horizontal)
    // Registered before show, so the binding is in place when the dialog's view is created.
    dialogParam.setOnViewCreated(RemoveLoadingBindingAction(dialogParam, fragmentParam))
    dialogParam.show(fragmentParam.childFragmentManager, "PopupDialog")
    // Ends the launching scope once the dialog is shown.
    coroutineScope.cancel()
}
