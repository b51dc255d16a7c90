package com.garrefen.userprebooking.truck.v3

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope

class AnimatedContentBuilder(
    private val fragment: TruckPackageInfoFragment,
) {
    @Composable
    fun buildAnimatedContent(scope: AnimatedContentScope) {
        fragment.ConfirmButton()
    }
}
