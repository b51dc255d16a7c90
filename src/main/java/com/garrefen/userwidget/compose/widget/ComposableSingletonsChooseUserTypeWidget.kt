/*
 * Builds the skip label once: the localized skip string in the caption style, recolored to the
 * primary color.
 */
package com.garrefen.userwidget.compose.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui2.AhaColors
import app.ui2.TextStyles2
import com.garrefen.userwidget.R

/**
 * Content of the skip text button in the user type chooser.
 */
object ComposableSingletonsChooseUserTypeWidget {
  @JvmField
  var skipButtonContent: @Composable RowScope.() -> Unit =
    { Text(stringResource(id = R.string.skip), style = TextStyles2.captionStyle.copy(color = AhaColors.primary)) }
}
