/*
 * A base RecyclerView holder that keeps a typed view binding and binds HomeData, which defaults to
 * null.
 */
package com.garrefen.userwidget

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.garrefen.usercore.model.HomeData

abstract class BaseHomeViewHolder< T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(data: HomeData? = null)

}
