/*
 * Lazy-list item that lays out the subscription's plans as tab groups, one column per plan. It
 * reads the selected index from shared state and writes new selections back through a remembered
 * setter, which updates the other items reading the same state.
 */
package subscription.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.garrefen.usercore.api.response.SubscriptionDetails

internal class SubscriptionPlansItem(
    private val details: SubscriptionDetails?,
    private val autoRenewOff: Boolean,
    private val selectedIndex: MutableState<Int>,
) {
    @Composable
    fun LazyItemScope.showPlans() {
        val all = details?.plans.orEmpty()

        val columnsSize = all.size
        // Each column's span fraction; e.g. 3 plans give 0.333. With no plans this is float
        // division by zero, giving Infinity, not an exception.
        val maxLineSpan = 1.0f / columnsSize
        val selected = selectedIndex.value

        showTabGroups(
            columnsSize = columnsSize,
            details = details,
            selectedIndex = selected,
            maxLineSpan = maxLineSpan,
            autoRenewOff = autoRenewOff,
            onSelectChanged = remember(selectedIndex) { SelectedIndexSetter(selectedIndex) },
        )
    }

    /**
     * Lets callers pass the item scope explicitly as receiver for the extension body.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) = itemScope.showPlans()
}
