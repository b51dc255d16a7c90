/*
 * Fills a route header from a RideTitleExtractor. The title comes from the extractor's message,
 * and a day/month/year and hour:minute time line appears only when rideId is neither null nor
 * zero. Any other part is ignored, and so are action listeners.
 */
package app.order.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding2.RouteHeaderRentBinding
import app.order.extract.OrderExtractor
import app.order.extract2.RideTitleExtractor
import app.util.DateFormatUtils
import app.util.hide
import app.util.show
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener

class TimeViewHolder(private val binding: RouteHeaderRentBinding) :
    RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    override fun addOrderActionListener(listener: OrderActionListener) {
    }

    override fun setData(part: OrderExtractor) {
        if (part !is RideTitleExtractor) return

        binding.tvTitle.text = part.getMessage(binding.root.context)
        if (part.rideId != null && part.rideId != 0L) {
            binding.tvOrderTime.show()
            // rideId is scaled by 1000 before formatting, e.g. 60 becomes 60000.
            val rideTime = DateFormatUtils.formatDate(part.rideId!! * 1000, "dd/MM/yyyy | HH:mm")
            binding.tvOrderTime.text = rideTime
        } else {
            binding.tvOrderTime.hide()
        }
    }
}
