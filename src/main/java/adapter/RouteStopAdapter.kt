/*
 * Shows an ordered list of route stops in a RecyclerView, drawing the first stop as the pickup
 * point and the rest as drop-offs that can be tapped to edit or removed. With three or more stops,
 * the list can be collapsed to three rows: the first stop, a "more" row and the last stop. It can
 * also be expanded to every stop followed by a collapse row. getItemCount, getItemViewType and
 * mapPosition all read expandState and the current list together, so every change to either is
 * followed by notifyDataSetChanged.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding4.DeliveryLocationItemBinding
import app.binding4.ItemDeliveryLocationCollapseBinding
import app.binding4.ItemDeliveryLocationExpandBinding
import com.garrefen.library.model.RouteStop
import com.garrefen.userprebooking.R
import app.api.model.ServiceRequest
import app.util.NumberFormatter
import app.util.gone
import app.util.hide
import app.util.show

/**
 * The stop list is kept by reference, so removeStop deletes from the caller's ArrayList as well;
 * when requests is null, no row shows tvD2dEnabled.
 */
class RouteStopAdapter(
    routeStops: ArrayList<RouteStop>,
    private val currencySymbol: String,
    private val requests: List<ServiceRequest>?,
    private val onEdit: (RouteStop, Int) -> Unit,
    private val onRemove: () -> Unit,
) : RecyclerView.Adapter<RouteStopAdapter.RouteStopViewHolder>() {
    private var routeStops: ArrayList<RouteStop> = routeStops

    /**
     * A null list is ignored and the current stops stay; a new list replaces the reference and
     * everything is rebound, since row count and position mapping depend on its size.
     */
    fun setRouteStops(routeStops: ArrayList<RouteStop>?) {
        if (routeStops == null) {
            return
        }
        this.routeStops = routeStops
        notifyDataSetChanged()
    }

    /**
     * Starts collapsed, and is changed only by expandList and collapseList; it has no effect on
     * the layout while there are fewer than three stops.
     */
    private var expandState = ExpandState.COLLAPSE

    enum class ExpandState {
        EXPAND, COLLAPSE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteStopViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // View types come from getItemViewType: 0 is a stop row, 1 the row that expands the list
        // and 2 the row that collapses it; any other value falls back to a stop row.
        val binding: ViewBinding = when (viewType) {
            0 -> {
                DeliveryLocationItemBinding.inflate(layoutInflater, parent, false)
            }

            1 -> {
                ItemDeliveryLocationExpandBinding.inflate(layoutInflater, parent, false)
            }

            2 -> {
                ItemDeliveryLocationCollapseBinding.inflate(layoutInflater, parent, false)
            }

            else -> {
                DeliveryLocationItemBinding.inflate(layoutInflater, parent, false)
            }
        }
        return RouteStopViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RouteStopViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                // Adapter position and list index differ only when collapsed: with 5 stops,
                // position 2 maps to index 4.
                val realPosition = mapPosition(position)
                val stop = routeStops[realPosition]
                val binding = holder.binding as DeliveryLocationItemBinding
                var isAddressShown = false
                // The address lines are filled only when textExclusive is non-empty; otherwise
                // both are hidden below.
                if (!stop.textExclusive.isNullOrEmpty()) {
                    // The first comma-separated piece becomes the short line and the rest is
                    // rejoined for the detail line, so "A,B,C" gives "A" and "B, C"; a null
                    // address yields one empty piece, leaving the short line blank and the detail
                    // line gone.
                    val addressItems = stop.address?.split(",") ?: listOf("")
                    val short = addressItems.firstOrNull()?.trim() ?: stop.getShortestAddress()
                    binding.tvShortAddress.text = short
                    binding.tvShortAddress.show()
                    if (addressItems.size > 1) {
                        binding.tvAddress.text =
                            addressItems.subList(1, addressItems.size)?.joinToString(", ")?.trim()
                        binding.tvAddress.show()
                    } else {
                        binding.tvAddress.gone()
                    }
                    isAddressShown = true
                }
                if (!isAddressShown) {
                    binding.tvAddress.gone()
                    binding.tvShortAddress.gone()
                }
                // Position 0 is the pickup stop and cannot be removed, so its arrow's listener is
                // cleared; this matters because holders are recycled from drop-off rows.
                if (position == 0) {
                    binding.ivArrow.setImageResource(R.drawable.ic_arrow_more_16)
                    binding.ivIndicator.setImageResource(R.drawable.ic_order_pickup_point)
                    binding.ivArrow.setOnClickListener(null)
                } else {
                    binding.ivArrow.setImageResource(R.drawable.ic_delete_point)
                    binding.ivIndicator.setImageResource(R.drawable.ic_drop_off_home)
                    binding.ivArrow.setOnClickListener { removeStop(realPosition, it) }
                }
                binding.root.setOnClickListener {
                    notifyItemClicked(stop, realPosition, it)
                }
                // Shown first so that a holder recycled from a row that hid it is reset, then
                // hidden only when both name and mobile are empty.
                binding.tvNamePhone.show()
                if (stop.name.isNullOrEmpty() && stop.mobile.isNullOrEmpty()) {
                    binding.tvNamePhone.hide()
                } else {
                    if (!stop.name.isNullOrEmpty() && !stop.mobile.isNullOrEmpty()) {
                        binding.tvNamePhone.text =
                            binding.root.context?.getString(
                                R.string.text_symbol_text_2,
                                stop.name,
                                stop.mobile
                            )
                    } else if (!stop.name.isNullOrEmpty()) {
                        binding.tvNamePhone.text = stop.name
                    } else {
                        binding.tvNamePhone.text = stop.mobile
                    }
                }
                // Only a positive amount is shown, prefixed with currencySymbol and formatted by
                // NumberFormatter.formatRounded.
                if (stop.cod > 0) {
                    binding.tvCod.text = binding.tvCod.context.getString(
                        R.string.route_stop_cod_with_value,
                        currencySymbol + NumberFormatter.formatRounded(stop.cod)
                    )
                    binding.tvCod.show()
                } else {
                    binding.tvCod.hide()
                }
                // Hidden first, then shown for each request that is an active delivery option tied
                // to this stop's list index; if several match, the last one's text wins, and a
                // null displayName falls back to the d2d string.
                binding.tvD2dEnabled.hide()
                requests?.let { listRequests ->
                    for (request in listRequests) {
                        if (request.isDeliveryOption && request.isActive && request.pathIndex == realPosition) {
                            binding.tvD2dEnabled.show()
                            binding.tvD2dEnabled.text = request.displayName
                                ?: binding.tvD2dEnabled.context.getString(R.string.d2d)
                        }
                    }
                }
                // The shared container is gone unless one of its two labels is VISIBLE.
                binding.layoutCod.visibility =
                    if (binding.tvD2dEnabled.isVisible || binding.tvCod.isVisible) View.VISIBLE else View.GONE
            }

            1 -> {
                (holder.itemView as? TextView)?.apply {
                    // The count leaves out the first and last stops, which stay on screen, so 5
                    // stops read as 3 more.
                    text = context.getString(R.string.more_route_stop, (routeStops.size - 2).toString())
                    setOnClickListener(this@RouteStopAdapter::expandList)
                }
            }

            2 -> {
                // Only a click listener is set on the collapse row; nothing else in it is bound
                // here.
                holder.itemView.setOnClickListener(this::collapseList)
            }
        }
    }

    /**
     * Passes the stop and its index in the list to onEdit.
     */
    private fun notifyItemClicked(routeStop: RouteStop, index: Int, view: View) {
        onEdit(routeStop, index)
    }

    /**
     * Out-of-range indexes are ignored; otherwise onRemove runs after the stop leaves the list,
     * and the whole list is rebound because every later position shifts.
     */
    private fun removeStop(index: Int, view: View) {
        if (index >= 0 && index < routeStops.size) {
            routeStops.removeAt(index)
            onRemove()
            notifyDataSetChanged()
        }
    }

    // When collapsed, every stop row after the first shows the last stop.
    private fun mapPosition(position: Int): Int {
        return if (expandState == ExpandState.EXPAND || position == 0) {
            position
        } else {
            routeStops.size - 1
        }
    }

    /**
     * Fewer than 3 stops shows every stop with no toggle row; collapsed always shows 3 rows;
     * expanded adds one collapse row after all stops, so 5 stops give 6 rows.
     */
    override fun getItemCount(): Int {
        if (routeStops.size < 3) return routeStops.size
        return if (expandState == ExpandState.COLLAPSE) {
            3
        } else {
            routeStops.size + 1
        }
    }

    /**
     * Must agree with getItemCount: the toggle row is position 1 when collapsed and the extra
     * final position, equal to the list size, when expanded.
     */
    override fun getItemViewType(position: Int): Int {
        if (routeStops.size < 3) return 0
        return when {
            expandState == ExpandState.COLLAPSE && position == 1 -> {
                1
            }

            expandState == ExpandState.EXPAND && position == routeStops.size -> {
                2
            }

            else -> {
                0
            }
        }
    }

    /**
     * A new expandState changes both the item count and the position mapping, so the whole list is
     * rebound.
     */
    private fun expandList(view: View) {
        expandState = ExpandState.EXPAND
        notifyDataSetChanged()
    }

    private fun collapseList(view: View) {
        expandState = ExpandState.COLLAPSE
        notifyDataSetChanged()
    }

    inner class RouteStopViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
