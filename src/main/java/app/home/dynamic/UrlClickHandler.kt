/*
 * Forwards a clicked URL to the view model's banner click, with "" as the first argument.
 */
package app.home.dynamic

import app.home.viewmodel.DynamicHomeViewModel

 class UrlClickHandler(
    private val viewModel: DynamicHomeViewModel
) : (String) -> Unit {

    override fun invoke(url: String) {
        viewModel.onBannerClick("", url)
    }
}
