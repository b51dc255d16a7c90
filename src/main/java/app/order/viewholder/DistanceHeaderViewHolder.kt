/*
 * Binds a RouteInfo item to a route header row: a title shown only when the route may be updated,
 * and a subtitle with the distance at one decimal. A click on the title sends action code 19 to
 * the listener, which addOrderActionListener must set first.
 */
package app.order.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RideRouteHeaderBinding
import app.order.extract.OrderExtractor
import app.order.extract.RouteInfo
import app.util.NumberFormatter
import app.util.ViewUtils
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener

class DistanceHeaderViewHolder(
	private val binding: RideRouteHeaderBinding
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
		if (part is RouteInfo) {
			if (part.isAllowUpdateRoute) {
				ViewUtils.show(binding.titleText)
				binding.titleText.setOnClickListener(this)
			} else {
				ViewUtils.hide(binding.titleText)
			}

			binding.subtitleText.text = if (part.isRideOrRental) {
				// Scaling by ten before Math.rint keeps one decimal and rounds half to even: 12.25
				// gives 122.5, then 122, then 12.2.
				itemView.resources.getString(
					R.string.distance_with_param,
					NumberFormatter.formatFixed(Math.rint(part.distance * 10.0) / 10.0, 1)
				)
			} else {
				// Non-ride orders also show the stop count, with the singular string when
				// stopIndex is 1 or less.
				val format = if (part.stopIndex > 1) {
					R.string.order_route_header
				} else {
					R.string.order_route_header_one
				}
				itemView.resources.getString(
					format, part.stopIndex.toString(),
					NumberFormatter.formatFixed(Math.rint(part.distance * 10.0) / 10.0, 1)
				)
			}
		}
	}

}
