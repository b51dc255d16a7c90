/*
 * Builds a popup for choosing package-loading options of a service request for one path,
 * identified by pathIndex. The popup keeps a local working copy of the request, and the radio and
 * checkbox rows send each changed RequestTier to onChangeOption, which rebuilds that copy. A tier
 * or value counts as selected for the path when pathIndex is in its selectedPathIndexes set.
 * Values selected for the path can carry disableRules naming other tier codes, and those tiers are
 * hidden and stripped of the path. The bottom bar shows the path's fee and passes the working
 * copy, or a cleared copy, to onChange.
 */
package app.prebooking.truck

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garrefen.core.ui.R as CoreR
import com.garrefen.library.R as LibraryR
import com.garrefen.library.model.order.RequestTier
import com.garrefen.userwidget.R

import designsystem.AppColor
import app.bottomsheet.AppTypography
import designsystem.ButtonV2
import designsystem.SecondaryButtonV2

import app.api.model.ServiceRequest

import modifiers.appClickable

import app.util.NumberFormatter

/**
 * Edits stay in the working copy until Confirm or Clear is pressed; the close icon only calls
 * onClose, so unconfirmed changes never reach onChange.
 */
@Composable
fun TruckPackageLoadingPopupContent(
    request: ServiceRequest,
    showClear: Boolean = false,
    pathIndex: Int,
    onChange: (ServiceRequest) -> Unit,
    onClose: () -> Unit
) {
    // Keyed on request, so a new request from the caller resets the working copy; onChangeOption
    // replaces the whole object, which drives the derived values below.
    var requestSelected by remember(request) { mutableStateOf(request.clone()) }
    // Collects the codes to hide: from tiers selected for this path, it takes their values also
    // selected for this path and unions their disableRules. For example, one such value with rules
    // ["A", "B"] yields {A, B}, and null options give an empty set.
    val disabledRules by remember(requestSelected) {
        derivedStateOf {
            requestSelected.options?.filter {
                it.selectedPathIndexes.contains(pathIndex)
            }?.filter { it.values != null && it.values!!.isNotEmpty() }?.flatMap { it.values!! }
                ?.filter {
                    it.selectedPathIndexes.contains(pathIndex)
                }?.filter { it.disableRules != null && it.disableRules!!.isNotEmpty() }
                ?.flatMap { it.disableRules!! }?.toSet()
                ?: setOf()
        }
    }

    // Tiers whose code is in disabledRules drop out of the list. Once the rule stops applying they
    // come back, but without pathIndex. Null options stay null and render as an empty list.
    val options by remember(requestSelected, disabledRules) {
        derivedStateOf {
            requestSelected.options?.filter {
                !disabledRules.contains(it.code)
            }
        }
    }

    Column {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = CoreR.drawable.ic_action_close_new),
                contentDescription = null,
                modifier = Modifier
                    .appClickable { onClose() }
                    .padding(16.dp)
                    .size(24.dp)
            )
            Text(
                text = stringResource(id = R.string.package_loading_option),
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 40.dp),
                textAlign = TextAlign.Center,
                style = AppTypography.titleStyle().copy(
                    color = AppColor.textPrimary()
                )
            )
        }
        Divider(
            color = AppColor.divider(),
            thickness = 1.dp
        )
        LazyColumn {
            // Removes the path from options disabled by the chosen values, then puts the changed option in place
            fun onChangeOption(option: RequestTier) {
                // Rules come from the incoming option's values that hold pathIndex, whatever the
                // tier's own selectedPathIndexes says.
                val disableRules = (option.values?.filter {
                    it.selectedPathIndexes.contains(pathIndex)
                } ?: emptyList())
                    .flatMap { it.disableRules ?: emptyList() }
                    .toSet()
                val cloned = requestSelected.clone()
                // Each tier is checked against disableRules before its code is matched against
                // option.code, so if the changed option names itself in its rules it is stripped
                // rather than replaced. Stripped tiers lose pathIndex on the tier and on every
                // value, while other paths' indexes are kept.
                cloned.options = (cloned.options?.toMutableList() ?: emptyList())
                    .map { tier ->
                        if (disableRules.contains(tier.code)) {
                            tier.copy(
                                selectedPathIndexes = tier.selectedPathIndexes.minus(pathIndex),
                                values = tier.values?.map { value ->
                                    value.copy(
                                        selectedPathIndexes = value.selectedPathIndexes.minus(pathIndex)
                                    )
                                }
                            )
                        } else if (tier.code == option.code) {
                            option
                        } else {
                            tier
                        }
                    }.toList()
                // Assigning a new object, rather than mutating requestSelected, lets Compose see
                // the change and recompute disabledRules and options.
                requestSelected = cloned
            }

            // Rows are keyed by tier code so they keep their identity as tiers are hidden or
            // shown. A tier whose type is neither RADIO nor CHECKBOX renders nothing.
            itemsIndexed(
                items = options ?: emptyList(),
                key = { _, option -> option.code ?: "" }
            ) { _, option ->
                when (option.type) {
                    "RADIO" -> {
                        RequestRadioOptionWidget(
                            request = option,
                            pathIndex = pathIndex,
                            onChange = ::onChangeOption
                        )
                    }

                    "CHECKBOX" -> {
                        RequestCheckboxOptionWidget(
                            request = option,
                            pathIndex = pathIndex,
                            onChange = ::onChangeOption
                        )
                    }
                }
            }
        }
        Divider(
            color = AppColor.divider(),
            thickness = 1.dp
        )
        // Confirm hands the working copy to onChange. Clear removes pathIndex from every tier and
        // value and calls onChange at once, keeping the indexes of other paths.
        BottomWidget(
            request = requestSelected,
            showClear = showClear,
            pathIndex = pathIndex,
            onConfirm = {
                onChange.invoke(requestSelected)
            },
            onClear = {
                val cloned = requestSelected.clone()
                cloned.options?.forEach { request ->
                    request.selectedPathIndexes = request.selectedPathIndexes.minus(pathIndex)
                    request.values = request.values?.toMutableList()?.map { value ->
                        value.copy(
                            selectedPathIndexes = value.selectedPathIndexes.minus(pathIndex)
                        )
                    }?.toList()
                }
                onChange(cloned)
            }
        )
    }
}

