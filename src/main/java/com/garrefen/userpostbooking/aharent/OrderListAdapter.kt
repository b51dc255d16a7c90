/*
 * Shows an order as a list of rows, where each OrderExtractor supplies its own view type and is
 * bound to the holder built for that type. updateData replaces every row and redraws the whole
 * list. onCreateViewHolder maps each supported type to a layout binding and its holder, then gives
 * the holder the adapter's action listener. onBindViewHolder passes the row's extractor to the
 * holder. An extractor whose type has no case in onCreateViewHolder makes holder creation throw.
 */
package com.garrefen.userpostbooking.aharent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.DriverFindingBinding
import app.binding2.ItemBookingDescriptionBinding
import app.binding2.ItemRequestBinding
import app.binding2.OrderActionRentBinding
import app.binding2.OrderInfoRentBinding
import app.binding2.OrderInfoRentMoreBinding
import app.binding2.OrderPaymentDetailRentBinding
import app.binding2.OrderStatusRentBinding
import app.binding2.RideOrderInfoBinding
import app.binding2.RideRouteHeaderBinding
import app.binding2.RouteHeaderRentBinding
import app.binding2.StopPointIndicatorBinding
import app.binding2.StopPointIndicatorRideNwBinding
import app.order.extract.OrderExtractor
import app.order.holder.ActionViewHolder
import app.order.holder.ButtonsViewHolder
import app.order.holder.DescriptionViewHolder
import app.order.holder.DriverInfoViewHolder
import app.order.holder.ServiceProviderViewHolder
import app.order.holder.StatusViewHolder
import app.order.holder.TimeViewHolder
import app.order.viewholder.DistanceHeaderViewHolder
import app.order.viewholder.PaymentViewHolder
import app.order.viewholder.RequestListViewHolder
import app.order.viewholder.RouteStopViewHolder
import app.order.viewholder.RouteStopViewHolder2
import app.order.viewholder.ServiceViewHolder
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener

class OrderListAdapter(private val actionListener: OrderActionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only updateData writes this list; the RecyclerView reads it by position through
     * getItemCount, getItemViewType and onBindViewHolder.
     */
    private val items: MutableList<OrderExtractor> = mutableListOf()

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list do
     * not reach the adapter until the next call. notifyDataSetChanged rebinds every visible row
     * without diffing, so even a one-row change refreshes the whole list.
     */
    fun updateData(data: List<OrderExtractor>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The type comes straight from the extractor, so each value getType can return needs a
     * matching case below. For example, an extractor returning 14 or 40 gets a PaymentViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].getType()
    }

    /**
     * The cast requires every holder built in onCreateViewHolder to be a BaseViewHolder; any other
     * holder throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).setData(items[position])
    }

    /**
     * Each binding is inflated with attachToRoot false because the RecyclerView attaches the row
     * view itself. Types 7 and 55 both build route-stop holders, but from different layouts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            7 -> {
                RouteStopViewHolder(
                    StopPointIndicatorBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            8 -> ServiceProviderViewHolder(
                OrderInfoRentBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            9 -> DriverInfoViewHolder(
                DriverFindingBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            12 -> StatusViewHolder(
                OrderStatusRentBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            // A rental's price row is type 40 (OrderPriceInfo), as in OrderPartsAdapter.
            14, 40 -> {
                // Unlike most holders here, this one and RequestListViewHolder take the binding's
                // root View instead of the binding.
                PaymentViewHolder(
                    OrderPaymentDetailRentBinding.inflate(
                        inflater,
                        parent,
                        false
                    ).root
                )
            }
            21 -> RequestListViewHolder(ItemRequestBinding.inflate(inflater, parent, false).root)
            25 -> TimeViewHolder(
                RouteHeaderRentBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            30 -> ButtonsViewHolder(OrderActionRentBinding.inflate(inflater, parent, false))
            37 -> DescriptionViewHolder(
                ItemBookingDescriptionBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            38 -> ActionViewHolder(
                OrderInfoRentMoreBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            54 -> ServiceViewHolder(
                RideOrderInfoBinding.inflate(inflater, parent, false)
            )
            55 -> RouteStopViewHolder2(
                StopPointIndicatorRideNwBinding.inflate(
                    inflater, parent, false
                )
            )
            56 -> DistanceHeaderViewHolder(
                RideRouteHeaderBinding.inflate(inflater, parent, false)
            )
            else -> throw Exception("viewType is invalid")
        }.apply {
            // The listener is attached once, when the holder is created. Recycled holders keep it
            // across later binds, and every row type shares the same listener.
            addOrderActionListener(actionListener)
        }
    }
}
