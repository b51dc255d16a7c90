/*
 * Lets the user pick an item category from the R.array.item_details strings and hands an updated
 * ItemDescription back through the nav controller's setResult extension. Each string becomes an
 * ItemDetailsTruck. The entry equal to the saved text is preselected and keeps the saved
 * description, and the entry equal to the "other" label is flagged as an Other choice. Tapping an
 * ordinary entry returns a result at once. The Other entry instead shows the confirm button, which
 * the adapter callback enables only once that entry has non-empty info.
 */
package com.garrefen.userprebooking.truck.v2.fragments

import adapter.TruckItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.binding4.ItemDetailsAhatruckBinding
import extensions.setResult
import util.setPaddingsDefaults
import com.garrefen.library.LoadingFragment
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.model.truck.ItemDetailsTruck
import com.garrefen.userprebooking.R

class TruckItemDetailsFragment : LoadingFragment() {
    companion object {
        fun createArguments(itemDescription: ItemDescription) =
            bundleOf("ITEM_DESCRIPTION" to itemDescription)
    }

    private var binding: ItemDetailsAhatruckBinding? = null
    private val _binding get() = binding!!

    /**
     * Lazy, so the arguments are read on first use. With no arguments a fresh ItemDescription is
     * used instead, and the handlers below mutate this one instance in place.
     */
    private val itemDescription by lazy {
        arguments?.getParcelable<ItemDescription>("ITEM_DESCRIPTION") ?: ItemDescription()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ItemDetailsAhatruckBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val other = getString(R.string.other_label)
        // Only the previously chosen entry carries the saved description
        val curType = resources.getStringArray(R.array.item_details).map {
            // The match is an exact string comparison. If the saved text matches no entry, nothing
            // is preselected.
            if (it == itemDescription.text) {
                ItemDetailsTruck(
                    it, true, it == other, itemDescription.description
                )
            } else {
                ItemDetailsTruck(
                    it, false, it == other, null
                )
            }
        }
        // Sets confirm-button visibility for a preselected entry before any tap. With no
        // selection, the layout's default visibility stays.
        curType.firstOrNull { it.isSelected }?.let {
            _binding.btnConfirm.visibility =
                if (it.isAnOther) View.VISIBLE else View.GONE
        }
        val adapter = TruckItemAdapter(curType) { truck ->
            _binding.btnConfirm.visibility =
                if (truck.isAnOther) View.VISIBLE else View.GONE
            // For example, a selected ordinary entry enables the button. A selected Other entry
            // with null or empty info disables it, and one with info "piano" enables it.
            _binding.btnConfirm.isEnabled =
                truck.isSelected && !truck.isAnOther || (truck.isSelected && truck.isAnOther && !truck.info.isNullOrEmpty())
            // For ordinary entries the keyword is the label, and the description is the info,
            // falling back to the label.
            if (!truck.isAnOther) {
                itemDescription.keyword = truck.content
                itemDescription.description = truck.info ?: truck.content
                findNavController().setResult(itemDescription)
            }
        }
        _binding.categories.adapter = adapter
        _binding.btnConfirm.setOnClickListener {
            // If the adapter reports no selection, the description is returned unchanged.
            val item = adapter.selectedItem
            if (item != null) {
                itemDescription.description = item.info ?: item.content
                if (item.isAnOther) {
                    // The description was just set to a non-null string, so here the keyword
                    // equals it; for example, info "piano" gives both the keyword and the
                    // description "piano".
                    itemDescription.keyword = itemDescription.description ?: item.content
                } else {
                    itemDescription.keyword = item.content
                }
            }
            findNavController().setResult(itemDescription)
        }
        _binding.toolbar.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }
        _binding.toolbar.tvTitle.text = getString(R.string.title_item_details)
    }

    override fun setContentPadding(statusBarHeight: Int) {
        // This reads _binding, so it works only while the view exists.
        _binding.lnTruckItemDetail.setPaddingsDefaults(topPadding = statusBarHeight)
    }
}
