/*
 * Wraps the fragment's SuggestionView as a composable that sizes it to full width and 48dp high on
 * the app background colour.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppColors

/** Renders the [TruckPackageInfoFragment.SuggestionView] within an animated content slot. */
internal class AnimatedContentBlock(private val fragment: TruckPackageInfoFragment) {
    @Composable
    fun AnimatedContent(visibilityScope: AnimatedVisibilityScope) {
        // The visibility scope parameter is not forwarded, so SuggestionView receives only this
        // modifier.
        fragment.SuggestionView(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(AppColors.backgroundColor)
        )
    }
}
