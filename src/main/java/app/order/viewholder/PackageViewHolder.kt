/*
 * Hosts a Compose widget that lists an order's package details and reports the widget's callback
 * to the listener. Parts other than PackageItemsInfo are ignored.
 */
package app.order.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ComposeViewBinding
import app.order.extract.OrderExtractor
import app.order.extract.PackageItemsInfo
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener
import nationwide.PackageInfoWidget

class PackageViewHolder(private val binding: ComposeViewBinding) :
    RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    private var actionListener: OrderActionListener? = null

    override fun addOrderActionListener(listener: OrderActionListener) {
        actionListener = listener
    }

    override fun setData(part: OrderExtractor) {
        if (part !is PackageItemsInfo) return
        binding.composeView.setContent {
            PackageInfoWidget(part.packageDetails) {
                // The listener is read when the callback fires, so a listener set after binding
                // still receives action 57.
                actionListener?.onReceiveAction(57, null)
            }
        }
    }
}
