/*
 * Renders the orders-in-progress list item: it collects the order view model's orders as Compose
 * state, passes them to OrderInProcessingWidget, and wires the widget's two navigation callbacks
 * to view model actions.
 */
package app.home.dynamic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.home.viewmodel.DynamicHomeViewModel
import app.home.viewmodel.OrderInProcessingViewModel

/** Orders-in-progress section listing active orders. */
class OrderListSection(
    private val orderViewModel: OrderInProcessingViewModel,
    private val viewModel: DynamicHomeViewModel,
) {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        Box(
            modifier = Modifier,
        ) {
            // collectAsState recomposes this item whenever orders emits a new value.
            val orders = orderViewModel.orders.collectAsState().value
            OrderInProcessingWidget(
                state = orders,
                onOpenOrderPage = RetryOrdersAction(viewModel),
                onOpenOrderDetailPage = OrderClickHandler(viewModel),
            )
        }
    }
}
