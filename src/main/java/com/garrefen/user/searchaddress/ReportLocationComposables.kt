/*
 * Two labels for the report-location screen, each drawn as a single Text built from spans in the
 * bold subtitle style.
 */
package com.garrefen.user.searchaddress

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.ui2.AhaColors
import app.ui2.TextStyles2
import com.garrefen.user.R

@Composable
fun ReportNoteText() {
        // The note string comes from the library module's resources, while the address label below
        // uses this module's R.
        Text(buildAnnotatedString {
                withStyle(
                        TextStyles2.subTitleBoldStyle.copy(color = AhaColors.textPrimary).toSpanStyle()
                ) { append(stringResource(com.garrefen.library.R.string.report_location_note)) }
        })
}

@Composable
fun ReportAddressText() {
        Text(buildAnnotatedString {
                withStyle(
                        TextStyles2.subTitleBoldStyle.copy(color = AhaColors.textPrimary).toSpanStyle()
                ) { append(stringResource(R.string.address)) }
                // The asterisk gets the secondary text colour so it stands apart from the label in
                // the primary colour.
                withStyle(
                        TextStyles2.subTitleBoldStyle.copy(color = AhaColors.textSecondary).toSpanStyle()
                ) { append("*") }
        })
}
