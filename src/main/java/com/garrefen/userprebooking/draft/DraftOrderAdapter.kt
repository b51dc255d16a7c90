/*
 * Holds a growing list of draft orders and binds each one to a row view. Taps on a whole row reach
 * onClickItem with isFromOption false, and taps on the row's option control reach it with true.
 * When the last row is bound, onLoadMore is called once for each list size. addDraftOrders appends
 * to the list and removeDraftOrder deletes from it, and both redraw the whole list.
 */
package com.garrefen.userprebooking.draft

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding4.DraftOrderItemBinding
import com.garrefen.library.model.order.DraftOrder

class DraftOrderAdapter(
    context: Context,
    private val onClickItem: (draftOrder: DraftOrder, isFromOption: Boolean) -> Unit,
    private val onLoadMore: () -> Unit,
) :
    RecyclerView.Adapter<DraftOrderAdapter.DraftOrderViewHolder>() {
    inner class DraftOrderViewHolder(private val binding: DraftOrderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is created once per holder, so it reads this field to report
         * whichever order the holder currently shows. Before the first bind the field is null and
         * taps are ignored.
         */
        private var currentOrder: DraftOrder? = null

        init {
            itemView.setOnClickListener {
                currentOrder?.let {
                    onClickItem(it, false)
                }
            }

            // The item view hands back its order, which is cast to DraftOrder and passed on with
            // isFromOption set to true.
            binding.orderItemView.onOptionClick = { order ->
                onClickItem(order as DraftOrder, true)
            }
        }

        fun bind(draftOrder: DraftOrder) {
            currentOrder = draftOrder
            binding.orderItemView.setData(draftOrder)

            // load more
            if (itemCount - 1 != lastRequestedPosition &&
                absoluteAdapterPosition == getItemCount() - 1
            ) {
                // For example, with 20 items, binding row 19 records 19 and requests more.
                // Scrolling back to row 19 does not request again. Once 10 more items are
                // appended, binding row 29 fires again.
                lastRequestedPosition = itemCount - 1
                onLoadMore()
            }
        }
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val draftOrders: ArrayList<DraftOrder> = arrayListOf()
    /**
     * Starting at -1 means the first bind of the last row always triggers a load.
     */
    private var lastRequestedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraftOrderViewHolder {
        return DraftOrderViewHolder(
            DraftOrderItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DraftOrderViewHolder, position: Int) {
        // Positions outside the list bind nothing instead of throwing.
        draftOrders.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int = draftOrders.size

    /**
     * The new items are added after the existing ones rather than replacing them, and a null list
     * is ignored.
     */
    fun addDraftOrders(list: List<DraftOrder>?) {
        list?.let {
            draftOrders.addAll(list)
            notifyDataSetChanged()
        }
    }


    fun indexOfDraftOrder(draftOrder: DraftOrder): Int {
        return draftOrders.indexOf(draftOrder)
    }

    fun removeDraftOrder(draftOrder: DraftOrder?) {
        if (draftOrder != null) {
            // The order is matched by equals, and only the first match is removed.
            draftOrders.remove(draftOrder)
            notifyDataSetChanged()
        }
    }
}
