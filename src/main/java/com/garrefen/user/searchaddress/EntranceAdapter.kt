/*
 * Shows a list of entrances as rows of names and reports a tap back to the screen that owns the
 * list. The owner passes the entrances and a SearchAddress together through updateData, which
 * replaces both and redraws every row. Each holder keeps its own reference to that address and to
 * the entrance it last bound. A tap calls selectEntrance on the address with that entrance, then
 * hands the address to onLocationClick.
 */
package com.garrefen.user.searchaddress

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddressEntranceItemBinding
import com.garrefen.library.model.Entrance
import com.garrefen.library.model.SearchAddress

class EntranceAdapter(
    context: Context?,
    private val onLocationClick: (SearchAddress) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Null until the first updateData, and getItemCount reports zero rows while it is null.
     */
    private var entrances: List<Entrance>? = null
    private var searchAddress: SearchAddress? = null

    fun updateData(entrances: List<Entrance>?, searchAddress: SearchAddress?) {
        this.entrances = entrances
        this.searchAddress = searchAddress
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return entrances?.size ?: 0
    }

    /**
     * If the list is null or the position is past its end, bind is skipped and the row keeps its
     * previous text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? EntranceViewHolder)?.searchAddress = searchAddress
        (holder as? EntranceViewHolder)?.bind(entrances?.getOrNull(position) ?: return)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AddressEntranceItemBinding.inflate(inflater, parent, false)
        // Each holder starts with the current address; onBindViewHolder refreshes it after a later
        // updateData in holders that already exist.
        return EntranceViewHolder(binding, searchAddress, onLocationClick)
    }

    class EntranceViewHolder(
        private val binding: AddressEntranceItemBinding,
        var searchAddress: SearchAddress?,
        private val onLocationClick: (SearchAddress) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        private var entrance: Entrance? = null

        init {
            itemView.setOnClickListener {
                // entrance is still null if the row was never bound. When searchAddress is null,
                // neither the selection nor the callback happens.
                searchAddress?.selectEntrance(entrance)
                onLocationClick(searchAddress ?: return@setOnClickListener)
            }
        }

        fun bind(entrance: Entrance) {
            this.entrance = entrance
            binding.entranceNameText.text = entrance.shortName
        }
    }
}
