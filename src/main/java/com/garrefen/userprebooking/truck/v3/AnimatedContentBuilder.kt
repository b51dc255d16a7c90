/*
 * Supplies the body of an animated visibility block by drawing the fragment's ConfirmButton; the
 * scope argument is not read.
 */
package com.garrefen.userprebooking.truck.v3

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope

class AnimatedContentBuilder(
    private val fragment: TruckPackageInfoFragment,
) {
    @Composable
    fun buildAnimatedContent(scope: AnimatedVisibilityScope) {
        fragment.ConfirmButton()
    }
}
