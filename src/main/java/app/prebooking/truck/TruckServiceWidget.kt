/*
 * Draws one tappable row for a truck service: a small image, a title line with an optional info
 * icon, one secondary text line, and a trailing icon. Every input is optional. When title,
 * imageUrl and iconRes are null, an error drawable and a "cannot load" string are shown, and the
 * trailing arrow becomes a reload icon, so the same onClick acts as a retry. The info icon has its
 * own click handler, separate from the row's onClick.
 */
package app.prebooking.truck

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.garrefen.core.ui.R as CoreR
import com.garrefen.userprebooking.R
import app.ui2.noRippleClickable
import app.bottomsheet.AppTypography
import app.bottomsheet.ColorPalette

@Composable
fun TruckServiceWidget(
    title: String? = null,
    imageUrl: String? = null,
    @DrawableRes iconRes: Int? = null,
    subtitle: String? = null,
    message: String? = null,
    onInfoClick: (() -> Unit)? = null,
    onClick: () -> Unit = { },
) {
    Row(
        Modifier
            .padding(vertical = 8.dp)
            .noRippleClickable { onClick() }
        , verticalAlignment = Alignment.CenterVertically
    ) {
        // The model falls back from imageUrl to iconRes to an error drawable, because Coil accepts
        // either a URL string or a drawable resource Int. For example, a null imageUrl with
        // iconRes set loads that resource. Padding is applied after size(40.dp), so the image
        // content is 24dp wide inside the 40dp box.
        AsyncImage(
            model = imageUrl ?: iconRes ?: R.drawable.ic_error_red_24dp,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .padding(horizontal = 8.dp),
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives the text column all the remaining width, which keeps the trailing icon
        // at the right edge.
        Column(Modifier.weight(1f)) {
            Row {
                Text(
                    text = title ?: stringResource(R.string.cannot_load_service),
                    modifier = Modifier.padding(bottom = 4.dp),
                    maxLines = 1,
                    style = AppTypography.labelLarge.copy(color = ColorPalette.amber),
                )
                // The info icon is shown only when onInfoClick is non-null, and tapping it calls
                // that lambda.
                onInfoClick?.let {
                    Image(
                        painter = painterResource(id = CoreR.drawable.ic_info),
                        contentDescription = null,
                        modifier = Modifier
                            .noRippleClickable { it() }
                            .padding(start = 4.dp, top = 0.dp, end = 4.dp, bottom = 6.dp)
                            .size(16.dp)
                    )
                }
            }
            // A non-null message replaces the subtitle and is drawn in steel instead of amber.
            // When the subtitle is null, an empty line is still drawn.
            if (message != null) {
                Text(
                    text = message,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.bodyMedium.copy(color = ColorPalette.steel),
                )
            } else {
                Text(
                    text = subtitle ?: "",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.bodyMedium.copy(color = ColorPalette.amber),
                )
            }
        }

        // The reload icon is chosen only when title, imageUrl and iconRes are all null. Subtitle
        // and message play no part in this choice.
        Image(
            painter = painterResource(
                id = if (title == null && imageUrl == null && iconRes == null)
                    R.drawable.ic_reload_orange
                else com.garrefen.userwidget.R.drawable.ic_arrow_right
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 12.dp)
                .align(Alignment.CenterVertically)
        )
    }
}
