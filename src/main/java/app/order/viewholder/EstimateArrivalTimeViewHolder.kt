/*
 * Shows the arrival estimate of an order in a RecyclerView row by hosting a Compose widget.
 * setData ignores any part that is not ArrivalEstimateInfo and otherwise fills the widget with the
 * estimate's title and description; calling setData again replaces the previous content.
 */
package app.order.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ComposeViewBinding
import app.order.extract.ArrivalEstimateInfo
import app.order.extract.OrderExtractor
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener
import nationwide.EstimateArrivalTimeWidget

class EstimateArrivalTimeViewHolder(private val binding: ComposeViewBinding) :
    RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    private var actionListener: OrderActionListener? = null

    override fun addOrderActionListener(listener: OrderActionListener) {
        actionListener = listener
    }

    override fun setData(part: OrderExtractor) {
        if (part !is ArrivalEstimateInfo) return
        binding.composeView.setContent {
            EstimateArrivalTimeWidget(
                part.arrivalEstimate.title,
                part.arrivalEstimate.description
            )
        }
    }
}
