/*
 * Shows the localized pay-now label in the medium label style with white text, for use inside a
 * button.
 */
package nationwide

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui2.TextStyles2
import com.garrefen.userpostbooking.R

@Composable
fun PayNowButtonContent() {
    Text(
        text = stringResource(R.string.nw_order_pay_now),
        style = TextStyles2.labelMediumStyle.copy(color = Color.White),
    )
}
