/*
 * Callback that hands a selected order straight to the view model's onOrderClick; the order list
 * section passes it as the detail-page handler.
 */
package app.home.dynamic

import app.home.viewmodel.DynamicHomeViewModel
import com.garrefen.library.model.Order

class OrderClickHandler(private val viewModel: DynamicHomeViewModel) : (Order) -> Unit {
    override fun invoke(order: Order) = onOrderSelected(order)
    private fun onOrderSelected(order: Order) = viewModel.onOrderClick(order)
}
