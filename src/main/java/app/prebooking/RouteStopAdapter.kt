/*
 * Shows every route stop except the first as rows of a RecyclerView. setRouteStops stores the
 * stops and the service provider, then rebuilds the rows in the current mode. In collapsed mode,
 * more than four stops shrink to one row for the last stop. updateExpansion switches between the
 * modes based on how many rows are showing. Each row carries its stop's index in the list passed
 * to setRouteStops, and row clicks hand that number back through the callbacks.
 */
package app.prebooking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ItemEstimateFeeRouteStopBinding
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.userprebooking.R
import app.util.AppUtil
import app.util.NumberFormatter
import java.util.Locale

class RouteStopAdapter(
    private val onRouteStopClick: (Int, RouteStop) -> Unit,
    private val onDeleteRouteStop: (Int) -> Unit
) : RecyclerView.Adapter<RouteStopAdapter.RouteStopViewHolder>() {

    /**
     * Rows actually shown, as pairs of stop number and stop, rebuilt by showCollapsed or
     * showExpanded.
     */
    private val displayItems = mutableListOf<Pair<Int, RouteStop>>()
    private var routeStops = listOf<RouteStop>()
    private var serviceProvider: ServiceProvider? = null
    private var expanded: Boolean = false

    /**
     * Appends without clearing, so callers clear displayItems first; for example, stops [B, C]
     * give (1, B) and (2, C).
     */
    private fun buildDisplayItems() {
        routeStops.forEachIndexed { index, item ->
            displayItems.add((index + 1) to item)
        }
    }

    private fun showCollapsed() {
        expanded = false
        displayItems.clear()
        // With more than 4 stops, only the last one is shown while collapsed
        if (routeStops.size > 4) {
            // With five remaining stops, this gives the single row (5, last stop).
            displayItems.add(routeStops.size to routeStops.last())
        } else {
            buildDisplayItems()
        }
        notifyDataSetChanged()
    }

    private fun showExpanded() {
        expanded = true
        displayItems.clear()
        buildDisplayItems()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return displayItems.size
    }

    /**
     * Decides from the current row count, not the expanded flag: exactly one row expands and
     * returns true, and any other count collapses and returns false. With two remaining stops this
     * collapses, yet both rows stay visible.
     */
    fun updateExpansion(): Boolean {
        val size = itemCount
        return if (size == 1) {
            showExpanded()
            true
        } else {
            showCollapsed()
            false
        }
    }

    fun isExpanded() = expanded

    override fun onBindViewHolder(holder: RouteStopViewHolder, position: Int) {
        // An out-of-range position leaves the holder unbound.
        val routeToBind = displayItems.getOrNull(position) ?: return
        holder.bind(routeToBind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteStopViewHolder {
        val binding = ItemEstimateFeeRouteStopBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RouteStopViewHolder(binding)
    }

    fun setRouteStops(items: List<RouteStop>, selectedService: ServiceProvider?) {
        // Lists of zero or one item are ignored, so the previous rows and provider stay in place.
        if (items.size <= 1) return
        this.serviceProvider = selectedService
        // The first stop is left out of the list
        this.routeStops = items.takeLast(items.size - 1)
        // Keeps the current expansion mode when the stops are replaced.
        if (expanded) showExpanded()
        else showCollapsed()
    }

    inner class RouteStopViewHolder(private val binding: ItemEstimateFeeRouteStopBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.layoutRoot.setOnClickListener {
                // The position is read at click time, and getOrNull returns null for NO_POSITION
                // (-1), so clicks on detached rows do nothing.
                displayItems.getOrNull(absoluteAdapterPosition)?.let { (origin, stop) ->
                    onRouteStopClick(origin, stop)
                }
            }
            // Only the stop number is reported, for deletion.
            binding.imgDot.setOnClickListener {
                displayItems.getOrNull(absoluteAdapterPosition)?.let { (origin, _) ->
                    onDeleteRouteStop(origin)
                }
            }
        }

        fun bind(routeStopData: Pair<Int, RouteStop>) {
            binding.routeStop = routeStopData.second
            // The total includes the first stop that setRouteStops dropped.
            binding.count = routeStops.size + 1
            binding.fee = routeStopData.first
            binding.selected = false
            binding.showFee = routeStops.size > 1
            // Uses the POD label only when the provider reports POD selected; a null provider
            // falls back to COD.
            val txtFee = binding.root.context.getString(R.string.pod)
                .takeIf { serviceProvider?.hasPODSelected() == true }
                ?: binding.root.context.getString(R.string.cod)
            binding.tvFee.text = "$txtFee: ${serviceProvider?.currencySymbol ?: ""}${NumberFormatter.instance.formatRounded(routeStopData.second.cod)}"
            // A null itemValue counts as 0 and hides the extra line, but its text is still set.
            binding.tvExtra.isVisible = (routeStopData.second.itemValue ?: 0.0) > 0.0
            binding.tvExtra.text = "${AppUtil.getStringInLocale(binding.root.context, R.string.item_value, Locale.getDefault())}: ${serviceProvider?.currencySymbol ?: ""}${NumberFormatter.instance.formatRounded(routeStopData.second.itemValue)}"
        }
    }
}
