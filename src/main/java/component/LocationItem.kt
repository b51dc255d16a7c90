package component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.bottomsheet.AppTypography
import app.ui2.AppColors
import com.garrefen.library.model.GeoAddress
import com.garrefen.user.R

/** The height of one [LocationItem] row. */
val LocationItemHeight = 64.dp

/** The address the map stands on, or one of the addresses near it. */
enum class LocationItemType { CurrentLocation, NearByLocation }

/**
 * One address of the map's sheet: its short name over its full address, with the pin for the
 * current location and a dot for the ones nearby. A tap hands the address to [onClick]; a row
 * without an address shows nothing and takes no tap.
 */
@Composable
fun LocationItem(type: LocationItemType, address: GeoAddress?, onClick: (GeoAddress) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().height(LocationItemHeight)
            .clickable(enabled = address != null) { address?.let(onClick) }
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (type == LocationItemType.CurrentLocation) {
            Image(painterResource(R.drawable.ic_pin_pickup), contentDescription = null, modifier = Modifier.size(24.dp))
        } else {
            Box(Modifier.padding(6.dp).size(12.dp).background(AppColors.lightGray, CircleShape))
        }
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(address?.shortestAddress.orEmpty(), style = AppTypography.body, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(address?.formattedAddress.orEmpty(), style = AppTypography.caption, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
