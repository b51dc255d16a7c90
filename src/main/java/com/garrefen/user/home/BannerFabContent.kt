/*
 * Draws a floating banner button on the home screen while App's isFresh flag is set. A tap logs an
 * analytics event and passes the model url to the fragment as action 1. Closing the button clears
 * the flag and hides it.
 */
package com.garrefen.user.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import app.analytics.AnalyticsManager
import app.home.dynamic.HomeFloatingButtonWidget
import com.garrefen.library.model.ShowFABModel
import com.garrefen.user.App

@Composable
internal fun BannerFabContent(
    model: ShowFABModel,
    fragment: HomeFragment
) {
    // Read only on first composition; later changes to isFresh elsewhere do not show or hide the
    // button unless this state is written.
    val show = remember {
        mutableStateOf(App.get().isFresh)
    }
    if (show.value.not()) return
    HomeFloatingButtonWidget.floatingButton(
        image = model.imageUrl.orEmpty(),
        onClickListener = {
            AnalyticsManager.logEvent(
                "card_banner",
                "view_click",
                bundleOf(
                    (if (model.url?.startsWith("http") == true) "web_link" else "deep_link") to model.url,
                    "screen" to "homepage"
                )
            )
            fragment.handleAction(1, model.url)
        },
        onCloseListener = remember(show) {
            {
                // Clearing the shared flag keeps the button hidden on later compositions, while
                // the state write below hides it now.
                App.get().isFresh = false
                show.value = false
            }
        }
    )
}
