/*
 * A callable that reloads the province list without a loading indicator.
 */
package app.booking.viewmodel

internal class FetchAction(private val viewModel: IntercityViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadProvinces(showLoading = false)
    }
}
