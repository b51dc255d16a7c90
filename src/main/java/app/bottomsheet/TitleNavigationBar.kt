package app.bottomsheet

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import aha.textfield.navigationBar

/**
 * A screen's title bar: [title], the navigation icon [navIconRes] when there is one and the
 * action icon [actionIconStart] beside the title; no divider (screens draw DividerV24 under it).
 */
@Composable
fun TitleNavigationBar(
    title: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center,
    @DrawableRes navIconRes: Int? = null,
    @DrawableRes actionIconStart: Int? = null,
) {
    Box(modifier = modifier) {
        navigationBar(
            title = title,
            textAlign = textAlign,
            showDivider = false,
            navIcon = navIconRes,
            actionIcon = actionIconStart,
        )
    }
}
