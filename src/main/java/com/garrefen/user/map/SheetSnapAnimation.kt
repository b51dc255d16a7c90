/*
 * Snaps the sheet toward a target height through animateSheetTo, passing targetHeight as both the
 * second and the last argument.
 */
package com.garrefen.user.map

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

/**
 * The body matches sheetOffsetAnimation's exactly; only the first parameter's name differs.
 * currentOffset moves from second here to first in the forwarded call.
 */
internal suspend fun sheetSnapAnimation(
    targetHeight: Float,
    currentOffset: Float,
    offsetAnimatable: Animatable<Float, AnimationVector1D>,
    minHeight: Float,
    middleHeight: Float,
    panelState: MutableState<PanelState>,
    currentSheetHeight: State<Dp>
) = animateSheetTo(
    currentOffset,
    targetHeight,
    offsetAnimatable,
    minHeight,
    middleHeight,
    panelState,
    currentSheetHeight,
    targetHeight
)
