/*
 * Lists a route's drop-off stops, which are every submitted item after the first, in a
 * RecyclerView. It either shows the full numbered list or, when there are more than four stops,
 * collapses to a single row showing the last stop. submitRouteStops stores the stops and service,
 * then rebuilds displayItems in whichever mode the expanded flag holds. toggleExpanded switches
 * between the two modes. Each row carries a 1-based stop number, which the click and delete
 * callbacks receive, plus COD and item-value labels using the selected service's currency symbol.
 */
package app.d2d.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ItemEstimateFeeRouteStopBinding
import app.util.AppUtil
import app.util.NumberFormatter
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.userprebooking.R
import java.util.Locale

class RouteStopAdapter(
    private val onRouteStopClick: (Int, RouteStop) -> Unit,
    private val onDeleteRouteStop: (Int) -> Unit
) : RecyclerView.Adapter<RouteStopAdapter.RouteStopViewHolder>() {

    private var routeStops: List<RouteStop> = emptyList()
    /**
     * Pairs of 1-based stop number and stop for the rows actually shown, rebuilt by showCollapsed
     * and showExpanded.
     */
    private val displayItems = ArrayList<Pair<Int, RouteStop>>()
    private var selectedService: ServiceProvider? = null
    /**
     * Kept across submitRouteStops calls, so new stops come back in the mode last chosen.
     */
    private var expanded = false

    /**
     * Appends without clearing, so callers clear displayItems first; stops a, b, c become (1, a),
     * (2, b), (3, c).
     */
    private fun indexStops() {
        routeStops.forEachIndexed { index, item ->
            displayItems.add((index + 1) to item)
        }
    }

    private fun showCollapsed() {
        expanded = false
        displayItems.clear()
        // Above the limit only the last stop is shown, numbered with the stop count
        if (routeStops.size > STOPS_LIMIT) {
            displayItems.add(routeStops.size to routeStops.last())
        } else {
            indexStops()
        }
        notifyDataSetChanged()
    }

    private fun showExpanded() {
        expanded = true
        displayItems.clear()
        indexStops()
        notifyDataSetChanged()
    }

    fun toggleExpanded(): Boolean {
        // Chooses by row count rather than the flag, treating one row as collapsed, so a
        // single-stop list always expands and returns true.
        if (displayItems.size == 1) {
            showExpanded()
            return true
        }

        showCollapsed()
        return false
    }

    fun isExpanded(): Boolean = expanded

    inner class RouteStopViewHolder(private val binding: ItemEstimateFeeRouteStopBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.layoutRoot.setOnClickListener {
                // While the row has no adapter position the index is -1, and getOrNull turns that
                // into no callback.
                displayItems.getOrNull(absoluteAdapterPosition)
                    ?.let { (index, item) ->
                        onRouteStopClick(index, item)
                    }
            }
            // The delete callback gets the 1-based stop number, not a list index.
            binding.imgDot.setOnClickListener {
                displayItems.getOrNull(absoluteAdapterPosition)
                    ?.let { (index, _) ->
                        onDeleteRouteStop(index)
                    }
            }
        }

        fun bind(item: Pair<Int, RouteStop>) {
            binding.routeStop = item.second
            // This also counts the pick-up, so 4 listed stops give a count of 5.
            binding.count = routeStops.size + 1
            binding.fee = item.first
            binding.selected = false
            // The fee is shown only when there are two or more drop-offs.
            binding.showFee = routeStops.size > 1
            binding.tvFee.isVisible = item.second.cod > 0
            binding.tvFee.text = "${AppUtil.getStringInLocale(binding.root.context, R.string.cod, Locale.getDefault())}: ${selectedService?.currencySymbol ?: ""}${NumberFormatter.instance.formatRounded(item.second.cod)}"
            // A null itemValue counts as 0.0, so the label is hidden.
            binding.tvExtra.isVisible = item.second.itemValue ?: 0.0 > 0.0
            binding.tvExtra.text = "${AppUtil.getStringInLocale(binding.root.context, R.string.item_value, Locale.getDefault())}: ${selectedService?.currencySymbol ?: ""}${NumberFormatter.instance.formatRounded(item.second.itemValue)}"
        }
    }

    override fun getItemCount(): Int = displayItems.size

    override fun onBindViewHolder(holder: RouteStopViewHolder, position: Int) {
        displayItems.getOrNull(position)
            ?.run { holder.bind(this) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteStopViewHolder {
        return RouteStopViewHolder(
            ItemEstimateFeeRouteStopBinding.inflate(LayoutInflater.from(
                parent.context), parent, false)
        )
    }

    fun submitRouteStops(items: List<RouteStop>, selectedService: ServiceProvider?) {
        // With one item or none there are no drop-offs, so the call is ignored and the previous
        // stops and service stay.
        if (items.size <= 1) return
        this.selectedService = selectedService
        // The first item (the pick-up, shown above the list) is left out; for example, 5 items give the 4 drop-offs
        // numbered 1 to 4.
        this.routeStops = items.drop(1)

        if (expanded) {
            showExpanded()
        } else {
            showCollapsed()
        }
    }

    companion object {
        /**
         * More stops than this collapse to one row; exactly four still shows all of them.
         */
        private const val STOPS_LIMIT = 4
    }
}
