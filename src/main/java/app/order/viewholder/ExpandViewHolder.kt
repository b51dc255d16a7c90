/*
 * Shows a footer row with a text, a rotating icon and a tap that sends one of two action codes to
 * the listener. setData stores a flag in the item view's tag, and the click handler reads that tag
 * back to choose the code.
 */
package app.order.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RouteFooterBinding
import app.order.extract.OrderExtractor
import app.order.extract.StopOverflowInfo
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener

class ExpandViewHolder(private val binding: RouteFooterBinding) : RecyclerView.ViewHolder(binding.root),
    BaseViewHolder {
    private var listener: OrderActionListener? = null

    init {
        binding.root.setOnClickListener { v -> onExpandClick(v) }
    }

    private fun onExpandClick(v: View) {
        // binding.root is the item view, so this is the tag written by setData. It is null before
        // the first bind, which gives 26.
        val flag = v.tag
        val action = if (flag is Boolean && flag) {
            25
        } else {
            26
        }
        listener?.onReceiveAction(action, null)
    }

    override fun setData(part: OrderExtractor) {
        if (part !is StopOverflowInfo) return
        part.run {
            // When not disabled, the row shows more_items, the icon sits at 0 degrees and the tag
            // is false, so a tap sends 26. When disabled, it shows collapse_item, the icon turns
            // 180 degrees and the tag is true, so a tap sends 25.
            if (!isButtonDisabled) {
                binding.descriptionText.text = itemView.resources.getString(R.string.more_items)
                binding.iconView.rotation = 0f
                itemView.tag = false
            } else {
                binding.descriptionText.text = itemView.resources.getString(R.string.collapse_item)
                binding.iconView.rotation = 180f
                itemView.tag = true
            }
        }
    }

    override fun addOrderActionListener(listener: OrderActionListener) {
        this.listener = listener
    }
}
