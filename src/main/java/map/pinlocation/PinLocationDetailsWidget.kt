/*
 * Renders a full-width clickable row for a map pin. It shows an icon and background picked by
 * LocationType, then the address's shortest form with the rest of the full address beneath it.
 * Both text lines are cut to one line with an ellipsis. The icon, colour and description are
 * remembered, keyed on type or address, so they are recomputed only when those inputs change.
 * Tapping the row hands the address, which may be null, to onClick.
 */
package map.pinlocation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.bottomsheet.AppTypography
import app.bottomsheet.ColorPalette
import com.garrefen.library.model.GeoAddress
import com.garrefen.user.R

@Composable
fun PinLocationDetailsWidget(
    type: LocationType,
    address: GeoAddress?,
    onClick: (GeoAddress?) -> Unit = {},
) {
    val pinIcon = remember(type) {
        // Any type other than CurrentLocation, currently NearByLocation, gets the near-by icon and
        // a white background.
        if (type == LocationType.CurrentLocation) {
            R.drawable.ic_map_pin_current_location
        } else {
            R.drawable.ic_map_pin_near_by
        }
    }
    val pinColor = remember(type) {
        if (type == LocationType.CurrentLocation) {
            ColorPalette.tone01
        } else {
            ColorPalette.white
        }
    }
    // Text after the first comma of the full address, or the whole address if there is none
    val description = remember(address) {
        // A null address or a null fullAddress yields null, which is shown as empty text.
        address?.fullAddress?.let { fullAddress ->
            val comma = fullAddress.indexOf(',')
            // indexOf returns -1 when there is no comma, which falls outside the range, so the
            // whole trimmed address is used. For example, "12 Main St, Springfield" becomes
            // "Springfield". A trailing comma gives an empty string.
            if (comma !in 0 until fullAddress.length) {
                fullAddress.trim()
            } else {
                fullAddress.substring(comma + 1).trim()
            }
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = pinSize)
            .background(pinColor)
            .clickable {
                // Passes the same address the row was built from, even when it is null.
                onClick(address)
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(pinIcon), contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
        Spacer(
            Modifier.size(16.dp)
        )
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = address?.shortestAddress ?: "",
                style = AppTypography.labelLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(
                Modifier.size(4.dp)
            )
            Text(
                text = description ?: "",
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = AppTypography.bodySmall.copy(
                    color = ColorPalette.amber
                ),
            )
        }
    }
}

/**
 * Used as the row's minimum height.
 */
val pinSize: Dp by lazy { 64.dp }
