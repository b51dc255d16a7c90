/*
 * Holds two composable blocks: an empty box-scoped block, which `content` returns on each access,
 * and a block that stacks navigation bar variants in one column on an orange1 background, with
 * 16dp vertical padding and 8dp between bars. The variants run in three groups: centred titles,
 * then start-aligned titles, then a centred bar with no title and four actions.
 */
package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garrefen.core.ui.R

object NavigationBarComposables
{
    val Lambda1: @Composable BoxScope.() -> Unit = {  }

    val Lambda2: @Composable () -> Unit = {
        // Values shared by the bars below
        val title = "Title"
        val done = R.drawable.ic_check_circle_fill
        val back = R.drawable.ic_arrow_left
        Column(
            modifier = Modifier
                .background(color = ColorPalette.orange1)
                .padding(
                    vertical = 16.dp
                ),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The centred group passes TextAlign.Center to each bar; the same four kinds of call
            // repeat below with TextAlign.Start.
            navigationBarLayoutForward(
                title = title,
                textAlign = TextAlign.Center
            )
            TitleNavigationBar(
                title = title,
                textAlign = TextAlign.Center,
                actionIconStart = R.drawable.ic_info_fill
            )
            // Actions are passed as an array of SheetAction values; this bar gets the back icon,
            // then an icon action followed by a text action.
            NavigationBarWithActions(
                title = "Title",
                textAlign = TextAlign.Center,
                backIcon = back,
                actions = arrayOf(
                    SheetAction.SpacedIconAction(resId = done),
                    SheetAction.TextAction(title = "Button")
                )
            )
            // No textAlign is passed here, so this bar uses whatever default ActionNavigationBar
            // declares.
            ActionNavigationBar(
                title = "Title",
                action = "Button",
            )
            // Unlike the centred forward bar, this one also passes iconSelect, set to the
            // back-arrow drawable.
            navigationBarLayoutForward(
                title = title,
                textAlign = TextAlign.Start,
                iconSelect = back
            )
            TitleNavigationBar(
                title = title,
                textAlign = TextAlign.Start,
                actionIconStart = R.drawable.ic_info_fill
            )
            NavigationBarWithActions(
                title = title,
                textAlign = TextAlign.Start,
                actions = arrayOf(
                    SheetAction.TextAction(title = "Button"),
                    SheetAction.SpacedIconAction(resId = done)
                )
            )
            ActionNavigationBar(
                title = title,
                textAlign = TextAlign.Start,
                action = "Button",
            )
            // Passing title = null shows the parameter is nullable. Only the house icon sets
            // trailingWidth, so the other icon actions use the SpacedIconAction default.
            NavigationBarWithActions(
                title = null,
                textAlign = TextAlign.Center,
                backIcon = back,
                actions = arrayOf(
                    SheetAction.SpacedIconAction(resId = done),
                    SheetAction.TextAction(title = "Button"),
                    SheetAction.SpacedIconAction(resId = R.drawable.ic_house, trailingWidth = 20.dp),
                    SheetAction.SpacedIconAction(resId = R.drawable.ic_user_circle)
                )
            )
        }
    }

    val content: @Composable BoxScope.() -> Unit
    get() = Lambda1
}
