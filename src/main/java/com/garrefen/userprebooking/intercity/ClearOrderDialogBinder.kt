/*
 * Fills a two-button popup that warns the order will be cleared. It sets an HTML-formatted body
 * and the two button labels, and it hides the title. The negative button only dismisses the popup.
 * The positive button asks the fragment to finish and then dismisses the popup.
 */
package com.garrefen.userprebooking.intercity

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.databinding.ViewDataBinding
import app.util.ViewUtils
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.databinding.PopupTwoButtonHorizontalBinding
import com.garrefen.userwidget.dialog.PopupDialog

internal class ClearOrderDialogBinder(
    private val dialog: PopupDialog,
    private val fragment: IntercityConfirmOrderFragment,
) : (ViewDataBinding) -> Unit {
    override fun invoke(dialogBinding: ViewDataBinding) {
        // A binding of any other type leaves the popup unfilled and without click handlers.
        val binding = (dialogBinding as? PopupTwoButtonHorizontalBinding) ?: return
        binding.bodySpan = HtmlCompat.fromHtml(dialog.getString(R.string.order_cleared_warning), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.negativeLabel = dialog.getString(R.string.keep_order)
        binding.positiveLabel = dialog.getString(R.string.delete_order)
        ViewUtils.hide(binding.tvTitle)
        binding.btnNegative.setOnClickListener {
            dismissDialog(dialog, it)
        }
        binding.btnPositive.setOnClickListener {
            confirmDelete(fragment, dialog, it)
        }
    }

    private fun dismissDialog(
        dialog: PopupDialog,
        view: View,
    ) {
        dialog.dismiss()
    }

    private fun confirmDelete(
        fragment: IntercityConfirmOrderFragment,
        dialog: PopupDialog,
        view: View,
    ) {
        fragment.onFinishRequested()
        // This dismiss allows state loss, so it can still close the popup after the finish request
        // if the host's state has already been saved.
        dialog.dismissAllowingStateLoss()
    }
}
