/*
 * Lists truck item options as single-choice radio rows; a selected option marked isAnOther also
 * reveals a text field for extra info. Selection is stored in each item's isSelected flag, and
 * selectedIndex remembers which row to clear when another is chosen. Both a new selection and
 * typed info are reported through onSelected with the affected item.
 */
package adapter

import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ItemCategoryBinding
import com.garrefen.library.model.truck.ItemDetailsTruck
import com.garrefen.library.widget.SimpleTextWatcher

class TruckItemAdapter(
    private val truckItems: List<ItemDetailsTruck>,
    val onSelected: (ItemDetailsTruck?) -> Unit,
) :
    RecyclerView.Adapter<TruckItemAdapter.TruckViewHolder>() {

    /**
     * Index of the selected item, or -1 when none is selected; set in init from the first item
     * flagged isSelected.
     */
    private var selectedIndex: Int

    inner class TruckViewHolder(val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TruckInfoWatcher(private val truck: ItemDetailsTruck) : SimpleTextWatcher() {
        /**
         * Every edit stores the whole text in info and reports the item again.
         */
        override fun afterTextChanged(s: Editable?) {
            truck.info = s.toString()
            onSelected(truck)
        }
    }

    init {
        selectedIndex = truckItems.indexOfFirst { it.isSelected }
    }

    override fun getItemCount(): Int = truckItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TruckViewHolder {
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TruckViewHolder(binding)
    }

    fun getSelectedItem() = truckItems.firstOrNull { it.isSelected }

    override fun onBindViewHolder(holder: TruckViewHolder, position: Int) {
        val truck = truckItems[position]
        val binding = holder.binding
        // The old listener is removed before isChecked is set, so binding a recycled row does not
        // run the selection logic.
        binding.rbItem.setOnCheckedChangeListener(null)
        binding.rbItem.isChecked = truck.isSelected
        binding.rbItem.text = truck.content
        binding.layoutItemInfo.visibility =
            if (truck.isAnOther && truck.isSelected) View.VISIBLE else View.GONE
        // The watcher is not attached during these setText calls, so binding neither overwrites
        // info nor calls onSelected.
        if (!truck.info.isNullOrEmpty()) {
            binding.edtItemInfo.setText(truck.info)
        } else {
            binding.edtItemInfo.setText("")
        }
        // Clears the previous selection's flag and rebinds that row, then marks this item
        // selected; the isChecked argument is not read.
        binding.rbItem.setOnCheckedChangeListener { _, isChecked ->
            if (selectedIndex != -1 && selectedIndex != position) {
                truckItems[selectedIndex].isSelected = false
                notifyItemChanged(selectedIndex)
            }
            selectedIndex = position
            truck.isSelected = true
            binding.layoutItemInfo.visibility =
                if (truck.isAnOther && truck.isSelected) View.VISIBLE else View.GONE
            onSelected(truck)
        }
        val textWatcher = TruckInfoWatcher(truck)
        // The watcher is only attached while the field has focus.
        binding.edtItemInfo.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.edtItemInfo.addTextChangedListener(textWatcher)
            } else {
                binding.edtItemInfo.removeTextChangedListener(textWatcher)
            }
        }
        // The last row has no divider: with 4 items, position 3 hides it.
        binding.vDivider.visibility = if (position + 1 >= itemCount) View.GONE else View.VISIBLE
    }
}
