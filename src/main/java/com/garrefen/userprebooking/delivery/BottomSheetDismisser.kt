package com.garrefen.userprebooking.delivery

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Dismisses the given bottom sheet, allowing state loss.
 */
object BottomSheetDismisser : (BottomSheetDialogFragment) -> Unit {
    /**
     * Allowing state loss lets this dismiss even after the host has saved its state.
     */
    override fun invoke(sheet: BottomSheetDialogFragment) = sheet.dismissAllowingStateLoss()
}
