/*
 * Binds a TrackingInfo item to a title row with the order id and, when present, the tracking
 * number; any other item type leaves the row unchanged.
 */
package app.order.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding2.OrderTitleBinding
import app.order.extract.OrderExtractor
import app.order.extract.TrackingInfo
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener

class OrderIdViewHolder(
    private val binding: OrderTitleBinding
) : RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    private var listener: OrderActionListener? = null

    override fun addOrderActionListener(listener: OrderActionListener)
    {
        this.listener = listener
    }

    override fun setData(part: OrderExtractor)
    {
        if (part !is TrackingInfo) {
            return
        }

        binding.tvOrderId.text = binding.root.context
            .getString(R.string.nw_order_id_format, part.orderId)
        // A null or empty tracking number hides the line, but its text is still set through the
        // format string either way.
        binding.tvTrackingNumber.isVisible = !part.trackingNumber.isNullOrEmpty()
        binding.tvTrackingNumber.text = binding.root.context
            .getString(R.string.nw_tracking_number, part.trackingNumber)
    }

}