/**
 * Shows a tier's values as a horizontal row of chips, where a tap moves this path's selection to
 * the tapped value.
 */
@Composable
private fun RequestRadioOptionWidget(
    request: RequestTier,
    pathIndex: Int,
    onChange: (RequestTier) -> Unit
) {
    val configuration = LocalConfiguration.current
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(
            text = request.name() ?: "",
            style = AppTypography.optionNameStyle().copy(
                color = AppColor.textPrimary()
            )
        )
        Spacer(
            modifier = Modifier
                .height(12.dp)
        )
        LazyRow {
            // Values are read by position; a chip counts as checked when its value's
            // selectedPathIndexes contains pathIndex.
            items(request.values?.size ?: 0) { index ->
                val item = request.values?.get(index)
                val isChecked = item?.selectedPathIndexes?.contains(pathIndex) == true
                // Chip width is a third of the screen width minus 48dp. For example, a 360dp
                // screen gives (360 - 48) / 3 = 104dp per chip, so about three fit before the row
                // scrolls.
                Box(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .border(
                            if (isChecked) 1.dp else 1.dp,
                            color = if (isChecked) AppColor.accent() else AppColor.border(),
                            shape = RoundedCornerShape(100.dp)
                        )
                        .background(
                            color = if (isChecked) AppColor.accentBackground() else AppColor.surface(),
                            shape = RoundedCornerShape(100.dp)
                        )
                        .appClickable {
                            // Tapping the chip that is already checked does nothing, so a radio
                            // tier cannot be emptied from here; only Clear does that.
                            if (isChecked) return@appClickable
                            // Selects this value for the path and clears the path from the other values
                            var option = request.copy()
                            // The tier itself gains pathIndex if it lacks it, so picking a value
                            // also marks the tier as selected for the path and makes its
                            // disableRules count.
                            if (!request.selectedPathIndexes.contains(pathIndex)) {
                                option = request.copy(
                                    selectedPathIndexes = request.selectedPathIndexes.plus(pathIndex)
                                )
                            }
                            // Example with values [S, M, L], M tapped and pathIndex 2: M gets 2
                            // added, while S and L get 2 removed. Other indexes in each set are
                            // left as they were.
                            val values = request.values?.mapIndexed { valueIndex, value ->
                                if (valueIndex == index) {
                                    value.copy(selectedPathIndexes = value.selectedPathIndexes.plus(pathIndex))
                                } else {
                                    value.copy(selectedPathIndexes = value.selectedPathIndexes.minus(pathIndex))
                                }
                            }
                            onChange.invoke(option.copy(values = values))
                        }
                        .size(
                            width = (configuration.screenWidthDp.dp - 48.dp) / 3,
                            height = 40.dp
                        )
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                ) {
                    Text(
                        text = item?.name ?: "",
                        modifier = Modifier.align(Alignment.Center),
                        style = AppTypography.chipTextStyle().copy(
                            color = if (isChecked) AppColor.accent() else AppColor.textPrimary(),
                        )
                    )
                }
            }
        }

    }
}

