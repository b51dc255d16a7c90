package com.garrefen.user.searchaddress

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bottomsheet.AppTypography
import app.ui2.AppColors
import com.garrefen.library.model.GeoAddress
import com.garrefen.user.R
import com.garrefen.user.map.LocationOnMapsActivity

/**
 * The pinned address of a report (or the prompt to set one). A tap opens the map on the pin
 * (LocationOnMapsActivity, in report-location mode when [isReportLocation]); the address chosen
 * there comes back through [onAddressPicked].
 */
@Composable
fun MapAreaWidget(pinLocation: GeoAddress?, onAddressPicked: (GeoAddress?) -> Unit, isReportLocation: Boolean) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) onAddressPicked(result.data?.getParcelableExtra("address"))
    }
    Text(
        pinLocation?.formattedAddress ?: stringResource(R.string.set_pin_location),
        modifier = Modifier.fillMaxWidth()
            .border(1.dp, AppColors.border, RoundedCornerShape(4.dp))
            .clickable {
                launcher.launch(
                    Intent(context, LocationOnMapsActivity::class.java)
                        .putExtra("selected_location", pinLocation?.geoLocation)
                        .putExtra("extra_report_location", isReportLocation)
                )
            }
            .padding(16.dp),
        style = AppTypography.body.copy(color = AppColors.textPrimary)
    )
}
