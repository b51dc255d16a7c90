/*
 * Binds the item-description section: it joins the order's package texts into a capitalised
 * summary, or shows a placeholder subtitle when the summary is blank. The empty and filled cases
 * get different button styles and attach the click to the button or to the whole row. The title
 * turns red when the bound data asks for a highlight. Every click sends action 11 to the adapter's
 * callback.
 */
package com.garrefen.userprebooking.truck

import android.view.View
import app.binding4.TruckItemDescriptionBinding
import app.util.StringFormatter
import app.util.ViewUtils
import com.garrefen.usercore.model.HomeData
import com.garrefen.usercore.model.NewOrderData
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.BaseHomeViewHolder

class TruckItemDescriptionViewHolder(
    binding: TruckItemDescriptionBinding,
    private val onAction: (action: Int, data: Any?) -> Unit,
) : BaseHomeViewHolder<TruckItemDescriptionBinding>(binding), View.OnClickListener {

    override fun bind(homeData: HomeData?) {
        if (homeData is NewOrderData) {
            val packageDetails = homeData.newOrderInfo?.packageDetails
            var orderInfo = ""

            if (packageDetails != null) {
                // Joins texts with ", ", e.g. ["sofa", "box"] gives "sofa, box"; a null list
                // leaves the summary empty.
                packageDetails.forEachIndexed { index, pkgDetail ->
                    orderInfo += pkgDetail.text
                    if (index < packageDetails.size - 1) {
                        orderInfo += ", "
                    }
                }
            }

            // Blank covers no details as well as details whose texts are all empty or whitespace.
            if (orderInfo.isBlank()) {
                binding.descriptionText.text = binding.root.context?.getString(
                    R.string.truck_item_description_sub_title
                )
                ViewUtils.applyEmptyStyle(binding.button)
                binding.button.setOnClickListener(this)
            } else {
                binding.descriptionText.text =
                    StringFormatter.capitalizeFirst(orderInfo)
                ViewUtils.applyFilledStyle(binding.button)
                itemView.setOnClickListener(this)
            }

            // needHighlight comes from the adapter, which updates it through setNeedHighlight.
            binding.titleText.setTextColor(
                itemView.context.resources.getColor(
                    if (homeData.needHighlight) R.color.red_50 else R.color.gray_10,
                    binding.root.context.theme
                )
            )
        }
    }

    override fun onClick(v: View?) {
        // The same action with no data is sent whichever view was clicked.
        onAction(11, null)
    }
}
