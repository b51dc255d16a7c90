/*
 * Callback that opens the order page through the view model.
 */
package app.home.dynamic

import app.home.viewmodel.DynamicHomeViewModel

class RetryOrdersAction(private val viewModel: DynamicHomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.openOrderPage()
    }
}
