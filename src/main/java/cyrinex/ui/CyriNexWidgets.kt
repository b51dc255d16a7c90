package cyrinex.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.bottomsheet.AppTypography
import app.bottomsheet.ColorPalette
import com.garrefen.library.model.RouteStop

/** A stop's address beside its pin [icon]: the short address over the full one. */
@Composable
internal fun AddressWidget(@DrawableRes icon: Int, stop: RouteStop) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
        Column {
            Text(text = stop.getShortestAddress().orEmpty(), style = AppTypography.labelLarge)
            stop.address?.takeIf { it != stop.getShortestAddress() }?.let {
                Text(text = it, style = AppTypography.bodyMediumRegular, color = ColorPalette.grey)
            }
        }
    }
}

/** A labelled value of a stop ([tag]: [note]); nothing shows when there is no value. */
@Composable
internal fun Note(tag: String, note: String?) {
    if (note.isNullOrEmpty()) return
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(text = tag, style = AppTypography.bodyMediumRegular, color = ColorPalette.grey)
        Text(text = note, style = AppTypography.labelLarge)
    }
}