/**
 * Toggles the tier's own membership for pathIndex. Its values are passed on unchanged.
 */
@Composable
private fun RequestCheckboxOptionWidget(
    request: RequestTier,
    pathIndex: Int,
    onChange: (RequestTier) -> Unit
) {
    val isChecked = request.selectedPathIndexes.contains(pathIndex)
    // Builds the toggled set from isChecked as read in this composition: pathIndex is removed when
    // checked and added otherwise. For example, with pathIndex 2, {0, 2} becomes {0} and {0}
    // becomes {0, 2}.
    fun verify() {
        val selectedPathIndexes = if (isChecked) {
            request.selectedPathIndexes.filter {
                it != pathIndex
            }
        } else {
            request.selectedPathIndexes.plus(
                pathIndex
            )
        }
        onChange.invoke(
            request.copy(
                selectedPathIndexes = selectedPathIndexes.toSet()
            )
        )
    }

    // The whole row and the icon both call verify, so either one toggles the tier.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .appClickable { verify() }
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = request.name() ?: "",
                style = AppTypography
                    .optionNameStyle().copy(
                        color = AppColor.textPrimary()
                    )
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = request.description() ?: "",
                style = AppTypography
                    .descriptionStyle().copy(
                        color = AppColor.textSecondary()
                    )
            )
        }
        // Animates the swap between the checked and empty icons whenever isChecked flips. The
        // lambda parameter shadows the outer isChecked with the animated target state.
        AnimatedContent(targetState = isChecked, label = "option_select checkbox") { isChecked ->
            Image(
                painter = painterResource(
                    id = if (isChecked)
                        CoreR.drawable.ic_radio_checked_orange
                    else CoreR.drawable.ic_radio_empty
                ),
                contentDescription = null,
                modifier = Modifier
                    .appClickable { verify() }
                    .padding(10.dp)
                    .size(24.dp)
            )
        }
    }
}

/**
 * Shows the fee for the current path together with the Clear and Confirm buttons.
 */
@Composable
private fun BottomWidget(
    request: ServiceRequest,
    showClear: Boolean,
    pathIndex: Int,
    onConfirm: () -> Unit,
    onClear: () -> Unit
) {
    // Recomputed when request or pathIndex changes. Because the popup passes a new requestSelected
    // after each edit, the fee follows the current selection and is formatted by
    // NumberFormatter.formatVnd.
    val feeText by remember(request, pathIndex) {
        derivedStateOf {
            val fee = request.calculatePriceForPath(pathIndex)
            return@derivedStateOf NumberFormatter.formatVnd(fee)
        }
    }
    Column(
        modifier = Modifier
            .background(AppColor.surface())
            .padding(16.dp)
    ) {
        Row {
            Text(
                text = stringResource(id = R.string.fee_package_loading),
                modifier = Modifier.weight(1f),
                style = AppTypography.feeLabelStyle().copy(
                    color = AppColor.textSecondary()
                )
            )
            Text(
                text = feeText,
                style = AppTypography.feeValueStyle().copy(
                    color = AppColor.accent()
                )
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Clear is enabled only when at least one tier holds pathIndex. Only tier-level sets
            // are checked, not values.
            if (showClear) {
                val enabled = request.options?.any {
                    it.selectedPathIndexes.contains(pathIndex)
                } ?: false
                SecondaryButtonV2(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.clear_package_loading),
                    enable = enabled,
                    onClick = { onClear() }
                )
            }
            // The spacer is added only when Clear is shown, so Confirm alone fills the full width.
            if (showClear) {
                Spacer(modifier = Modifier.width(12.dp))
            }
            // Confirm uses the same check as Clear, so with no tier selected for the path the
            // popup can only be closed, never confirmed.
            val enabled = request.options?.any {
                it.selectedPathIndexes.contains(pathIndex)
            } ?: false
            ButtonV2(
                modifier = Modifier.weight(1f),
                text = stringResource(id = LibraryR.string.confirm),
                enable = enabled,
                onClick = { onConfirm() }
            )
        }
    }
}
