/*
 * Shows the item categories from a string array, with the entry whose text equals the passed
 * description's text preselected, and writes the user's choice back into that description before
 * navigating on. Picking a regular entry updates the description and navigates at once. Picking
 * the entry equal to the "other" string instead reveals the confirm button, and that button
 * navigates with the adapter's current selection. The description comes from arguments built by
 * createArgs, and it is one instance that the callbacks change and then pass to NavigationHelper.
 */
package com.garrefen.userprebooking.truck.v2.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.garrefen.library.BaseFragment
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.model.truck.ItemDetailsTruck
import com.garrefen.library.widget.AhaButton
import com.garrefen.userprebooking.R
import h7.NavigationHelper
import w9.ItemDetailsAdapter

class ItemDetailsFragment : BaseFragment() {
    /**
     * Read once and shared by both listeners, so their changes are what gets passed to navigation;
     * missing arguments give an empty ItemDescription.
     */
    private val description: ItemDescription by lazy {
        arguments?.getParcelable("ITEM_DESCRIPTION") ?: ItemDescription()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_item_details_ahatruck, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val others = getString(R.string.other)
        // Entries are matched to the description by exact string equality, and only a matching
        // entry carries the earlier description text as info. For example, if text equals the
        // "other" string, that entry starts selected with isAnOther true and keeps its info.
        val truckItems = resources.getStringArray(R.array.item_details).map {
            if (it == description.text) {
                return@map ItemDetailsTruck(
                    it,
                    isSelected = true,
                    isAnOther = it == others,
                    info = description.description
                )

            } else {
                return@map ItemDetailsTruck(
                    it,
                    isSelected = false,
                    isAnOther = it == others,
                    info = null
                )
            }
        }
        // Sets only the confirm button's starting visibility; its enabled state is left as the
        // layout defines it until the first selection callback.
        truckItems.firstOrNull { it.isSelected }?.let { selectedItem ->
            if (selectedItem.isAnOther) {
                view.findViewById<View>(R.id.btnConfirm).visibility = View.VISIBLE
            } else {
                view.findViewById<View>(R.id.btnConfirm).visibility = View.GONE
            }
        }
        val adapter = ItemDetailsAdapter(truckItems) { itemSelected ->
            if (itemSelected.isAnOther) {
                view.findViewById<View>(R.id.btnConfirm).visibility = View.VISIBLE
            } else {
                view.findViewById<View>(R.id.btnConfirm).visibility = View.GONE
            }
            // Enabled when the selection is a regular entry, or is the "other" entry with
            // non-empty info; "other" with null or "" info leaves it disabled.
            view.findViewById<AhaButton>(R.id.btnConfirm).isEnabled =
                (itemSelected.isSelected && !itemSelected.isAnOther) || (itemSelected.isSelected && itemSelected.isAnOther && !itemSelected.info.isNullOrEmpty())

            if (!itemSelected.isAnOther) {
                description.keyword = itemSelected.content
                // Info is null for every entry except the preselected match, so a regular pick
                // usually stores its own label as the description.
                description.description = itemSelected.info ?: itemSelected.content
                NavigationHelper.navigate(findNavController(), description)
            }
        }

        view.findViewById<RecyclerView>(R.id.rvCategories).adapter = adapter

        view.findViewById<AhaButton>(R.id.btnConfirm).setOnClickListener {
            // With no selection in the adapter, the description is passed on unchanged.
            adapter.selectedItem?.let {
                description.keyword = it.content
                description.description = it.info ?: it.content
            }
            NavigationHelper.navigate(findNavController(), description)
        }

        view.findViewById<AppCompatImageButton>(R.id.btnClose).setOnClickListener {
            activity?.onBackPressed()
        }

        view.findViewById<AppCompatTextView>(R.id.tvTitle).text =
            getString(R.string.title_item_details)
    }

    companion object {
        /**
         * The key must equal the one read in the description initializer, or the fragment falls
         * back to an empty ItemDescription.
         */
        fun createArgs(description: ItemDescription) = bundleOf(
            "ITEM_DESCRIPTION" to description
        )
    }
}
