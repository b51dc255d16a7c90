/*
 * Shows a subscription entry banner in Compose for OrderExtraInfo items. primaryText is passed as
 * the background image URL and secondaryText as the deep link. A tap opens the link with an
 * ACTION_VIEW intent limited to this app's own package.
 */
package app.order.viewholder

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ComposeViewBinding
import app.order.extract.OrderExtractor
import app.order.extract.OrderExtraInfo
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.AppTheme
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener
import com.garrefen.userwidget.compose.widget.EntranceForSubscriptionWidget

class SubscriptionEntryViewHolder(
    private val binding: ComposeViewBinding
) : RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    private var listener: OrderActionListener? = null

    override fun addOrderActionListener(listener: OrderActionListener) {
        this.listener = listener
    }

    override fun setData(part: OrderExtractor) {
        // Items of any other type are ignored, and the row keeps its earlier content.
        if (part !is OrderExtraInfo) return
        // The gray background is set again on each bind, together with the new content.
        binding.root.setBackgroundColor(
            itemView.resources.getColor(R.color.gray_10_latest, null)
        )
        binding.composeView.setContent {
            AppTheme {
                EntranceForSubscriptionWidget(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 12.dp),
                    backgroundUrl = part.primaryText,
                    deepLinkUrl = part.secondaryText,
                    onClick = { deeplink: String? ->
                        itemView.context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(deeplink)
                            // Setting the package sends the deep link only to this app's
                            // activities, not to other apps that could handle the URI.
                            `package` = itemView.context?.packageName
                        })
                    }
                )
            }
        }
    }
}
