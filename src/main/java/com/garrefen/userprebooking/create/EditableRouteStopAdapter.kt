/*
 * Lists an order's route in a RecyclerView: an optional merchant row comes first, followed by each
 * route stop from NewOrderInfo. Binding shows a stop's address, name or phone, COD, toll label,
 * connector lines and error state. It also tags the clickable views with the stop's index, or -1
 * for the merchant row, so the shared click handlers can map a click back to a stop. Deleting a
 * stop changes the NewOrderInfo in place and hands it to onDeleteStopPoint. Drags report positions
 * through the two move callbacks, and updateData swaps in new data and rebinds every row.
 */
package com.garrefen.userprebooking.create

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrefen.library.model.Merchant
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.userprebooking.R
import app.binding4.OrderRouteItemBinding
import app.prebooking.ItemTouchHelperAdapter
import app.util.NumberFormatter
import app.util.TextHelper
import app.util.ToastHelper
import app.util.gone
import app.util.invisible
import app.util.show
/**
 * stopPointErrors is called on each bind and each error click, and its list is indexed by
 * route-stop position, not by adapter position.
 */
class EditableRouteStopAdapter(
    private val context: Context,
    private var newOrderInfo: NewOrderInfo?,
    private var merchant: Merchant?,
    private val stopPointErrors: () -> List<String>?,
    private val onItemMove: (fromPosition: Int, toPosition: Int) -> Unit,
    private val onItemMoved: () -> Unit,
    private val onStartSearchAddress: (position: Int) -> Unit,
    private val onDeleteStopPoint: (newOrderInfo: NewOrderInfo) -> Unit
) :
    RecyclerView.Adapter<EditableRouteStopAdapter.RouteStopViewHolder>(),
    ItemTouchHelperAdapter {
    private val inflater = LayoutInflater.from(context)

    // With a merchant present it occupies position 0 and the route stops follow it
    private fun getItem(position: Int): Any {
        // getItemCount counts no stops when newOrderInfo is null, so with only a merchant the bind
        // step asks for position 0 alone and never reaches the !! calls.
        return if (merchant == null) {
            newOrderInfo!!.routeStops[position]
        } else {
            if (position == 0) {
                merchant!!
            } else {
                newOrderInfo!!.routeStops[position - 1]
            }
        }
    }

    /**
     * Dragging is allowed only when there is no merchant row, so the positions passed to
     * onItemMove are then plain route-stop indices.
     */
    override fun canDragItem(position: Int): Boolean {
        return merchant == null
    }

    /**
     * Returning false turns off long-press dragging for every row.
     */
    override fun isLongPressDragEnabled(position: Int): Boolean {
        return false
    }

    override fun onItemSwiped(position: Int) {

    }

    /**
     * Runs once after a drag ends, after any number of onItemMove steps.
     */
    override fun onDragFinished(): Boolean {
        onItemMoved.invoke()
        return true
    }

    /**
     * The row moves on screen first, then the same adapter positions go to the owner through
     * onItemMove.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        notifyItemMoved(fromPosition, toPosition)
        onItemMove.invoke(fromPosition, toPosition)
        return true
    }

    override fun getItemCount(): Int {
        // For example, 3 stops plus a merchant give 4 rows, and a null newOrderInfo gives 0 rows,
        // or 1 with a merchant.
        return (newOrderInfo?.routeStops?.size ?: 0) + if (merchant != null) 1 else 0
    }

    override fun onBindViewHolder(viewHolder: RouteStopViewHolder, pos: Int) {
        val binding = viewHolder.binding
        // Holders are recycled between stop rows and the merchant row, so these defaults are set
        // again on every bind.
        binding.namePhoneText.text = ""
        binding.routeText.text = ""
        show(binding.arrowButton)
        invisible(binding.lineAbove)
        invisible(binding.lineBelow)
        binding.divider.visibility =
            if (pos == itemCount - 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
        val item = getItem(pos)
        when (item) {
            is RouteStop -> {
                // This is the index into newOrderInfo.routeStops. For example, with a merchant
                // present, pos 2 maps to stop 1.
                val adjustedPosition = pos - if (merchant != null) 1 else 0
                // The tags carry this index to the click listeners attached in onCreateViewHolder.
                binding.root.tag = adjustedPosition
                binding.errorButton.tag = adjustedPosition

                // The check uses the adapter position, so only the very first row hides delete.
                // With a merchant row, stop 0 sits at position 1 and can show it. A visible delete
                // button takes the arrow's place.
                if (pos == 0 || !item.isValidRouteStop()) {
                    invisible(binding.deleteButton)
                } else {
                    show(binding.deleteButton)
                    invisible(binding.arrowButton)
                }
                binding.namePhoneText.tag = adjustedPosition
                binding.deleteButton.tag = adjustedPosition
                binding.indicatorView.tag = adjustedPosition
                // The address is split on commas. The first part becomes the title and the rest,
                // joined with ", " and trimmed, becomes the subtitle. For example, "A,B,C" gives
                // "A" and "B, C".
                val routeParts = item.address?.split(",") ?: listOf("")
                // Address views are shown only when textExclusive is non-empty; otherwise both are
                // hidden, whatever the address holds.
                if (item.textExclusive != null && item.textExclusive?.isEmpty() == false) {

                    if (routeParts.isNotEmpty()) {
                        TextHelper.setTextSafely(binding.shortAddressText, routeParts[0].trim())
                    } else {
                        TextHelper.setTextSafely(binding.shortAddressText, item.address)
                    }

                    if (routeParts.size > 1) {
                        TextHelper.setTextSafely(
                            binding.routeText,
                            routeParts.subList(1, routeParts.size).joinToString(", ").trim()
                        )
                        show(binding.routeText)
                    } else {
                        gone(binding.routeText)
                    }

                    show(binding.shortAddressText)
                } else {
                    gone(binding.routeText)
                    gone(binding.shortAddressText)
                }

                // Only null or empty values count as missing; a blank string such as " " is still
                // shown.
                val name = if (item.name != null && item.name?.isNotEmpty() == true) {
                    item.name
                } else {
                    null
                }

                val phone = if (item.mobile != null && item.mobile?.isNotEmpty() == true) {
                    item.mobile
                } else {
                    null
                }

                show(binding.namePhoneText)

                // When both name and phone exist they are joined through a two-argument string
                // resource. When neither exists, the name line is removed.
                if (name != null && phone != null) {

                    binding.namePhoneText.text =
                        context.getString(R.string.text_symbol_text_2, name, phone)

                } else if (name != null) {
                    binding.namePhoneText.text = name
                } else if (phone != null) {
                    binding.namePhoneText.text = phone
                } else {
                    gone(binding.namePhoneText)
                }


                // COD appears only for a positive amount and is prefixed by the service's currency
                // symbol, or by nothing when there is none.
                if (item.cod > 0.0) {
                    binding.codText.text = context.getString(
                        R.string.route_stop_cod_with_value,
                        "${newOrderInfo?.currentService?.currencySymbol ?: ""}${
                            NumberFormatter.formatRounded(
                                item.cod
                            )
                        }"
                    )
                    show(binding.codText)
                } else {
                    gone(binding.codText)
                }



                // The first row gets a merchant or home-pickup icon, chosen by the stop's type,
                // and every later stop gets the drop-off icon. No line is drawn above the first
                // row or below the last.
                if (pos == 0) {
                    gone(binding.lineAbove)
                    if ("MERCHANT" == item.type) {
                        binding.indicatorView.setImageResource(R.drawable.ic_merchant)
                    } else {
                        binding.indicatorView.setImageResource(R.drawable.ic_pick_up_home)
                    }

                    if (itemCount == 1) {
                        gone(binding.lineBelow)
                    } else {
                        show(binding.lineBelow)
                    }
                } else {
                    if (pos == itemCount - 1) {
                        gone(binding.lineBelow)
                        show(binding.lineAbove)
                    } else {
                        show(binding.lineBelow)
                        show(binding.lineAbove)
                    }
                    binding.indicatorView.setImageResource(R.drawable.ic_drop_off_home)
                }

                gone(binding.tollText)
                // Any active delivery option whose `pathIndex` matches this stop's index shows the
                // toll label. If several match, the last one sets the text.
                newOrderInfo?.currentService?.requests?.forEach {
                    if (it.isDeliveryOption && it.isActive && it.pathIndex == adjustedPosition) {
                        show(binding.tollText)
                        binding.tollText.text = it.displayName ?: context.getString(R.string.d2d)
                    }
                }

                // Errors are looked up by stop index. A missing entry, null or blank text all
                // count as no error.
                var error =
                    stopPointErrors.invoke()?.getOrNull(adjustedPosition)
                if (error.isNullOrBlank()) error = ""

                // With an error, the arrow and delete buttons are hidden, leaving the error button
                // to tap.
                if (error.isNotBlank()) {
                    show(binding.errorButton)
                    invisible(binding.arrowButton)
                    invisible(binding.deleteButton)
                } else {
                    invisible(binding.errorButton)
                }
            }
            is Merchant -> {
                // The tag -1 marks the merchant row, so onItemClick shows a toast for it instead
                // of starting an address search.
                binding.root.tag = -1
                binding.errorButton.tag = -1
                invisible(binding.lineAbove)
                if (itemCount == 1) {
                    invisible(binding.lineBelow)
                } else {
                    show(binding.lineBelow)
                }

                binding.indicatorView.setImageResource(R.drawable.ic_merchant)

                if (item.name.isNullOrBlank()) {
                    gone(binding.shortAddressText)
                } else {
                    binding.shortAddressText.text = item.name
                    show(binding.shortAddressText)
                }

                if (item.address.isNullOrBlank()) {
                    gone(binding.routeText)
                } else {
                    binding.routeText.text = item.address
                    show(binding.routeText)
                }
            }
        }
        // Resets any horizontal offset that a recycled row's swipe_layout may still carry, when
        // the layout has one.
        viewHolder.binding.root.findViewById<View>(R.id.swipe_layout)?.let {
            it.x = (0).toFloat()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteStopViewHolder {
        val binding = OrderRouteItemBinding.inflate(inflater, parent, false)
        val holder = RouteStopViewHolder(binding)

        // Listeners are attached once per holder and read the view's tag at click time, so they
        // follow whichever row the holder is bound to.
        binding.root.setOnClickListener { onItemClick(this, it) }
        binding.deleteButton.setOnClickListener { onDeleteClick(this, it) }
        binding.errorButton.setOnClickListener { onErrorClick(this, it) }

        return holder
    }

    private fun onItemClick(adapter: EditableRouteStopAdapter, view: View) {
        // A missing tag gives null, and the click is then ignored.
        val position = view.tag as Int?
        position?.let {
            if (it >= 0) {
                adapter.onStartSearchAddress.invoke(it)
            } else {
                ToastHelper.showToast(adapter.context, adapter.context.getString(R.string.cannot_change_merchant_location))
            }
        }
    }

    private fun onDeleteClick(adapter: EditableRouteStopAdapter, view: View) {
        // This relies on the tag set during binding; the cast to a non-null Int fails when the tag
        // is null.
        val deletePosition = view.tag as Int
        val orderInfo = adapter.newOrderInfo
        if (orderInfo != null) {
            var deletedRequestIndex = -1
            // Keeps each request's pathIndex in line with the stop list. The request on the
            // deleted stop is deselected and set to -1, and requests on later stops shift down by
            // one. For example, deleting stop 1 turns pathIndex 2 into 1 and 3 into 2.
            orderInfo.currentService?.requests?.forEachIndexed { index, request ->
                if (request.pathIndex == deletePosition) {
                    request.selected = false
                    request.pathIndex = -1
                    deletedRequestIndex = index
                } else if (request.pathIndex > deletePosition) {
                    request.pathIndex = request.pathIndex.minus(1)
                }
            }
            val requests = orderInfo.currentService?.requests
            // The detached request is removed only when more than one delivery option exists;
            // otherwise it stays in the list, deselected. If several requests matched, only the
            // last match is removed.
            if ((requests?.filter { it.isDeliveryOption }?.size ?: 0) > 1 && deletedRequestIndex >= 0) {
                requests?.let {
                    if (deletedRequestIndex < it.size) {
                        it.removeAt(deletedRequestIndex)
                    }
                }
            }

            if (deletePosition < orderInfo.routeStops.size) {
                orderInfo.routeStops.removeAt(deletePosition)
            }
            // Fees are cleared after the route changes, then the same changed object goes to
            // onDeleteStopPoint. This method does not notify the adapter, so rows change only when
            // the owner calls updateData or a notify method.
            orderInfo.fees = null
            adapter.onDeleteStopPoint.invoke(orderInfo)
        }
    }

    private fun onErrorClick(adapter: EditableRouteStopAdapter, view: View) {
        val position = view.tag as Int?
        position?.let {
            // This uses the same stop index as binding, so the toast shows the error that made the
            // button visible.
            val error = adapter.stopPointErrors.invoke()?.getOrNull(position)
            error?.let {
                ToastHelper.showToastError(adapter.context, error)
            }
        }
    }

    /**
     * Replaces both data sources and rebinds every row. It is the adapter's way to show data that
     * was changed outside it.
     */
    fun updateData(newOrderInfo: NewOrderInfo?, merchant: Merchant?) {
        this.newOrderInfo = newOrderInfo
        this.merchant = merchant
        notifyDataSetChanged()
    }

    inner class RouteStopViewHolder(val binding: OrderRouteItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
