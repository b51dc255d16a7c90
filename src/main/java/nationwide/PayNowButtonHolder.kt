/*
 * Exposes the pay-now label as a reusable RowScope content lambda for buttons.
 */
package nationwide

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object PayNowButtonHolder {
    val payNowButton: @Composable RowScope.() -> Unit = {
        PayNowButtonContent()
    }
}
