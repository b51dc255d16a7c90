/*
 * Callback that asks the home view model to retry.
 */
package app.home.dynamic

import app.home.viewmodel.DynamicHomeViewModel

class InvokeCallbackAction(
    private val viewModel: DynamicHomeViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onRetry()
    }
}
