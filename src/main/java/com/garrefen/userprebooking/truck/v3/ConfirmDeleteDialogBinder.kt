/*
 * Fills a two-button popup that asks the user to confirm deleting the item at a given position.
 * The title, body and labels come from string resources, and the delete button is tinted red. Back
 * only dismisses the popup, while delete is handed to DeleteItemClick.
 */
package com.garrefen.userprebooking.truck.v3

import android.content.res.ColorStateList
import androidx.databinding.ViewDataBinding
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.databinding.PopupTwoButtonHorizontalBinding
import com.garrefen.userwidget.dialog.PopupDialog
import extensions.resolveFragmentColor
import extensions.setSafeClick

class ConfirmDeleteDialogBinder(
    private val dialog: PopupDialog,
    private val fragment: TruckPackageInfoFragment,
    private val position: Int,
) : Function1<ViewDataBinding, Unit> {
    override fun invoke(value: ViewDataBinding) {
        bindDialogContent(value)
    }

    private fun bindDialogContent(value: ViewDataBinding) {
        // A binding of any other type becomes null here, so apply is skipped and the dialog stays
        // unfilled.
        val binding = value as? PopupTwoButtonHorizontalBinding
        binding?.apply {
            setTitle(dialog.getString(R.string.delete_item_confirm_title))
            setBody(dialog.getString(R.string.delete_item_confirm_des))
            setNegativeLabel(dialog.getString(R.string.back))
            setPositiveLabel(dialog.getString(R.string.delete))
            btnPositive.setBackgroundTintList(
                ColorStateList.valueOf(dialog.resolveFragmentColor(R.color.red_50))
            )
            btnNegative.setSafeClick(DismissDialogClick(dialog))
            // The stored position reaches removeItem only through this handler, which also
            // dismisses the dialog.
            btnPositive.setSafeClick(DeleteItemClick(fragment, position, dialog))
        }
    }
}
