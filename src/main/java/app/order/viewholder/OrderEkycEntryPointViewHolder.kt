/*
 * Shows an identity-verification entry widget in a list row built with Compose, but only for
 * AccountInfo items that carry a user. Taps on the widget are passed to whichever
 * OrderActionListener was registered last.
 */
package app.order.viewholder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ComposeViewBinding
import app.order.extract.OrderExtractor
import app.order.extract.AccountInfo
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener
import com.garrefen.userwidget.compose.widget.EkycEntryPointWidget

class OrderEkycEntryPointViewHolder(
    private val binding: ComposeViewBinding
) : RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    private var listener: OrderActionListener? = null

    /**
     * Replaces any earlier listener. The click lambda reads this field when the tap happens, so a
     * listener added after setData still receives clicks.
     */
    override fun addOrderActionListener(listener: OrderActionListener) {
        this.listener = listener
    }

    override fun setData(part: OrderExtractor) {
        // Any other item type is ignored, and the row keeps whatever content it last had.
        if (part !is AccountInfo) return
        binding.composeView.setContent {
            Box(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 0.dp
                )
            ) {
                // With no user, only the padded empty Box is drawn.
                part.user?.let {
                    EkycEntryPointWidget(
                        user = it,
                        onClick = {
                            listener?.onReceiveAction(
                                58,
                                null
                            )
                        }
                    )
                }
            }

        }
    }
}
