/*
 * Binds the order header row: order label and id, service name and icon, a status line chosen by
 * timeline type, and the order time. Three views forward taps to the listener set through
 * addOrderActionListener as fixed action codes, and taps before a listener is set do nothing.
 * setData returns early unless the part is a Timeline, and it picks the ride wording whenever
 * isRideOrRental is true.
 */
package app.order.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemOrderInfoBinding
import app.order.extract.OrderExtractor
import app.order.extract.Timeline
import app.util.DateFormatUtils
import app.util.hide
import app.util.show
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener
import com.squareup.picasso.Picasso

class OrderInfoViewHolder(private val binding: ItemOrderInfoBinding) :
    RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    private var actionListener: OrderActionListener? = null

    /**
     * Tapping the service name sends 18, the status area sends 22 and the edit link sends 19, all
     * with a null payload.
     */
    init {
        binding.tvService.setOnClickListener { onFirstButtonClick(this, it) }
        binding.layoutStatus.setOnClickListener { onSecondButtonClick(this, it) }
        binding.tvEditOrder.setOnClickListener { onThirdButtonClick(this, it) }
    }

    private fun onFirstButtonClick(holder: OrderInfoViewHolder, view: View) {
        holder.actionListener?.onReceiveAction(18, null)
    }

    private fun onSecondButtonClick(holder: OrderInfoViewHolder, view: View) {
        holder.actionListener?.onReceiveAction(22, null)
    }

    private fun onThirdButtonClick(holder: OrderInfoViewHolder, view: View) {
        holder.actionListener?.onReceiveAction(19, null)
    }

    /**
     * Returns string resource ID for a timeline label, or 0 if none.
     * [position] > 0 selects the package variants of the failed / success labels.
     */
    private fun getTimelineLabelRes(timelineType: Int, position: Int, isRideOrRental: Boolean): Int =
        when (timelineType) {
            1  -> R.string.timeline_created
            2  -> R.string.timeline_confirmed
            3  -> R.string.timeline_accepted
            4  -> R.string.timeline_boarded
            5  -> if (isRideOrRental) R.string.ride_timeline_completed else R.string.timeline_completed
            6  -> if (isRideOrRental) R.string.ride_timeline_canceled  else R.string.timeline_canceled
            7  -> if (position > 0) R.string.timeline_failed_package else R.string.timeline_failed
            // Type 8 has four outcomes. For position 2, a ride shows the delivering text and other
            // orders show the package success text. For position 0, a ride shows completed and
            // other orders show plain success.
            8  -> when {
                position > 0 -> if (isRideOrRental) R.string.ride_timeline_delivering else R.string.timeline_success_package
                else -> if (isRideOrRental) R.string.ride_timeline_completed else R.string.timeline_success
            }
            9  -> R.string.timeline_return
            10 -> if (isRideOrRental) R.string.ride_timeline_paying      else R.string.timeline_paying
            11 -> R.string.timeline_returning
            12 -> if (isRideOrRental) R.string.ride_timeline_delivering  else R.string.timeline_delivering
            13 -> R.string.timeline_finding_driver
            14 -> if (isRideOrRental) R.string.ride_timeline_picking_up  else R.string.timeline_picking_up
            15 -> R.string.ride_timeline_arrived
            16 -> R.string.status_returning_doc
            17 -> R.string.status_doc_returned
            else -> 0
        }

    override fun addOrderActionListener(listener: OrderActionListener) {
        actionListener = listener
    }

    override fun setData(part: OrderExtractor) {
        if (part !is Timeline) return
        binding.tvOrderLabel.text = if (part.isRideOrRental) {
            binding.root.context.getString(R.string.ride_order_label)
        } else {
            binding.root.context.getString(R.string.order_label)
        }
        binding.tvOrderId.text = if (part.isRideOrRental) {
            binding.root.context.getString(R.string.ride_order_id, part.label)
        } else {
            binding.root.context.getString(R.string.order_id, part.label)
        }
        val serviceName = part.provider?.nameBaseOnLocale.orEmpty()
        binding.tvService.text = serviceName
        part.provider?.iconUrl?.takeIf { it.isNotEmpty() }?.let { iconUrl ->
            Picasso.get()
                .load(iconUrl)
                .into(binding.imvService)
        }
        // The timeline's index is the label type, and its position is both the variant switch and
        // the format argument. For index 7 and position 3, the status uses the package failure
        // text with 3 passed in.
        val (position, index) = part.position to part.index
        val statusRes = getTimelineLabelRes(index, position, part.isRideOrRental)
        // 0 means the type has no label, and then tvOrderStatus is cleared.
        if (statusRes > 0) {
            // Position is given as a format argument, and a string without a placeholder simply
            // ignores it.
            binding.tvOrderStatus.text = binding.root.resources.getString(statusRes, position)
        } else {
            binding.tvOrderStatus.text = ""
        }
        // The time is hidden for inactive orders and for a timestamp of zero or less. Otherwise it
        // is multiplied by 1000 before formatting, so 90 is passed as 90000.
        if (!part.isActive || part.timestamp <= 0) {
            binding.tvOrderTime.hide()
        } else {
            binding.tvOrderTime.text = DateFormatUtils.formatDateCustom(part.timestamp * 1000, "dd/MM/yyyy | HH:mm")
            binding.tvOrderTime.show()
        }
        // The arrow beside the service is only shown for orders that are not ride or rental.
        binding.imvServiceArrow.isVisible = !part.isRideOrRental
    }
}
