/*
 * Shows a tappable promo banner on a rounded tinted card. A text column on the left holds the
 * title and an optional call-to-action line with an arrow. A remotely loaded image sits on the
 * right. Both halves carry weight 1f, so they split the row's width evenly, and a tap anywhere on
 * the card calls onClick without a ripple.
 */
package app.prebooking.truck

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.bottomsheet.AppTypography
import app.bottomsheet.ColorPalette
import app.ui2.noRippleClickable
import coil.compose.AsyncImage
import com.garrefen.usercore.model.TruckHomeBannerModel
import com.garrefen.userprebooking.R

@Composable
fun TruckHomeBannerWidget(
    data: TruckHomeBannerModel,
    onClick: () -> Unit = {},
) {
    // Padding is applied before background and click handling. The outer 16dp is therefore an
    // unpainted margin that does not respond to taps.
    Row(
        modifier = Modifier.padding(16.dp)
            .background(
                color = ColorPalette.tone02, shape = RoundedCornerShape(size = 12.dp)
            )
            .noRippleClickable(onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp, top = 0.dp, end = 9.dp, bottom = 0.dp
                )
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null title renders as empty text, wrapped to at most three lines before ellipsis.
            Text(
                data.title ?: "",
                style = AppTypography.titleSmall.copy(color = ColorPalette.amber),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The CTA row with its arrow icon appears only when cta is non-null and non-empty.
            if (!data.cta.isNullOrEmpty())
                Row {
                    Text(
                        data.cta ?: "",
                        style = AppTypography.labelLarge.copy(color = ColorPalette.tone06),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_right_orange_large),
                        contentDescription = "",
                        contentScale = ContentScale.Fit
                    )
                }
        }
        // Coil loads imageUrl asynchronously. Because the padding is applied after height, the
        // image gets 108dp minus 8dp top and bottom, leaving a 92dp tall area.
        AsyncImage(
            model = data.imageUrl,
            contentDescription = "",
            Modifier.weight(1f)
                .height(108.dp).padding(vertical = 8.dp)
        )
    }
}
