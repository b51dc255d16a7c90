/*
 * Draws a dismissible floating image button: a 110dp box holds a remotely loaded 86dp image that
 * calls onClick when tapped, plus a small dark circular close control at its top-end corner that
 * calls onClose. Both children are shifted 12dp right, and bottomPadding lifts the whole box.
 */
package app.home.dynamic

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui2.AhaColors
import app.ui2.noRippleClickable
import coil.compose.AsyncImage
import com.garrefen.user.R

@Composable
fun HomeFloatingButtonWidget(
    imageUrl: String,
    bottomPadding: Int = 0,
    onClick: () -> Unit,
    onClose: () -> Unit
) {
    // Padding sits outside the size, so a bottomPadding of 20 gives a 130dp-tall layout while the
    // content area stays 110dp; the default 0 adds nothing.
    Box(
        modifier = Modifier
            .padding(bottom = bottomPadding.dp)
            .size(110.dp)
    ) {
        // Click is attached before clip, so the tap area is the full 86dp square, not only the
        // rounded shape; FillBounds stretches the image to the square without keeping its aspect
        // ratio.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .offset(x = 12.dp)
                .size(86.dp)
                .noRippleClickable { onClick() }
                .clip(RoundedCornerShape(8.dp))
                .align(Alignment.Center),
            contentScale = ContentScale.FillBounds,
        )
        // The 8dp padding comes after the click, so the tappable area is 32dp (a 16dp circle plus
        // 8dp on each side) while the visible circle stays 16dp.
        Box(
            modifier = Modifier
                .offset(x = 12.dp)
                .align(Alignment.TopEnd)
                .noRippleClickable { onClose() }
                .padding(8.dp)
                .clip(CircleShape)
                .size(16.dp)
                .background(AhaColors.dark.copy(alpha = 0.8f))
        ) {
            // The 2dp padding leaves a 12dp icon inside the 16dp circle.
            Image(
                painter = painterResource(R.drawable.ic_dialog_close_white),
                contentDescription = null,
                modifier = Modifier.padding(2.dp),
            )
        }
    }
}
