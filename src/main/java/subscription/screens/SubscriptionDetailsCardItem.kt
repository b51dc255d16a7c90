/*
 * Lazy-list item that shows the terms-and-privacy widget for the given details. It passes through
 * the auto-renew-off flag and places the widget 16dp below the previous item, inset 16dp on both
 * sides, at full width.
 */
package subscription.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garrefen.usercore.api.response.SubscriptionDetails
import user.subscription.widgets.SubscriptionTermAndPrivacyWidget

internal class SubscriptionDetailsCardItem(
    private val details: SubscriptionDetails?,
    private val autoRenewOff: Boolean,
) {
    @Composable
    fun LazyItemScope.showDetailsCard() {
        SubscriptionTermAndPrivacyWidget(
            details = details,
            modifier = Modifier
                .padding(
                    top = 16.dp,
                ).padding(
                    horizontal = 16.dp,
                ).fillMaxWidth(),
            autoRenewOff = autoRenewOff,
        )
    }

    /**
     * Lets callers pass the item scope explicitly, so the extension body runs with it as receiver.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) = itemScope.showDetailsCard()
}
