/*
 * Composes this screen's top bar inside a Box; an instance keeps its callbacks and is then called
 * like a composable function.
 */
package app.prebooking.truck

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrefen.core.ui.R
import androidx.compose.foundation.layout.statusBarsPadding
import aha.textfield.navigationBar

/**
 * Top app bar: title, a close icon that calls [onClose] and a help icon that calls
 * [onHelp].
 */
internal class TruckLoadingActionsContent(
  private val onClose: () -> Unit,
  private val flag: Int,
  private val onHelp: () -> Unit,
) {

  @Composable
  operator fun invoke() {
        // statusBarsPadding keeps the bar clear of the system status bar, and TopStart pins it to
        // the top-left corner.
        Box(modifier = Modifier.statusBarsPadding(), contentAlignment = Alignment.Companion.TopStart) {
            // The icons come from the core UI R, while the title string comes from the userwidget
            // module's R.
            navigationBar(
                title = stringResource(com.garrefen.userwidget.R.string.load_unload),
                navIcon = R.drawable.ic_action_close_new,
                trailingIcon = R.drawable.ic_question_circle,
                iconSize = 24.dp,
                onNavIconClick = { onClose() },
                onTrailingClick = { onHelp() }
            )
        }
    }
}
