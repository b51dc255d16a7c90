/*
 * Feeds a fixed four-section list (route stop, item description, services, footer) into a
 * RecyclerView and rebuilds each section's bound data from one order snapshot. The view type is
 * the section constant's ordinal, and onCreateViewHolder maps it back to a holder class that gets
 * the shared onAction callback. updateWithOrderInfo wraps the order per section in sectionData and
 * notifies every position. setLocations and setNeedHighlight only store values used by later
 * updates, though setNeedHighlight also patches any existing item-description data.
 */
package com.garrefen.userprebooking.truck

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding4.LayoutHomeTruckRouteStopBinding
import app.binding4.LayoutHomeTruckServicesBinding
import app.binding4.TruckFooterBinding
import app.binding4.TruckItemDescriptionBinding
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.usercore.model.HomeData
import com.garrefen.usercore.model.NewOrderData
import com.garrefen.usercore.model.TruckServicesData
import com.garrefen.userwidget.BaseHomeViewHolder
import com.garrefen.userwidget.EmptyViewHolder
import com.garrefen.userwidget.databinding.LoadingFooterBinding

class TruckAdapter(
    context: Context,
    private val onAction: (action: Int, data: Any?) -> Unit,
) : RecyclerView.Adapter<BaseHomeViewHolder<out ViewBinding>>() {
    /**
     * homeData on the constant is shared by every adapter; each adapter keeps its own section data
     * in sectionData, which stays null until updateWithOrderInfo fills it.
     */
    enum class TruckSectionType(
        var homeData: HomeData? = null,
    ) {
        ROUTE_STOP,
        ITEM_DESCRIPTION,
        SERVICES,
        FOOTER
    }

    /**
     * Read only when updateWithOrderInfo builds the services data, so setLocations must run before
     * an update for new locations to reach that section.
     */
    private var locations: List<com.garrefen.library.model.GeoLocation>? = null

    override fun onBindViewHolder(holder: BaseHomeViewHolder<out ViewBinding>, position: Int) {
        // Before the first updateWithOrderInfo, the map has no entry, so every holder is bound
        // with null.
        holder.bind(sectionData[items[position]])
    }

    /**
     * Filled once in init and never changed, so positions are fixed: route stop 0, item
     * description 1, services 2, footer 3.
     */
    private val items = ArrayList<TruckSectionType>()
    private val sectionData = HashMap<TruckSectionType, HomeData?>()
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var needHighlight = false

    init {
        items.add(TruckSectionType.ROUTE_STOP)
        items.add(TruckSectionType.ITEM_DESCRIPTION)
        items.add(TruckSectionType.SERVICES)
        items.add(TruckSectionType.FOOTER)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseHomeViewHolder<out ViewBinding> {
        return when (viewType) {
            // viewType here is the ordinal returned by getItemViewType, so both sides stay
            // consistent even if the constants are reordered.
            TruckSectionType.SERVICES.ordinal -> {
                ServiceViewHolder(
                    LayoutHomeTruckServicesBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), onAction
                )
            }
            TruckSectionType.ITEM_DESCRIPTION.ordinal -> {
                TruckItemDescriptionViewHolder(
                    TruckItemDescriptionBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), onAction
                )
            }
            TruckSectionType.ROUTE_STOP.ordinal -> {
                DropOffViewHolder(
                    LayoutHomeTruckRouteStopBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), onAction
                )
            }
            TruckSectionType.FOOTER.ordinal -> {
                TruckFooterViewHolder(
                    TruckFooterBinding.inflate(inflater, parent, false),
                    onAction
                )
            }
            else -> {
                EmptyViewHolder(
                    LoadingFooterBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Uses the ordinal as view type, giving each section its own holder type and recycle pool.
        return items[position].ordinal
    }

    fun setLocations(locations: List<com.garrefen.library.model.GeoLocation>?) {
        this.locations = locations
    }

    /**
     * Each call replaces all four entries with new wrappers. Route stop passes true as the second
     * argument, item description passes the stored needHighlight, footer passes none, and services
     * also gets the current locations.
     */
    fun updateWithOrderInfo(newOrderInfo: NewOrderInfo) {
        items.forEachIndexed { position, item ->
            when (item.ordinal) {
                TruckSectionType.ROUTE_STOP.ordinal -> {
                    sectionData[item] = NewOrderData(newOrderInfo, true)
                    notifyItemChanged(position)
                }
                TruckSectionType.SERVICES.ordinal -> {
                    sectionData[item] = TruckServicesData(newOrderInfo, locations)
                    notifyItemChanged(position)
                }
                TruckSectionType.FOOTER.ordinal -> {
                    sectionData[item] = NewOrderData(newOrderInfo)
                    notifyItemChanged(position)
                }
                TruckSectionType.ITEM_DESCRIPTION.ordinal -> {
                    sectionData[item] = NewOrderData(newOrderInfo, needHighlight)
                    notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Before the first updateWithOrderInfo, the section data is null, so only the stored flag changes; it
     * is applied on the next update.
     */
    fun setNeedHighlight(needHighlight: Boolean) {
        // Stored first so the next updateWithOrderInfo builds the item description with this
        // value.
        this.needHighlight = needHighlight
        for (item in items) {
            if (item == TruckSectionType.ITEM_DESCRIPTION) {
                (sectionData[item] as NewOrderData?)?.needHighlight = needHighlight
                // Rebinds position 1 even if no data exists yet; the holder then reads the flag
                // from the mutated wrapper.
                notifyItemChanged(items.indexOf(TruckSectionType.ITEM_DESCRIPTION))
                break
            }
        }
    }
}
