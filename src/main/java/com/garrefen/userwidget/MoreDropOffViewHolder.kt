/*
 * Row holder that shows how many more route stops follow, putting the count into the
 * more_route_stop string through view binding.
 */
package com.garrefen.userwidget

import androidx.recyclerview.widget.RecyclerView
import com.garrefen.userwidget.databinding.ItemMoreDropoffBinding

class MoreDropOffViewHolder(private val binding: ItemMoreDropoffBinding) : RecyclerView.ViewHolder(binding.root) {


    fun bind(moreCount: Int) {
        binding.routeText.text = itemView.context.getString(R.string.more_route_stop, moreCount.toString())
    }

}
