/*
 * Animates the sheet toward a target offset by handing every argument to animateSheetTo.
 * targetOffset is passed both as the second argument and as the last.
 */
package com.garrefen.user.map

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

/**
 * The argument order differs from animateSheetTo: currentOffset is second here but goes first in
 * the forwarded call.
 */
internal suspend fun sheetOffsetAnimation(
    targetOffset: Float,
    currentOffset: Float,
    offsetAnimatable: Animatable<Float, AnimationVector1D>,
    minHeight: Float,
    middleHeight: Float,
    panelState: MutableState<PanelState>,
    currentSheetHeight: State<Dp>
) = animateSheetTo(
    currentOffset,
    targetOffset,
    offsetAnimatable,
    minHeight,
    middleHeight,
    panelState,
    currentSheetHeight,
    targetOffset
)
