package com.garrefen.userprebooking.truck.v3

import androidx.compose.runtime.Composable
import x0.e_2

class AnimatedContentBuilder(
    private val fragment: TruckPackageInfoFragment,
) {
    @Composable
    fun buildAnimatedContent(scope: e_2) {
        fragment.ConfirmButton()
    }
}
