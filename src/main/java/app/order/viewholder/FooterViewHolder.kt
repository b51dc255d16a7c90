/*
 * Footer of a trip or rental route. Both clickable layouts send action code 54 with no payload, so
 * the listener cannot tell which one was tapped. setData copies the stop count, the
 * button-disabled flag and the status of a StopCountInfo into the binding's variables.
 */
package app.order.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemTripRentalRouteFooterBinding
import app.order.extract.OrderExtractor
import app.order.extract.StopCountInfo
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener

class FooterViewHolder(private val binding: ItemTripRentalRouteFooterBinding) :
    RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    private var listener: OrderActionListener? = null

    init {
        binding.rootLayout.setOnClickListener(this::onActionClicked)
        binding.layoutFooter.setOnClickListener(this::onSecondActionClicked)
    }

    private fun onActionClicked(view: View) {
        listener?.onReceiveAction(54, null)
    }

    private fun onSecondActionClicked(view: View) {
        listener?.onReceiveAction(54, null)
    }

    override fun addOrderActionListener(listener: OrderActionListener) {
        this.listener = listener
    }

    override fun setData(part: OrderExtractor) {
        // Other part types return early and leave the binding variables as they were.
        if(part !is StopCountInfo) return

        binding.number = part.stopCount
        binding.isRental = part.isButtonDisabled
        binding.status = part.status
    }
}
