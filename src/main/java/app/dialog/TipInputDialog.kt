/*
 * Bottom sheet for typing a tip amount, which is reformatted as currency on every edit and
 * accepted only between 1000 and 100000. newInstance sets the callback, the currency symbol and an
 * optional start value, which must be in place before onViewCreated reads them. A text watcher
 * runs updateUi after each change. updateUi parses the text through getInputValue, rewrites it
 * formatted, and sets the error and the confirm button state. Confirming passes the parsed number
 * to the callback.
 */
package app.dialog

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.DialogInputTipValueBinding
import app.util.LocaleSeparators
import app.util.NumberFormatter
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.userpostbooking.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TipInputDialog : BottomSheetDialogFragment() {

    private var binding: DialogInputTipValueBinding? = null

    private val getBinding get() = binding!!

    var initialValue: Int? = null

    /**
     * Assigned in onViewCreated before the watcher is attached, so updateUi can always read it.
     */
    private lateinit var errorText: String
    lateinit var currencySymbol: String
    lateinit var onInputValue: (Int) -> Unit

    private val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            updateUi(getBinding)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogInputTipValueBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.apply {
            imvClose.setOnClickListener(::onCancelClick)
            btnConfirm.setOnClickListener(::onConfirmClick)
            val formatter = NumberFormatter
            errorText = getString(
                R.string.tip_input_max_value_error,
                formatter.formatCurrency(requireContext(), currencySymbol, 1000.0),
                formatter.formatCurrency(requireContext(), currencySymbol, 100000.0)
            )
            edtTipValue.setHelperText(
                getString(
                    R.string.tip_input_max_value,
                    formatter.formatCurrency(requireContext(), currencySymbol, 1000.0),
                    formatter.formatCurrency(requireContext(), currencySymbol, 100000.0)
                )
            )

            // The watcher is attached before the start value is written, so that write also runs
            // updateUi and sets the error and button state.
            edtTipValue.addTextWatcher(textWatcher)

            if (initialValue != null && initialValue!! > 0) {
                edtTipValue.text = formatter.formatCurrency(requireContext(), currencySymbol, initialValue!!.toDouble())
                edtTipValue.setSelection(edtTipValue.text.length)
            }

        }
    }

    private fun onConfirmClick(v: View) {
        dismiss()
        onInputValue.invoke(getInputValue())
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun updateUi(binding: DialogInputTipValueBinding) {
        val value = getInputValue()

        // Detached while the text is rewritten, because setting the text would otherwise fire
        // afterTextChanged again and recurse.
        binding.edtTipValue.removeTextWatcher(textWatcher)

        if (value > 0) {
            binding.edtTipValue.text = NumberFormatter.formatCurrency(requireContext(),currencySymbol, value.toDouble())
            binding.edtTipValue.run {
                setSelection(text.length)
            }
        } else {
            binding.edtTipValue.text = ""
        }

        binding.edtTipValue.addTextWatcher(textWatcher)

        // For example, 500 or an empty field gives the error, while 12000 clears it.
        if (value in 1000..100000) {
            binding.edtTipValue.error = null
        } else {
            binding.edtTipValue.error = errorText
        }
        // After an edit, the button is enabled only when there is no error and the text is not
        // blank, so an out-of-range or empty entry cannot be confirmed.
        binding.btnConfirm.isEnabled = binding.edtTipValue.error.isNullOrEmpty() && binding.edtTipValue.text.trim().isNotEmpty()
    }

    /**
     * Strips the currency symbol and the locale grouping separator, then parses an Int; with ','
     * as the separator, "12,000" plus the symbol yields 12000. Empty text, a leftover character
     * such as a decimal separator, or a number beyond Int range all give 0.
     */
    private fun getInputValue() = getBinding.edtTipValue.text.trim().toString()
        .replace(currencySymbol, "").replace(LocaleSeparators.groupingSeparator.toString(), "")
        .takeIf { it.isNotEmpty() }
        ?.toIntOrNull() ?: 0

    companion object {
        fun newInstance(value: Int?, currency: String, onInputValue: (Int) -> Unit): TipInputDialog {
            return TipInputDialog().apply {
                this.onInputValue = onInputValue
                initialValue = value
                this.currencySymbol = currency
            }
        }
    }

}
