/*
 * Lists form orders in a RecyclerView, followed by one extra add row at the end. Rows before the
 * last are bound from the orders list, and the last row only forwards taps to onClickAdd. Item
 * rows report their order to onClickItem, with false for a tap on the bottom button area and true
 * for a tap on the option image. setData replaces the whole list and redraws every row.
 */
package com.garrefen.userprebooking.draft

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding4.AddFormItemBinding
import app.binding4.FormItemBinding
import com.garrefen.library.model.order.FormOrder

class OrderListAdapter(
    context: Context, private val onClickAdd: () -> Unit, private val onClickItem: (FormOrder, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Null until setData is called; null counts as empty, so the list still shows the add row.
     */
    private var orders: List<FormOrder>? = null

    override fun getItemCount(): Int {
        val s = orders?.size ?: 0
        // Adds one for the add row: 3 orders give 4 items, and null gives 1.
        return s + 1
    }

    // The last position always holds the "add" item.
    override fun getItemViewType(position: Int) = if (position == itemCount - 1) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // The add row never gets here because it is an AddViewHolder, and getOrNull skips any
            // position outside the list.
            orders?.getOrNull(position)?.let { holder.bind(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = AddFormItemBinding.inflate(inflater, parent, false)
            AddViewHolder(binding)
        } else {
            val binding = FormItemBinding.inflate(inflater, parent, false)
            ItemViewHolder(binding)
        }
    }

    fun setData(formData: List<FormOrder>?) {
        orders = formData
        // Redraws all rows, since no per-item change is worked out.
        notifyDataSetChanged()
    }

    inner class AddViewHolder(private val binding: AddFormItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.createFormView.setOnClickListener { onClickAdd() }
        }
    }

    inner class ItemViewHolder(private val binding: FormItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept so the click listeners, set once in init, report whichever order the recycled
         * holder is showing now.
         */
        private var order: FormOrder? = null

        init {
            binding.bottomButtonLayout.setOnClickListener { order?.let { onClickItem(it, false) } }
            binding.optionImage.setOnClickListener { order?.let { onClickItem(it, true) } }
        }

        fun bind(formOrder: FormOrder) {
            this.order = formOrder
            // A null note or address is shown as empty text, which also clears values left from a
            // previous binding.
            binding.titleText.text = formOrder.note ?: ""
            binding.descriptionText.text = formOrder.address ?: ""
        }

    }

}
