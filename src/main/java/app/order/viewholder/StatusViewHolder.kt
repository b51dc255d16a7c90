/*
 * Binds one order-timeline entry to a list row. It turns the entry's status, sub-status, cancel
 * reason, partner name and failure flag into a localized headline, a sub-line and an active or
 * inactive type, then passes that single item to a Compose widget. setData ignores any extractor
 * that is not an OrderTimelineInfo, so a recycled row keeps what it showed before. The listener
 * stored by addOrderActionListener is read only when the widget's button is tapped, so it can be
 * set before or after setData.
 */
package app.order.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemProcessViewBinding
import app.extensions.isNotNullOrEmpty
import app.order.extract.OrderExtractor
import app.order.extract.OrderTimelineInfo
import app.util.ViewUtils
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener
import nationwide.OrderStatus
import nationwide.OrderStatusType
import nationwide.StatusNationWideWidget

class StatusViewHolder(private val binding: ItemProcessViewBinding) :
    RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    /**
     * Stays null until addOrderActionListener runs; the safe call drops button taps made before
     * then.
     */
    private var listener: OrderActionListener? = null

    /**
     * Branches match status exactly and are case-sensitive. Any other value, including null, falls
     * to the last branch, which shows the raw status (or empty text) with an empty sub-line and
     * the widget's default type.
     */
    private fun OrderTimelineInfo.toStatusItem(context: Context): OrderStatus {
        return when (status) {
            "ACCEPTED" -> {
                val statusVal = context.getString(R.string.status_pick_up)
                // When tplName has text it is filled into the partner pickup line; otherwise the
                // in-house pickup line is used. The ?: "" only satisfies the nullable type.
                val subStatusVal = if (tplName.isNotNullOrEmpty()) {
                    context.getString(R.string.ict_sub_status_partner_pickup, tplName ?: "")
                } else {
                    context.getString(R.string.ict_sub_status_garrefen_pickup)
                }
                OrderStatus(statusVal, subStatusVal, OrderStatusType.Active)
            }

            "CANCELLED" -> {
                // Both whens key on the same cancelledBy value. "supplier" and "Cancel by
                // supplier" map to the same driver strings, and an unknown reason shows the
                // generic cancelled text on both lines.
                val statusVal = when (cancelledBy) {
                    "5. L\u00fd do kh\u00e1c" -> context.getString(R.string.ict_status_cancelled_by_system)
                    "supplier" -> context.getString(R.string.ict_status_cancelled_by_driver)
                    "2. Kh\u00e1ch y\u00eau c\u1ea7u h\u1ee7y" -> context.getString(R.string.status_canceled)
                    "Auto cancel, user not pay" -> context.getString(R.string.ict_status_cancelled_pending_payment)
                    "Auto cancel, no driver accepted" -> context.getString(R.string.ict_status_cancelled_no_driver)
                    "Cancel by supplier" -> context.getString(R.string.ict_status_cancelled_by_driver)
                    else -> context.getString(R.string.status_canceled)
                }
                val subStatusVal = when (cancelledBy) {
                    "5. L\u00fd do kh\u00e1c" -> context.getString(R.string.ict_sub_status_cancelled_by_system)
                    "supplier" -> context.getString(R.string.ict_sub_status_cancelled_by_driver)
                    "2. Kh\u00e1ch y\u00eau c\u1ea7u h\u1ee7y" -> context.getString(R.string.ict_sub_status_cancelled_by_user)
                    "Auto cancel, user not pay" -> context.getString(R.string.ict_sub_status_cancelled_pending_payment)
                    "Auto cancel, no driver accepted" -> context.getString(R.string.ict_sub_status_cancelled_no_driver)
                    "Cancel by supplier" -> context.getString(R.string.ict_sub_status_cancelled_by_driver)
                    else -> context.getString(R.string.status_canceled)
                }
                // Cancelled is the only status built as Inactive.
                OrderStatus(statusVal, subStatusVal, OrderStatusType.Inactive)
            }

            "COMPLETED" -> {
                // IN_RETURN and RETURNED share the return headline, and the sub-line below tells
                // them apart. For example, COMPLETED with RETURNED gives the return headline plus
                // the returned sub-line.
                val statusVal =
                    if (subStatus == "IN_RETURN" || subStatus == "RETURNED") {
                        context.getString(R.string.ict_status_return)
                    } else {
                        context.getString(R.string.ict_status_completed)
                    }

                val subStatusVal = when (subStatus) {
                    "IN_RETURN" -> context.getString(R.string.ict_sub_status_returning)
                    "RETURNED" -> context.getString(R.string.ict_sub_status_returned)
                    else -> context.getString(R.string.ict_sub_status_completed)
                }
                OrderStatus(statusVal, subStatusVal, OrderStatusType.Active)
            }

            "IDLE" -> {
                OrderStatus(
                    context.getString(R.string.status_placed_order),
                    context.getString(R.string.status_placed_order_sub),
                    OrderStatusType.Active
                )
            }

            "IN PROCESS" -> {
                val statusVal = if (subStatus == "IN_RETURN") {
                    context.getString(R.string.ict_status_return)
                } else {
                    context.getString(R.string.status_out_for_delivery)
                }
                // Order matters here: a return in progress wins over inProcessFailed, so IN_RETURN
                // with inProcessFailed true still shows the returning line.
                val subStatusVal = when {
                    subStatus == "IN_RETURN" -> {
                        context.getString(R.string.ict_sub_status_returning)
                    }

                    inProcessFailed -> {
                        context.getString(R.string.ict_sub_status_in_process_failed)
                    }

                    else -> {
                        context.getString(R.string.ict_sub_status_in_process)
                    }
                }
                OrderStatus(statusVal, subStatusVal, OrderStatusType.Active)
            }

            else -> OrderStatus(status ?: "", "")
        }
    }

    override fun addOrderActionListener(listener: OrderActionListener) {
        this.listener = listener
    }

    override fun setData(part: OrderExtractor) {
        if (part !is OrderTimelineInfo) return
        with(binding) {
            val context = binding.root.context

            // The list holds one item, so the widget shows only the current step.
            val timelines = listOf(
                part.toStatusItem(context)
            )

            // setContent replaces the composition on each bind, so a recycled row shows only the
            // latest entry.
            composeView.setContent {
                // The button shows only when needPayNow is true. A tap sends action code 1 with a
                // null payload to the listener, if one is set.
                StatusNationWideWidget(
                    timelines,
                    showButton = part.needPayNow,
                    onButtonClick = { listener?.onReceiveAction(1, null) }
                )
            }
            // Stopping the animation when it is hidden keeps a recycled row that was processing
            // from playing on while invisible.
            if (part.isShowProcessing) {
                ViewUtils.show(findingAnimation)
                findingAnimation.playAnimation()
            } else {
                ViewUtils.hide(findingAnimation)
                findingAnimation.cancelAnimation()
            }
        }
    }
}
