/*
 * Callback that triggers the view model's onMoreAction.
 */
package app.home.dynamic

import app.home.viewmodel.DynamicHomeViewModel

internal class VoucherEmptyAction(private val viewModel: DynamicHomeViewModel) : () -> Unit {
    override fun invoke() = viewModel.onMoreAction()
}
