/*
 * Home list view holder around the loading footer binding; bind ignores its data, leaving the
 * layout as inflated.
 */
package com.garrefen.userwidget

import com.garrefen.userwidget.databinding.LoadingFooterBinding
import com.garrefen.usercore.model.HomeData

class EmptyViewHolder(binding: LoadingFooterBinding) : BaseHomeViewHolder<LoadingFooterBinding>(binding) {

  override fun bind(homeData: HomeData?) {
  }

}
