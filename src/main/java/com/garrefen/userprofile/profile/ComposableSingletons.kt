package com.garrefen.userprofile.profile

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui2.AppColors

/**
 * Holds composable lambdas created once and shared across uses.
 */
internal object ComposableSingletons {
    // 16dp thick divider used as a section separator
    val dividerLambda: @Composable () -> Unit = {
        Divider(color = AppColors.dividerColor, thickness = 16.dp)
    }
}
