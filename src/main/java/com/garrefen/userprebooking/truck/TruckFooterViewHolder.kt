/*
 * Binds the footer section: it shows the current fee and distance and marks the continue button
 * selected only when the order can be created and has a fee with a non-blank currency. In every
 * other NewOrderData case, the fee row is hidden and the button is unselected. The click always
 * sends action 12 with the order info to the adapter's callback.
 */
package com.garrefen.userprebooking.truck

import android.view.View
import app.binding4.TruckFooterBinding
import app.util.NumberFormatter
import com.garrefen.usercore.model.HomeData
import com.garrefen.usercore.model.NewOrderData
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.BaseHomeViewHolder

class TruckFooterViewHolder(
    binding: TruckFooterBinding,
    private val onAction: (action: Int, data: Any?) -> Unit
) : BaseHomeViewHolder<TruckFooterBinding>(binding) {

    override fun bind(homeData: HomeData?) {
        // Anything else, including the null bound before the first update, leaves the views as
        // they were.
        if (homeData is NewOrderData) {
            val newOrderInfo = homeData.newOrderInfo
            // Comparing with true treats a null order info the same as an order that cannot be
            // created.
            if (newOrderInfo?.canCreateTruckOrder() == true) {
                val orderFee = newOrderInfo.currentFee
                val currency = orderFee?.currency
                if (orderFee != null && !currency.isNullOrBlank()) {
                    // Text is the currency directly followed by the formatted total, with no
                    // separator.
                    binding.feeTxt.text =
                        "${orderFee.currency}${NumberFormatter.formatSmart(orderFee.totalPrice)}"
                    binding.feeLayout.visibility = View.VISIBLE
                    binding.continueBtn.isSelected = true
                    binding.distanceTxt.text = binding.distanceTxt.context.getString(
                        R.string.distance_km,
                        orderFee.distance
                    )
                } else {
                    binding.feeLayout.visibility = View.GONE
                    binding.continueBtn.isSelected = false
                }
            } else {
                binding.feeLayout.visibility = View.GONE
                binding.continueBtn.isSelected = false
            }
            // Set in every branch, so tapping still sends action 12 while the button is unselected
            // and the fee is hidden.
            binding.continueBtn.setOnClickListener {
                onAction(
                    12,
                    homeData.newOrderInfo
                )
            }
        }
    }
}
