/*
 * Draws the body of a bottom sheet that guides the user in photographing a store. It shows a drag
 * handle, a header with a close icon and title, a label, two sample images side by side, two
 * bulleted hints and a confirm button. It keeps no state. The close icon and the button both call
 * the same onClose callback, so the caller decides how the sheet is dismissed. The sample image
 * sizes are worked out again from the current screen width on every composition.
 */
package accountverify

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.AhaColors
import app.ui2.TextStyles2
import aha.textfield.AhaButton
import com.garrefen.user.R

/**
 * onClose defaults to a no-op, so without a caller-supplied lambda neither the icon nor the button
 * dismisses anything.
 */
@Composable
fun TakeStoreImageGuideSheetContent(onClose: () -> Unit = {}) {
    // Both styles copy shared text styles and override only the colour, so they keep the shared
    // font settings.
    val titleStyle = TextStyles2.subtitleStyle.copy(color = AhaColors.textPrimary)
    val contentStyle = TextStyles2.captionBoldStyle.copy(color = AhaColors.textPrimary)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Drag handle of the bottom sheet
        Spacer(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 16.dp)
                .width(44.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AhaColors.divider)
                .align(Alignment.CenterHorizontally),
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // clickable comes before padding, so the 12 dp padding lies inside the touch area,
            // giving a 48 dp square around the 24 dp icon.
            Image(
                painterResource(R.drawable.ic_dialog_close_black),
                null,
                modifier = Modifier
                    .clickable { onClose() }
                    .padding(12.dp)
                    .size(24.dp))
            // maxLines = 1 keeps the title on a single line, and the spacer after it adds 12 dp at
            // the end of the row.
            Text(
                text = stringResource(R.string.sme_take_image_guide_title),
                maxLines = 1,
                style = titleStyle,
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
        Text(
            text = stringResource(R.string.sme_take_image_guide_image_sample),
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
            maxLines = 1,
            style = contentStyle,
        )

        Row(
            modifier = Modifier.padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The formula subtracts 56 dp, which is exactly the 48 dp of row padding plus the 8 dp
            // gap, so the two images fill the screen width. With 360 dp, each image is (360 - 56)
            // / 2 = 152 dp wide.
            val screenWidthInDp = LocalConfiguration.current.screenWidthDp
            val imageWidthDp = (screenWidthInDp - 32 - 8 * 3) / 2
            // The height is the width times 12/16, a 4:3 landscape ratio. Multiplying before
            // dividing limits integer truncation: 152 gives 114, and a width of 177 gives 132
            // rather than 132.75.
            val imageHeightDp = imageWidthDp * 12 / 16
            Image(
                painter = painterResource(R.drawable.sme_store_image_sample_1),
                null,
                modifier = Modifier
                    .width(imageWidthDp.dp)
                    .height(imageHeightDp.dp),
            )
            // This 8 dp gap is one of the amounts already subtracted in the width formula, so
            // changing it alone makes the row overflow or leave space.
            Spacer(modifier = Modifier.width(8.dp))
            Image(
                painter = painterResource(R.drawable.sme_store_image_sample_2),
                null,
                modifier = Modifier
                    .width(imageWidthDp.dp)
                    .height(imageHeightDp.dp),
            )
        }
        // Each hint row draws a 4 dp round dot as its bullet, vertically centred against the text.
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Bullet dot
            Spacer(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(4.dp)
                    .clip(CircleShape)
                    .background(AhaColors.textPrimary),
            )
            Text(
                text = stringResource(R.string.sme_take_image_guide_1),
                style = contentStyle,
            )
        }
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This bullet repeats the first one; only the row above it differs, using 12 dp top
            // padding instead of 16 dp.
            Spacer(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(4.dp)
                    .clip(CircleShape)
                    .background(AhaColors.textPrimary),
            )
            Text(
                text = stringResource(R.string.sme_take_image_guide_2),
                style = contentStyle,
            )
        }
        // The button calls the same onClose as the close icon, so both ways out end in the same
        // caller-defined action.
        AhaButton(
            text = stringResource(R.string.got_it),
            onClick = { onClose() },
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp),
        )
    }
}
