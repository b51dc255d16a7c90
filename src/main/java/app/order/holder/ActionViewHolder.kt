/*
 * Binds a row whose container click forwards code 32 and the clicked view's id to the most
 * recently registered OrderActionListener. setData ignores its input, so the row shows only its
 * inflated layout.
 */
package app.order.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding2.OrderInfoRentMoreBinding
import app.order.extract.OrderExtractor
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener

class ActionViewHolder(
    binding: OrderInfoRentMoreBinding
) : RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    private var actionListener: OrderActionListener? = null

    init {
        binding.container.setOnClickListener {
            // Clicks that arrive before addOrderActionListener runs are dropped, because the
            // listener is still null.
            actionListener?.onReceiveAction(32, it.id)
        }
    }

    override fun addOrderActionListener(listener: OrderActionListener) {
        actionListener = listener
    }

    override fun setData(part: OrderExtractor) {
    }
}
