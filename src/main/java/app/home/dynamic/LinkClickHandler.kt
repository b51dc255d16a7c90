/*
 * Forwards a link to viewModel.onBannerClick, with an empty string first.
 */
package app.home.dynamic

import app.home.viewmodel.DynamicHomeViewModel

fun LinkClickHandler(viewModel: DynamicHomeViewModel): (String) -> Unit = { link ->
    viewModel.onBannerClick("", link)
}
