/*
 * Shows a booking description that collapses to two lines when it is longer, with a toggle to
 * expand it again. setData resets the text to full height and registers a one-shot layout
 * listener. After layout, that listener reads lineCount and, when it is above two, collapses the
 * text through applyExpandState. The toggle also goes through applyExpandState, which keeps the
 * line limit, label and arrow icon in step.
 */
package app.order.holder

import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemBookingDescriptionBinding
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener
import app.order.extract.BookingDescriptionInfo
import app.order.extract.OrderExtractor
import app.util.ViewUtils

class DescriptionViewHolder(private val binding: ItemBookingDescriptionBinding) : RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    private var actionListener: OrderActionListener? = null
    /**
     * True while the text is collapsed to two lines, and the toggle passes its negation to flip
     * the state.
     */
    private var showMore = false

    override fun addOrderActionListener(listener: OrderActionListener) {
        actionListener = listener
    }

    override fun setData(part: OrderExtractor) {
        if (part !is BookingDescriptionInfo) return

        // The reset must come before measuring: maxLines has to be unlimited for lineCount to show
        // the full text, or a recycled, collapsed holder would never report more than two lines.
        showMore = false
        binding.tvShowMoreLess.visibility = View.GONE
        binding.tvBookingDescription.apply {
            maxLines = Integer.MAX_VALUE
            // The listener is added before the text is set, so the layout pass that follows the
            // text change triggers the measurement.
            viewTreeObserver.addOnGlobalLayoutListener(
                ExpandOnLayoutListener(binding, this@DescriptionViewHolder)
            )
            text = part.bookingDescription
        }

        binding.tvShowMoreLess.setOnClickListener { view ->
            applyExpandState(binding, !showMore)
        }
    }

    private fun applyExpandState(binding: ItemBookingDescriptionBinding, isShowMore: Boolean) {
        showMore = isShowMore
        // After the first call the toggle stays visible until the next setData hides it.
        ViewUtils.show(binding.tvShowMoreLess)

        // Collapsed shows the view-all label with a down arrow, and expanded shows the collapse
        // label with an up arrow.
        val (textRes, iconRes) = if (isShowMore) {
            binding.tvBookingDescription.maxLines = 2
            R.string.view_all to R.drawable.ic_arrow_down_orange
        } else {
            binding.tvBookingDescription.maxLines = Integer.MAX_VALUE
            R.string.collapse_item to R.drawable.ic_arrow_up_orange
        }

        binding.tvShowMoreLess.apply {
            text = binding.root.context.getString(textRes)
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(binding.root.context, iconRes),
                null
            )
        }
    }

    // Collapses long descriptions once their line count is known.
    private class ExpandOnLayoutListener(
        private val binding: ItemBookingDescriptionBinding,
        private val holder: DescriptionViewHolder
    ) : OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Removing the listener first limits it to one run per bind; otherwise the relayout
            // after the user expands would see more than two lines and collapse the text again.
            binding.tvBookingDescription.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (binding.tvBookingDescription.lineCount > 2) {
                holder.applyExpandState(binding, true)
            }
        }
    }
}
