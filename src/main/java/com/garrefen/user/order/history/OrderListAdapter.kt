/*
 * Shows orders in a RecyclerView and appends a loading footer row while a page loads. The host
 * adds pages with appendOrders, resets with clearOrders and toggles the footer with setLoading.
 * Binding the last row asks onLoadMore for the next page until an empty or null page marks the
 * end. Taps on a row and on its reimbursement control are resolved by adapter position before
 * reaching the callbacks.
 */
package com.garrefen.user.order.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserRecordItemBinding
import com.garrefen.library.model.Order
import com.garrefen.userwidget.databinding.LoadingFooterBinding

class OrderListAdapter(
        context: Context, private val onClickItem: (order: Order) -> Unit,
        private val onReimbursementClick: ((Order) -> Unit)?, private val onLoadMore: () -> Unit,
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_LOADING = 1
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val orders: ArrayList<Order> = arrayListOf()
    private var loading = false
    /**
     * Set by appendOrders when a page arrives empty or null; this blocks further load-more
     * requests until clearOrders runs.
     */
    private var noMoreItems = false

    /**
     * The footer, when present, is always the last row: 10 orders while loading gives 11 rows, and
     * position 10 is the footer.
     */
    override fun getItemCount(): Int = orders.size + if (loading) 1 else 0

    override fun getItemViewType(position: Int): Int {
        return if (loading && position == itemCount - 1) TYPE_LOADING else TYPE_ITEM
    }

    fun appendOrders(orders: List<Order>?) {
        // An empty or null page leaves the list unchanged and unrefreshed and only records that
        // the end was reached.
        this.noMoreItems = orders.isNullOrEmpty()
        if (noMoreItems) return
        orders?.apply { this@OrderListAdapter.orders.addAll(this) }
        notifyDataSetChanged()
    }

    val orderCount: Int
        get() = orders.size

    fun clearOrders() {
        orders.clear()
        noMoreItems = false
        loading = false
        notifyDataSetChanged()
    }

    inner class OrderViewHolder(private val binding: UserRecordItemBinding) :
            RecyclerView.ViewHolder(
                    binding.root
            ) {
        init {
            binding.orderView.setOnClickListener { view: View? -> onItemClick(this, view) }
            // The order is read at the holder's current position, so a row no longer in the
            // adapter gives a position outside the list and no callback.
            binding.orderView.onReimbursementClick = {
                orders.getOrNull(absoluteAdapterPosition)?.apply { onReimbursementClick?.invoke(this) }
            }
        }

        private fun onItemClick(viewHolder: OrderViewHolder, view: View?) {
            orders.getOrNull(viewHolder.absoluteAdapterPosition)?.let {
                onClickItem.invoke(it)
            }
        }

        fun bind(order: Order) {
            binding.orderView.setData(order)
        }
    }

    inner class LoadingFooterViewHolder(
            private val binding: LoadingFooterBinding
    ) : RecyclerView.ViewHolder(binding.root)

    fun setLoading(isLoading: Boolean) {
        if (this.loading == isLoading) return
        this.loading = isLoading
        /**
         * itemCount is read after the flag changes: when inserting, itemCount - 1 is the new
         * footer's position; when removing, itemCount already excludes the footer and equals its
         * old position.
         */
        if (isLoading) notifyItemInserted(itemCount - 1) else notifyItemRemoved(itemCount)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OrderViewHolder) {
            orders.getOrNull(position)?.let {
                holder.bind(it)
            }
        }

        // Requests the next page when the last row binds, unless the end was reached or a load is
        // running. The footer row never triggers this because loading is true while it exists.
        // Binding runs inside the list's layout, where the footer the load adds can't be inserted:
        // the request goes out once the layout is done.
        if (!noMoreItems && !loading && position == itemCount - 1) {
            // Both flags are checked again because they can change between binding and the posted
            // run.
            holder.itemView.post { if (!noMoreItems && !loading) onLoadMore.invoke() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_LOADING) {
            val binding = LoadingFooterBinding.inflate(inflater, parent, false)
            return LoadingFooterViewHolder(binding)
        }
        val binding = UserRecordItemBinding.inflate(inflater, parent, false)
        return OrderViewHolder(binding)
    }
}
