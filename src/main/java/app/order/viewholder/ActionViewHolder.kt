/*
 * Binds an order's action row: report, reuse, share and cancel buttons, plus a driver-performance
 * frame. Clicks go to the OrderActionListener stored by addOrderActionListener; before one is set,
 * the safe call drops them. setData reads an OrderFlagsInfo and sets each button's visibility and
 * label from the status string and the order flags. It ignores any other part type.
 */
package app.order.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.OrderActionBinding
import app.order.extract.OrderExtractor
import app.order.extract.OrderFlagsInfo
import app.util.ViewUtils
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener

class ActionViewHolder(private val binding: OrderActionBinding) :
    RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    private var listener: OrderActionListener? = null

    init {
        // The report text has its own handler; the other four buttons share onCancelClicked, so
        // the listener tells them apart only by view id.
        binding.valueText.setOnClickListener(this::onReportClicked)
        binding.tvReuseOrder.setOnClickListener(this::onCancelClicked)
        binding.tvShareOrder.setOnClickListener(this::onCancelClicked)
        binding.tvCancelOrder.setOnClickListener(this::onCancelClicked)
        binding.tvReportDriverPerf.setOnClickListener(this::onCancelClicked)
    }

    private fun onReportClicked(view: View) {
        // Sends action code 17 with no payload.
        listener?.onReceiveAction(17, null)
    }

    // Shared by several buttons; the view id tells the listener which one was clicked
    private fun onCancelClicked(view: View) {
        listener?.onReceiveAction(21, view.id)
    }

    override fun addOrderActionListener(listener: OrderActionListener) {
        this.listener = listener
    }

    override fun setData(part: OrderExtractor) {
        // For other part types, every view keeps whatever an earlier bind set.
        if(part !is OrderFlagsInfo) return

        val status = part.status
        val isNationWide = part.isBorderlessDelivery
        val isAccepted = "ACCEPTED" == status
        // An order is reportable when accepted, completed, cancelled or failed, when in process
        // for a non-ride order, or when idle for a borderless order. For example, "IN PROCESS"
        // with rideOrRental true is not reportable. The report text also needs canReport before it
        // shows.
        val reportable = isAccepted
                || (!part.rideOrRental && "IN PROCESS" == status) || "COMPLETED" == status || "CANCELLED" == status || "FAILED" == status
                || (isNationWide && "IDLE" == status)
        binding.valueText.visibility = if (reportable && part.canReport) View.VISIBLE else View.GONE
        binding.valueText.setText(if (part.rideOrRental) R.string.report_ride_order else R.string.report_order)
        binding.tvCancelOrder.setText(if (part.rideOrRental) R.string.cancel_ride_order else R.string.cancel_order)

        // An order that needs a return hides share, reuse and cancel, whatever its status.
        if (part.isReturnNeeded) {
            ViewUtils.hide(binding.tvShareOrder)
            ViewUtils.hide(binding.tvReuseOrder)
            ViewUtils.hide(binding.tvCancelOrder)
        } else {
            // Show the cancel button
            when (status) {
                "CONFIRMING", "ASSIGNING", "IDLE", "PAYING" -> binding.tvCancelOrder.visibility = View.VISIBLE
                "ACCEPTED" -> binding.tvCancelOrder.visibility = if (!isNationWide) View.VISIBLE else View.GONE
                // A null status and any status not listed hide cancel; ACCEPTED shows it only when
                // the order is not borderless.
                null -> binding.tvCancelOrder.visibility = View.GONE
                else -> binding.tvCancelOrder.visibility = View.GONE
            }

            // Reuse shows only for history orders that ended as failed, completed or cancelled.
            binding.tvReuseOrder.visibility = if(part.isFromHistory && (
                            status == "FAILED" || status == "COMPLETED" || status == "CANCELLED"
                        )) View.VISIBLE else View.GONE
            binding.tvReuseOrder.setText(if (part.rideOrRental) R.string.action_rebook else R.string.action_reuse)

            binding.tvShareOrder.visibility = if (part.isHomeBased && part.isActive()) View.VISIBLE else View.GONE
            // Only borderless orders get the share label replaced; other orders keep the layout's
            // text or the text from an earlier bind.
            if (isNationWide) {
                binding.tvShareOrder.text = binding.root.context.getString(R.string.order_share_action)
            }
        }

        if(part.isEvBikeEligible) {
            binding.iconImage.setImageResource(if(part.rideOrRental) R.drawable.ic_report_ride_driver else R.drawable.ic_report_delivery_driver)
            // The report-driver button and the restriction status are mutually exclusive, so
            // exactly one of them is visible whenever the frame is shown.
            binding.tvReportDriverPerf.visibility = if (!part.isPerformanceRestricted) View.VISIBLE else View.GONE
            binding.tvDriverPerfStatus.visibility = if (part.isPerformanceRestricted) View.VISIBLE else View.GONE
            ViewUtils.show(binding.firstFrame)
        } else {
            ViewUtils.hide(binding.firstFrame)
        }

    }


}
