/*
 * Shows an ExpandWaitingTimeCompose from a stored drawable id and a resolved string id, inside an
 * AnimatedVisibilityScope.
 */
package com.garrefen.userpostbooking.v2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.order.viewholder.ExpandWaitingTimeCompose

class AnimatedVisibilityContent(
    private val stringId: Int,
    private val drawableId: Int
) {
    @Composable
    fun AnimatedVisibilityScope.showContent() {
        // An id of 0 means no resource, so nothing is shown unless both ids are set.
        if (stringId != 0 && drawableId != 0) {
            ExpandWaitingTimeCompose(drawableId, stringResource(stringId))
        }
    }
}
