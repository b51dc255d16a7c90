/*
 * Builds the content of a bottom sheet that shows how to photograph a business permit: a handle
 * bar, a header with a close icon and title, a caption, two sample images sized from the screen
 * width, two bulleted tips and a confirmation button. The close icon and the button both call the
 * same onClose callback, so the caller decides how the sheet is dismissed. With the default empty
 * lambda, neither of them does anything. No state is kept, and only the sample image sizes depend
 * on the device.
 */
package accountverify

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import com.garrefen.user.R
import aha.textfield.AhaButton
import app.ui2.AhaColors
import app.ui2.TextStyles2

@Composable
fun TakeBusinessPermitGuideSheetContent(onClose: () -> Unit = {}) {
    Column {
        // Drag handle
        Spacer(
            Modifier
                .padding(top = 8.dp, bottom = 16.dp)
                .width(44.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AhaColors.surface)
                .align(Alignment.CenterHorizontally)
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // clickable comes before padding, so the whole 48dp box (a 24dp icon plus 12dp on each
            // side) reacts to taps. contentDescription is null, so the icon has no accessibility
            // label.
            Image(
                painter = painterResource(id = R.drawable.ic_dialog_close_black),
                contentDescription = null,
                modifier = Modifier
                    .clickable { onClose() }
                    .padding(12.dp)
                    .size(24.dp)
            )
            // maxLines = 1 keeps a long title on one line instead of wrapping it.
            Text(text = stringResource(R.string.corp_take_image_guide_title), maxLines = 1, style = TextStyles2.subtitleStyle.copy(color = AhaColors.neutral))
            Spacer(Modifier.width(12.dp))
        }
        Text(
            text = stringResource(R.string.sme_take_image_guide_image_sample),
            Modifier.padding(start = 16.dp, top = 24.dp,end = 16.dp, bottom = 16.dp),
            maxLines = 1,
            style = TextStyles2.captionBoldStyle.copy(color = AhaColors.neutral)
        )
        Row(modifier = Modifier.padding(horizontal = 24.dp)) {
            // Two sample images side by side: screen width minus horizontal padding and the gap between them
            val width = (LocalConfiguration.current.screenWidthDp - (24*2+8)) / 2
            // The height keeps a 16:12 ratio. Multiplying before dividing truncates only once: 152
            // * 12 = 1824, and 1824 / 16 = 114dp.
            val height = width * 12  / 16
            // The background comes after the size modifiers, so it fills the full rounded box,
            // including any area the drawable leaves empty.
            Image(painter = painterResource(id = R.drawable.business_permit_sample_1), contentDescription = null,
                Modifier.width(width.dp).height(height.dp)
                    .background(color = AhaColors.border, shape = RoundedCornerShape(8.dp))
            )
            Spacer(Modifier.width(8.dp))
            Image(painter = painterResource(id = R.drawable.business_permit_sample_2), contentDescription = null,
                Modifier.width(width.dp).height(height.dp)
                    .background(color = AhaColors.border, shape = RoundedCornerShape(8.dp))
            )
        }
        // The padding before size on the bullet Spacer gives a 4dp dot followed by an 8dp gap
        // before the tip text.
        Row(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Bullet point
            Spacer(Modifier.padding(end = 8.dp).size(4.dp).clip(CircleShape).background(color = AhaColors.neutral))
            Text(text = stringResource(id = R.string.corp_take_image_guide_1), style = TextStyles2.captionBoldStyle.copy(color = AhaColors.neutral))
        }
        Row(Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Spacer(Modifier.padding(end = 8.dp).size(4.dp).clip(CircleShape).background(color = AhaColors.neutral))
            Text(text = stringResource(id = R.string.corp_take_image_guide_2), style = TextStyles2.captionBoldStyle.copy(color = AhaColors.neutral))
        }
        // The button reuses onClose, so confirming and closing behave the same.
        AhaButton(text = stringResource(id = R.string.got_it), modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp), onClick = onClose)
    }
}
