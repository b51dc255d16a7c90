/*
 * Renders a static waiting-for-driver notice: an illustration, a title carrying the waiting
 * minutes, a description and a full-width confirm button, stacked and centred in one column. It
 * holds no state of its own, and its only outward path is the button click, which goes straight to
 * the caller's onGotIt.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrefen.userpostbooking.R
import app.bottomsheet.PrimaryButton
import app.bottomsheet.TextColors
import app.bottomsheet.TextStyles
import app.ui2.AppColors

/**
 * The waiting minutes go to the string resource as a String argument, so its placeholder must take a string;
 * a numeric placeholder would throw when formatted. The default empty string leaves that slot
 * blank.
 */
@Composable
fun WaitingDriverPopUp(
    waitingMinute: String = "",
    onGotIt: () -> Unit = {},
) {
    // Clip comes before background, so the surface colour is cut to a shape with only the top two
    // corners rounded. Padding comes after, so the 16/24 dp inset lies inside the coloured area.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .background(AppColors.surface)
            .padding(
                horizontal = 16.dp,
                vertical = 24.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // FillHeight scales the drawable so its height matches the 160 dp box while keeping its
        // aspect ratio.
        Image(
            painter = painterResource(R.drawable.waiting_driver),
            contentDescription = null,
            modifier = Modifier.size(160.dp),
            contentScale = ContentScale.FillHeight
        )
        Text(
            text = stringResource(
                R.string.waiting_x_minute_looking_for_driver,
                waitingMinute
            ),
            modifier = Modifier.padding(top = 24.dp),
            style = TextStyles.title.copy(color = TextColors.primary),
        )
        Text(
            text = stringResource(R.string.waiting_x_minute_looking_for_driver_desc),
            modifier = Modifier.padding(top = 8.dp),
            style = TextStyles.body.copy(color = TextColors.secondary)
        )
        // With the default no-op onGotIt the button does nothing, and closing the popup is left to
        // whatever the caller does in onGotIt.
        PrimaryButton(
            modifier = Modifier
                .padding(top = 28.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.got_it),
            onClick = onGotIt
        )
    }
}
