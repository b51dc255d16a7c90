/*
 * Holds three fixed header lambdas used as lazy-list item content. Each renders one string
 * resource inset 16dp horizontally. Because they are vals on an object, each header is a single
 * shared instance, and they differ only in text, typography and vertical padding.
 */
package app.prebooking.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bottomsheet.AppTypography
import app.bottomsheet.ColorPalette
import com.garrefen.userprebooking.R
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource

/**
 * Static section header composables for the truck vehicle list.
 */
object TruckVehicleListSingletons {

    /**
     * Has no vertical padding, so any spacing around this title must come from neighbouring items.
     */
    val suggestionsContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.suggestions_for_you),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = AppTypography.titleSmall.copy(color = ColorPalette.amber),
        )
    }

    /**
     * Its 12dp bottom padding separates this smaller body-style line from the rows below it.
     */
    val vehicleAvailableContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.vehicle_available_for_you),
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 12.dp),
            style = AppTypography.bodySmall.copy(color = ColorPalette.yellow),
        )
    }

    /**
     * Its 8dp top padding gives this title a gap from the preceding section that the suggestions
     * title lacks.
     */
    val otherVehiclesContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.other_vehicles),
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp),
            style = AppTypography.titleSmall.copy(color = ColorPalette.amber),
        )
    }
}
