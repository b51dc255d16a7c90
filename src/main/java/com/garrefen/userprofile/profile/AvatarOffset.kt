/*
 * Supplies a fixed offset of four pixels down and none across, whatever the density.
 */
package com.garrefen.userprofile.profile

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal val AvatarOffset: Density.() -> IntOffset = { IntOffset(x = 0, y = 4) }
