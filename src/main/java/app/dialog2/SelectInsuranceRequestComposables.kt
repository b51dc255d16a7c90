/*
 * Renders a bottom-sheet chooser where the user either opts into item-value insurance or declines
 * it, then confirms. SelectInsuranceCompose owns a single checked flag. The opt-in row sets it to
 * true, and the opt-out row sets it to false and shows as selected when it is false, so exactly
 * one radio button is on at a time. The opt-in row takes its headline from the first bundle's
 * order limit and its description from the sum of all bundles' limits, both computed with
 * FareCalculator. The title row either dismisses the sheet or opens the policy page in a web view,
 * and the confirm button reports the flag through onConfirm without closing the sheet itself.
 */
package app.dialog2

import app.bottomsheet.PrimaryButton
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.ui2.AppColors
import app.ui2.TextStyles2
import app.ui2.noRippleClickable
import app.util.NumberFormatter
import app.client.util.FareCalculator
import com.garrefen.usercore.UserWebViewActivity
import com.garrefen.userprebooking.R

@Composable
fun SelectInsuranceCompose(
    initializeInsuranceBundlePrice: Boolean = false,
    variableOrderInsurance: Boolean = false,
    bundles: List<Double>,
    insuranceValuePerStopPoint: Double?,
    distance: Int,
    policyURL: String?,
    onConfirm: (Boolean) -> Unit,
    onDismiss: () -> Unit
) {
    // Remembered without a key, so initializeInsuranceBundlePrice only seeds the first
    // composition; later changes to that argument do not reset a choice the user has already made.
    var checked by remember { mutableStateOf(initializeInsuranceBundlePrice) }
    Column(Modifier.fillMaxSize()) {
        // Tapping the area above the sheet dismisses it
        Spacer(
            modifier = Modifier
                .weight(1f)
                .noRippleClickable {
                    // Same callback as the close icon in the title row, so tapping outside the
                    // sheet and tapping close dismiss it the same way.
                    onDismiss()
                }
        )
        // Because the spacer above takes the remaining weight, this white sheet sits at the bottom
        // of the screen and is only as tall as its content.
        Column(
            Modifier
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .fillMaxWidth()
                .background(Color.White)
        ) {
            DialogTitleWidget(policyURL, onDismiss)
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColors.divider)
            )
            // variableOrderInsurance picks which limit FareCalculator returns and which level
            // table the row uses for its headline; the trailing lambda is the row's onClick.
            SelectInsuranceRequestWidget(
                bundles,
                variableOrderInsurance,
                insuranceValuePerStopPoint,
                distance,
                checked
            ) {
                checked = true
            }
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColors.divider)
            )
            // Passing the negation keeps the two radio buttons mutually exclusive: when checked is
            // false, this opt-out row shows as selected.
            UnSelectInsuranceRequestWidget(!checked) {
                checked = false
            }
            PrimaryButton(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                text = stringResource(id = R.string.confirm)
            ) {
                // Confirm only reports the current choice; onDismiss is not called here, so
                // closing the sheet after confirming is up to the onConfirm handler.
                onConfirm(checked)
            }
        }
    }
}

/**
 * bundles must be non-empty, because bundles.first() below throws NoSuchElementException on an
 * empty list.
 */
