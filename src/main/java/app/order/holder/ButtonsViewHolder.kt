/*
 * Binds order flags to two action rows. setData sets each row's visibility from the status string
 * and the disable flag. The click listeners, installed once in init, send a fixed action code to
 * the last registered OrderActionListener, and clicks before any listener is registered do
 * nothing.
 */
package app.order.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.OrderActionRentBinding
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener
import app.order.extract.OrderFlagsInfo
import app.order.extract.OrderExtractor
import app.util.ViewUtils

class ButtonsViewHolder(private val binding: OrderActionRentBinding) : RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    /**
     * Holds only the most recent listener, so a second addOrderActionListener call replaces the
     * first instead of adding to it.
     */
    private var actionListener: OrderActionListener? = null

    /**
     * Listeners are set once per holder rather than on each bind, and they read actionListener at
     * click time, so they stay valid when the holder is recycled.
     */
    init {
        binding.actionLayout.setOnClickListener { view ->
            onPrimaryClick(this, view)
        }
        binding.secondaryLayout.setOnClickListener { view ->
            onSecondaryClick(this, view)
        }
    }

    override fun addOrderActionListener(listener: OrderActionListener) {
        actionListener = listener
    }

    override fun setData(part: OrderExtractor) {
        // A part of any other OrderExtractor type leaves the rows as the previous bind set them.
        if (part !is OrderFlagsInfo) return

        binding.apply {
            val status = part.status
            // The status match is exact and case-sensitive. For example, "COMPLETED" with
            // isDisableButton false shows the primary row, while the same status with the flag
            // true, or the status "ASSIGNING", hides it.
            val showPrimary = (
                    "ACCEPTED" == status ||
                            "IN PROCESS" == status ||
                            "COMPLETED" == status ||
                            "CANCELLED" == status ||
                            "FAILED" == status
                    ) && !part.isDisableButton
            actionLayout.visibility = if (showPrimary) View.VISIBLE else View.GONE

            // The secondary row depends only on status, so "ASSIGNING" shows it even when
            // isDisableButton is true.
            when (status) {
                "ASSIGNING", "IDLE" -> ViewUtils.show(secondaryLayout)
                else -> ViewUtils.hide(secondaryLayout)
            }
        }
    }

    companion object {

        /**
         * Both handlers send a fixed code with a null payload and ignore view.
         */
        private fun onPrimaryClick(holder: ButtonsViewHolder, view: View) {
            holder.actionListener?.onReceiveAction(3, null)
        }

        private fun onSecondaryClick(holder: ButtonsViewHolder, view: View) {
            holder.actionListener?.onReceiveAction(2, null)
        }
    }
}
