/*
 * Bottom sheet that collects length, height and width for an ItemDescription and returns it
 * through ItemDescriptionListener under TOTAL_SIZE. newInstance stores the listener in a field and
 * packs the description into the arguments, which are read back lazily or replaced by an empty
 * description. Each input is digit-filtered, prefilled when its current value is positive, and
 * watched so confirm is enabled only while all three parse to positive numbers. Confirm checks
 * that rule again before writing the values, notifying the listener and dismissing.
 */
package app.prebooking.sheet

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.core.os.bundleOf
import app.binding4.DialogFragmentTotalSizeBinding
import app.extensions.orZero
import app.prebooking.listener.ItemDescriptionListener
import app.util.DigitInputFilter
import app.util.NumberFormatter
import app.util.format
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.userprebooking.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SizeInputSheet : BottomSheetDialogFragment(), View.OnClickListener {
    companion object {
        /**
         * The callback is held only in the field, not in the arguments bundle.
         */
        fun newInstance(itemDescription: ItemDescription?, listener: ItemDescriptionListener): SizeInputSheet {
            return SizeInputSheet().apply {
                this.listener = listener
                arguments = bundleOf("ITEM_DESCRIPTION" to itemDescription)
            }
        }
    }

    private var _binding: DialogFragmentTotalSizeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var listener: ItemDescriptionListener? = null

    /**
     * Resolved once on first use, so onClick later mutates this same instance, and that instance
     * is what the listener receives.
     */
    private val itemDescription: ItemDescription by lazy {
        arguments?.getParcelable<ItemDescription>("ITEM_DESCRIPTION") ?: ItemDescription()
    }

    /**
     * A thrown exception or a null parse result both collapse to 0f, so the stored dimension is
     * never null.
     */
    private fun parseDimension(editText: EditText): Float {
        return try {
            NumberFormatter.instance.parseAmount(editText.text.toString())?.toFloat() ?: 0f
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }
    }

    /**
     * Built with the fragment but reads binding only when text changes, which happens after the
     * view exists.
     */
    private val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            binding.confirmButton.isEnabled = isInputValid()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnConfirm -> {
                // The guard means a dimension of zero is never written, even if a click arrives
                // while input is invalid. The values are written before onResult, so the listener
                // sees the updated sizes.
                if (isInputValid()) {
                    itemDescription.length = parseDimension(binding.lengthInput)
                    itemDescription.height = parseDimension(binding.heightInput)
                    itemDescription.width = parseDimension(binding.widthInput)
                    listener?.onResult("TOTAL_SIZE", itemDescription)
                    dismiss()
                }
            }
            R.id.btnClose -> dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFragmentTotalSizeBinding.inflate(inflater, container, false)
        binding.heightInput.filters = arrayOf(DigitInputFilter())
        binding.lengthInput.filters = arrayOf(DigitInputFilter())
        binding.widthInput.filters = arrayOf(DigitInputFilter())
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).apply {
            backgroundTintMode = PorterDuff.Mode.CLEAR
            backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
        }
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Null or zero dimensions leave the field blank rather than showing 0, e.g. a null length
        // stays empty while 2.5 is shown through format().
        if (itemDescription.length.orZero() > 0) {
            binding.lengthInput.setText(itemDescription.length?.format() ?: "")
        }

        if (itemDescription.height.orZero() > 0) {
            binding.heightInput.setText(itemDescription.height?.format() ?: "")
        }

        if (itemDescription.width.orZero() > 0) {
            binding.widthInput.setText(itemDescription.width?.format() ?: "")
        }

        // The watchers are attached after prefilling, so the setText calls above do not fire them;
        // the enabled state is set once explicitly below instead.
        binding.heightInput.addTextChangedListener(textWatcher)
        binding.lengthInput.addTextChangedListener(textWatcher)
        binding.widthInput.addTextChangedListener(textWatcher)
        binding.confirmButton.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)

        binding.confirmButton.isEnabled = isInputValid()
    }

    private fun isInputValid(): Boolean {
        return hasPositiveValue(binding.heightInput) &&
                hasPositiveValue(binding.lengthInput) &&
                hasPositiveValue(binding.widthInput)
    }

    /**
     * A null parse result, zero or a negative value all count as invalid.
     */
    private fun hasPositiveValue(view: EditText): Boolean {
        val value = NumberFormatter.instance.parseAmount(view.text.toString())
        return value != null && value > 0.0
    }

}
