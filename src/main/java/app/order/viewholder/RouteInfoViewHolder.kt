/*
 * Binds a RouteInfo item to the order header: label and order id strings that differ for rides or
 * rentals, an edit button, and the order time. The edit button's click sends action code 59 with
 * the bound item, while onClick sends 19; both go to the listener, which has to be set before any
 * click.
 */
package app.order.viewholder

import android.content.res.ColorStateList
import android.view.View
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RouteHeaderBinding
import app.order.extract.OrderExtractor
import app.order.extract.RouteInfo
import app.util.DateFormatUtils
import app.util.ViewUtils
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener

class RouteInfoViewHolder(private val binding: RouteHeaderBinding) :
    RecyclerView.ViewHolder(binding.root), BaseViewHolder, View.OnClickListener {

    private lateinit var listener: OrderActionListener

    private fun onOrderClick(holder: RouteInfoViewHolder, part: OrderExtractor?, view: View)
    {
        holder.listener.onReceiveAction(59, part)
    }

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
            binding.tvOrderLabel.text = if (part.isRideOrRental) {
                binding.root.context.getString(R.string.ride_order_label)
            } else {
                binding.root.context.getString(R.string.order_label)
            }

            binding.tvOrderId.text = if (part.isRideOrRental) {
                binding.root.context.getString(R.string.ride_order_id, part.orderId)
            } else {
                binding.root.context.getString(R.string.order_id, part.orderId)
            }

            // The edit button shows only for non-ride orders whose timing is not valid.
            ViewUtils.setVisibleIf(
                binding.tvEditOrder,
                !part.isTimingValid && !part.isRideOrRental
            )

            // Orange marks a route not yet edited and gray an edited one; the same color tints
            // both the text and the compound drawable.
            val buttonColor: Int = if (part.isRouteUnedited) {
                itemView.resources.getColor(R.color.orange_60_latest, null)
            } else {
                itemView.resources.getColor(R.color.gray_50_latest, null)
            }

            binding.tvEditOrder.setTextColor(buttonColor)
            TextViewCompat.setCompoundDrawableTintList(binding.tvEditOrder, ColorStateList.valueOf(buttonColor))

            binding.tvEditOrder.setOnClickListener { v: View ->
                onOrderClick(this, part, v)
            }
            // This comes after setOnClickListener because that call makes the view clickable
            // again, so an edited route keeps a gray button that does not respond.
            binding.tvEditOrder.isClickable = part.isRouteUnedited

            // The timestamp is multiplied by 1000, taking it as seconds and passing milliseconds
            // to the formatter.
            binding.tvOrderTime.text = DateFormatUtils.formatDateCustom(part.timestamp * 1000,
                "dd/MM/yyyy | HH:mm")
        }
    }

}
