/*
 * Shows at most four choices as selectable text labels, keeping the item with code "other" in the
 * fourth slot and appending a "Khác" item when the data has none. setItems arranges the list and
 * seeds the selection. Taps toggle ordinary items in a shared selection set, and
 * onSelectionChanged receives the tapped item with a snapshot of that set. getSummaryText names
 * the selections from the first three slots and folds the rest into "Khác".
 */
package app.itemselect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding4.PackageTypeItemBinding
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.userprebooking.R

class ItemSelectionAdapter : RecyclerView.Adapter<ItemSelectionAdapter.ViewHolder>() {
    companion object {
        /**
         * Caps the number of bound rows; index 3 (this minus one) is the "other" slot, and indices
         * 0..2 are named individually in summaries.
         */
        private const val MAX_VISIBLE_ITEMS = 4
    }

    /**
     * mutableSetOf keeps insertion order, so summaries list items in the order they were selected.
     */
    private val selectedItems: MutableSet<ItemDescription> = mutableSetOf()
    private val items: MutableList<ItemDescription>
            by lazy { mutableListOf() }

    var onSelectionChanged: (ItemDescription?, List<ItemDescription>) -> Unit = { _, _ -> }

    fun getSummaryText(): String {
        val sb = StringBuilder()
        val itemSelected = getSelectedItemsList() ?: return ""
        // Example: item texts [A, B, C, Khác, D] with A then D selected give "A,Khác"; a selected
        // item not in items (index -1) appears in neither part.
        itemSelected.filter{
            val index = items.indexOf(it)
            (index >= 0 && index < MAX_VISIBLE_ITEMS -1 ) }
            .apply {
                if (this.isNotEmpty()) {
                    sb.append(this.joinToString(",") { it.text })
                }
            }

        itemSelected.filter{ (items.indexOf(it) >= MAX_VISIBLE_ITEMS -1) }
            .apply{
                if (this.isNotEmpty()) {
                    if (sb.isEmpty()) sb.append("Khác") else sb.append(",${"Khác"}")
                }
            }

        return sb.toString()
    }

    override fun getItemCount(): Int {
        return items.size.coerceAtMost(MAX_VISIBLE_ITEMS)
    }

    /**
     * Returns a copy, so callers hold a stable list; an exception during copying yields null.
     */
    fun getSelectedItemsList(): List<ItemDescription>? {
        return runCatching {
            selectedItems.toList()
        }.getOrNull()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // At slot 3 the first item with code "other" is shown instead, for example when it sits
        // beyond index 3.
        var item = items[position]
        var  otherIndex: Int
        // Trường hợp vị trí cuối cùng
        if (position == MAX_VISIBLE_ITEMS-1 && (items[position]?.code != "other")) {
            // Lấy index "Khác"
            otherIndex = items.firstOrNull{ it.code == "other" }?.let{ items.indexOf(it) } ?: -1
            if(otherIndex > -1){
                item = items[otherIndex]
            }
        }

        holder.binding.packageTypeText.run {

            text = item.text
            // The other slot also looks selected when any selected item is an other item, which
            // setSelectedItems adds for preselections outside slots 0..2.
            isSelected = selectedItems.any { it.code == item.code && it.keyword == item.keyword } ||
                    (item.isOtherItem && selectedItems.any { it.isOtherItem })

            if (isSelected) {
                setTextAppearance(R.style.NewStyle_SubTitle3)
                setTextColor(resources.getColor(R.color.orange_60_latest, null))
            }
            else {
                setTextAppearance(R.style.NewStyle_Body3)
                setTextAppearance(R.style.NewStyle_Body3)
                setTextColor(resources.getColor(R.color.gray_70_latest, null))
            }
            setOnClickListener {
                // Tapping the other item leaves the selection as it is, but the callback still
                // receives that item.
                if (!item.isOtherItem) {
                    toggleSelection(position)
                }

                getSelectedItemsList()?.let { listItem ->
                    onSelectionChanged(item, listItem)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PackageTypeItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(binding)
    }

    /**
     * Null data leaves only the appended "Khác" item; null defaultSelected keeps the previous
     * selection.
     */
    fun setItems(data: List<ItemDescription>?, defaultSelected: List<ItemDescription>?) {

        items.clear()
        data?.let { items.addAll(it) }
        // Đánh dấu item cuối nếu có
        if (items.any { it?.code == "other" }) {
            // Lấy index của "Khác"
            val otherItemIndex = items.indexOfFirst { it?.code == "other" }
            // Example: "other" at index 1 in [A, O, B, C, D] swaps with index 3, giving [A, C, B,
            // O, D]; at index 3 or later, or with fewer than four items, nothing moves.
            val otherItem = items[otherItemIndex]

            // Nếu vị trí "Khác" nhỏ hơn 3, hoán đổi với phần tử ở vị trí 3
            if (otherItemIndex <= MAX_VISIBLE_ITEMS -2 && items.size >= MAX_VISIBLE_ITEMS) {
                val fourthItem = items[MAX_VISIBLE_ITEMS -1]
                items[MAX_VISIBLE_ITEMS -1] = otherItem
                items[otherItemIndex] = fourthItem
            }
        }
        else{
            // Trường hợp không có cần add thêm
            items.add(ItemDescription(
                text = "Khác",
                code = "other",
                displayName = "Khác"
            ))
        }
        // apply returns the non-null list, so run refreshes only when defaultSelected is null;
        // setSelectedItems refreshes the view itself.
        defaultSelected?.apply{
            setSelectedItems(defaultSelected)
        }?: run{
            notifyDataSetChanged()
        }

        onSelectionChanged(null, getSelectedItemsList() ?: listOf())
    }

    fun toggleSelection(newSelected: Int) {
        synchronized(selectedItems) {
            if (selectedItems.contains(items[newSelected])) {
                selectedItems.remove(items[newSelected])
            } else {
                selectedItems.add(items[newSelected])
            }
        }
        notifyItemChanged(newSelected)
    }

    /**
     * Replaces the whole selection. When a given item is missing or lies beyond slots 0..2, the
     * other items are added so the "Khác" slot shows selected, and the check stops at that item.
     */
    fun setSelectedItems(listItem: List<ItemDescription>) {
        synchronized(selectedItems) {
            selectedItems.let {
                it.clear()
                it.addAll(listItem)
                //Với các item đã có danh sách sẵn
                for(selectedItem in it){
                    val selectedItemIndex = items.indexOf(selectedItem)
                    //Nếu nằm trong list Visible -> add thành công
                    if(selectedItemIndex >= 0 && selectedItemIndex < MAX_VISIBLE_ITEMS-1){
                        continue
                    }
                    else{
                        if(!selectedItems.any { selected->selected?.isOtherItem == true }){
                            selectedItems.addAll(items.filter { it?.isOtherItem == true })
                        }
                        break
                    }
                }
            }

        }
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: PackageTypeItemBinding) : RecyclerView.ViewHolder(binding.root)


}