@Composable
private fun SelectInsuranceRequestWidget(
    bundles: List<Double>,
    variableOrderInsurance: Boolean = false,
    insuranceValuePerStopPoint: Double?,
    distance: Int?,
    checked: Boolean,
    onClick: () -> Unit
) {
    // Sums each bundle's order limit; for example, two bundles whose limits are 5,000,000 each
    // give 10,000,000 for the description. The sum is recomputed only when bundles changes.
    val totalPrice by remember(bundles) {
        mutableDoubleStateOf(
            bundles.fold(0.0) { acc, d ->
                acc +
                    FareCalculator.getOrderLimit(
                        d,
                        variableOrderInsurance
                    )
            }
        )
    }
    // Only the first bundle's limit drives the headline level; any other bundles count toward
    // totalPrice but not toward summary.
    val bundle by remember(bundles) {
        mutableDoubleStateOf(
            FareCalculator.getOrderLimit(
                bundles.first(),
                variableOrderInsurance
            )
        )
    }
    // Maps the first bundle's limit to a level label by exact Double equality, using a different
    // table per mode. For example, a limit of 10,000,000.0 selects level 2 when
    // variableOrderInsurance is false, but level 1 when it is true. A limit outside the table
    // gives an empty headline.
    val summary = when {
        variableOrderInsurance -> {
            when (bundle) {
                10_000_000.0 -> stringResource(id = R.string.item_value_bundle_level_1)
                30_000_000.0 -> stringResource(id = R.string.item_value_bundle_level_2)
                50_000_000.0 -> stringResource(id = R.string.item_value_bundle_level_3)
                100_000_000.0 -> stringResource(id = R.string.item_value_bundle_level_4)
                else -> ""
            }
        }
        else -> {
            when (bundle) {
                5_000_000.0 -> stringResource(id = R.string.item_value_bundle_level_1)
                10_000_000.0 -> stringResource(id = R.string.item_value_bundle_level_2)
                30_000_000.0 -> stringResource(id = R.string.item_value_bundle_level_3)
                else -> ""
            }
        }
    }
    // The whole row is clickable, not just the radio button, so tapping anywhere on it selects
    // insurance.
    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 4.dp,
                bottom = 12.dp
            )
            .noRippleClickable {
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = summary,
                    style = TextStyles2.titleSmallStyle.copy(
                        color = AppColors.textPrimary
                    )
                )
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .clip(CircleShape)
                        .size(4.dp)
                        .background(AppColors.dotColor)
                )
                // Fills the per-stop template with the formatted per-stop value and the distance,
                // falling back to 1 when distance is null; SelectInsuranceCompose passes a
                // non-null Int, so the fallback never triggers from this file.
                Text(
                    text = stringResource(
                        id = R.string.value_per_stop_point,
                        NumberFormatter.formatDecimals(
                            insuranceValuePerStopPoint
                        ),
                        distance ?: 1
                    ),
                    style = TextStyles2.labelMediumStyle.copy(
                        color = AppColors.textTertiary
                    )
                )
            }
            // Shows the summed limit across all bundles, unlike the headline, which uses only the
            // first bundle.
            Text(
                text = stringResource(
                    id = R.string.item_value_bundle_description,
                    NumberFormatter.formatDecimals(
                        totalPrice
                    )
                ),
                style = TextStyles2.bodySmallStyle.copy(
                    color = AppColors.textSecondary
                ),
                modifier = Modifier.padding(
                    top = 4.dp
                )
            )
        }
        // The radio button repeats the row's click, so a tap on either one reaches the same
        // onClick.
        RadioButton(
            selected = checked,
            onClick = {
                onClick()
            },
            colors = RadioButtonDefaults.colors(
                selectedColor = AppColors.primary
            )
        )
    }
}

/**
 * The opt-out row holds no state of its own; its checked argument is the negation of the parent's
 * flag.
 */
@Composable
private fun UnSelectInsuranceRequestWidget(
    checked: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 4.dp,
                bottom = 12.dp
            )
            .noRippleClickable {
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.not_choose_insurance_option_title),
                style = TextStyles2.titleSmallStyle.copy(
                    color = AppColors.textPrimary
                )
            )
            Text(
                text = stringResource(R.string.not_choose_insurance_option_description),
                style = TextStyles2.bodySmallStyle.copy(
                    color = AppColors.textSecondary
                ),
                modifier = Modifier.padding(
                    top = 4.dp
                )
            )
        }
        RadioButton(
            selected = checked,
            onClick = {
                onClick()
            },
            colors = RadioButtonDefaults.colors(
                selectedColor = AppColors.primary
            )
        )
    }
}

@Composable
private fun DialogTitleWidget(policyURL: String?, onDismiss: () -> Unit) {
    // The context is read during composition because the click lambda below runs outside
    // composition and still needs it to build the Intent and look up the title string.
    val ctx = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_dialog_close_black),
            modifier = Modifier
                .size(24.dp)
                .noRippleClickable {
                    onDismiss()
                },
            contentDescription = null
        )
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.item_value_policy_title),
            textAlign = TextAlign.Center,
            style = TextStyles2.headlineMediumStyle.copy(
                color = AppColors.textPrimary
            )
        )
        Image(
            painter = painterResource(id = R.drawable.ic_info_black),
            modifier = Modifier
                .size(24.dp)
                .noRippleClickable {
                    // policyURL goes into the extras as it is, even when it is null, and the
                    // header's own title string is reused as the page title.
                    val postpaidDescriptionIntent = Intent(ctx, UserWebViewActivity::class.java)
                    postpaidDescriptionIntent.putExtras(
                        bundleOf(
                            "extra_url" to policyURL,
                            "extra_title" to ctx.getString(R.string.item_value_policy_title),
                            "extra_need_token" to false
                        )
                    )
                    // SINGLE_TOP reuses the web view activity if it is already at the top of the
                    // task instead of stacking a second copy, for example after a quick double tap
                    // on the info icon.
                    postpaidDescriptionIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    ctx.startActivity(postpaidDescriptionIntent)
                },
            contentDescription = null
        )
    }
}
