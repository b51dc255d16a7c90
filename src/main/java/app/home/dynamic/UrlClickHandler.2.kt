package app.home.dynamic

import app.home.viewmodel.DynamicHomeViewModel

/**
 * Same as LinkClickHandler: empty first argument, url forwarded as the second.
 */
fun UrlClickHandler(viewModel: DynamicHomeViewModel): (String) -> Unit = { url ->
    viewModel.onBannerClick("", url)
}
