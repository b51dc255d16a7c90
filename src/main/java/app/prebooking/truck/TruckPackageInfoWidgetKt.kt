/*
 * Draws the package-details card of a truck booking: a title row, a tappable size-and-weight
 * summary and a horizontal row of selectable category chips. truckPackageInfo is the only public
 * entry point. It turns the optional billable-weight response into two display strings, then hands
 * them and the callbacks to the private composables. No selection state lives here: the caller
 * owns selectedCategories and must update it after onCategoryToggle, or the chips never change
 * look. The isShowBorder flag both outlines the card and tints the category section.
 */
package app.prebooking.truck

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrefen.core.ui.R as CoreUiR
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.library.model.order.OrderBillableWeightResponse
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.R as UserWidgetR
import app.util.formatDecimal
import app.util.formatNumber
import app.ui2.noRippleClickable
import app.ui2.AppColors
import app.ui2.AppShapes
import app.bottomsheet.AppTypography

/**
 * Renders the category chips. A regular chip counts as checked when selectedCategories contains
 * it, so checking relies on ItemDescription equality. The trailing chip is checked only when
 * something is selected and none of it appears in categories.
 */
@Composable
private fun packageCategoryWidget(
    categories: List<ItemDescription>,
    selectedCategories: List<ItemDescription>,
    isHiddenFirstColumn: Boolean = false,
    onCategoryToggle: (ItemDescription) -> Unit,
) {
    // The highlight background appears only when isHiddenFirstColumn is true. The caller passes
    // its isShowBorder value here.
    Column(
        modifier = Modifier
            .then(
                if (isHiddenFirstColumn)
                    Modifier.background(AppColors.highlight)
                else
                    Modifier
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row {
            Text(
                text = stringResource(R.string.type_detailed),
                style = AppTypography.bodyMedium.copy(color = AppColors.amber)
            )
            Text(
                text = "*",
                style = AppTypography.bodyMedium.copy(color = AppColors.steel)
            )
        }
        Box(modifier = Modifier.height(4.dp))
        // With an empty categories list, the whole LazyRow is skipped, including the trailing
        // "Other" chip, so only the label and spacer remain.
        if (categories.isNotEmpty()) {
            LazyRow {
                // One extra trailing chip stands for categories outside the given list
                items(categories.size + 1) { index ->
                    val organizedProcessingBatchResponse: ItemDescription
                    val isCheckedAll: Boolean

                    if (index == categories.size) {
                        // The "Other" item is rebuilt on every composition, with its label as
                        // `text` and the other-item code. The toggle callback receives this fresh object, not
                        // an entry from `categories`.
                        organizedProcessingBatchResponse =
                            ItemDescription(
                                text = stringResource(UserWidgetR.string.other_label),
                                code = ItemDescription.OTHER_CODE
                            )
                        // Example with categories [A, B]: selected [X] checks only "Other";
                        // selected [A, X] checks A but not "Other"; selected [] checks nothing.
                        isCheckedAll = (selectedCategories.isNotEmpty() &&
                                selectedCategories.none { it in categories }
                                )
                    } else {
                        organizedProcessingBatchResponse = categories[index]
                        isCheckedAll = selectedCategories.contains(organizedProcessingBatchResponse)
                    }

                    val textColor = if (isCheckedAll) AppColors.white else AppColors.grey
                    // The border colour follows textColor, so checked chips get a white outline
                    // and unchecked ones a grey one. The end padding comes before the border, so
                    // the 4dp gap lies outside the outline.
                    var chipModifier = Modifier
                        .padding(end = 4.dp)
                        .border(
                            width = 1.dp,
                            color = textColor,
                            shape = AppShapes.shape40
                        )
                    // The tone01 fill is added only for checked chips. It is applied before the
                    // inner padding, so it covers the whole padded pill.
                    if (isCheckedAll) {
                        chipModifier = chipModifier.background(AppColors.tone01, AppShapes.shape40)
                    }
                    // The label turns white when checked but amber when unchecked, which differs
                    // from the grey border of an unchecked chip.
                    Text(
                        text = organizedProcessingBatchResponse.text,
                        modifier = chipModifier
                            .padding(horizontal = 8.dp, vertical = 6.dp)
                            .noRippleClickable {
                                // For regular chips the callback receives the same object held in
                                // categories, so the caller can match it against its own selection
                                // list.
                                onCategoryToggle(organizedProcessingBatchResponse)
                            },
                        style = AppTypography.bodyExtraMedium.copy(color = if (isCheckedAll) AppColors.white else AppColors.amber)
                    )
                }
            }
        }
    }
}

/**
 * Takes no parameters and has no state. Both images have a null contentDescription, and the info
 * icon has no click handler here.
 */
@Composable
private fun packageInfoTitleWidget() {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(CoreUiR.drawable.ic_package),
            contentDescription = null,
            modifier = Modifier.padding(12.dp)
        )
        Text(
            text = stringResource(UserWidgetR.string.title_item_details),
            style = AppTypography.labelLarge.copy(color = AppColors.amber)
        )
        Text(
            text = "*",
            style = AppTypography.labelLarge.copy(color = AppColors.steel)
        )
        Box(modifier = Modifier.width(4.dp))
        Image(
            painter = painterResource(CoreUiR.drawable.ic_info_toast),
            contentDescription = null
        )

    }
}

