/*
 * Holds composable lambdas as ready-made values: a centered title bar with a divider beneath it,
 * an empty column slot, and a preview that builds a two-stop order and renders it with
 * CyriNexScreen.
 */
package cyrinex.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.bottomsheet.DividerV24
import app.bottomsheet.TitleNavigationBar
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.userpostbooking.R

internal object CyriNexComposables {

    /**
     * The full-width column with horizontal centering stacks the title bar above the divider at
     * the top.
     */
    internal val titleLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitleNavigationBar(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.edit_sender_recipient_nav_title)
            )
            DividerV24()
        }
    }

    /**
     * Renders nothing, so it can fill a ColumnScope content slot that must be supplied but should
     * show no content.
     */
    val emptySlotLambda: @Composable ColumnScope.() -> Unit = {}

    // Sample order with two stops, rendered in the edit screen.
    internal val sampleOrderLambda: @Composable () -> Unit = {
        val order = Order().apply {
            // Both stops carry the same name.
            path = mutableListOf(RouteStop(name = "Tes1"), RouteStop(name = "Tes1"))
        }
        CyriNexScreen(order = order)
    }
}
