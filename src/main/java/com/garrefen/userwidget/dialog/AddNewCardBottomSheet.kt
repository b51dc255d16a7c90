/*
 * Shows a bottom sheet where the user picks one of two card kinds and confirms, reporting the
 * choice as a two-character code through callBack. onCreateView inflates the binding and installs
 * one click action that passes each clicked view to handleClick and then updates the add button.
 * onViewCreated fills an HTML note from string resources.
 */
package com.garrefen.userwidget.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.DecimalFormatter
import com.garrefen.userwidget.R
import com.garrefen.userwidget.databinding.BottomsheetAddNewCardBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddNewCardBottomSheet : BottomSheetDialogFragment() {
    private var _binding: BottomsheetAddNewCardBinding? = null
    /**
     * Throws while _binding is null, such as before onCreateView.
     */
    private val binding: BottomsheetAddNewCardBinding get() = _binding!!

    var callBack: ((bankCode: String) -> Unit)? = null

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            BottomsheetAddNewCardBinding.inflate(inflater, container, false)
                .apply {
                    // The action reads _binding, not the receiver, so it does nothing while
                    // _binding is null. The enable check runs after handleClick so it sees the
                    // radio states as handleClick left them.
                    setAction { view ->
                        _binding?.let { binding ->
                            handleClick(binding, view)
                        }
                        _binding?.apply {
                            btnAddCard?.isEnabled = rbATMCard?.isChecked == true || rbICard?.isChecked == true
                        }
                    }
                }
         return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvNote.text = Html.fromHtml(
            String.format(
                getString(R.string.refund_note),
                DecimalFormatter.format(getString(R.string.refund_note_value).toDouble())
            )
        )
    }

    /**
     * Keeps the two radio buttons exclusive: tapping one unchecks the other. Tapping a label or
     * its description checks that radio and unchecks the other.
     */
    private fun handleClick(binding: BottomsheetAddNewCardBinding, view: View?) {
        when (view?.id) {
            R.id.ivClose -> dismiss()
            R.id.rbICard -> binding.rbATMCard.isChecked = false
            R.id.rbATMCard -> binding.rbICard.isChecked = false
            R.id.tvICard, R.id.tvICardDes -> {
                binding.rbATMCard.isChecked = false
                binding.rbICard.isChecked = true
            }
            R.id.tvATMCard, R.id.tvATMCardDes -> {
                binding.rbICard.isChecked = false
                binding.rbATMCard.isChecked = true
            }
            R.id.btnAddCard -> {
                // Sends "02" when rbICard is checked and "01" otherwise, so it also sends "01"
                // when neither is checked.
                callBack?.invoke(
                    if (binding.rbICard.isChecked) {
                        "02"
                    } else "01"
                )
                // The sheet is dismissed even when callBack is null, in which case no code is
                // reported.
                dismiss()
            }
        }
    }
}
