/*
 * A RecyclerView adapter for filter chips that keeps each row's selection on the FilterData item
 * itself, not in the adapter. A tap flips the row view's selected state, copies that state into
 * the bound item and passes the item to the optional callback. isFlexBox only chooses which layout
 * a holder inflates; both holders bind the same way. The selection helpers read and write the same
 * list that the click handler changes, so they always see the current taps.
 */
package app.permission

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCategoryBinding
import com.garrefen.library.R

class FilterAdapter(
        context: Context,
        var data: List<FilterData>? = null,
        private val isFlexBox: Boolean? = false,
        private val onClick: ((FilterData) -> Unit)? = null
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    fun getSelectedItems() = data?.filter { it.selected }

    fun hasSelection() = data?.any { it.selected } == true

    override fun getItemCount(): Int = data?.size ?: 0

    /**
     * The !! holds because rows are only bound when getItemCount is above zero, and that needs
     * data to be non-null.
     */
    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) = holder.bind(data!![position])

    open class FilterViewHolder(private val containerView: View, private val onClick: ((FilterData) -> Unit)?) :
            RecyclerView.ViewHolder(containerView) {

        // This stays null until bind runs; a click before then flips only the view and calls no
        // callback.
        private var boundItem: FilterData? = null

        init {
            containerView.setOnClickListener {
                val item = boundItem
                // The view is toggled first and the item copies it, so the item always mirrors
                // what the row shows.
                it.isSelected = !it.isSelected
                item?.let { data ->
                    data.selected = it.isSelected
                    onClick?.invoke(data)
                }
            }
        }

        open fun bind(filterData: FilterData) {
            boundItem = filterData
            // This records the row's position at bind time, which the callback can read later from
            // the item.
            filterData.index = absoluteAdapterPosition
            // The safe call leaves the text unset if the inflated layout has no view with this id.
            containerView.findViewById<TextView>(R.id.tvCategoryName)?.text = filterData.title
            containerView.isSelected = filterData.selected
        }

    }

    class FilterTextViewHolder(binding: ItemCategoryBinding, onClick: ((FilterData) -> Unit)?) :
            FilterViewHolder(binding.root, onClick)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return if (isFlexBox == true) {
            val view = inflater.inflate(R.layout.item_filter_dialog, parent, false)
            FilterViewHolder(view, onClick)
        } else {
            val binding = ItemCategoryBinding.inflate(inflater, parent, false)
            FilterTextViewHolder(binding, onClick)
        }
    }

    fun clearSelection() {
        data?.forEach { it.selected = false }
        // This rebinds every row so each view's selected state drops to match the cleared items.
        notifyDataSetChanged()
    }

    /**
     * indexOf matches by title through FilterData.equals, so the first item with an equal title is
     * the one selected.
     */
    fun selectItem(filterData: FilterData): Int {
        // indexOf gives -1 when the item is absent, and getOrNull(-1) is null, so nothing is
        // selected. Null data gives -1 as well, which also matches nothing.
        val index = data?.indexOf(filterData) ?: -1
        data?.getOrNull(index)?.selected = true
        if (index >= 0) {
            notifyItemChanged(index)
        }
        return index
    }

}
