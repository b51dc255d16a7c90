package com.garrefen.userwidget

import androidx.recyclerview.widget.RecyclerView
import app.order.extract.OrderExtractor
import app.order.extract.RouteStopInfo
import com.garrefen.userwidget.databinding.ItemStopPointIndicatorBinding

/**
 * A route stop row: its number on the route, its address and the contact's name.
 */
class StopPointViewHolder(private val binding: ItemStopPointIndicatorBinding) :
    RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    private var listener: OrderActionListener? = null

    override fun setData(part: OrderExtractor) {
        val info = part as? RouteStopInfo ?: return
        binding.indicatorText.text = (info.position + 1).toString()
        binding.addressText.text = info.routeStop?.address
        binding.nameText.text = info.routeStop?.name
    }

    override fun addOrderActionListener(listener: OrderActionListener) {
        this.listener = listener
    }
}
