/*
 * Renders an order's status row from an OrderStatusExtractor. setData passes the raw status string
 * through buildStatusText to get a headline and an optional detail line. It also plays or stops an
 * animation for the waiting states and picks an icon for each status. Parts of any other extractor
 * type are ignored. Only the most recently registered action listener is kept.
 */
package app.order.holder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.binding2.OrderStatusRentBinding
import app.order.extract.OrderExtractor
import app.order.extract2.OrderStatusExtractor
import app.util.hide
import app.util.show
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener

class StatusViewHolder(private val binding: OrderStatusRentBinding) :
    RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    private var actionListener: OrderActionListener? = null

    /**
     * Returns a headline/detail pair in which an empty second string means no detail line. Unknown
     * statuses yield null, which clears the headline and hides the detail in setData.
     */
    private fun buildStatusText(
        context: Context,
        status: String,
        foundDriver: Int,
        driversNumber: Int,
        isRated: Boolean,
        allowRating: Boolean,
        isCanceledByUser: Boolean,
        cancelComment: String?
    ): Pair<String, String>? {
        return when (status) {
            "ACCEPTED" -> {
                // foundDriver and driversNumber fill the format arguments of drivers_found in that
                // order, e.g. 2 and 5.
                Pair(context.getString(R.string.drivers_found, foundDriver, driversNumber), context.getString(R.string.finding_enough_drivers))
            }
            "PAYING" -> {
                Pair(context.getString(R.string.instant_order_paying_status), "")
            }
            "ASSIGNING" -> {
                Pair(context.getString(R.string.finding_drivers_for_you), "")
            }
            "CANCELLED" -> {
                // Branches are tried top to bottom. The user-cancel flag wins over any comment.
                // The two auto-cancel comments must match the whole text, ignoring case. The
                // supplier text only has to appear somewhere in the comment. Anything else,
                // including a null comment, falls to the system message.
                when {
                    isCanceledByUser -> Pair(context.getString(R.string.instant_order_canceled_by_user_status), "")
                    "Auto cancel, no driver accepted".equals(cancelComment, true) -> Pair(context.getString(R.string.instant_order_canceled_no_driver_status), context.getString(R.string.instant_order_canceled_no_driver_substatus))
                    "Auto cancel, user not pay".equals(cancelComment, true) -> Pair(context.getString(R.string.instant_order_canceled_no_purchase_status), context.getString(R.string.instant_order_canceled_no_purchase_substatus))
                    cancelComment?.contains("Cancel by supplier", true) ?: false -> Pair(context.getString(R.string.instant_order_canceled_by_driver_status), context.getString(R.string.instant_order_canceled_by_driver_substatus))
                    else -> Pair(context.getString(R.string.instant_order_canceled_by_system_status), context.getString(R.string.instant_order_canceled_by_system_substatus))
                }
            }
            "COMPLETED" -> {
                // Every completed order shares one headline. Already rated takes precedence over
                // rating allowed, and when neither holds the detail stays hidden.
                when {
                    isRated -> Pair(context.getString(R.string.rental_order_completed), context.getString(R.string.instant_order_completed_rated_substatus))
                    allowRating -> Pair(context.getString(R.string.rental_order_completed), context.getString(R.string.rental_order_sub_status_completed))
                    else -> Pair(context.getString(R.string.rental_order_completed), "")
                }
            }
            "IN PROCESS" -> {
                Pair(context.getString(R.string.rental_order_in_progress),context.getString(R.string.rental_order_sub_status_in_progress))
            }
            "CONFIRMING" -> {
                Pair(context.getString(R.string.instant_order_confirming_status), "")
            }
            "FAILED" -> {
                Pair(context.getString(R.string.status_failed_text), "")
            }
            "REJECTED" -> {
                Pair(context.getString(R.string.status_rejected), "")
            }
            "IDLE" -> {
                Pair(context.getString(R.string.instant_order_idle_status), "")
            }
            else -> null
        }
    }


    override fun addOrderActionListener(listener: OrderActionListener) {
        actionListener = listener
    }

    override fun setData(part: OrderExtractor) {
        // Any part that is not an OrderStatusExtractor leaves the views exactly as the previous
        // binding left them.
        if (part !is OrderStatusExtractor) return

        // Only CONFIRMING and ASSIGNING run the animation. Every other status hides and cancels
        // it, so a recycled row does not keep animating from an earlier item.
        if (part.getStatus() == "CONFIRMING" || part.getStatus() == "ASSIGNING") {
            binding.animation.show()
            binding.animation.playAnimation()
        } else {
            binding.animation.hide()
            binding.animation.cancelAnimation()
        }

        val context = binding.root.context

        // A null status becomes an empty string, which matches no branch, so the result is null.
        val r = buildStatusText(
            context,
            part.getStatus().orEmpty(),
            part.getFoundDriverCount(),
            part.getNeedDriverCount(),
            part.isPrChecked(),
            part.isRatingAllowed(),
            part.isCancelByUser(),
            part.getPorInfo()
        )

        binding.statusText.text = r?.first
        // The detail is shown only for a non-empty second string. A null result or an empty string
        // hides it.
        if (!r?.second.isNullOrEmpty()) {
            binding.statusDetail.show()
            binding.statusDetail.text = r?.second
        } else {
            binding.statusDetail.hide()
        }
        // Statuses not listed here, such as PAYING or FAILED, leave the icon untouched. A recycled
        // holder therefore keeps the image and visibility from its previous item.
        when (part.getStatus()) {
            "IN PROCESS" -> {
                binding.icon.setImageResource(R.drawable.ic_aharent_order_in_process)
                binding.icon.show()
            }
            "COMPLETED" -> {
                binding.icon.setImageResource(R.drawable.ic_aharent_order_completed)
                binding.icon.show()
            }
            "ASSIGNING" -> {
                binding.icon.hide()
            }
            "ACCEPTED" -> {
                binding.icon.setImageResource(R.drawable.ic_aharent_order_assigning)
                binding.icon.show()
            }
            "CANCELLED" -> {
                binding.icon.setImageResource(R.drawable.ic_order_cancelled)
                binding.icon.show()
            }

        }
    }
}
