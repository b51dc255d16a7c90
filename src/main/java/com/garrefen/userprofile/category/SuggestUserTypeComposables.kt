package com.garrefen.userprofile.category

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.client.util.RemoteConfigHelper

/**
 * Compose content used by SuggestUserTypeFragment.
 */
internal object SuggestUserTypeComposables {
    /**
     * This follows the activity's branching. With the flag off, this screen opens first and shows
     * a close icon. With it on, DalriLixFragment opens first and this shows a back arrow.
     */
    val lambda1: @Composable () -> Unit = {
        Image(
            painter =
                if (!RemoteConfigHelper.isDalriLixEnabled()) {
                    painterResource(com.garrefen.core.ui.R.drawable.ic_action_close_new)
                } else {
                    painterResource(com.garrefen.userprofile.R.drawable.ic_arrow_back_new)
                },
            contentDescription = "",
        )
    }
}
