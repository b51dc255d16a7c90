/*
 * Renders one lazy-list item holding the eKYC entry widget for the given user, padded 16dp on both
 * sides and 8dp on top, with an InvokeCallbackAction built from the view model as its click
 * handler.
 */
package app.home.dynamic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.viewmodel.DynamicHomeViewModel
import com.garrefen.library.model.User
import com.garrefen.userwidget.compose.widget.EkycEntryPointWidget

/** eKYC entry point item of the dynamic home page. */
class EkycEntryItem(
    private val user: User,
    private val viewModel: DynamicHomeViewModel,
) {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        // Bottom is set to 0 explicitly, so the only vertical space is above the widget.
        Box(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 0.dp,
            ),
        ) {
            // A new click action object is built on each recomposition.
            EkycEntryPointWidget(
                user = user,
                onClick = InvokeCallbackAction(viewModel),
            )
        }
    }
}
