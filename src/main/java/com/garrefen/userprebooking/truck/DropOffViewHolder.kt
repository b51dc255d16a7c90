/*
 * Shows the drop-off part of a new order on the home screen and sends its user actions back
 * through the `onAction` callback. `bind` stores the order from `NewOrderData`. The first time it
 * runs it builds an `EditableRouteStopAdapter` for the stop list, and after that it only refreshes
 * the adapter. It then switches between a single drop-off row and the stop list with its title and
 * add button, depending on how many items the adapter holds. Both click handlers read the stored
 * order, so nothing happens on a click before a bind with a non-null order.
 */
package com.garrefen.userprebooking.truck

import app.analytics.AnalyticsManager
import android.view.View
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.usercore.model.HomeData
import com.garrefen.usercore.model.NewOrderData
import com.garrefen.userprebooking.create.EditableRouteStopAdapter
import com.garrefen.userwidget.BaseHomeViewHolder
import app.binding4.LayoutHomeTruckRouteStopBinding

class DropOffViewHolder(
    containerView: LayoutHomeTruckRouteStopBinding,
    private val onAction: (Int, Any?) -> Unit
) : BaseHomeViewHolder<LayoutHomeTruckRouteStopBinding>(containerView) {

    /**
     * Replaced on every bind from `NewOrderData` and may be null; while it is null, both click
     * handlers do nothing.
     */
    private var currentOrder: NewOrderInfo? = null

    init {
        with(binding) {
            dropOffText.setOnClickListener { onEditClick(it) }
            addStopBtn.setOnClickListener { onAddStopClick(it) }
        }
    }

    private fun onEditClick(view: View) {
        // Also skipped when the order has null or empty services; otherwise the order itself is
        // passed with action code 5.
        currentOrder?.takeIf { !it.services.isNullOrEmpty() }?.let {
            onAction(5, it)
        }
    }

    private fun onAddStopClick(view: View) {
        // Same guard as the edit click, but sends action code 14.
        currentOrder?.takeIf { !it.services.isNullOrEmpty() }?.let {
            onAction(14, it)
        }
    }

    override fun bind(homeData: HomeData) {
        if (homeData is NewOrderData) {
            val newOrderInfo = homeData.newOrderInfo

            this.currentOrder = newOrderInfo
            with(binding){
                // Enabled on every bind; whether it is visible is decided further down by the stop
                // count.
                addStopBtn.isEnabled = true
                newOrderInfo?.let {
                    // The adapter is built from the first non-null order only. Later binds just
                    // call `notifyDataSetChanged` and do not hand the newly stored order to the
                    // adapter.
                    if (stopList.adapter == null) {
                        stopList.adapter = EditableRouteStopAdapter(
                            itemView.context,
                            it,
                            it.currentFee?.merchant,
                            { null },
                            { _, _ -> },
                            { },
                            { index -> onAction(10, index) },
                            { info ->
                                onAction(9, info)
                                // Logged after action 9 has been sent with the info from the
                                // adapter's callback.
                                AnalyticsManager.logEvent(
                                    "NewOrder",
                                    "close_stop_point"
                                )
                            }
                        )
                    } else {
                        stopList.adapter?.notifyDataSetChanged()
                    }
                }

                // Show add stop button if there are multiple stops
                if (stopList.adapter?.itemCount != null && stopList.adapter!!.itemCount > 1) {
                    // A null adapter, which happens when the first bind had no order, counts as
                    // not multiple. For example, 1 item shows the drop-off row alone, while 3
                    // items hide it and show the title and the add button.
                    dropOffLayout.visibility = View.GONE
                    titleTxt.visibility = View.VISIBLE
                    addStopBtn.visibility = View.VISIBLE
                } else {
                    dropOffLayout.visibility = View.VISIBLE
                    titleTxt.visibility = View.GONE
                    addStopBtn.visibility = View.GONE
                }
            }
        }
    }
}
