/*
 * Bottom sheet for choosing an item's total weight, returning the updated ItemDescription under
 * TOTAL_WEIGHT. Picking one of three preset ranges stores 1000, 1500 or 2000, clears isWeightOther
 * and dismisses at once. Picking below-500 instead reveals a free input whose confirm button is
 * enabled only for whole numbers 1 to 499, and confirming stores that value with isWeightOther
 * set. On open, the sheet is forced expanded and cannot be swiped away, and an earlier weight is
 * restored into the matching control.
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
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import app.binding4.DialogFragmentTotalWeightBinding
import app.extensions.orZero
import app.prebooking.listener.ItemDescriptionListener
import app.util.show
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.userprebooking.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WeightInputSheet : BottomSheetDialogFragment() {

    companion object {

        fun newInstance(itemDescription: ItemDescription?, listener: ItemDescriptionListener): WeightInputSheet {
            return WeightInputSheet()
                .apply {
                    this.listener = listener
                    arguments = bundleOf("ITEM_DESCRIPTION" to itemDescription)
                }
        }

    }

    private var listener: ItemDescriptionListener? = null

    private var _binding: DialogFragmentTotalWeightBinding? = null
    private val binding get() = _binding!!

    private val itemDescription: ItemDescription by lazy {
        arguments?.getParcelable<ItemDescription>("ITEM_DESCRIPTION") ?: ItemDescription()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFragmentTotalWeightBinding.inflate(inflater, container, false)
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

        // Opens the sheet fully and turns off swipe-to-hide.
        dialog?.let {
            BottomSheetBehavior.from(it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout).run {
                state = BottomSheetBehavior.STATE_EXPANDED
                isHideable = false
            }
        }
        // Set old data
        itemDescription.weight?.let {
            // Truncates toward zero, e.g. 250.7 restores as 250.
            val weightInt = it.toInt()

            // A weight flagged as other, or one from 1 to 499, restores into the below-500 input.
            // For example, 0.5 with the flag unset matches neither this range nor any preset, so
            // nothing is restored.
            if (itemDescription.isWeightOther || itemDescription.weight.orZero() in 1f..499f) {
                binding.rangeGroup.check(R.id.rbBelow500)
                // show below500Layout
                binding.below500Layout.show()
                binding.below500Input.setText(weightInt.toString())
                binding.confirmButton.show()
                // A flagged weight outside 1..499, e.g. 750, is shown but leaves confirm disabled
                // until it is edited.
                binding.confirmButton.isEnabled = weightInt in 1..499
            } else when (weightInt) {
                // Only exact preset values tick a range; any other value leaves every option
                // unchecked.
                1000 -> binding.rangeGroup.check(R.id.rb5001000)
                1500 -> binding.rangeGroup.check(R.id.rb10001500)
                2000 -> binding.rangeGroup.check(R.id.rbAbove1500)
            }
        }
        binding.closeButton.setOnClickListener {
            onCancelClick(it)
        }

        // Attached after restoring, so checking a preset above does not call onWeightSelected and
        // dismiss the sheet immediately.
        binding.rangeGroup.setOnCheckedChangeListener { radioGroup, index ->
            onWeightSelected(radioGroup, index)
        }

        binding.below500Input.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Empty, decimal or non-numeric text parses to null, which is outside 1..499 and
                // disables confirm.
                val weight = s.toString().toIntOrNull()
                binding.confirmButton.isEnabled = weight in 1..499
            }
        })

        binding.confirmButton.setOnClickListener {
            onWeightOtherConfirm(it)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * index is the checked button's view id, not a position. Unknown ids, such as -1 when the
     * group is cleared, return without any change.
     */
    private fun onWeightSelected(radioGroup: RadioGroup, index: Int) {
        val weight = when (index) {
            R.id.rbBelow500 -> 0
            R.id.rb5001000 -> 1000
            R.id.rb10001500 -> 1500
            R.id.rbAbove1500 -> 2000
            else -> return
        }
        // The 0 mapped for below-500 is never stored; that branch only reveals the input and
        // confirm button.
        if (index != R.id.rbBelow500) {
            itemDescription.weight = weight.toFloat()
            itemDescription.isWeightOther = false
            listener?.onResult("TOTAL_WEIGHT", itemDescription)
            dismiss()
        } else {
            binding.below500Layout.show()
            binding.confirmButton.show()
        }
    }

    private fun onWeightOtherConfirm(view: View) {
        // isWeightOther is set before the weight, and text that does not parse stores 0F.
        itemDescription.isWeightOther = true
        itemDescription.weight = binding.below500Input.text?.toString()?.toFloatOrNull() ?: 0F
        listener?.onResult("TOTAL_WEIGHT", itemDescription)
        dismiss()
    }
}
