/*
 * Binds an OrderDistanceInfo item to a route header with the distance at one decimal and a title
 * shown only when the route can be edited from the header. A click on that title sends action code
 * 19 to the listener, which addOrderActionListener must set before then.
 */
package app.order.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RouteHeaderNwBinding
import app.order.extract.OrderDistanceInfo
import app.order.extract.OrderExtractor
import app.util.NumberFormatter
import app.util.ViewUtils
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener

class RouteHeaderViewHolder(
    private val binding: RouteHeaderNwBinding
) : RecyclerView.ViewHolder(binding.root), BaseViewHolder, View.OnClickListener {

    private lateinit var listener: OrderActionListener

    override fun addOrderActionListener(listener: OrderActionListener)
    {
        if (listener != null) {
            this.listener = listener
        }
    }

    override fun onClick(v: View)
    {
        listener.onReceiveAction(19, null)
    }

    override fun setData(part: OrderExtractor)
    {
        if (part == null) {
            return
        }
        if (part is OrderDistanceInfo) {
            if (part.isEditableInHeader) {
                ViewUtils.show(binding.tvHeaderTitle)
                binding.tvHeaderTitle.setOnClickListener(this)
            } else {
                ViewUtils.hide(binding.tvHeaderTitle)
            }

            // The distance is scaled by ten, rounded with Math.rint and divided back: 3.46 gives
            // 34.6, then 35.0, then 3.5.
            binding.tvHeaderValue.text = itemView.resources.getString(
                R.string.nw_order_route_header,
                NumberFormatter.formatFixed(Math.rint(part.distance * 10.0) / 10.0, 1)
            )
        }
    }

}
