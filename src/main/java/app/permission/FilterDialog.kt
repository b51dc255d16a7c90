/*
 * A full-height bottom sheet that lists filter options in a flex layout and lets the user toggle
 * them. The confirm button is enabled only while the selection is non-empty and differs from the
 * one present at opening. Confirming passes the selected items and a section index to onSelected.
 * The lateinit fields must be set, normally through newInstance, before the view is created. The
 * list is shared with the adapter, so taps change the caller's FilterData objects even if the
 * sheet is closed without confirming.
 */
package app.permission

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FilterDialogBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FilterDialog : BottomSheetDialogFragment() {

    private var _binding: FilterDialogBinding? = null
    private val binding get() = _binding!!
    lateinit var filterAdapter: FilterAdapter
    lateinit var onSelected: (filters: List<FilterData>, selectedTabSection: Int) -> Unit
    lateinit var data: List<FilterData>
    lateinit var title: String
    lateinit var description: String
    /**
     * This is the index of the last item switched on while confirm was enabled; it stays 0 if that
     * never happens.
     */
    private var selectedTabSection: Int = 0
    /**
     * This holds the titles selected at opening, joined with the default ", " separator.
     */
    private var appliedFilters: String = ""

    companion object {
        fun newInstance(
                title: String,
                description: String,
                data: List<FilterData>,
                onSelected: (List<FilterData>, Int) -> Unit
        ): FilterDialog {
            val fragment = FilterDialog()
            fragment.data = data
            fragment.title = title
            fragment.description = description
            fragment.onSelected = onSelected
            return fragment
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // The height is set to match the parent before expanding, so the expanded sheet
                // fills the screen.
                setFullHeight(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    private fun setFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FilterDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated instance has lost its filters, texts and callback, so it is closed instead of shown.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        binding.titleText.text = title
        binding.descriptionText.text = description

        // For example, items A (selected) and B (unselected) give "A".
        appliedFilters = data.filter { it.selected }.joinToString { it.title }

        filterAdapter = FilterAdapter(requireContext(), data, true) {
            updateApplyEnabled()
            // The index is only taken when the tap turned an item on and left the selection
            // different from the opening one.
            if(binding.confirmButton.isEnabled && it.selected)
                selectedTabSection = it.index
        }
        binding.categoryList.layoutManager = FlexboxLayoutManager(requireContext())
        binding.categoryList.adapter = filterAdapter
        updateApplyEnabled()
        binding.confirmButton.setOnClickListener {
            dismiss()
            // The callback runs after dismiss has been called.
            filterAdapter.getSelectedItems()?.let { onSelected(it, selectedTabSection) }
        }
        binding.backButton.setOnClickListener { dismiss() }
    }

    private fun updateApplyEnabled() {
        val selectedFilters = filterAdapter.getSelectedItems()?.filter { it.selected }
                ?.joinToString { it.title }
        // Example, opened with A selected: tapping B gives "A, B", which differs from "A" and has
        // a selection, so confirm is enabled. Tapping B again gives "A" and disables it. Clearing
        // A leaves nothing selected, which also disables it. The list order never changes, so
        // equal selections always join to the same string.
        binding.confirmButton.isEnabled = selectedFilters != appliedFilters &&
                filterAdapter.hasSelection()
    }

}
