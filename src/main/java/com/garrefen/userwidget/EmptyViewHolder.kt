package com.garrefen.userwidget

import binding.EmptyItemBinding
import com.garrefen.usercore.model.HomeData

class EmptyViewHolder(binding: EmptyItemBinding) : BaseHomeViewHolder<EmptyItemBinding>(binding) {

  /**
   * Nothing to bind; this holder only shows the empty layout.
   */
  override fun bind(homeData: HomeData?) {
  }

}
