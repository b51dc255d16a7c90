/*
 * Shows an order's id, its provider's name and icon, a status line and, for active orders, a
 * formatted time. setData reads a Timeline part and maps its numeric status through
 * getTimelineTextRes to a string resource, which it formats with the stop position. Taps on the
 * status text send action code 18 and taps on the details layout send code 22, both with no
 * payload.
 */
package app.order.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RideOrderInfoBinding
import app.order.extract.OrderExtractor
import app.order.extract.Timeline
import app.util.DateFormatUtils
import app.util.ViewUtils
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener
import com.squareup.picasso.Picasso

class ServiceViewHolder(private val binding: RideOrderInfoBinding) :
    RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    private var listener: OrderActionListener? = null

    init {
        binding.statusText.setOnClickListener(this::onServiceClicked)
        binding.detailsLayout.setOnClickListener(this::onChatClicked)
    }

    private fun onServiceClicked(view: View) {
        listener?.onReceiveAction(18, null)
    }

    private fun onChatClicked(view: View) {
        listener?.onReceiveAction(22, null)
    }

    /**
     * Maps status codes 1 to 17 to a string resource, choosing ride wording when isRide is set and
     * package wording when stopCount is above 0. Unknown codes return 0. Example: code 8 with
     * stopCount 2 and not a ride gives timeline_success_package; code 8 with stopCount 0 for a
     * ride gives ride_timeline_completed.
     */
    private fun getTimelineTextRes(orderStatus: Int, stopCount: Int, isRide: Boolean): Int {
        val index = stopCount

        return when (orderStatus) {
            1 -> R.string.timeline_created

            2 -> R.string.timeline_confirmed

            3 -> R.string.timeline_accepted

            4 -> R.string.timeline_boarded

            5 -> if (isRide) {
                R.string.ride_timeline_completed
            } else R.string.timeline_completed

            6 -> if (isRide) {
                R.string.ride_timeline_canceled
            } else R.string.timeline_canceled

            // For failures, the package wording depends only on a positive stop index; there is no
            // ride variant.
            7 -> if (index > 0) {
                R.string.timeline_failed_package
            } else R.string.timeline_failed

            8 -> {
                if (index > 0) {
                    if (isRide) {
                        R.string.ride_timeline_delivering
                    } else R.string.timeline_success_package
                } else if (isRide) {
                    R.string.ride_timeline_completed
                } else R.string.timeline_success
            }

            9 -> R.string.timeline_return

            10 -> if (isRide) {
                R.string.ride_timeline_paying
            } else R.string.timeline_paying

            11 -> R.string.timeline_returning

            12 -> if (isRide) {
                R.string.ride_timeline_delivering
            } else R.string.timeline_delivering

            13 -> R.string.timeline_finding_driver

            14 -> if (isRide) {
                R.string.ride_timeline_picking_up
            } else R.string.timeline_picking_up

            15 -> R.string.ride_timeline_arrived

            16 -> R.string.status_returning_doc
            17 -> R.string.status_doc_returned
            else -> 0
        }
    }

    override fun addOrderActionListener(listener: OrderActionListener) {
        this.listener = listener
    }

    override fun setData(part: OrderExtractor) {
        if(part !is Timeline) return

        val context = binding.root.context

        binding.timeText.text = context.getString(R.string.ride_order_id_format, part.label)
        // A missing provider or name gives empty text. The icon is loaded only for a non-empty
        // URL; otherwise the image view keeps what it showed before.
        binding.statusText.text = part.provider?.nameBaseOnLocale ?: ""
        if (!part.provider?.iconUrl.isNullOrEmpty()) {
            Picasso.get().load(part.provider?.iconUrl).into(binding.iconStart)
        }

        // Set timeline text here
        val tRes = getTimelineTextRes(part.index, part.position, part.isRideOrRental)
        // part.index is passed as the status code and part.position as the stop count. A result of
        // 0 leaves priceText as it was. The position also fills the string's format argument.
        if (tRes > 0) {
            binding.priceText.text = binding.root.resources.getString(tRes, part.position)
        }

        // Show the time if the order is active
        if (part.isActive && part.timestamp > 0) {
            // The time shows only for an active order with a positive timestamp. The timestamp is
            // scaled by 1000, converted to a Long and formatted as day/month/year, then
            // hour:minute.
            binding.addressText.text = DateFormatUtils.formatDateCustom(
                (part.timestamp * 1000).toLong(),
                "dd/MM/yyyy | HH:mm"
            )
            ViewUtils.show(binding.addressText)
        } else {
            ViewUtils.hide(binding.addressText)
        }

        // The arrow shows only for orders that are not rides or rentals.
        binding.imvServiceArrow.visibility = if (!part.isRideOrRental) View.VISIBLE else View.GONE

    }
}
