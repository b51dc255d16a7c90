/*
 * Shows a list of ItemDescription entries as tappable text chips that can each be selected, with
 * at most maxItem selected at once. The list is replaced through data or grown through addData.
 * Tapping a row flips its isSelected flag in place, redraws that row and then passes the item to
 * clickFunc.
 */
package com.garrefen.userwidget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrefen.library.model.order.ItemDescription

class ItemAdapter(var changeTextColor: Boolean = false, private val clickFunc: (item: ItemDescription) -> Unit) : RecyclerView.Adapter<ItemAdapter.ViewHolder>() {
    /**
     * Backing list. While it is null the adapter shows no rows and addData inserts nothing.
     */
    private var items: MutableList<ItemDescription>? = null

    var data: MutableList<ItemDescription>?
        get() = items
        set(value) {
            // Stores a new list built from the incoming one, so later adds and removals here do
            // not change the caller's list object.
            items = value?.toMutableList()
            notifyDataSetChanged()
        }

    var maxItem = Int.MAX_VALUE
    val selectedItems: List<ItemDescription>
        get() = items?.filter { it.isSelected } ?: ArrayList()

    fun addData(item: ItemDescription) {
        // Entries are matched by text. An entry with the same text is reused and selected rather
        // than added a second time.
        val description = items?.find { it.text == item.text }
        val addedItem = description ?: item
        if (description == null) items?.add(0, item)
        addedItem.isSelected = true
        // Over the limit: drop the last unselected entry
        if ((items?.size ?: 0) > maxItem) items?.lastOrNull { !it.isSelected }?.let { items?.remove(it) }
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var suggestTxt: TextView = itemView.findViewById(R.id.suggestion_txt)

        init {
            suggestTxt.setOnClickListener {
                val description = items?.getOrNull(absoluteAdapterPosition) ?: return@setOnClickListener
                // Deselecting is always allowed, but a new selection is refused once maxItem
                // entries are already selected.
                if (!description.isSelected && selectedItems.size >= maxItem) return@setOnClickListener
                description.isSelected = !description.isSelected
                notifyItemChanged(absoluteAdapterPosition)
                clickFunc(description)
            }
        }

        fun bind(item: ItemDescription) {
            suggestTxt.isSelected = item.isSelected
            suggestTxt.text = item.text
            if (changeTextColor)
                suggestTxt.setTextColor(ContextCompat.getColor(itemView.context, if (item.isSelected) R.color.primary_60 else R.color.gray_70_new))
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items?.getOrNull(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_description, parent, false))
    }
}
