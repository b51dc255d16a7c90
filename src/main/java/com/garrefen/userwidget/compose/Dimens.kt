/*
 * Defines the shared spacing values in dp and text sizes in sp for the Compose screens.
 */
package com.garrefen.userwidget.compose

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

val Margin = 16.dp
val MarginSmall = 8.dp
val Padding = 12.dp
val TextSizeSmall = 12.sp
val TextSizeRegular = 14.sp
val TextSizeBig = 16.sp
val TextSizeLarge = 24.sp
