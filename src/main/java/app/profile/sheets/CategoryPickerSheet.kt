/*
 * Bottom sheet that lets the user type a new subcategory name and appends it to a given category.
 * create sets the category and the callback. A text watcher enables confirm only for non-blank
 * input, and onConfirmClick builds the subcategory, changes the category in place, closes the
 * sheet and reports both objects.
 */
package app.profile.sheets

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.AppUtil
import app.userprofile.binding.AddCategoryDialogBinding
import com.garrefen.library.model.rating.Name
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.usercore.model.Category
import com.garrefen.usercore.model.SubCategory
import com.garrefen.userprofile.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CategoryPickerSheet : BottomSheetDialogFragment() {

    private lateinit var binding: AddCategoryDialogBinding
    /**
     * This is lateinit, like onAdded, so both must be set before confirm is tapped; create sets
     * both.
     */
    lateinit var category: Category

    lateinit var onAdded: (Category, SubCategory) -> Unit

    companion object {
        fun create(category: Category, onAdded: (Category, SubCategory) -> Unit): CategoryPickerSheet {
            val sheet = CategoryPickerSheet()
            sheet.category = category
            sheet.onAdded = onAdded
            return sheet
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A recreated instance has lost its category and callback, so it is closed instead of shown.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        binding = AddCategoryDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edtCategoryName.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Blank text such as "  " trims to empty and keeps confirm disabled.
                binding.btnConfirm.isEnabled = s.toString().trim().isNotEmpty()
            }
        })
        binding.ivClose.setOnClickListener(::onCancelClick)
        binding.btnConfirm.setOnClickListener(::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        val name = binding.edtCategoryName.text.trim()
        // Checked again because the button state changes only when the watcher sees an edit.
        if (name.isEmpty()) {
            binding.edtCategoryName.error = getString(R.string.please_enter_at_least_1)
            return
        }
        // The trimmed name fills both Name fields and the next argument, while type, code and
        // index are copied from the parent category.
        val newSubCategory =
            SubCategory(
                Name(name, name),
                name,
                2,
                category.type,
                category.code,
                true,
                category.index,
            )
        // The caller's category object is changed in place. If subCategories is null, the new
        // entry is not stored there but still reaches onAdded.
        category.selected = true
        category.subCategories?.add(newSubCategory)
        AppUtil.hideKeyboardFromView(activity, view)
        dialog?.dismiss()
        // This runs after the keyboard is hidden and the dialog is dismissed.
        onAdded(category, newSubCategory)
    }

    private fun onCancelClick(view: View) {
        AppUtil.hideKeyboardFromView(activity, view)
        dialog?.dismiss()
    }
}
