/*
 * Shows two label-value rows for a package: the converted (volumetric) weight and the chargeable
 * weight, each taken from PackageWeightDetail and suffixed with "(kg)". Each label has an info
 * icon that opens an explanatory InformationDialog. The open state is a remembered boolean local
 * to its row, so the two dialogs toggle independently. volumetricDivisor only feeds the text of
 * the first dialog and plays no part in the displayed numbers.
 */
package app.truck.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrefen.library.model.nationwide.PackageWeightDetail
import com.garrefen.userprebooking.R
import app.prebooking.compose.InformationDialog
import app.ui2.AppColors
import app.ui2.TextStyles2
import app.util.formatNumber

@Composable
fun TruckPackageWeightExplainWidget(
    volumetricDivisor: Double? = null,
    packageWeightDetail: PackageWeightDetail? = null
) {
    Column {
        Spacer(
            modifier = Modifier
                .size(8.dp)
        )

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.weight_conversion),
                style = TextStyles2.body.copy(color = AppColors.textSecondary)
            )
            // remember holds the flag across recompositions but not beyond this composition, so a
            // fresh composition starts with the dialog closed.
            var showVolumetricWeightDesc by remember {
                mutableStateOf(false)
            }
            if (showVolumetricWeightDesc) {
                // Both trailing callbacks clear the flag, so whichever one InformationDialog
                // invokes, the dialog leaves the composition on the next recomposition.
                InformationDialog(
                    stringResource(R.string.volumetric_weight_info_title),
                    stringResource(
                        R.string.volumetric_weight_info_desc,
                        // Falls back to a divisor of 5000 when none is given
                        volumetricDivisor?.let { formatNumber(it) } ?: formatNumber(5000.0)
                    ),
                    stringResource(R.string.got_it),
                    {
                        showVolumetricWeightDesc = false
                    },
                    {
                        showVolumetricWeightDesc = false
                    }
                )
            }
            Image(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 6.dp, top = 2.dp, end = 6.dp, bottom = 2.dp)
                    .clickable {
                        // Setting the flag triggers a recomposition in which the if-branch above
                        // composes the dialog.
                        showVolumetricWeightDesc = true
                    }
            )
            // The weighted spacer takes all leftover row width, pushing the value text to the
            // right edge.
            Spacer(modifier = Modifier.weight(1f))
            // Without a PackageWeightDetail the elvis yields the Int 0, so the row reads "0 (kg)".
            // Otherwise it shows whatever formatNumber returns for volumetricWeight.
            val volumetricWeightStr = packageWeightDetail?.let {
                formatNumber(it.volumetricWeight)
            } ?: 0
            Text(
                text = "$volumetricWeightStr (kg)",
                style = TextStyles2.body.copy(color = AppColors.textSecondary)
            )
        }

        Spacer(
            modifier = Modifier
                .size(8.dp)
        )

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.weight_chargeable),
                style = TextStyles2.bodyMedium.copy(color = AppColors.textPrimary),
            )
            var showShowChargeableWeightDesc by remember {
                mutableStateOf(false)
            }
            // This row uses the same open/close pattern as the conversion row but with its own
            // flag, so opening one dialog leaves the other untouched. This dialog's description
            // takes no format arguments.
            if (showShowChargeableWeightDesc) {
                InformationDialog(
                    stringResource(R.string.chargeable_weight_info_title),
                    stringResource(R.string.chargeable_weight_info_desc),
                    stringResource(R.string.got_it),
                    {
                        showShowChargeableWeightDesc = false
                    },
                    {
                        showShowChargeableWeightDesc = false
                    }
                )
            }
            Image(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 6.dp, top = 2.dp, end = 6.dp, bottom = 2.dp)
                    .clickable {
                        showShowChargeableWeightDesc = true
                    }
            )
            Spacer(modifier = Modifier.weight(1f))
            // The chargeable value comes from billableWeight and falls back to 0 the same way,
            // giving "0 (kg)" when no detail is passed.
            val chargeableWeightStr = packageWeightDetail?.let {
                formatNumber(it.billableWeight)
            } ?: 0
            // Label and value share bodyMedium with the primary text colour, setting this row
            // apart from the secondary-coloured conversion row above.
            Text(
                text = "$chargeableWeightStr (kg)",
                style = TextStyles2.bodyMedium.copy(color = AppColors.textPrimary),
            )
        }
    }
}