/**
 * The whole row, including the arrow, is one click target for onSizeInfoClick. An empty input
 * string is replaced by a placeholder resource drawn in the hint colour.
 */
@Composable
private fun packageSizeWidget(
    sizeAndWeight: String,
    totalWeight: String,
    onSizeInfoClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(
                start = 12.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 12.dp
            )
            .noRippleClickable {
                onSizeInfoClick()
            }
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            Text(
                text = stringResource(UserWidgetR.string.truck_size_and_weight),
                style = AppTypography.bodyMedium.copy(color = AppColors.amber)
            )
            Box(modifier = Modifier.height(4.dp))
            Row {
                // The text and its colour both test the same empty check, so a placeholder is
                // always shown in hint colour and a real value in amber.
                Text(
                    text = sizeAndWeight.ifEmpty { stringResource(UserWidgetR.string.truck_package_size) },
                    style = AppTypography.bodyExtraMedium.copy(color = if (sizeAndWeight.isEmpty()) AppColors.hint else AppColors.amber),
                    modifier = Modifier
                        .background(AppColors.divider)
                        .padding(horizontal = 4.dp, vertical = 2.dp)
                )
                Box(modifier = Modifier.width(4.dp))
                Text(
                    text = totalWeight.ifEmpty { stringResource(UserWidgetR.string.truck_package_weight) },
                    style = AppTypography.bodyExtraMedium.copy(color = if (totalWeight.isEmpty()) AppColors.hint else AppColors.amber),
                    modifier = Modifier
                        .background(AppColors.divider)
                        .padding(horizontal = 4.dp, vertical = 2.dp)
                )
            }

        }
        Image(
            painter = painterResource(CoreUiR.drawable.ic_arrow_right),
            contentDescription = null
        )

    }
}

@Composable
fun truckPackageInfo(
    totalBillableWeightResponse: OrderBillableWeightResponse? = null,
    categories: List<ItemDescription>,
    selectedCategories: List<ItemDescription>,
    onSizeInfoClick: () -> Unit,
    onCategoryToggle: (ItemDescription) -> Unit,
    isShowBorder: Boolean = false
) {
    // Recomputed whenever a different response is passed as the remember key. It yields "" if the
    // response or any of length, width or height is null, or if all three are exactly 0.0.
    val sizeAndWeight by remember(totalBillableWeightResponse) {
        derivedStateOf {
            if (totalBillableWeightResponse?.length == null || totalBillableWeightResponse.width == null || totalBillableWeightResponse.height == null) {
                ""
            } else {
                // Only the case where all three are zero is blanked. For example, 2.0, 0.0 and 1.0
                // still renders all three values, joined by " x " and followed by " (m)".
                if (totalBillableWeightResponse.length == 0.0
                    && totalBillableWeightResponse.width == 0.0
                    && totalBillableWeightResponse.height == 0.0
                ) {
                    ""
                } else {
                    "${totalBillableWeightResponse.length?.formatNumber()} x ${totalBillableWeightResponse.width?.formatNumber()} x ${totalBillableWeightResponse.height?.formatNumber()} (m)"
                }


            }
        }
    }

    val totalWeight by remember(totalBillableWeightResponse) {
        derivedStateOf {
            // A null response and a null totalBillableWeight both fall back to 0.0 here. That
            // gives an empty string, which packageSizeWidget shows as the weight placeholder.
            val totalWeight = totalBillableWeightResponse?.totalBillableWeight ?: 0.0
            if (totalWeight == 0.0) {
                ""
            } else {
                "${totalBillableWeightResponse?.totalBillableWeight?.formatDecimal(2)} (kg)"
            }
        }
    }
    // The card always gets the surface background in shape12. The white outline in the same shape
    // is added only when isShowBorder is true.
    Column(
        modifier = Modifier
            .background(AppColors.surface, AppShapes.shape12)
            .let { modifier ->
                if (isShowBorder) modifier.border(
                    1.dp,
                    AppColors.white,
                    AppShapes.shape12
                ) else modifier
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        packageInfoTitleWidget()
        // A 1dp full-width divider separates the title from the size row. A second divider below
        // separates the size row from the chips.
        Box(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(AppColors.divider)
        )
        packageSizeWidget(
            sizeAndWeight,
            totalWeight,
            onSizeInfoClick
        )

        Box(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(AppColors.divider)
        )
        // isShowBorder is passed on as isHiddenFirstColumn, so a bordered card also shows a
        // highlighted category section.
        packageCategoryWidget(
            categories,
            selectedCategories,
            isShowBorder,
            onCategoryToggle
        )
    }
}
