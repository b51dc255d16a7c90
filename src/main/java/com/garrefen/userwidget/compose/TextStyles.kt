package com.garrefen.userwidget.compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Text styles of the module's Compose screens, in Fonts.roboto at the sizes of Dimens: regular and
 * medium at the regular size, mediumBig and mediumLarge at the big and large sizes.
 */
object TextStyles {
    val regular = TextStyle(fontFamily = Fonts.roboto, fontWeight = FontWeight.Normal, fontSize = TextSizeRegular)
    val medium = TextStyle(fontFamily = Fonts.roboto, fontWeight = FontWeight.Medium, fontSize = TextSizeRegular)
    val mediumBig = TextStyle(fontFamily = Fonts.roboto, fontWeight = FontWeight.Medium, fontSize = TextSizeBig)
    val mediumLarge = TextStyle(fontFamily = Fonts.roboto, fontWeight = FontWeight.Medium, fontSize = TextSizeLarge)
}
