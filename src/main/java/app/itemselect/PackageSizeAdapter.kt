/*
 * Shows a row of package sizes with one highlighted entry and reports the chosen entry to the
 * owner. submitData replaces the list, keeps or moves the highlight, redraws everything and calls
 * onSelected. Tapping a row calls setSelectedIndex and then onSelected. selectedIndex is the
 * shared state each bound row reads to pick its style and color.
 */
package app.itemselect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ItemPackageSizeBinding
import com.garrefen.library.api.response.PackageSizeDefinition
import com.garrefen.userprebooking.R

class PackageSizeAdapter: RecyclerView.Adapter<PackageSizeAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemPackageSizeBinding): RecyclerView.ViewHolder(binding.root)

    private val items: MutableList<PackageSizeDefinition> by lazy { mutableListOf() }
    /**
     * Kept across submitData calls when no default matches, and reset to 0 only when it falls
     * outside the new list.
     */
    private var selectedIndex = 0
    var onSelected: (item: PackageSizeDefinition) -> Unit = {}

    /**
     * Reads items[selectedIndex], so it must only be read while items is non-empty.
     */
    val selectedItem: PackageSizeDefinition
        get() = items[selectedIndex]

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tvSize = holder.binding.tvSize
        tvSize.text = items[position].size
        tvSize.isSelected = position == selectedIndex
        if (tvSize.isSelected) {
            tvSize.setTextAppearance(R.style.NewStyle_SubTitle2)
            tvSize.setTextColor(tvSize.resources.getColor(R.color.orange_60_latest, null))
        } else {
            tvSize.setTextAppearance(R.style.NewStyle_Body3)
            tvSize.setTextColor(tvSize.resources.getColor(R.color.gray_70_latest, null))
        }
        tvSize.setOnClickListener {
            setSelectedIndex(position)
            // Runs even when the tapped row was already selected, so the owner is notified again.
            onSelected(selectedItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemPackageSizeBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    fun submitData(data: List<PackageSizeDefinition>, defaultSelected: String?) {
        items.clear()
        items.addAll(data)
        defaultSelected?.let {
            this.items.indexOfFirst { size ->
                size.size == defaultSelected
            }.takeIf { it != -1 }?.let {
                this.selectedIndex = it
            }
        }
        // For example, index 4 with a new three-item list and no matching default becomes 0.
        if (selectedIndex >= items.size) {
            selectedIndex = 0
        }
        notifyDataSetChanged()
        // Skipped for an empty list, where selectedItem has no entry to read.
        if (data.isNotEmpty()) {
            onSelected(selectedItem)
        }
    }

    fun setSelectedIndex(newSelected: Int) {
        val oldSelected = selectedIndex
        if (newSelected == oldSelected) return
        selectedIndex = newSelected
        // Rebinding both rows removes the old highlight and draws the new one.
        notifyItemChanged(oldSelected)
        notifyItemChanged(newSelected)
    }
}
