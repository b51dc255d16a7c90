/*
 * Feeds a RecyclerView with saved places, one row per place, and adds an "add place" footer as the
 * final row only when an add callback is supplied. The item count, view type and binding methods
 * all key off that optional footer, so the footer always sits at position itemCount - 1 and rows 0
 * to size - 1 map straight onto the list. setData replaces the list and redraws every row. Row
 * clicks report the row's position and its place, and footer clicks call the add callback unless
 * the footer has been disabled.
 */
package com.garrefen.user.searchaddress

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SavedPlacesFooterBinding
import app.databinding.SearchOptionBinding
import com.garrefen.library.model.SavePlace
import com.garrefen.user.R

class SavedPlacesAdapter(
    context: Context,
    private var onItemClick: ((Int, SavePlace) -> Unit),
    private var onAddClick: (() -> Unit)?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built once in init from the constructor context and reused to inflate every row and footer.
     */
    private val inflater: LayoutInflater
    /**
     * Stays null until setData is called; a null list counts as zero rows.
     */
    private var savePlaces: List<SavePlace>? = null

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun getItemCount(): Int {
        // With 3 places and an add callback this gives 4; with a null list and no callback it
        // gives 0.
        return (savePlaces?.size ?: 0) + if (onAddClick != null) 1 else 0
    }

    // The last item is the "add place" footer when an add callback is set
    override fun getItemViewType(position: Int): Int {
        if (position == itemCount - 1) {
            if (onAddClick != null) {
                return 1
            }
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SavedPlaceViewHolder -> {
                // Footer positions never reach this branch, so position always indexes a real
                // entry in the list.
                holder.bind(savePlaces!![position])
            }
            is AddPlaceViewHolder -> {
                // The footer counts toward itemCount, so 50 places give 51 and disable it, while
                // 49 places give 50 and leave it enabled.
                holder.setDisabled(itemCount > 50)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Type 1 only comes from getItemViewType for the footer slot.
        if (viewType == 1) {
            val binding = SavedPlacesFooterBinding.inflate(inflater, parent, false)
            return AddPlaceViewHolder(binding, onAddClick)
        }
        val binding = SearchOptionBinding.inflate(inflater, parent, false)
        return SavedPlaceViewHolder(binding, onItemClick)
    }

    /**
     * The full refresh also rebinds the footer, so its disabled state follows the new count.
     */
    fun setData(savePlaces: List<SavePlace>?) {
        this.savePlaces = savePlaces
        notifyDataSetChanged()
    }

    class SavedPlaceViewHolder(
        private val binding: SearchOptionBinding,
        private var onItemClick: ((Int, SavePlace) -> Unit)
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept from the last bind so a click can report the place without going back to the
         * adapter.
         */
        private var savePlace: SavePlace? = null

        init {
            binding.root.setOnClickListener { onItemClicked(it) }
        }

        private fun onItemClicked(v: View) {
            // Clicks on a holder that has never been bound are dropped.
            if (savePlace == null) {
                return
            }
            onItemClick.invoke(adapterPosition, savePlace!!)
        }

        fun bind(savePlace: SavePlace) {
            this.savePlace = savePlace
            binding.icon.setImageResource(R.drawable.ic_saved_place)
            binding.shortAddressText.text = savePlace.addressName
            binding.addressText.text = savePlace.address
        }

    }

    class AddPlaceViewHolder(
        private val binding: SavedPlacesFooterBinding,
        private var onAddClick: (() -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Checked on every click, so a disabled footer ignores taps as well as looking grey.
         */
        private var isDisabled = false

        init {
            itemView.setOnClickListener { view ->
                onAddClicked(
                    view
                )
            }
        }

        private fun onAddClicked(view: View) {
            if (isDisabled) {
                return
            }
            onAddClick?.invoke()
        }

        fun setDisabled(disabled: Boolean) {
            isDisabled = disabled
            // The grey colour and icon mark the disabled state, and the darker ones restore the
            // normal look.
            binding.container.isEnabled = !disabled
            if (disabled) {
                binding.addPlaceTxt
                    .setTextColor(itemView.context.resources.getColor(R.color.neutral_grey))
                binding.iconImg.setImageResource(R.drawable.ic_save_place_grey)
            } else {
                binding.addPlaceTxt
                    .setTextColor(itemView.context.resources.getColor(R.color.gray_90))
                binding.iconImg.setImageResource(R.drawable.ic_save_place)
            }
        }

    }

    fun isEmpty(): Boolean {
        // True when no saved-place rows exist, whether or not the footer is showing.
        return itemCount == 0 || onAddClick != null && itemCount == 1
    }
}
